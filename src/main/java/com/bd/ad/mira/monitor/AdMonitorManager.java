/*
 * Collects ad events from two dispatchers, one per ad network, and sends show and intercept events
 * to a content-provider call as log bundles. getInstance returns the single instance. init must
 * run before events matter: it stores the context and package name that sendEvent reads, copies
 * the monitoring level into both dispatchers' listenerCount gates, and installs one listener on
 * each dispatcher. Events travel from a reporter to a dispatcher to a listener, then to
 * reportShowEvent or reportInterceptEvent, and finally to sendEvent. Load events stop at a debug
 * log. Apart from the constructor, each method first offers its call to PatchProxy and returns
 * early when the proxy says it handled it.
 */
package com.bd.ad.mira.monitor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.provider.ProviderCaller2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 客户端广告监控
 */
public class AdMonitorManager {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when the returned result
     * has isSupported set, the calling method skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only replaced by init when a non-null context arrives, so a later init with null keeps the
     * earlier one; it stays null until some init supplies one, and sendEvent passes it as is.
     */
    private Context context;
    private String packageName;
    /**
     * Unlike context and packageName, this is overwritten on every init, including with 0 or
     * negative values.
     */
    private int action = 0;

    private AdMonitorManager() {

    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, when getInstance first touches this nested
     * class.
     */
    private static final class AdMonitorHolder {
        private static final AdMonitorManager INSTANCE = new AdMonitorManager();
    }

    public static AdMonitorManager getInstance() {
        // When the patch hook handles the call, its result object is cast and returned instead of
        // the holder's instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 795);
        if (proxy.isSupported) {
            return (AdMonitorManager) proxy.result;
        }
        return AdMonitorHolder.INSTANCE;
    }

    /**
     * 初始化
     *
     * @param action 当前游戏的监控级别，小于1时不转发广告事件
     */
    public void init(Context context, int action, String packageName) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(action), packageName}, this, patchRedirect, false, 788).isSupported) {
            return;
        }
        // A null context or an empty package name leaves the stored value untouched, so init can
        // be called again just to change the level.
        if (context != null) {
            this.context = context;
        }
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
        }
        this.action = action;
        VLog.d("VAdMonitorManager", "当前游戏的广告监控action：" + action + "，包名：" + this.packageName);
        // The gate level is pushed to both dispatchers before the listeners are installed. Each
        // init installs fresh listeners that replace the previous ones, because setListener keeps
        // only one.
        applyAction(action);
        registerTxListener();
        registerTtListener();
    }

    /**
     * 应用修改后的设置
     */
    private void applyAction(int action) {
        if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, patchRedirect, false, 789).isSupported) {
            return;
        }
        // Both networks share one level. For example, init(ctx, 0, "pkg") sets both counts to 0,
        // and each reporter's check 0 >= 1 fails, so nothing reaches the listeners. With action 2,
        // the check 2 >= 1 passes and events are forwarded.
        TxAdEventDispatcher.getInstance().setListenerCount(action);
        TtAdEventDispatcher.getInstance().setListenerCount(action);
    }

    // 注册优量汇广告监听
    private void registerTxListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 787).isSupported) {
            return;
        }
        // Tx listener: each of the six callbacks logs; show and intercept also report with the
        // brand string "优量汇". The adTypeId argument is only handed to PatchProxy and is not put in
        // the bundle.
        TxAdEventDispatcher.getInstance().setListener(new AdEventListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onBannerLoad(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 775).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "优量汇Banner加载");
            }

            @Override
            public void onBannerShow(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 779).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "优量汇Banner展示");
                reportShowEvent("banner_ad", "优量汇");
            }

            @Override
            public void onBannerIntercept(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 776).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "优量汇Banner拦截");
                reportInterceptEvent("banner_ad", "优量汇");
            }

            @Override
            public void onInterstitialLoad(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 777).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "优量汇插屏加载");
            }

            @Override
            public void onInterstitialShow(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 780).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "优量汇插屏展示");
                reportShowEvent("interstitial_ad", "优量汇");
            }

            @Override
            public void onInterstitialIntercept(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 778).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "优量汇插屏拦截");
                reportInterceptEvent("interstitial_ad", "优量汇");
            }
        });
    }

    // 注册穿山甲广告监听
    private void registerTtListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 790).isSupported) {
            return;
        }
        // Same shape as the Tx listener but with the brand "穿山甲"; load callbacks only log and
        // never reach sendEvent.
        TtAdEventDispatcher.getInstance().setListener(new AdEventListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onBannerLoad(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 781).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "穿山甲Banner加载");
            }

            @Override
            public void onBannerShow(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 785).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "穿山甲Banner展示");
                reportShowEvent("banner_ad", "穿山甲");
            }

            @Override
            public void onBannerIntercept(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 782).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "穿山甲Banner拦截");
                reportInterceptEvent("banner_ad", "穿山甲");
            }

            @Override
            public void onInterstitialLoad(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 783).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "穿山甲插屏加载");
            }

            @Override
            public void onInterstitialShow(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 786).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "穿山甲插屏展示");
                reportShowEvent("interstitial_ad", "穿山甲");
            }

            @Override
            public void onInterstitialIntercept(int adTypeId) {
                if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 784).isSupported) {
                    return;
                }
                VLog.d("VAdMonitorManager", "穿山甲插屏拦截");
                reportInterceptEvent("interstitial_ad", "穿山甲");
            }
        });
    }

    /**
     * 广告展示事件上报
     */
    private void reportShowEvent(String adType, String adBrand) {
        if (PatchProxy.proxy(new Object[]{adType, adBrand}, this, patchRedirect, false, 791).isSupported) {
            return;
        }
        // The bundle carries event_name "ad_show", PkgName, ad_type ("banner_ad" or
        // "interstitial_ad") and ad_brand. PkgName is null if no non-empty package name has been
        // given to init.
        Bundle bundle = new Bundle();
        bundle.putString("event_name", "ad_show");
        bundle.putString("PkgName", packageName);
        bundle.putString("ad_type", adType);
        bundle.putString("ad_brand", adBrand);
        sendEvent(bundle);
    }

    /**
     * 广告拦截事件上报
     */
    private void reportInterceptEvent(String adType, String adBrand) {
        if (PatchProxy.proxy(new Object[]{adType, adBrand}, this, patchRedirect, false, 792).isSupported) {
            return;
        }
        // Same keys as reportShowEvent; only event_name differs ("ad_intercept"), so a receiver
        // tells the two apart by that key alone.
        Bundle bundle = new Bundle();
        bundle.putString("event_name", "ad_intercept");
        bundle.putString("PkgName", packageName);
        bundle.putString("ad_type", adType);
        bundle.putString("ad_brand", adBrand);
        sendEvent(bundle);
    }

    private void sendEvent(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 796).isSupported) {
            return;
        }
        // Calls method "event_log" of the provider named "GameAdProvider" through ProviderCaller2,
        // using whatever context init last stored.
        ProviderCaller2.INSTANCE.call(context, "GameAdProvider", "event_log", bundle);
    }
}
