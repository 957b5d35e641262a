package com.bd.ad.v.game.center.community.detail.util;

import android.view.View;

/**
 * Clicks on the send and add-image buttons of the reply toolbar.
 */
public interface ReplyClickListener {

    void onSendClick(View view);

    /** Hosts that take no image leave this as is: the tap is ignored. */
    default void onPublishImageClick(View view) {
        view.setEnabled(false);
    }
}
