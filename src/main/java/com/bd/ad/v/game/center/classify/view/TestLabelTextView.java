package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bd.ad.v.game.center.api.bean.ImageBean;

/**
 * Text view that shows a game's label image ahead of its text, scaled to the text height.
 */
public class TestLabelTextView extends AppCompatTextView {

    public TestLabelTextView(Context context) {
        super(context);
    }

    public TestLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the bitmap before the text. The image keeps the aspect ratio given by the bean, or by
     * the bitmap when the bean has no size.
     */
    public void setLabelImage(Bitmap bitmap, ImageBean labelImage) {
        if (bitmap == null) {
            setCompoundDrawables(null, null, null, null);
            return;
        }
        int height = Math.round(getTextSize());
        int width;
        if (labelImage != null && labelImage.width > 0 && labelImage.height > 0) {
            width = height * labelImage.width / labelImage.height;
        } else {
            width = height * bitmap.getWidth() / Math.max(1, bitmap.getHeight());
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        setCompoundDrawables(drawable, null, null, null);
    }
}
