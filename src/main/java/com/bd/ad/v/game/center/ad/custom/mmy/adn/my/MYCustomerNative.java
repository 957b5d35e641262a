/*
 * Requests feed ads from the RaltaVan SDK for the builder's rit and wraps each returned feed ad in
 * an MYNativeAd, which is handed to the mediation layer through callLoadSuccess. load stores the
 * rit in mAdnRit, which getAdnRit returns and each wrapped ad carries, and also copies it into the
 * slot's params map under "adnRit". The SDK answers through a FeedAdListener. Errors and empty
 * results become an AdnLoadError passed to callLoadFail, and bidding ads get a decrypted price,
 * raised to zero if negative, before success is reported.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.my;

import android.content.Context;
import android.text.TextUtils;

import com.app.raltavan.AdSlot2;
import com.app.raltavan.RaltaVanSdk;
import com.bd.ad.v.game.center.ad.custom.gdt.GdtCustomerConst;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdRequestBuilder;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdnNativeAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.StringCryptoUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.v.raltavan.ad.api.MYBaseAd;
import com.v.raltavan.ad.api.MYFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MYCustomerNative extends AdnNativeAdapter {

    private static final String TAG = "MYCustomerNative";
    /**
     * Passed to each PatchProxy.proxy call in this class. When the proxy result isSupported, the
     * method returns early, and uses result.result as the return value where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void load(Context context, final GMAdSlotNative adSlot, AdRequestBuilder builder) {
        if (PatchProxy.proxy(new Object[]{context, adSlot, builder}, this, changeQuickRedirect, false, 3961).isSupported) {
            return;
        }

        // Stored before the request so that getAdnRit and every MYNativeAd built in the callback
        // see the same rit.
        mAdnRit = builder.getRit();

        // The slot's params map is also read by MYNativeAd when it reports events. A null map just
        // skips the put.
        Map<String, Object> localParams = adSlot.getParams();
        if (localParams != null) {
            localParams.put("adnRit", builder.getRit());
        }
        VLog.i(TAG, "load start.");

        // Built from the rit and the builder's extras. The SDK delivers its answer to the listener
        // below, not to this method.
        AdSlot2 adSlot2 = new AdSlot2(mAdnRit, 1, 1, true, builder.getExtra());
        RaltaVanSdk.getInstance().getAdManager().loadFeedAd(context, adSlot2,
                new MYBaseAd.FeedAdListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(int errCode, String message) {
                        if (PatchProxy.proxy(new Object[]{errCode, message}, this, changeQuickRedirect, false, 3957).isSupported) {
                            return;
                        }

                        // A null or empty SDK message is replaced, so the AdnLoadError always
                        // carries text. The error code passes through unchanged.
                        if (TextUtils.isEmpty(message)) {
                            message = "no ad";
                        }

                        callLoadFail(new AdnLoadError(errCode, message));
                    }

                    @Override
                    public void onFeedAdLoaded(List<? extends MYFeedAd> ads) {
                        if (PatchProxy.proxy(new Object[]{ads}, this, changeQuickRedirect, false, 3958).isSupported) {
                            return;
                        }

                        // A null or empty list is reported as a load failure, not as a success
                        // with no ads.
                        if (ads!=null && !ads.isEmpty()){

                            List nativeAdList = new ArrayList<>();
                            for (MYFeedAd ad : ads
                            ) {
                                // Every ad is wrapped with brand id 103 and the current rit, and
                                // getMediaExtraInfo later returns both.
                                MYNativeAd myNativeAd = new MYNativeAd(context, ad, adSlot, 103, mAdnRit);
                                // Only bidding ads that have bidding info get a price. The
                                // encrypted cpm is decrypted to a string, parsed as an int, and a
                                // negative result such as -5 is clamped to 0 before it is logged
                                // and set.
                                if (ad.isBidding() && ad.getBiddingInfo()!=null){
                                    String adPriceStr = StringCryptoUtils.decrypt(ad.getBiddingInfo().getEncrypt_cpm(), "YOUR_CPM_KEY", "YOUR_CPM_IV");
                                    int adPrice = Integer.parseInt(adPriceStr);
                                    if (adPrice<0){
                                        adPrice = 0;
                                    }
                                    VLog.e(TAG, "ad loaded. ecpm:"+ adPrice);
                                    myNativeAd.setBiddingPrice(adPrice);
                                }
                                nativeAdList.add(myNativeAd);
                            }

                            callLoadSuccess(nativeAdList);
                        }else {
                            callLoadFail(new AdnLoadError(GdtCustomerConst.LOAD_ERROR, "ads is empty"));
                        }
                    }
                });
    }

    @Override
    public String getAdnId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3960);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Returns "101" unless the PatchProxy result supplies another value.
        return String.valueOf(101);
    }

    @Override
    public String getAdnRit() {
        return mAdnRit;
    }
}
