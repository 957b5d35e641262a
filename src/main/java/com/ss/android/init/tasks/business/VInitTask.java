/*
 * Performs the main application setup in one run. It optionally installs package, connectivity and
 * Wi-Fi hooks, then configures the router with chain handlers, rewrite rules, an error fallback to
 * MainActivity and an interceptor. It also wires error reporting, activity and app lifecycle
 * tracking, push, sharing, plugin downloads and the plugin manager. A settings-update callback
 * re-applies the game detail rewrite, fills the device score and may seed the community list mode.
 * A one-shot activity callback starts the first-activity and deferred tasks and is removed on the
 * first resume.
 */
package com.ss.android.init.tasks.business;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bd.ad.v.game.cache.AppStateMonitor;
import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.SimpleActivityLifecycleCallbacks;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.addon.keepalive.AddonManager;
import com.bd.ad.v.game.center.applog.AppLogHeaderManager;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventModule;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.imageloader.ImageLoaderHolder;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.DebugHelper;
import com.bd.ad.v.game.center.common.util.VChannel;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.download.alive.DownloadAliveManager;
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.MicroGameDownloadHelper;
import com.bd.ad.v.game.center.download.widget.impl.minigame.wx.WxMiniApkManager;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.pluginslim.constants.PluginDownloadConstants;
import com.bd.ad.v.game.center.func.share.bdshare.ShareInitializer;
import com.bd.ad.v.game.center.game.AppInstallReceiver;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.home.views.FeedAutoPlayConfig;
import com.bd.ad.v.game.center.plugin.delay.PluginDelayHelper;
import com.bd.ad.v.game.center.task.DeferredInitTask;
import com.bd.ad.v.game.center.task.FeedShowTaskManager;
import com.bd.ad.v.game.center.task.FirstActivityTask;
import com.bd.ad.v.game.center.logic.plugin2.PluginManagerImpl;
import com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper;
import com.bd.ad.v.game.center.router.intercept.DefaultRouteInterceptor;
import com.bd.ad.v.game.center.router.FunctionalRouteHandler;
import com.bd.ad.v.game.center.router.LiveRoomRouteHandler;
import com.bd.ad.v.game.center.settings.CommunityStyleAbBean;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.settings.SettingsHelper;
import com.bd.ad.v.game.center.splashad.SplashAdManager;
import com.bd.ad.v.game.center.utils.ConnectivityHookHandler;
import com.bd.ad.v.game.center.utils.LaunchCountUtil;
import com.bd.ad.v.game.center.utils.PackageManagerHook;
import com.bd.ad.v.game.center.utils.PackageOptUtil;
import com.bd.ad.v.game.center.push.PushManager;
import com.bd.ad.v.game.center.utils.WifiManagerProxy;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.news.common.settings.f;
import com.bytedance.news.common.settings.g;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.listener.error.ErrorListener;
import com.bytedance.router.listener.error.ErrorType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VInitTask extends InitTask {

    private static final String TAG = "VInitTask";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35324).isSupported) {
            return;
        }

        VLog.i("#inittask", "Vinit 初始化 " + SettingsHelper.isOptEnabled());
        // Package manager, connectivity and Wi-Fi hooks, plus the app state observer, are
        // installed only when SettingsHelper reports the optimisation as enabled.
        if (SettingsHelper.isOptEnabled()) {
            AppStateMonitor.registerObserver();

            PackageOptUtil.init(VApplication.getContext());
            PackageManagerHook.hookPackageManager();
            ConnectivityHookHandler.install();
            WifiManagerProxy.installHook();
        }

        VApplication application = VApplication.getInstance();

        DevSettingsConfigHelper.init();

        //初始化路由相关
        Map chainRouteHandlers = new HashMap<>();
        chainRouteHandlers.put("bt.function", FunctionalRouteHandler.class);
        chainRouteHandlers.put("bt.live", LiveRoomRouteHandler.class);
        Router.init(application, chainRouteHandlers);

        Router.addRewriteRule("vgame://function", "vgame://bt.function");
        // 直播间
        Router.addRewriteRule("vgame://live/room", "vgame://bt.live/room");
        // Applied once here and again from the settings-update callback below, so the detail rule
        // follows whatever GameDetailStarter.resolveDetailRoute returns at that time.
        rewriteGameDetailRoute();

        // On any routing failure, this listener reports the error, shows a toast and sends the
        // user to MainActivity instead of leaving them on a dead link.
        Router.setErrorListener(new ErrorListener() {
            @Override
            public void onError(ErrorType type, RouteIntent routeIntent, Exception e) {
                if (PatchProxy.proxy(new Object[]{type, routeIntent, e}, this, changeQuickRedirect, false, 35317).isSupported) {
                    return;
                }

                // Only the parts that are present go into the report: the error type name and the
                // original URL are each skipped when null.
                Map<String, String> paramMap = new HashMap<>();
                if (type != null) {
                    paramMap.put("type", type.name());
                }
                if (routeIntent != null) {
                    paramMap.put("url", routeIntent.getOriginUrl());
                }
                com.bytedance.crash.b_2.a(e, "路由地址跳转出错", paramMap);

                ToastUtils2.show("页面未找到，将为您跳转首页");

                Activity activity = VActivityManager.getTopActivity();
                // 失败直接跳转到主页
                if (activity == null) {
                    Context context = VApplication.getInstance();
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP lets an existing MainActivity in the task be
                    // brought forward and reused rather than stacked again.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Flags carried by the failed route's extra intent are merged in, so a
                    // caller's launch flags still apply to the fallback.
                    if (routeIntent != null && routeIntent.getExtra() != null) {
                        intent.addFlags(routeIntent.getExtra().getFlags());
                    }

                    activity.startActivity(intent);
                }
            }
        });
        Router.addInterceptor(new DefaultRouteInterceptor());

        // 用于网络请求错误上报
        BaseObserver.setReporter(new BaseObserver.ErrorReporter() {
            @Override
            public void ensure(String message, Map<String, String> params) {
                if (PatchProxy.proxy(new Object[]{message, params}, this, changeQuickRedirect, false, 35318).isSupported) {
                    return;
                }

                com.bytedance.crash.b_2.a(message, params);
            }
        });

        com.bytedance.article.baseapp.app.slideback.ActivityStack.init(application);
        // The app lifecycle callback is added before VActivityManager.init is called.
        initVActivityManager(application);
        //启动addon
        AddonManager.register();

        AppInstallReceiver.getInstance().register(application);
        // 初始化推送
        PushManager.init(application);
        // Must run after PushManager and the logging setup above, since a debug switch refreshes
        // log headers and logs the user out.
        handleDebugTypeChange();

        // The callback passed here runs onSettingsUpdate with the new settings configuration.
        f.a(new g() {
            @Override
            public void onSettingsUpdate(com.bytedance.news.common.settings.api.e settingsServiceConfig) {
                if (PatchProxy.proxy(new Object[]{settingsServiceConfig}, this, changeQuickRedirect, false, 35319).isSupported) {
                    return;
                }

                // ab渠道用户的首次社区模式，由settings下发决定
                if (VChannel.isAbChannel() && AppSettingsStore.getDefault().getInt("CommunityListShowMode", -1) == -1) {
                    CommunityStyleAbBean communityStyle = f.a(ISetting.class).getCommunityStyle();
                    if (communityStyle != null) {
                        AppSettingsStore.getDefault().putInt("CommunityListShowMode", communityStyle.community_style);
                    }
                }

                //更新路由表
                rewriteGameDetailRoute();

                //设备评分相关
                initDeviceSituation();

                // Shell mode is switched on for AddonManager on every settings update.
                AddonManager.setShellMode(true);
            }
        }, false);
        if (AppConstant.IS_DEV) {
            VLog.openLogcat(true);
        }

        EventModule.EventTracker.init();

        // The debug helper starts only in dev builds and only when ClipboardUtil reports debugging
        // as enabled.
        if (AppConstant.IS_DEV && ClipboardUtil.isDebugEnabled(application)) {
            DebugHelper.init(application, VCommonParams.getChannel(), VCommonParams.getVersion());
            DebugHelper.start();
        }
        AppLogHeaderManager.initHeaderSync();

        // Registered here, so only activities created after this point trigger the first-activity
        // tasks.
        registerActivityCallback(application);

        LaunchCountUtil.INSTANCE.init();
        DownloadAliveManager.getInstance().start();

        // 初始化分享
        ShareInitializer.init(application);

        // Delayed plugin download starts only when PluginDownloadConstants requires it.
        if (PluginDownloadConstants.isDelayDownloadRequired) {
            PluginDelayHelper.startDelayedDownload();
        }
        VApplication.getLogic(PluginManagerImpl.class).start();
    }

    /**
     * Fills the device score once per install. A cached non-zero OVERALL_SCORE skips the lookup
     * entirely; otherwise the score is read from the device_model_score object in the catower
     * settings config.
     */
    private void initDeviceSituation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35331).isSupported) {
            return;
        }

        float overallScore = SpUtils.getFloat("OVERALL_SCORE", 0);
        try {
            if (overallScore == 0) {
                ISetting setting = f.a(ISetting.class);
                JSONObject catowerConfig = setting.getCatowerConfig();
                if (catowerConfig == null) {
                    return;
                }
                // The config is copied through its string form before it is read, so the settings
                // object itself is not touched.
                JSONObject object = new JSONObject(catowerConfig.toString());
                JSONObject jsonObject = object.optJSONObject("device_model_score");
                // A missing device_model_score object makes optJSONObject return null and this
                // call throw, which lands in the catch and is only logged.
                overallScore = (float) jsonObject.optDouble("overall_score", 0);
                // Only a positive score is stored and spread to the log header and feed autoplay.
                // For example, 7.5 is saved, while 0 is not, so the next settings update tries
                // again.
                if (overallScore > 0) {
                    SpUtils.putFloat("OVERALL_SCORE", overallScore);
                    AppLogManager.getInstance().putCustomHeader("device_score", overallScore);
                    FeedAutoPlayConfig.getInstance().setDeviceScore(overallScore);
                }
            }
            VLog.d(TAG, "initDeviceSituation, "
                    + " overallScore=" + overallScore);
        } catch (Exception e) {
            VLog.e(TAG, "initDeviceSituation: error", e);
        }
    }

    private void rewriteGameDetailRoute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35326).isSupported) {
            return;
        }

        String gameDetailMap = GameDetailStarter.resolveDetailRoute("vgame://game/detail");
        Router.addRewriteRule("vgame://game/detail", gameDetailMap);
    }

    /**
     * Registers foreground and background reactions before VActivityManager.init. The debug flag
     * passed to init is true in dev builds or when FORCE_SHOW_DEBUG is set.
     */
    private void initVActivityManager(VApplication app) {
        if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 35327).isSupported) {
            return;
        }

        VActivityManager.addAppLifecycleCallback(new VActivityManager.VAppLifecycleCallback() {
            @Override
            public void onAppForeground() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35321).isSupported) {
                    return;
                }

                SplashAdManager.releaseAd();
                MicroGameDownloadHelper.onAppForeground();

                WxMiniApkManager.onAppForeground();
            }

            @Override
            public void onAppBackground() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35320).isSupported) {
                    return;
                }

                // Going to the background shows the splash ad and notifies the mini-game helpers,
                // while coming to the foreground releases the ad and notifies the same helpers.
                SplashAdManager.showAd();
                MicroGameDownloadHelper.onAppBackground();

                WxMiniApkManager.onAppBackground();
                // The image loader's memory cache is cleared on background only when MemoryOpt is
                // enabled.
                if (MemoryOpt.enable()) {
                    ImageLoaderHolder.getInstance().getLoader().clearMemory(app);
                }
            }
        });
        VActivityManager.init(app, AppConstant.IS_DEV || AppConstant.FORCE_SHOW_DEBUG);
    }

    /**
     * Adds a lifecycle callback that lives until the first activity resume.
     */
    private void registerActivityCallback(Application app) {
        if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 35328).isSupported) {
            return;
        }

        app.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 35322).isSupported) {
                    return;
                }

                // 首个Activity创建时执行的任务
                new FirstActivityTask().run();
                new DeferredInitTask().run();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 35323).isSupported) {
                    return;
                }

                super.onActivityResumed(activity);
                // Unregistering here makes the resume work run once per process, and stops further
                // onActivityCreated calls from reaching this callback.
                app.unregisterActivityLifecycleCallbacks(this);

                // The feed show tasks are triggered on that first resume only when launch
                // optimisation is enabled.
                if (LaunchOptFlags.isLaunchOptEnabled()) {
                    FeedShowTaskManager feedShowTaskManager = VApplication.getLogic(FeedShowTaskManager.class);
                    feedShowTaskManager.triggerWhenResumed();
                }
            }
        });
    }

    /**
     * On non-release builds, it detects whether the host debug setting changed since the last
     * launch.
     */
    private void handleDebugTypeChange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35329).isSupported) {
            return;
        }

        //如果是releas版本，不需要做判断
        if (!AppConstant.IS_RELEASE) {
            boolean preIsDebug = AppSettingsStore.getDefault().getBoolean("IS_DEBUG", false);
            // Stored IS_DEBUG defaults to false. For example, if the previous launch stored false
            // and VHttpUtils.isHostDebug is now true, the new value is saved, the log header is
            // refreshed with the current time as a string, and the user is logged out. Equal
            // values do nothing.
            if (VHttpUtils.isHostDebug != preIsDebug) {
                AppSettingsStore.getDefault().putBoolean("IS_DEBUG", VHttpUtils.isHostDebug);
                AppLogManager.getInstance().refreshHeader(VApplication.getInstance(),
                        String.valueOf(System.currentTimeMillis()));
                LoginManager.getInstance().loginOut();
            }
        }
    }
}
