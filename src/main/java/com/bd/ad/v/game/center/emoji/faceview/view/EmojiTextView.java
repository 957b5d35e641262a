/*
 * Shows text through EmojiTextHelper so that emoji are drawn 2 dp larger than the view's current
 * text size.
 */
package com.bd.ad.v.game.center.emoji.faceview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bd.ad.v.game.center.emoji.faceview.EmojiTextHelper;

/**
 * A text view whose emoji are drawn a little larger than its text.
 */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiText(String text) {
        // With a 42 px text size and density 3, emoji get 42 + 6 = 48 px. The size is taken at
        // call time, so a later setTextSize leaves existing spans unchanged.
        EmojiTextHelper.showEmojiText(getContext(), text, (int) (getTextSize() + 2 * getResources().getDisplayMetrics().density), this);
    }
}
