package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;

/**
 * One image of a post, as wide as its parent and as tall as the image's aspect ratio gives
 * (at most 4:3 portrait). A workshop image also shows its work type in a corner.
 */
public class DetailImageView extends FrameLayout {

    private static final float MAX_HEIGHT_RATIO = 4f / 3f;

    private final ImageView imageView;

    private final TextView typeView;

    private float ratio = 9f / 16f;

    public DetailImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        typeView = new TextView(context);
        typeView.setTextColor(Color.WHITE);
        typeView.setBackgroundColor(0x80000000);
        typeView.setVisibility(View.GONE);
        addView(typeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, 0, 0, padding);
    }

    public void setImage(ImageBean image) {
        if (image == null) {
            return;
        }
        if (image.getWidth() > 0 && image.getHeight() > 0) {
            ratio = Math.min((float) image.getHeight() / image.getWidth(), MAX_HEIGHT_RATIO);
        }
        requestLayout();
        BindingAdapter.loadImage(imageView, image.getUrl());
    }

    /** A workshop image: the image plus its work type label, hidden when the type is empty. */
    public void setWorkImage(ImageBean image, String workType) {
        setImage(image);
        typeView.setText(workType);
        typeView.setVisibility(TextUtils.isEmpty(workType) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * ratio) + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
