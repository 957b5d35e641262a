/*
 * Sets up the event-logging instance at startup. run posts all of the work to the main thread
 * handler. There it builds a Bundle of header fields from ad-game, user, device and
 * installed-package state, and wraps it with app identity values in an AppLogContextParams. It
 * then calls AppLogManager.setup and init on the instance. After init, the same posted block sends
 * a screen_open event, applies the experiment-id switch through handleEtSwitch, collects device
 * ids, sets EventContext.isDev, and registers a callback that later adds a cpu_abi header.
 */
package com.ss.android.init.tasks.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.DeviceIdReporter;
import com.bd.ad.v.game.center.base.event.AppLogContextParams;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.event.applog.AppLogInstance;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.DeviceUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.game.center.common.debug.OuterDebugHelper;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.common.util.AbiUtils;
import com.bd.ad.v.game.center.common.util.NetworkClientImpl;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.VChannel;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.common.util.harmony.HarmonyUtil;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.debug.setting.et.EtSetting;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.logic.adgame.AdGameInfo2;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

public class AppLogEventTask extends InitTask {
    private static final String TAG = "AppLogEventTask";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, the task runs even if launch optimization is enabled. The no-argument constructor
     * leaves it false.
     */
    private boolean needRun;

    public AppLogEventTask() {
    }

    public AppLogEventTask(boolean needRun) {
        this.needRun = needRun;
    }

    public String getName() {
        return "AppLogEventTask";
    }

    @Override
    public void run() {
        // If the hotfix proxy reports that it handled the call, the body is skipped. Every method
        // and callback in these files follows the same pattern, each with its own id.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35362).isSupported) {
            return;
        }

        // The task returns early only when needRun is false and launch optimization is enabled. If
        // needRun is true or the flag is off, setup continues.
        if (!needRun && LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }

        VLog.i("#inittask", "applog  初始化");

        // Setup runs later on the main thread, so run returns before the logging instance is
        // initialized. Code that runs right after this task cannot count on the instance being
        // ready.
        MainThreadHandler.getHandler().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35361).isSupported) {
                    return;
                }

                // The default network client is installed before init, so it is already in place
                // when init runs.
                NetworkClient.setDefault(new NetworkClientImpl());

                Bundle bundle = new Bundle();

                final String adGame = AdGameBase.getAdGame();
                // A null or empty ad-game value is reported as "normal".
                bundle.putString("adgame", TextUtils.isEmpty(adGame) ? "normal" : adGame);
                bundle.putString("adgame_name", AdGameInfo2.getAdGameName());
                bundle.putString("adgame_type", AdGameInfo2.getAdGameType());

                User user = UserInfoUtil.INSTANCE.getCurUser();
                if (user != null) {
                    bundle.putString("open_id", user.openId);
                    bundle.putString("uid", String.valueOf(user.userId));
                    bundle.putString("is_login", user.isAccountLogin() ? "yes" : "no");
                } else {
                    bundle.putString("is_login", "no");
                }

                // This is a three-way choice. An account-logged-in user gives "login". Otherwise a
                // passport visitor account gives "guest", and anything else gives "not_login". A
                // user who exists but is not account-logged-in still goes through the visitor
                // check.
                String passport_login_type = (user != null && user.isAccountLogin()) ? "login" : (LoginManager.getInstance().isPassportVisitorAccount() ? "guest" : "not_login");
                bundle.putString("passport_login_type", passport_login_type);
                bundle.putInt("app_bit", VCommonParams.getMmyAppBit());
                // The raw total is divided by 1e9 as a float, so a value of 4000000000 is sent as
                // 4.0.
                bundle.putFloat("total_mem", MemoryOpt.getTotalMem() * 1.0f / 1e9f);

                // is_adult is "yes" or "no" only for an identified user. An unidentified user, or
                // no user at all, gets real_certificate "no" and an empty is_adult.
                if (user != null) {
                    if (user.identify) {
                        bundle.putString("real_certificate", "yes");
                        if (user.adult) {
                            bundle.putString("is_adult", "yes");
                        } else {
                            bundle.putString("is_adult", "no");
                        }
                    } else {
                        bundle.putString("real_certificate", "no");
                        bundle.putString("is_adult", "");
                    }
                } else {
                    bundle.putString("real_certificate", "no");
                    bundle.putString("is_adult", "");
                }
                bundle.putBoolean("isDebug", !AppConstant.IS_RELEASE);
                bundle.putString("ad_category", "no_advance");
                bundle.putString("mmy_channel", VCommonParams.getChannel());

                // back_adgame is added only when it is nonzero, so a value of zero leaves the key
                // out.
                if (AdGameInfo2.getBackAdGame() != 0) {
                    bundle.putLong("back_adgame", AdGameInfo2.getBackAdGame());
                }
                if (DeviceUtils.isXiaomiCooperation()) {
                    bundle.putString("cooperation", "xiaomi");
                }
                // Failures while detecting Harmony are printed and ignored, so the remaining
                // headers and init still run. Any harmony keys put before the exception stay in
                // the bundle.
                try {
                    VApplication application = VApplication.getInstance();
                    boolean isHarmonyOs = HarmonyUtil.isHarmonyOs();
                    bundle.putBoolean("harmony_os", isHarmonyOs);
                    boolean isHarmonyPure = HarmonyUtil.isHarmonyPure(application);
                    bundle.putBoolean("harmony_pure", isHarmonyPure);
                    String harmonyVersion = HarmonyUtil.getHarmonyVersion();
                    bundle.putString("harmony_version", harmonyVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The stored score defaults to 0, and only a positive score is sent.
                float deviceScore = SpUtils.getFloat("OVERALL_SCORE", 0f);
                if (deviceScore > 0) {
                    bundle.putFloat("device_score", deviceScore);
                }

                try {
                    // If reading the large memory class fails, heap_size is left out and the error
                    // message is logged.
                    ActivityManager am = (ActivityManager) VApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                    int largeMemoryClass = am.getLargeMemoryClass();
                    bundle.putInt("heap_size", largeMemoryClass);
                } catch (Exception e) {
                    VLog.e(TAG, e.getMessage());
                }

                // Reports whether this package is installed and its version code. It uses
                // getLongVersionCode on API 28 and later and the int versionCode field on older
                // releases.
                PackageInfo packageInfo = PackageUtil.getPackageInfo("com.ss.android.ugc.aweme");
                if (packageInfo != null) {
                    bundle.putString("is_have_game", "1");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bundle.putLong("outer_version", packageInfo.getLongVersionCode());
                    } else {
                        bundle.putLong("outer_version", packageInfo.versionCode);
                    }
                } else {
                    bundle.putString("is_have_game", "0");
                }

                String versionName = VCommonParams.getVersion();
                // A fixed version string is used when none is available, so setVersionName never
                // receives an empty value.
                if (TextUtils.isEmpty(versionName)) {
                    versionName = "1.35.03";
                }

                // Encryption is on exactly in release builds. The debug flag follows the HTTP host
                // debug setting, not the build type.
                AppLogContextParams contextParams = new AppLogContextParams.AppLogParamsBuilder().setContext(VApplication.getInstance())
                        .setAppName(VCommonParams.getAppName()).setVersionName(versionName).setVersionCode(VCommonParams.getVersionCode())
                        .setUpdateVersionCode(VCommonParams.getUpdateVersionCode()).setDid(VAppUtil.getDeviceUtil().getDeviceId()).setChannel(VChannel.getUgChannel())
                        .setAppId(AppConstant.getAppId()).setIsDebug(VHttpUtils.isHostDebug).setEncrypt(AppConstant.IS_RELEASE).setHeader(bundle).create();
                // Order matters here. The header bundle is complete before init. The screen_open
                // event, the experiment-id switch and the cpu_abi header all use the instance
                // after init.
                AppLogManager.setup();
                AppLogManager.getAppLogInstance().init(contextParams);

                // Records the launcher class name detected for this launch, sent only after init
                // has run.
                EventTracker.newBuilder().setEvent("screen_open").addParam("component_name", LaunchSceneDetector.instance.getLauncherClassName()).send();

                handleEtSwitch();
                DeviceIdReporter.collectDeviceIds();
                EventContext.isDev = AppConstant.IS_DEV;

                // The ABI arrives through a callback, so cpu_abi is added with putHeader after
                // init rather than in the bundle. An empty result adds nothing.
                AbiUtils.fetchCpuAbi(new AbiUtils.AbiCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(String result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 35360).isSupported) {
                            return;
                        }

                        if (!TextUtils.isEmpty(result)) {
                            AppLogManager.getAppLogInstance().putHeader("cpu_abi", result);
                        }
                    }
                });
            }
        });
    }

    /**
     * A non-empty switch state from the debug settings takes priority. "open" sets the stored id
     * and enables the feature, and any other value disables it; either way the method returns.
     * With no state, non-release builds enable it only if EtSetting already marks it enabled, and
     * release builds leave it unchanged.
     */
    private void handleEtSwitch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35363).isSupported) {
            return;
        }

        String etSwitch = OuterDebugHelper.INSTANCE.getSettings().getEtSwitchState();
        if (!TextUtils.isEmpty(etSwitch)) {
            AppLogInstance appLogInstance = AppLogManager.getAppLogInstance();
            if (etSwitch.equals("open")) {
                appLogInstance.setEtId(EtSetting.getEtId(VApplication.getInstance()));
                appLogInstance.setEtEnabled(true, VApplication.getInstance());
            } else {
                appLogInstance.setEtEnabled(false, VApplication.getInstance());
            }
            return;
        }

        if (!AppConstant.IS_RELEASE) {
            if (EtSetting.isEtEnabled(VApplication.getInstance())) {
                String etId = EtSetting.getEtId(VApplication.getInstance());
                AppLogInstance appLogInstance = AppLogManager.getAppLogInstance();
                appLogInstance.setEtId(etId);
                appLogInstance.setEtEnabled(true, VApplication.getInstance());
            }
        }
    }
}
