/*
 * Answers cross-process calls from games that pass a package name and a GameBinder callback in a
 * Bundle. dispatch routes on the method name. requestAPPInfo fills the returned Bundle at once,
 * while requestADCfgInfo and preloadAd return an empty Bundle and reply later through
 * GameBinder.notifyResult. isValidArgs checks the arguments before either of those two paths does
 * any work. Config requests go to GameAdManager2, whose callback notifies the game, may broadcast
 * banner config to the game's package, and logs a result event; each config request is also logged
 * when it arrives.
 */
package com.bd.ad.v.game.center.ad.provider;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bd.ad.game.center.ad.AdPreloadManager;
import com.bd.ad.game.center.ad.GameAdManager2;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.mira.ad.banner.BannerAdUtils;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.AppUtil;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2;
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.vellenor.runtime.PhantomRuntime;
import com.beltaren.sdk.ad.aidl.GameBinder;
import com.beltaren.sdk.ad.aidl.GameBinder.GameBinderProxy;

/**
 * 游戏广告配置 Provider
 */
public class GameAdProvider implements IVirtualProviderV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry point for provider calls; after the guard it hands the method and extras to dispatch
     * unchanged.
     */
    @Override
    public Bundle call(String method, Bundle extras) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method, extras}, this, changeQuickRedirect, false, 5378);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        return dispatch(method, extras);
    }

    /**
     * 处理相应的事件
     *
     * @param method 方法名
     * @param extras 请求参数
     * @return 返回值
     */
    public Bundle dispatch(String method, Bundle extras) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method, extras}, this, changeQuickRedirect, false, 5389);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Logging runs before the switch, so a requestADCfgInfo call is counted even when its
        // arguments later fail validation.
        reportInitRequest(method, extras);
        Bundle result = new Bundle();
        // Unknown method names fall to the empty default and still get an empty Bundle back; only
        // requestAPPInfo puts values into the result.
        switch (method) {
            case "requestAPPInfo":
                fillAppInfo(result);
                break;
            case "requestADCfgInfo":
                handleRequestAdConfig(extras);
                break;
            case "preloadAd":
                handlePreloadAd(extras);
                break;
            default:
        }
        return result;
    }


    private void fillAppInfo(Bundle result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5382).isSupported) {
            return;
        }
        // All three values are read from the runtime's Context, so the game receives the host
        // app's version code, version name and package name under these keys.
        result.putInt("mmy_app_versioncode", AppUtil.getAppVersionCode(PhantomRuntime.getInstance().getContext()));
        result.putString("mmy_app_versionname", AppUtil.getAppVersionName(PhantomRuntime.getInstance().getContext()));
        result.putString("mmy_app_packagename", AppUtil.getAppPackageName(PhantomRuntime.getInstance().getContext()));
    }

    private void handlePreloadAd(Bundle extras) {
        if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 5386).isSupported) {
            return;
        }
        // Invalid arguments have already been answered inside isValidArgs, so this return only
        // stops further work.
        if (!isValidArgs(extras, "preloadAd")) {
            return;
        }
        // Preloading needs the ad plugin to be loaded; until it is, the game is told with code -4
        // to retry and nothing is preloaded.
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d("MmySdkAd_MmyBuyoutGameAdProvider", "plugin isn't ready yet");
            try {
                GameBinder gameBinder = GameBinderProxy.asInterface(extras.getBinder("GameBinder"));
                gameBinder.notifyResult(-4, "资源加载中，请稍后重试", "");
            } catch (RemoteException e) {
                e.printStackTrace();
                VLog.e("MmySdkAd_MmyBuyoutGameAdProvider", "onGetADConfigInfo", e);
            }
            return;
        }
        String adInfoJson = extras.getString("GameAdInfo");
        // A missing or empty config string ends the call without any reply to the game.
        if (TextUtils.isEmpty(adInfoJson)) {
            return;
        }
        String pkgName = extras.getString("PkgName");
        // getInt yields 0 when AdType is absent, and that 0 is passed on as the ad type.
        int type = extras.getInt("AdType");
        // The JSON is parsed into GameAdInfo and handed, with the package and type, to
        // AdPreloadManager, which does the preloading.
        GameAdInfo gameAdInfo = new Gson().fromJson(adInfoJson, GameAdInfo.class);
        AdPreloadManager.getInstance().preloadForAdType(pkgName, gameAdInfo, type);
    }

    private void handleRequestAdConfig(Bundle extras) {
        if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 5384).isSupported) {
            return;
        }
        if (!isValidArgs(extras, "requestADCfgInfo")) {
            return;
        }
        // These values are final because the anonymous callback below reads them, together with
        // extras, once the config arrives; getLong gives 0 for a missing version key.
        final String pkgName = extras.getString("PkgName");
        final long pkgVersion = extras.getLong("gameVersionCode");
        final long sdkVersion = extras.getLong("sdkVersionCode");
        GameAdManager2.getInstance().getGameAdInfo(pkgName, pkgVersion, sdkVersion, new GameAdManager2.AdInfoCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess2(GameAdInfo gameAdInfo) {
                if (PatchProxy.proxy(new Object[]{gameAdInfo}, this, changeQuickRedirect, false, 5374).isSupported) {
                    return;
                }
                // The config is serialized once, and the same JSON goes to the game over the
                // binder and, when banners apply, in the broadcast.
                String adInfoJsonStr = new Gson().toJson(gameAdInfo);
                VLog.d("MmySdkAd_MmyBuyoutGameAdProvider", "gameAdInfo获取成功，通过aidl通知sdk-" + adInfoJsonStr);
                // The game learns of success before the banner broadcast and the success event are
                // sent.
                notifyGame(extras, 0, "gameAdInfo获取成功", adInfoJsonStr, pkgName, pkgVersion, sdkVersion);
                // Banner config is broadcast only when BannerAdUtils accepts this config for the
                // caller's SDK version. The action is the package name plus a fixed suffix: a game
                // with package com.example.game receives it on com.example.game followed by that
                // suffix. The bundle repeats the config, both versions and the package, with
                // EventName set to config_init.
                if (BannerAdUtils.INSTANCE.isBannerAdValid(gameAdInfo, sdkVersion)) {
                    String action = pkgName + ".momoyu.intent.ad.banner.receiver";
                    Intent intent = new Intent(action);
                    Bundle bundle = new Bundle();
                    bundle.putString("GameAdInfo", adInfoJsonStr);
                    bundle.putString("EventName", "config_init");
                    bundle.putLong("SDK_VERSION", sdkVersion);
                    bundle.putLong("PkgVersion", pkgVersion);
                    bundle.putString("PkgName", pkgName);
                    intent.putExtras(bundle);
                    GlobalApplicationHolder.getContext().sendBroadcast(intent);
                }
                reportInitSuccess(sdkVersion, pkgName, pkgVersion);
            }

            @Override
            public void onFailed2(int errCode, String errMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 5373).isSupported) {
                    return;
                }
                VLog.d("MmySdkAd_MmyBuyoutGameAdProvider", "gameAdInfo获取失败，code-" + errCode + ";msg=" + errMsg);
                // The failure event is logged first; then the game receives the same code and
                // message with an empty config string.
                reportInitFailure(sdkVersion, pkgName, pkgVersion, errCode, errMsg);
                notifyGame(extras, errCode, errMsg, "", pkgName, pkgVersion, sdkVersion);
            }
        });
    }

    /**
     * 通知游戏
     *
     * @param extras       请求的参数
     * @param errCode      错误码
     * @param errMsg       错误信息
     * @param adInfoJson   广告配置
     * @param pkgName      包名
     * @param pkgVersion   版本号
     * @param sdkVersionId sdk版本号
     */
    private void notifyGame(Bundle extras, int errCode, String errMsg, String adInfoJson, String pkgName, long pkgVersion, long sdkVersionId) {
        if (PatchProxy.proxy(new Object[]{extras, new Integer(errCode), errMsg, adInfoJson, pkgName, new Long(pkgVersion), new Long(sdkVersionId)}, this, changeQuickRedirect, false, 5379).isSupported) {
            return;
        }
        // Any exception from wrapping the binder or from the remote call is caught here and
        // recorded as failure code 34201, so it does not reach the callback that called this
        // method.
        try {
            GameBinder gameBinder = GameBinderProxy.asInterface(extras.getBinder("GameBinder"));
            gameBinder.notifyResult(errCode, errMsg, adInfoJson);
        } catch (Exception e) {
            VLog.e("MmySdkAd_MmyBuyoutGameAdProvider", "ChapterAD onGetADConfigInfo Exception: " + e.getLocalizedMessage());
            reportInitFailure(sdkVersionId, pkgName, pkgVersion, 34201, "ipc exception");
        }
    }

    private boolean isValidArgs(Bundle extras, String method) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extras, method}, this, changeQuickRedirect, false, 5385);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Arguments are valid only when extras exists, PkgName is non-empty and a GameBinder is
        // present; if any of these fails, the call is rejected.
        if (extras == null
                || TextUtils.isEmpty(extras.getString("PkgName"))
                || extras.getBinder("GameBinder") == null) {
            try {
                VLog.e("MmySdkAd_MmyBuyoutGameAdProvider", "getADCfgInfo参数非法. extras为null?" + (extras == null) + " PkgName is empty?" + TextUtils.isEmpty(extras.getString("PkgName")) + " GameBinder is null?" + (extras.getBinder("GameBinder") == null));
                // The caller is told with code 100 when its binder can be reached; exceptions
                // raised while logging or replying are swallowed, so the method still returns
                // false.
                GameBinder gameBinder = GameBinderProxy.asInterface(extras.getBinder("GameBinder"));
                gameBinder.notifyResult(100,"参数异常,获取游戏广告配置信息失败", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only config requests record a failure event here, with code 34202 and zeroed package
            // fields, since those values may be missing.
            if ("requestADCfgInfo".equals(method)) {
                reportInitFailure(0, "", 0, 34202, "error args");
            }
            return false;
        }
        return true;
    }

    private void reportInitRequest(String method, Bundle extras) {
        if (PatchProxy.proxy(new Object[]{method, extras}, this, changeQuickRedirect, false, 5380).isSupported) {
            return;
        }
        // Only config requests are tracked; preload and app info calls log no request event.
        if (!"requestADCfgInfo".equals(method)) {
            return;
        }
        // A null extras is handled here because this runs before validation; missing values are
        // recorded as 0 or null.
        long sdkVersion = extras == null ? 0 : extras.getLong("sdkVersionCode");
        String pkgName = extras == null ? null : extras.getString("PkgName");
        long pkgVersion = extras == null ? 0 : extras.getLong("gameVersionCode");
        EventTracker.getInstance().event("mmysdk_ad_init_request")
                .param("sdk_version", sdkVersion)
                .param("pkg_name", pkgName)
                .param("game_version_code", pkgVersion)
                .param("type", "config")
                .commit()
                .send();
    }

    private void reportInitSuccess(long sdkVersion, String pkgName, long pkgVersion) {
        if (PatchProxy.proxy(new Object[]{new Long(sdkVersion), pkgName, new Long(pkgVersion)}, this, changeQuickRedirect, false, 5381).isSupported) {
            return;
        }
        // Success events carry code 0 and a null message, which reportInitEvent leaves out because
        // result is true.
        reportInitEvent(sdkVersion, pkgName, pkgVersion, true, 0, null);
    }

    private void reportInitFailure(long sdkVersion, String pkgName, long pkgVersion, int errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Long(sdkVersion), pkgName, new Long(pkgVersion), new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 5383).isSupported) {
            return;
        }
        reportInitEvent(sdkVersion, pkgName, pkgVersion, false, errCode, errMsg);
    }

    private void reportInitEvent(long sdkVersion, String pkgName, long pkgVersion, boolean result, int errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Long(sdkVersion), pkgName, new Long(pkgVersion), new Byte(result ? (byte) 1 : (byte) 0), new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 5376).isSupported) {
            return;
        }
        // Every result event carries the same identity fields and the type config; result is 1 for
        // success and 0 for failure.
        EventTracker.EventBuilder builder = EventTracker.getInstance()
                .event("mmysdk_ad_init_result")
                .param("sdk_version", sdkVersion)
                .param("pkg_name", pkgName)
                .param("game_version_code", pkgVersion)
                .param("type", "config")
                .param("result", result ? 1 : 0);
        // fail_code and fail_msg are added only on failure, so success events never carry them.
        if (!result) {
            builder.param("fail_code", errCode);
            builder.param("fail_msg", errMsg);
        }
        // commit comes before send, the same order used for the request event.
        builder.commit();
        builder.send();
    }
}
