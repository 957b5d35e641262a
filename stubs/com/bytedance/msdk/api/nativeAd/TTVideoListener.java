// Stand-in for the ad mediation SDK's video state listener of a native ad.
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

public abstract class TTVideoListener {
    public abstract void onVideoStart();

    public abstract void onVideoPause();

    public abstract void onVideoResume();

    public abstract void onVideoCompleted();

    public abstract void onVideoError(AdError adError);
}
