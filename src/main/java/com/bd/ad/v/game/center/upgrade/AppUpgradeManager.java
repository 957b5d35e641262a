/*
 * Runs the in-app upgrade check through g.a() and decides whether red points or badge views are
 * shown. The holder singleton creates one instance, which loads the dialog texts from settings and
 * registers device-id suppliers, version values and an executor with g.a(). checkUpdate reports
 * the stored version once per process and stops without privacy consent. When offline it waits on
 * the network receiver, then waits for a device id before startUpgrade asks g.a() to check. The
 * red-point methods share a per-game flag in AppSettingsStore.
 */
package com.bd.ad.v.game.center.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.NetworkUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtil;
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.privacy.PrivacyHelper;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.settings.UpdateDialogTextBean;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bd.ad.v.game.center.widget.HomeTabView;
import com.bytedance.ad.videotool.upgrade.d;
import com.bytedance.ad.videotool.upgrade.g;
import com.bytedance.ad.videotool.upgrade.h;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

public class AppUpgradeManager {
    /**
     * Passed to every PatchProxy.proxy call. When the result reports isSupported, the method
     * returns early, or returns that result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // the previous version code is reported only once per process
    private static boolean versionLogged;
    /**
     * Starts as false and is set to true through postValue once a check succeeds. postValue may be
     * called from any thread, and observers read the value through getUpgradeFinished.
     */
    private MutableLiveData<Boolean> upgradeFinished = new MutableLiveData<>(false);
    /**
     * Default dialog texts and remind interval. initUpgrader replaces all three whenever settings
     * return a bean, and the dialog receives them each time it is shown.
     */
    private String updateText = "零流量抢鲜体验";
    private String remindText = "7天内不再提醒";
    private long remindTime = 604800000;
    // the single listener waiting for the network, if any
    private NetBroadcastReceiver.NetworkListener pendingNetListener;

    /**
     * onSuccess follows a successful check. onFailure receives a message when the network is
     * reported down or when the library reports an error. Every call site checks the callback for
     * null first.
     */
    public interface UpgradeCallback {
        void onFailure(String message);

        void onSuccess();
    }

    /**
     * Static bridge that lets the anonymous network listener reach the private checkAfterDeviceId.
     */
    static void access$6300(AppUpgradeManager manager, UpgradeCallback callback, int dialogStyle, int upgradeType) {
        if (PatchProxy.proxy(new Object[]{manager, callback, new Integer(dialogStyle), new Integer(upgradeType)}, null, changeQuickRedirect, true, 6395).isSupported) {
            return;
        }
        manager.checkAfterDeviceId(callback, dialogStyle, upgradeType);
    }

    /**
     * Static bridge that lets the anonymous device-id listener reach the private startUpgrade.
     */
    static void access$7200(AppUpgradeManager manager, UpgradeCallback callback, int dialogStyle, int upgradeType) {
        if (PatchProxy.proxy(new Object[]{manager, callback, new Integer(dialogStyle), new Integer(upgradeType)}, null, changeQuickRedirect, true, 6398).isSupported) {
            return;
        }
        manager.startUpgrade(callback, dialogStyle, upgradeType);
    }

    /**
     * Holder idiom: the instance, and with it the registration with g.a(), is created the first
     * time getInstance reads it. JVM class initialisation makes that creation happen once, even
     * when calls run at the same time.
     */
    private static class SingletonHolder {
        private static final AppUpgradeManager instance = new AppUpgradeManager();
    }

    public static AppUpgradeManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6389);
        if (proxy.isSupported) {
            return (AppUpgradeManager) proxy.result;
        }
        return SingletonHolder.instance;
    }

    private AppUpgradeManager() {
        initUpgrader();
    }

    private void initUpgrader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6392).isSupported) {
            return;
        }
        // Settings values override the defaults only when a bean is returned. Each of the three
        // values is then copied as it is.
        UpdateDialogTextBean bean = f.a(ISetting.class).getUpdateDialogTextBean();
        if (bean != null) {
            this.updateText = bean.getUpdateText();
            this.remindText = bean.getRemindText();
            this.remindTime = bean.getRemindTime();
        }
        // The anonymous h returns the device id from a() and the iid from b(). It reads them from
        // the device util on every call, not once at construction.
        h params = new h() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String a() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6375);
                return proxy.isSupported ? (String) proxy.result : VAppUtil.getDeviceUtil().getDeviceId();
            }

            @Override
            public String b() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6376);
                return proxy.isSupported ? (String) proxy.result : VAppUtil.getDeviceUtil().getIid();
            }
        };
        // Any Runnable passed to the function in field i goes to executeTask.
        params.i = runnable -> executeTask(runnable);
        VApplication context = VApplication.getInstance();
        // Concatenating onto an empty string turns the looked-up value into text. Field c gets the
        // app id the same way.
        params.f = "" + com.bytedance.common.utility.android.b_2.a(context, "UPDATE_VERSION_CODE");
        params.c = "" + AppConstant.getAppId();
        params.g = ClipboardUtil.getVersionName(context);
        params.d = VCommonParams.getChannel();
        params.e = ClipboardUtil.getVersionCode(context);
        // Registration happens only after every field is filled, so the suppliers and the executor
        // are already set when g.a() receives the object.
        g.a().a(params, context);
    }

    private static void executeTask(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 6393).isSupported) {
            return;
        }
        // Each Runnable is sent to the CPU executor obtained under the name "upgrade".
        VThreadExecutor.obtainCPUExecutor("upgrade").execute(runnable);
    }

    public void checkUpdate(Activity activity, final UpgradeCallback callback, final int dialogStyle, final int upgradeType) {
        if (PatchProxy.proxy(new Object[]{activity, callback, new Integer(dialogStyle), new Integer(upgradeType)}, this, changeQuickRedirect, false, 6390).isSupported) {
            return;
        }
        // The preference read needs a non-null activity. With a null activity the flag stays
        // false, so a later call that has one still reports. The key is the package name plus
        // "_pre_version_code", and 13503 is used when nothing is stored.
        if (!versionLogged && activity != null) {
            TabTracker.reportAppVersion(KevaSpAopHook.getSharedPreferences(activity, "UpgradeManager", Context.MODE_PRIVATE).getInt(activity.getPackageName() + "_pre_version_code", 13503));
            versionLogged = true;
        }
        // Without privacy consent the method returns without calling the callback, so the caller
        // gets neither success nor failure.
        if (!PrivacyHelper.isPrivacyAgreed()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(VApplication.getInstance())) {
            // wait for the network to come back before checking; only the latest request waits
            if (pendingNetListener != null) {
                // Removing the earlier listener keeps only the newest callback, dialogStyle and
                // upgradeType waiting. The replaced caller is never notified.
                NetBroadcastReceiver.getInstance().removeListener(pendingNetListener);
            }
            pendingNetListener = new NetBroadcastReceiver.NetworkListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void netContent(boolean netState) {
                    if (PatchProxy.proxy(new Object[]{new Byte(netState ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6377).isSupported) {
                        return;
                    }
                    // On connectivity the listener starts the check once and unregisters itself.
                    // It clears pendingNetListener only if a newer request has not already
                    // replaced it.
                    if (netState) {
                        AppUpgradeManager.access$6300(AppUpgradeManager.this, callback, dialogStyle, upgradeType);
                        NetBroadcastReceiver.getInstance().removeListener(this);
                        if (AppUpgradeManager.this.pendingNetListener == this) {
                            AppUpgradeManager.this.pendingNetListener = null;
                        }
                        return;
                    }
                    // A "no network" notification reports failure but leaves the listener
                    // registered. The same callback can therefore get onFailure several times
                    // before the network returns.
                    UpgradeCallback upgradeCallback = callback;
                    if (upgradeCallback != null) {
                        upgradeCallback.onFailure("网络不可用");
                    }
                }
            };
            NetBroadcastReceiver.getInstance().addListener(pendingNetListener);
        } else {
            // When online, the flow skips the receiver and goes straight to waiting for the device
            // id.
            checkAfterDeviceId(callback, dialogStyle, upgradeType);
        }
    }

    /**
     * A red point is shown for "read" text when the per-game flag is unset, or for "finish" text.
     * Either way the badge is reported and true is returned, and both cases need g.a().b() to be
     * true. "none", or g.a().b() being false, hides the point and returns false. The value
     * argument is not read.
     */
    public boolean updateTabRedPoint(HomeTabView redPointView, String afterText, String gameName, String gameId, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPointView, afterText, gameName, gameId, value}, this, changeQuickRedirect, false, 6396);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!"none".equals(afterText) && g.a().b()) {
            if ("read".equals(afterText) && g.a().b() && !AppSettingsStore.getDefault().getBoolean(gameName + "_update_red_point", false)) {
                redPointView.setRedPointShow(true);
                TabTracker.reportRedBadgeShow("read", gameName, gameId);
                return true;
            } else if (!"finish".equals(afterText) || !g.a().b()) {
                return false;
            } else {
                redPointView.setRedPointShow(true);
                TabTracker.reportRedBadgeShow("finish", gameName, gameId);
                return true;
            }
        } else {
            redPointView.setRedPointShow(false);
            return false;
        }
    }

    /**
     * Shows the point only for "finish". For "read" it stores the per-game flag, which makes later
     * five-argument and four-argument visibility calls skip the "read" badge, and then hides the
     * point. Any other text, including null, hides the point and returns false. No badge event is
     * reported here.
     */
    public boolean updateTabRedPoint(HomeTabView redPointView, String afterText, String gameName, String gameId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPointView, afterText, gameName, gameId}, this, changeQuickRedirect, false, 6397);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ("finish".equals(afterText) && g.a().b()) {
            redPointView.setRedPointShow(true);
            return true;
        }
        if ("read".equals(afterText) && g.a().b()) {
            AppSettingsStore.getDefault().putBoolean(gameName + "_update_red_point", true);
        }
        redPointView.setRedPointShow(false);
        return false;
    }

    /**
     * Same decision as the five-argument updateTabRedPoint, applied to a View's visibility, except
     * that null or empty text is set to GONE first. As there, "read" with the flag set, or unknown
     * text, returns false and leaves the visibility unchanged.
     */
    public boolean updateViewVisibility(View redPointView, String afterText, String gameName, String gameId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPointView, afterText, gameName, gameId}, this, changeQuickRedirect, false, 6394);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(afterText)) {
            redPointView.setVisibility(View.GONE);
            return false;
        } else if ("none".equals(afterText) || !g.a().b()) {
            redPointView.setVisibility(View.GONE);
            return false;
        } else if ("read".equals(afterText) && g.a().b() && !AppSettingsStore.getDefault().getBoolean(gameName + "_update_red_point", false)) {
            redPointView.setVisibility(View.VISIBLE);
            TabTracker.reportRedBadgeShow("read", gameName, gameId);
            return true;
        } else if (!"finish".equals(afterText) || !g.a().b()) {
            return false;
        } else {
            redPointView.setVisibility(View.VISIBLE);
            TabTracker.reportRedBadgeShow("finish", gameName, gameId);
            return true;
        }
    }

    /**
     * Mirrors the four-argument updateTabRedPoint on a plain View. "finish" makes it VISIBLE and
     * "read" stores the per-game flag. Every other case, empty or null text included, sets GONE
     * and returns false.
     */
    public boolean updateViewVisibility(View redPointView, String afterText, String gameName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPointView, afterText, gameName}, this, changeQuickRedirect, false, 6388);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(afterText)) {
            redPointView.setVisibility(View.GONE);
            return false;
        } else if (!"finish".equals(afterText) || !g.a().b()) {
            if ("read".equals(afterText) && g.a().b()) {
                AppSettingsStore.getDefault().putBoolean(gameName + "_update_red_point", true);
            }
            redPointView.setVisibility(View.GONE);
            return false;
        } else {
            redPointView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    // the upgrade check starts once the device id has been delivered
    private void checkAfterDeviceId(final UpgradeCallback callback, final int dialogStyle, final int upgradeType) {
        if (PatchProxy.proxy(new Object[]{callback, new Integer(dialogStyle), new Integer(upgradeType)}, this, changeQuickRedirect, false, 6387).isSupported) {
            return;
        }
        // The listener removes itself on its first delivery, so each call starts at most one
        // check. The deviceId, iid and isNewDeviceId arguments are not used.
        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDeviceUpdate(String deviceId, String iid, boolean isNewDeviceId) {
                if (PatchProxy.proxy(new Object[]{deviceId, iid, new Byte(isNewDeviceId ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6378).isSupported) {
                    return;
                }
                VDeviceHelper.getInstance().removeDeviceIdListener(this);
                AppUpgradeManager.access$7200(AppUpgradeManager.this, callback, dialogStyle, upgradeType);
            }
        });
    }

    public MutableLiveData<Boolean> getUpgradeFinished() {
        return this.upgradeFinished;
    }

    /**
     * Asks g.a() to run a check with a listener, a condition supplier and the upgrade type. The
     * listener's a() handles success, a(boolean) receives the new-version state, and a(String)
     * passes the error text to onFailure.
     */
    private void startUpgrade(final UpgradeCallback callback, final int dialogStyle, final int upgradeType) {
        if (PatchProxy.proxy(new Object[]{callback, new Integer(dialogStyle), new Integer(upgradeType)}, this, changeQuickRedirect, false, 6391).isSupported) {
            return;
        }
        g.a().a(new d.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6383).isSupported) {
                    return;
                }
                VLog.d("AppUpgradeManager", "onSuccess");
                // upgradeFinished is set and the callback is told before the dialog is queued.
                AppUpgradeManager.this.upgradeFinished.postValue(true);
                UpgradeCallback upgradeCallback = callback;
                if (upgradeCallback != null) {
                    upgradeCallback.onSuccess();
                }
                // Posting to the main thread lets the dialog be shown there, whatever thread
                // delivered success.
                MainThreadHandler.getInstance().post(() -> showUpgradeDialog(upgradeType, dialogStyle));
            }

            // Passes g.a() the upgrade type, a listener for dialog events, the stored texts, the
            // remind interval and dialogStyle. The listener logs show, download and close events.
            private void showUpgradeDialog(int upgradeType, final int dialogStyle) {
                if (PatchProxy.proxy(new Object[]{new Integer(upgradeType), new Integer(dialogStyle)}, this, changeQuickRedirect, false, 6385).isSupported) {
                    return;
                }
                g.a().a(upgradeType, new g.c_2() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void a(com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo) {
                        if (PatchProxy.proxy(new Object[]{upgradeInfo}, this, changeQuickRedirect, false, 6380).isSupported) {
                            return;
                        }
                        VLog.d("AppUpgradeManager", "展示升级弹窗update_popup_show," + upgradeInfo);
                        Bundle bundle = new Bundle();
                        // type is "force" when the info's j field is true and "optional"
                        // otherwise. All three dialog events use the same rule and also send the
                        // info's f value.
                        bundle.putString("type", upgradeInfo.j ? "force" : "optional");
                        bundle.putInt("update_version_code", upgradeInfo.f);
                        AppLogReporter.onEvent("update_popup_show", bundle);
                        // While the dialog is showing, the home ad delay countdown is stopped.
                        HomeAdProvider.INSTANCE.stopDelayAdRequestCountdown("update dialog");
                    }

                    @Override
                    public void a(com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo, boolean isClickNoChecked) {
                        if (PatchProxy.proxy(new Object[]{upgradeInfo, new Byte(isClickNoChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6379).isSupported) {
                            return;
                        }
                        VLog.d("AppUpgradeManager", "点击升级弹窗6 update_popup_click：" + upgradeInfo.j);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", upgradeInfo.j ? "force" : "optional");
                        bundle.putString("action", "download");
                        // is_close_remind is 1 when isClickNoChecked is true and 0 otherwise. The
                        // close event below uses the same encoding.
                        bundle.putInt("is_close_remind", isClickNoChecked ? 1 : 0);
                        bundle.putInt("update_version_code", upgradeInfo.f);
                        AppLogReporter.onEvent("update_popup_click", bundle);
                        HomeAdProvider.INSTANCE.dialogDismiss();
                    }

                    @Override
                    public void b(com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo, boolean isClickNoChecked) {
                        if (PatchProxy.proxy(new Object[]{upgradeInfo, new Byte(isClickNoChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6381).isSupported) {
                            return;
                        }
                        VLog.d("AppUpgradeManager", "点击升级弹窗关闭按钮：" + upgradeInfo);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", upgradeInfo.j ? "force" : "optional");
                        bundle.putString("action", "close");
                        bundle.putInt("is_close_remind", isClickNoChecked ? 1 : 0);
                        bundle.putInt("update_version_code", upgradeInfo.f);
                        AppLogReporter.onEvent("update_popup_click", bundle);
                        // Unlike the download path, closing also asks the home ad provider to try
                        // for an ad after the dialog is dismissed.
                        HomeAdProvider.INSTANCE.dialogDismiss();
                        HomeAdProvider.INSTANCE.tryGetAd("update dialog close");
                    }
                }, AppUpgradeManager.this.updateText, AppUpgradeManager.this.remindText, AppUpgradeManager.this.remindTime, dialogStyle);
            }

            @Override
            public void a(boolean hasNewVersion) {
                if (PatchProxy.proxy(new Object[]{new Byte(hasNewVersion ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6384).isSupported) {
                    return;
                }
                VLog.d("AppUpgradeManager", "onNewVersionState:" + hasNewVersion);
                // The "checking" toast appears only for upgradeType 0 when a new version is
                // reported, and it is posted to the main thread.
                if (hasNewVersion && upgradeType == 0) {
                    MainThreadHandler.getInstance().post(() -> showCheckingToast());
                }
            }

            private static void showCheckingToast() {
                if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6382).isSupported) {
                    return;
                }
                ToastUtil.show("检查中");
            }

            @Override
            public void a(String bundle) {
                if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 6386).isSupported) {
                    return;
                }
                // The error text is logged and passed unchanged to the caller's onFailure.
                VLog.d("AppUpgradeManager", "onError: " + bundle);
                UpgradeCallback upgradeCallback = callback;
                if (upgradeCallback != null) {
                    upgradeCallback.onFailure(bundle);
                }
            }
        }, () -> isUpgradeAllowed(), upgradeType);
    }

    /**
     * Always returns true, so the supplier passed with the check always answers true.
     */
    private static boolean isUpgradeAllowed() {
        return true;
    }
}
