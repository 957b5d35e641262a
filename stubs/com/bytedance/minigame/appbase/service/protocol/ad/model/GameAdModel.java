// Stand-in for the mini-game platform's ad request from a game: what to do (type), where a banner goes, and the
// channel that tells the game the ad's states and errors.
package com.bytedance.minigame.appbase.service.protocol.ad.model;

import org.json.JSONObject;

public class GameAdModel {
    /** Receives what the host reports about the ad, on behalf of the game. */
    public interface StateReceiver {
        void onStateChanged(String state, JSONObject data);

        void onError(int code, String msg);
    }

    public final String type;
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    private final StateReceiver receiver;

    public GameAdModel(String type, int width, int height, int left, int top, StateReceiver receiver) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.receiver = receiver;
    }

    public void onAdStateChanged(String state, JSONObject data) {
        if (receiver != null) {
            receiver.onStateChanged(state, data);
        }
    }

    public void onAdError(int code, String msg) {
        if (receiver != null) {
            receiver.onError(code, msg);
        }
    }
}
