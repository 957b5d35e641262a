package com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay;

import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer;
import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * The cover layer of home card videos; it also remembers whether the video played to its end, so
 * a card coming back on screen starts it over instead of resuming.
 */
public class HomeBeforePlayLayer extends BeforePlayLayer {
    private boolean playEnded;

    public boolean isPlayEnded() {
        return playEnded;
    }

    @Override
    public boolean handleVideoEvent(IVideoLayerEvent event) {
        if (event != null) {
            // 102: play completed; 104: first frame rendered.
            if (event.getType() == 102) {
                playEnded = true;
            } else if (event.getType() == 104) {
                playEnded = false;
            }
        }
        return super.handleVideoEvent(event);
    }
}
