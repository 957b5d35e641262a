// Stand-in for the ad mediation SDK's splash ad play listener.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdShowFail(AdError adError);

    void onAdClicked();

    void onAdSkip();

    void onAdDismiss();
}
