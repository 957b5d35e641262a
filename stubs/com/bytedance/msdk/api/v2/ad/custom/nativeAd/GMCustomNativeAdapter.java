// Stand-in for the ad mediation SDK's base of a custom network's native ad loader: keeps the ads it reported.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public abstract class GMCustomNativeAdapter extends GMCustomBaseAdapter {
    /** 0: self-rendered native ads, the only kind the stand-in asks for. */
    private int renderType;
    private final List<GMCustomNativeAd> ads = new ArrayList<>();

    public abstract void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig);

    public boolean isNativeAd() {
        return renderType == 0;
    }

    public final void callLoadSuccess(List<? extends GMCustomNativeAd> loaded) {
        synchronized (ads) {
            ads.clear();
            if (loaded != null) {
                ads.addAll(loaded);
            }
        }
        onLoaded();
    }

}
