/*
 * Loads YLH native feed ads for the mediation SDK and answers through the adapter's
 * callLoadSuccess and callLoadFail. load stores the request's rit in mAdnRit, builds a
 * NativeUnifiedAD whose listener handles the result, and then asks it for ads. Each ad that comes
 * back is wrapped in a GdtNativeAd with the slot, the brand id and the rit, and priced by its own
 * eCPM. The adapter's own bidding price is then copied from the first wrapped ad.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh;

import android.content.Context;

import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.gdt.GdtNativeAd;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdnNativeAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.ad.custom.mmy.mediation.MmyCustomerAdUtil;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * YLH (GDT) feed ads for the in-app mediation, each wrapped in a GdtNativeAd priced at its eCPM.
 */
public class YlhCustomerNative extends AdnNativeAdapter {
    /** Brand id the wrapped ads report; the mediation maps it to the YLH network. */
    private static final int YLH_BRAND_ID = 102;

    @Override
    public String getAdnId() {
        return String.valueOf(MmyCustomerAdUtil.ADN_NAME_YLH);
    }

    @Override
    public void load(Context context, GMAdSlotNative adSlot, AdRequestBuilder builder) {
        mAdnRit = builder.getRit();
        // mAdnRit is assigned just above, so the listener sees this request's rit when it wraps
        // the ads.
        NativeUnifiedAD nativeAD = new NativeUnifiedAD(context, mAdnRit, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> dataList) {
                // A null list and an empty list both count as a failed load, so callLoadSuccess
                // never gets an empty list.
                if (dataList == null || dataList.isEmpty()) {
                    callLoadFail(new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "ads is empty"));
                    return;
                }
                List<GMCustomNativeAd> ads = new ArrayList<>();
                for (NativeUnifiedADData data : dataList) {
                    GdtNativeAd ad = new GdtNativeAd(context, data, adSlot, YLH_BRAND_ID, mAdnRit);
                    // A negative eCPM is clamped to 0: -1 becomes 0, while 350 stays 350.
                    ad.setBiddingPrice(Math.max(data.getECPM(), 0));
                    ads.add(ad);
                }
                // The adapter takes the first ad's price, not the highest one. ads cannot be empty
                // here because of the check above.
                setBiddingPrice(ads.get(0).getBiddingPrice());
                callLoadSuccess(ads);
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null error still fails the load, with LOAD_ERROR and "no ad"; otherwise the
                // SDK's own code and message are passed on.
                callLoadFail(adError == null ? new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "no ad")
                        : new AdnLoadError(adError.getErrorCode(), adError.getErrorMsg()));
            }
        });
        // At least one ad is requested: a slot count of 0 or -2 asks for 1, and a count of 3 asks
        // for 3.
        nativeAD.loadData(Math.max(adSlot.getAdCount(), 1));
    }
}
