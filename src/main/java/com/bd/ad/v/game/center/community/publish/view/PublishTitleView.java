package com.bd.ad.v.game.center.community.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.databinding.ViewPublishTitleBinding;

/**
 * Title bar of the publish screens: back button, title and a send button that is enabled only
 * when the post can be sent.
 */
public class PublishTitleView extends FrameLayout {

    public interface TitleListener {
        void onSendClick(View view);
    }

    public final ViewPublishTitleBinding binding;

    public PublishTitleView(Context context) {
        this(context, null);
    }

    public PublishTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewPublishTitleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /** A null listener leaves the send button without action. */
    public void setSendClickListener(TitleListener listener) {
        binding.tvSend.setOnClickListener(listener == null ? null : listener::onSendClick);
    }

    public void setSendEnable(boolean enable) {
        binding.tvSend.setEnabled(enable);
    }
}
