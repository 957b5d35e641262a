/*
 * Broadcast receiver bound to one VideoPostLogic that pauses that video when a headset-plug
 * broadcast reports an unplug.
 */
package com.bd.ad.v.game.center.community.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bd.ad.v.game.center.community.detail.logic.post.VideoPostLogic;

/**
 * Pauses the post's video when headphones are unplugged.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    private final VideoPostLogic logic;

    public HeadsetPlugReceiver(VideoPostLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A state of 0, or a missing state extra, counts as unplugged. The sticky broadcast
        // replayed on registration is skipped, so registering the receiver does not pause
        // playback.
        if (intent != null && "android.intent.action.HEADSET_PLUG".equals(intent.getAction())
                && intent.getIntExtra("state", 0) == 0 && !isInitialStickyBroadcast()) {
            logic.pauseVideo();
        }
    }
}
