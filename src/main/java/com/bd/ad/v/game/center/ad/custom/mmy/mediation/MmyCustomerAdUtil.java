/*
 * Maps a network id to the adapter object for each ad format and for network initialisation. The
 * reward and full-screen video factories know only `ADN_NAME_YLH`. The native factory also maps
 * `ADN_NAME_INSITE`. Those three return null for any other id, while the config factory returns a
 * no-op adapter instead. `MmyConfigManager` calls the config factory for every network in its
 * list.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.mediation;

import com.bd.ad.v.game.center.ad.custom.mmy.adapter.ConfigAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.FullVideoAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.AdnNativeAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.RewardAdapter;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.noop.NoopCustomerAdn;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.my.MYCustomerConfig;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.my.MYCustomerNative;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh.YlhCustomConfig;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh.YlhCustomFullVideo;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh.YlhCustomReward;
import com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh.YlhCustomerNative;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 自定义适配器工厂类
 */
public class MmyCustomerAdUtil {
    public final static int ADN_NAME_YLH = 10001;
    /**
     * None of the factories below has a case for this id, so it gets null from the three format
     * factories and the no-op config adapter.
     */
    public final static int ADN_NAME_KS = 10002;
    public final static int ADN_NAME_INSITE = 101;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 创建激励视频适配器
     */
    public static RewardAdapter createRewardAdapter(int adnName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adnName}, null, changeQuickRedirect, true, 4116);
        if (proxy.isSupported) {
            return (RewardAdapter) proxy.result;
        }
        switch (adnName) {
            case ADN_NAME_YLH:
                return new YlhCustomReward();
            default:
                return null;
        }
    }

    /**
     * 创建全屏视频适配器
     */
    public static FullVideoAdapter createFullVideoAdapter(int adnName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adnName}, null, changeQuickRedirect, true, 4118);
        if (proxy.isSupported) {
            return (FullVideoAdapter) proxy.result;
        }
        switch (adnName) {
            case ADN_NAME_YLH:
                return new YlhCustomFullVideo();
            default:
                return null;
        }
    }

    /**
     * 创建原生广告适配器
     */
    public static AdnNativeAdapter createNativeAdapter(int adnName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adnName}, null, changeQuickRedirect, true, 4117);
        if (proxy.isSupported) {
            return (AdnNativeAdapter) proxy.result;
        }
        switch (adnName) {
            case ADN_NAME_YLH:
                return new YlhCustomerNative();
            case ADN_NAME_INSITE:
                return new MYCustomerNative();
            default:
                return null;
        }
    }

    /**
     * Unlike the other factories this never returns null, because its callers invoke
     * `initializeADN` on the result directly.
     */
    public static ConfigAdapter createConfigAdapter(int adnName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adnName}, null, changeQuickRedirect, true, 4115);
        if (proxy.isSupported) {
            return (ConfigAdapter) proxy.result;
        }
        switch (adnName) {
            case ADN_NAME_YLH:
                return new YlhCustomConfig();
            case ADN_NAME_INSITE:
                return new MYCustomerConfig();
            default:
                return new NoopCustomerAdn();
        }
    }

    /**
     * Only `ADN_NAME_YLH` counts as supported here, although `ADN_NAME_INSITE` also has native and
     * config adapters above.
     */
    public static boolean isSupportAdn(int adn) {
        return ADN_NAME_YLH == adn;
    }
}
