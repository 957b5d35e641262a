/*
 * Fetches a game's ad settings in two stages and manages per-package ad flags. getGameAdInfo goes
 * through fetchGameInfo, which first makes sure short game info exists locally. If it is missing,
 * fetchGameInfo asks the server for it and sends request and result analytics events.
 * requestAdInfo then loads the ad config, turns it into a GameAdInfo and stores the derived
 * settings in AdPrefs before reporting to the AdInfoCallback. Every method first calls
 * PatchProxy.proxy with redirectTarget and a fixed id; when the result is supported, the method
 * skips its own body and returns the proxied result, if it has one.
 */
package com.bd.ad.game.center.ad;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean;
import com.bd.ad.v.game.center.ad.callback.AdConfigCallback;
import com.bd.ad.v.game.center.ad.callback.GameAdInfoConverter;
import com.bd.ad.v.game.center.ad.config.AdConfigRepository;
import com.bd.ad.v.game.center.ad.util.AdPrefs;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.api.callback.LoadCallback;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.provider.ProviderCaller2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameAdManager2 {
    public static ChangeQuickRedirect redirectTarget;

    /**
     * Holding the instance in a nested class means it is created on the first getInstance call,
     * and JVM class initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final GameAdManager2 INSTANCE = new GameAdManager2();
    }

    private GameAdManager2() {
    }

    public static GameAdManager2 getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirectTarget, true, 3304);
        if (result.isSupported) {
            return (GameAdManager2) result.result;
        } else {
            return SingletonHolder.INSTANCE;
        }
    }

    /**
     * Receives the outcome of getGameAdInfo. onFailed2 gets code 2 when the config has no data,
     * code 3 when the ad type is neither 2 nor 3, and otherwise the repository's own failure code
     * and message.
     */
    public interface AdInfoCallback {
        void onSuccess2(GameAdInfo gameAdInfo);

        void onFailed2(int code, String msg);
    }

    /**
     * 获取游戏广告信息
     *
     * @param uniquePkgName 游戏包名
     */
    public void getGameAdInfo(String uniquePkgName, long appVersionCode, long sdkVersionCode, AdInfoCallback adInfoCallback) {
        if (PatchProxy.proxy(new Object[]{uniquePkgName, new Long(appVersionCode), new Long(sdkVersionCode), adInfoCallback}, this, redirectTarget, false, 3302).isSupported) {
            return;
        }
        VLog.d("MmySdkAd", "getGameAdInfo: " + uniquePkgName);
        // 从游戏中心查询游戏信息
        fetchGameInfo(uniquePkgName, appVersionCode, sdkVersionCode, adInfoCallback);
    }

    /**
     * 获取广告配置
     */
    public IaaGameAdConfigBean getAdConfig(String gamePackage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gamePackage}, this, redirectTarget, false, 3297);
        if (result.isSupported) {
            return (IaaGameAdConfigBean) result.result;
        }
        // A null or empty package returns null without querying the repository.
        if (TextUtils.isEmpty(gamePackage)) {
            return null;
        }
        return AdConfigRepository.getInstance().getConfig(gamePackage);
    }

    /**
     * 保存广告配置
     */
    public void saveAdConfig(String gamePackage, WrapperResponseModel<IaaGameAdConfigBean> result) {
        // Unlike the other methods, this one does no empty-package check, so the package and
        // response go to the repository unchanged.
        if (!PatchProxy.proxy(new Object[]{gamePackage, result}, this, redirectTarget, false, 3298).isSupported) {
            AdConfigRepository.getInstance().saveConfig(gamePackage, result);
        }
    }

    public void setGameAdType(String gamePackage, int adType) {
        if (!PatchProxy.proxy(new Object[]{gamePackage, new Integer(adType)}, this, redirectTarget, false, 3295).isSupported) {
            // An empty package stores nothing, logs nothing and notifies no provider.
            if (TextUtils.isEmpty(gamePackage)) {
                return;
            }
            AdPrefs.getInstance().saveAdType(gamePackage, adType);
            VLog.d("MmySdkAd", "游戏：" + gamePackage + " 广告类型 = " + adType);
            //广告类型为 2 时，通知 Provider 可展示游戏广告
            if (adType == 2) {
                // The package name travels in the bundle under "PkgName". ProviderCaller2 receives
                // the provider name "MmyGameAdProvider" and the method "CanShowGameAD"; other ad
                // types are only saved.
                Bundle bundle = new Bundle();
                bundle.putString("PkgName", gamePackage);
                ProviderCaller2.INSTANCE.call(GlobalApplicationHolder.getContext(), "MmyGameAdProvider", "CanShowGameAD", bundle);
            }
        }
    }

    /**
     * 判断是否支持摸摸鱼SDK章节广告
     */
    public boolean isSupportAd(String gamePackage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gamePackage}, this, redirectTarget, false, 3293);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(gamePackage)) {
            // An empty package is logged as an error and treated as unsupported. Otherwise the
            // flag stored in AdPrefs decides.
            VLog.e("MmySdkAd", "是否支持摸摸鱼SDK章节广告异常！TextUtils.isEmpty(gamePackage)");
            return false;
        } else {
            return AdPrefs.getInstance().isSupportAd(gamePackage);
        }
    }

    /**
     * 判断是否打开时长广告倒计时
     */
    public boolean isDurationAdEnabled(String gamePackage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gamePackage}, this, redirectTarget, false, 3292);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(gamePackage)) {
            // The same empty-package rule as isSupportAd applies, reading the duration flag from
            // AdPrefs instead.
            VLog.e("MmySdkAd", "判断是否打开时长广告倒计时异常！TextUtils.isEmpty(gamePackage)");
            return false;
        } else {
            return AdPrefs.getInstance().isDurationAdEnabled(gamePackage);
        }
    }

    /**
     * Requests the ad config for the package and turns the repository callback into exactly one
     * onSuccess2 or onFailed2 call on adInfoCallback for each repository callback it receives.
     */
    private void requestAdInfo(String uniquePkgName, long sdkVersionCode, AdInfoCallback adInfoCallback) {
        if (!PatchProxy.proxy(new Object[]{uniquePkgName, new Long(sdkVersionCode), adInfoCallback}, this, redirectTarget, false, 3294).isSupported) {
            VLog.d("MmySdkAd", "requestAdInfo: " + uniquePkgName);
            AdConfigRepository.getInstance().requestConfig(uniquePkgName, new AdConfigCallback() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onSuccess(WrapperResponseModel<IaaGameAdConfigBean> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, redirect, false, 3289).isSupported) {
                        VLog.d("MmySdkAd", "请求游戏广告配置信息成功 ");
                        if (result.getData() != null) {
                            // For example, if the resolved type is 2 and abandonSkipAd is true,
                            // the code builds the ambient info, saves type 2, the SDK version and
                            // skip-allowed false, then calls onSuccess2. A resolved type of 1
                            // leads to onFailed2(3, ...).
                            int adType = GameAdInfoConverter.resolveAdType(result.getData());
                            if (adType == 2 || adType == 3) {
                                GameAdInfo adInfo = GameAdInfoConverter.buildAmbientAdInfo(result.getData());
                                // Settings are written before onSuccess2, so they are already
                                // stored when the caller is notified.
                                AdPrefs.getInstance().saveAdSetting(uniquePkgName, adType, sdkVersionCode, !adInfo.getAbandonSkipAd());
                                adInfoCallback.onSuccess2(adInfo);
                            } else {
                                VLog.e("MmySdkAd", "该游戏未配置场景广告！！！");
                                adInfoCallback.onFailed2(3, "该游戏未配置场景广告！");
                            }
                        } else {
                            // A successful response with null data is treated as a server error
                            // and reported with code 2.
                            VLog.e("MmySdkAd", "服务端数据下发异常！");
                            adInfoCallback.onFailed2(2, "服务端数据下发异常！");
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, redirect, false, 3288).isSupported) {
                        VLog.e("MmySdkAd", "请求失败：" + code + ", msg: " + msg);
                        // The repository's failure code and message are passed through unchanged.
                        adInfoCallback.onFailed2(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Ad config is requested on every path. When the local game info is present, the code goes
     * straight to requestAdInfo. When it is missing, the code reports the request and calls
     * requestGameInfo, then calls requestAdInfo from both onComplete and onError after reporting
     * the outcome.
     */
    private void fetchGameInfo(String uniquePkgName, long appVersionCode, long sdkVersionCode, AdInfoCallback adInfoCallback) {
        if (!PatchProxy.proxy(new Object[]{uniquePkgName, new Long(appVersionCode), new Long(sdkVersionCode), adInfoCallback}, this, redirectTarget, false, 3301).isSupported) {
            // 根据包名查询本地游戏数据
            if (AppServiceFacade.Companion.getGameShortInfo(uniquePkgName) == null) {
                VLog.d("MmySdkAd", "摸摸鱼本地无该游戏数据，请求服务器获取：" + uniquePkgName);
                // 根据包名向服务器请求数据
                reportInitRequest(uniquePkgName, appVersionCode, sdkVersionCode);
                AppServiceFacade.Companion.requestGameInfo(uniquePkgName, appVersionCode, new LoadCallback() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void onComplete() {
                        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 3290).isSupported) {
                            VLog.d("MmySdkAd", "请求服务器获取：" + uniquePkgName + " 信息成功，插入数据库");
                            // 上报结果
                            reportInitResult(uniquePkgName, appVersionCode, sdkVersionCode, true, 0, "");
                            // The result event is sent before the ad config request starts, so
                            // analytics records the game-info outcome first.
                            requestAdInfo(uniquePkgName, sdkVersionCode, adInfoCallback);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, redirect, false, 3291).isSupported) {
                            // 上报结果
                            reportInitResult(uniquePkgName, appVersionCode, sdkVersionCode, false, code, msg);
                            VLog.d("MmySdkAd", "系统安装游戏获取游戏信息：" + uniquePkgName + " 失败，code=" + code + ";msg=" + msg);
                            // Failure to fetch game info does not stop the flow; the ad config is
                            // still requested with the same callback.
                            requestAdInfo(uniquePkgName, sdkVersionCode, adInfoCallback);
                        }
                    }
                });
            } else {
                // When game info already exists locally, no init analytics events are sent.
                requestAdInfo(uniquePkgName, sdkVersionCode, adInfoCallback);
            }
        }
    }

    private void reportInitRequest(String uniquePkgName, long appVersionCode, long sdkVersionCode) {
        if (!PatchProxy.proxy(new Object[]{uniquePkgName, new Long(appVersionCode), new Long(sdkVersionCode)}, this, redirectTarget, false, 3303).isSupported) {
            // Sends a "mmysdk_ad_init_request" event with the SDK version, package and game
            // version code, typed "games_info".
            EventTracker.newEvent().name("mmysdk_ad_init_request").put("sdk_version", Long.valueOf(sdkVersionCode)).put("pkg_name", uniquePkgName).put("game_version_code", Long.valueOf(appVersionCode)).put("type", "games_info").prepare().send();
        }
    }

    private void reportInitResult(String uniquePkgName, long appVersionCode, long sdkVersionCode, boolean result, int code, String msg) {
        // The boolean result is passed to the proxy as a Byte of 1 or 0 alongside the other boxed
        // arguments.
        if (!PatchProxy.proxy(new Object[]{uniquePkgName, new Long(appVersionCode), new Long(sdkVersionCode), new Byte(result ? (byte) 1 : (byte) 0), new Integer(code), msg}, this, redirectTarget, false, 3299).isSupported) {
            EventTracker.EventBuilder eventBuilder = EventTracker.newEvent().name("mmysdk_ad_init_result").put("sdk_version", Long.valueOf(sdkVersionCode)).put("pkg_name", uniquePkgName).put("game_version_code", Long.valueOf(appVersionCode)).put("type", "games_info").put("result", Integer.valueOf(result ? 1 : 0));
            // fail_code and fail_msg are added only for failures, so a success event carries
            // result 1 with no failure fields.
            if (!result) {
                eventBuilder.put("fail_code", Integer.valueOf(code));
                eventBuilder.put("fail_msg", msg);
            }
            eventBuilder.prepare();
            eventBuilder.send();
        }
    }
}
