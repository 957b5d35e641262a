package com.bd.ad.v.game.center.community.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean;
import com.bd.ad.v.game.center.emoji.faceview.EmojiTextHelper;

/**
 * Puts a community post's text into its list row; a post without text hides the view.
 */
public final class CommunityHeaderBinder {

    private CommunityHeaderBinder() {
    }

    public static void bind(TextView textView, CommunityHomeListBean item) {
        String text = item == null || item.getContent() == null ? null : item.getContent().getText();
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        EmojiTextHelper.showEmojiText(textView.getContext(), text.trim(), (int) textView.getTextSize(), textView);
    }

    /** Data-binding entry for the post header's content view. */
    public static void setContent(TextView contentView, CommunityHomeListBean item) {
        bind(contentView, item);
    }
}
