package com.bd.ad.v.game.center.emoji.faceview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Shows text with its emoji drawn at a given size.
 */
public class EmojiTextHelper {

    /** Sets {@code text} on {@code textView}, with each emoji character sized {@code size} px. */
    public static void showEmojiText(Context context, String text, int size, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            int next = i + Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                spannable.setSpan(new AbsoluteSizeSpan(size), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
        textView.setText(spannable);
    }

    public static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F300 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }
}
