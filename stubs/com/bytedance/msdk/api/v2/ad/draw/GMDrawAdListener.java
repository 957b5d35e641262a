// Stand-in for the ad mediation SDK's draw (full-screen feed) ad show/click listener.
package com.bytedance.msdk.api.v2.ad.draw;

public interface GMDrawAdListener {
    void onAdClick();

    void onAdShow();
}
