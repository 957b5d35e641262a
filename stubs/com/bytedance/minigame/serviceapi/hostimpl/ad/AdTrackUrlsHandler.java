// Stand-in for the mini-game host's ad tracking URL handler.
package com.bytedance.minigame.serviceapi.hostimpl.ad;

import java.util.List;

public interface AdTrackUrlsHandler {
    void handleTrackUrls(List<String> urls, String event);
}
