// Stand-in for the ad network SDK's dislike dialog: it opens and is closed without a choice.
package com.bytedance.sdk.openadsdk;

import standin.ads.AdStandIn;

public class TTAdDislike {
    private DislikeInteractionCallback callback;

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        DislikeInteractionCallback c = callback;
        if (c != null) {
            AdStandIn.post(() -> {
                c.onShow();
                c.onCancel();
            });
        }
    }
}
