package com.bd.ad.v.game.center.video.events;

import com.bd.ad.v.game.center.video.model.VideoChannelBean;

/**
 * Holds the channel injected into the video tab while its game icon is shown. release() drops it.
 */
public class VideoTabIconManager {
    private static volatile VideoTabIconManager instance;

    private VideoChannelBean currentChannel;

    private VideoTabIconManager() {
    }

    public static VideoTabIconManager getInstance() {
        if (instance == null) {
            synchronized (VideoTabIconManager.class) {
                if (instance == null) {
                    instance = new VideoTabIconManager();
                }
            }
        }
        return instance;
    }

    public VideoChannelBean getCurrentChannel() {
        return currentChannel;
    }

    public void release() {
        currentChannel = null;
    }
}
