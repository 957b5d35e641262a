/*
 * Loads self-rendered native ads from the GDT SDK (com.qq.e) for the GMCustom mediation layer and
 * returns them as GMCustomNativeAd objects. load hands the work to AdExecutor. The runnable builds
 * a NativeUnifiedAD using the slot id from the service config, sets video length bounds, and
 * requests adSlot.getAdCount() ads. The listener wraps each returned item in a GdtNativeAd and
 * attaches an eCPM price when bidding is on. It then reports the outcome through callLoadSuccess
 * or callLoadFail.
 */
package com.bd.ad.v.game.center.ad.custom.gdt;

import android.content.Context;

import com.bd.ad.v.game.center.ad.custom.support.AdExecutor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GdtCustomerNative extends GMCustomNativeAdapter {
    /**
     * Every PatchProxy check in this class receives this field; when a check reports isSupported,
     * the method returns at once, or returns the proxy result in isBidding, and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "GdtCustomerNative";

    @Override
    public void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig) {
        if (PatchProxy.proxy(new Object[]{context, adSlot, serviceConfig}, this, changeQuickRedirect, false, 3899).isSupported) {
            return;
        }
        // load returns before any result exists, because the work runs inside AdExecutor; the
        // outcome arrives only through callLoadSuccess or callLoadFail.
        AdExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3896).isSupported) {
                    return;
                }
                //优量汇自渲染广告
                if (isNativeAd()) {
                    VLog.i(TAG, "自渲染");
                    // The listener is bound when the object is constructed, so it is already in
                    // place when loadData is called below.
                    NativeUnifiedAD gdtNativeUnifiedAd = new NativeUnifiedAD(context, serviceConfig.getADNNetworkSlotId(), new NativeADUnifiedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
                            if (PatchProxy.proxy(new Object[]{nativeUnifiedADDataList}, this, changeQuickRedirect, false, 3894).isSupported) {
                                return;
                            }
                            List<GMCustomNativeAd> nativeAdList = new ArrayList<>();
                            // Each SDK item becomes one GdtNativeAd. An empty list still reaches
                            // callLoadSuccess, carrying an empty list.
                            for (NativeUnifiedADData unifiedADData : nativeUnifiedADDataList) {
                                GdtNativeAd gdtNativeAd = new GdtNativeAd(context, unifiedADData, adSlot,
                                        101, serviceConfig.getADNNetworkSlotId());
                                if (isBidding()) {
                                    double price = unifiedADData.getECPM();
                                    // A negative eCPM is clamped, so -1 becomes a bid price of
                                    // 0.0; no negative value reaches setBiddingPrice.
                                    if (price < 0) {
                                        price = 0;
                                    }
                                    VLog.e(TAG, "ecpm:" + price);
                                    gdtNativeAd.setBiddingPrice(price);
                                }
                                nativeAdList.add(gdtNativeAd);
                            }
                            callLoadSuccess(nativeAdList);
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (PatchProxy.proxy(new Object[]{adError}, this, changeQuickRedirect, false, 3895).isSupported) {
                                return;
                            }
                            // A null error still fails the load, using GdtCustomerConst.LOAD_ERROR
                            // and the message "no ad".
                            if (adError != null) {
                                VLog.i(TAG, "onNoAD errorCode = " + adError.getErrorCode() + " errorMessage = " + adError.getErrorMsg());
                                callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                            } else {
                                callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "no ad"));
                            }
                        }
                    });
                    // Both duration bounds come from the slot's GDT options and are set before
                    // loadData is called.
                    gdtNativeUnifiedAd.setMaxVideoDuration(adSlot.getGMAdSlotGDTOption().getGDTMaxVideoDuration());
                    gdtNativeUnifiedAd.setMinVideoDuration(adSlot.getGMAdSlotGDTOption().getGDTMinVideoDuration());
                    gdtNativeUnifiedAd.loadData(adSlot.getAdCount());
                } else {
                    VLog.i(TAG, "其他类型");
                    // A slot that is not self-rendered fails at once with LOAD_ERROR, and no SDK
                    // request is made.
                    callLoadFail(new GMCustomAdError(GdtCustomerConst.LOAD_ERROR, "wrong style type"));
                }
            }
        });
    }

    public boolean isBidding() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3897);
        // Bidding is on only when getBiddingType() returns 1; for any other value, loaded ads get
        // no bidding price.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array. Unless the proxy
        // handles the call, the base class processes the bid result.
        if (PatchProxy.proxy(new Object[]{new Byte(isWin ? (byte) 1 : (byte) 0), new Double(winnerPrice), new Integer(loseReason), extra}, this, changeQuickRedirect, false, 3898).isSupported) {
            return;
        }
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
    }
}
