// Stand-in for the game-video share SDK's anchor maker: turns the app's anchor JSON into anchor content
// under a new anchor id, kept on the device; nothing is sent.
package com.bytedance.game.share.video.sdk.anchor;

import org.json.JSONObject;

import java.util.UUID;

public class DouYinAnchorSdk {
    private static final DouYinAnchorSdk INSTANCE = new DouYinAnchorSdk();

    private String anchorId;

    public static DouYinAnchorSdk getInstance() {
        return INSTANCE;
    }

    /** Makes an anchor of the JSON and reports code 0 with its content; code -1 for no JSON or an SDK not started (b_2). */
    public void a(JSONObject anchor, a_2 callback) {
        if (anchor == null || !b_2.a().b()) {
            if (callback != null) {
                callback.a(-1, null);
            }
            return;
        }
        synchronized (this) {
            anchorId = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.a(0, anchor.toString());
        }
    }

    /** The id of the last anchor made, or null before the first. */
    public synchronized String c() {
        return anchorId;
    }
}
