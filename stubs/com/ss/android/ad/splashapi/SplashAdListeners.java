// Stand-in for the splash ad SDK's callback interfaces that the app implements.
package com.ss.android.ad.splashapi;

import android.widget.ImageView;

import org.json.JSONObject;

public final class SplashAdListeners {
    private SplashAdListeners() {
    }

    /** Gets the SDK's show, click and close events. */
    public interface EventListener {
        void onEvent(String tag, String label, long adId, JSONObject extra);
    }

    /** Shows a splash image from a local file. */
    public interface ResourceLoader {
        boolean loadImage(ImageView view, String localPath);
    }

    /** Gets the SDK's log lines. */
    public interface LogListener {
        void log(String tag, String message);
    }

    /** Told when a splash ad is shown and when it ends. */
    public interface StatusListener {
        void onSplashShow(long adId);

        void onSplashEnd(long adId);
    }

    /** The request parameters the SDK adds to its requests. */
    public interface CommonParamsCallBack {
        java.util.Map<String, String> getCommonParams();
    }

    /** Told how a shown splash ad ends. */
    public interface InteractionListener {
        void onClick(String clickData);

        void onAutoClose();

        void onSkip();
    }
}
