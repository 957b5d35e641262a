/*
 * Coordinates app self-upgrade as a process-wide singleton, and init must run before checkUpgrade
 * or tryShowUpgradeDialog because both use the managers it builds. init creates a DownloadManager
 * and an UpgradeInfoManager from the same UpgradeParams and gives the download manager the info
 * manager's current upgrade info. checkUpgrade refreshes or reuses that info on a task posted
 * through NetworkTypeChecker, then startUpgrade reports a finished download or starts one.
 * tryShowUpgradeDialog checks timing, stored no-remind preferences and download state, builds an
 * UpgradeDialog wired to the caller's callback and the APK installer, and queues it with
 * AppDialogManager. The queued item writes lastShowTime back on the singleton when it shows the
 * dialog.
 */
package com.bytedance.ad.videotool.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogItem;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bytedance.ad.videotool.upgrade.model.UpgradeInfo;

import java.util.Date;

public class UpgradeManager {
    private final String TAG = "UpgradeManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UpgradeManager instance;
    private DownloadManager downloadManager;
    private UpgradeInfoManager infoManager;
    private boolean hasInit = false;
    private UpgradeDialog upgradeDialog;
    private Context context;
    private UpgradeParams params;
    /**
     * Wall-clock millis of the last dialog show, written by UpgradeDialogShower; it stays zero
     * until then, so the five-second spacing check passes for the first dialog.
     */
    private long lastShowTime = 0;

    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public void init(UpgradeParams params, Context context) {
        hasInit = true;
        // Keeps only the application context, because the singleton outlives any activity that
        // calls init.
        this.context = context.getApplicationContext();
        this.params = params;
        downloadManager = new DownloadManager(params, this.context);
        infoManager = new UpgradeInfoManager(params);
        // Seeds the download manager with the info manager's current upgrade info; checkUpgrade
        // later replaces it with freshly requested info.
        downloadManager.setUpgradeInfo(infoManager.getUpgradeInfo());
    }

    public Context getContext() {
        return context;
    }

    /**
     * While a download runs, the listener gets a busy message and nothing else happens. Otherwise
     * the method either requests fresh info or reuses the known info, and both paths run through
     * NetworkTypeChecker.postTask. Nothing is posted when no fresh check is due and no update is
     * known.
     */
    public void checkUpgrade(DownloadManager.DownloadListener listener, DownloadRequirement requirement, int timeInterval) {
        if (downloadManager.isDownloading()) {
            if (listener != null) {
                listener.onMessage("\u6b63\u5728\u4e0b\u8f7d\u6700\u65b0\u7248\u672c\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
            return;
        }

        if (infoManager.shouldCheckUpdate(context)) {
            NetworkTypeChecker.postTask(params, new Runnable() {
                @Override
                public void run() {
                    UpgradeInfo info;
                    // A null result means there is no newer version, which the listener hears as a
                    // message; timeInterval is passed straight to the info manager.
                    info = infoManager.requestUpgradeInfo(timeInterval);

                    if (info == null) {
                        if (listener != null) {
                            listener.onMessage("\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c");
                        }
                        return;
                    }

                    // Updates the download manager before startUpgrade, which then queries its
                    // download state.
                    downloadManager.setUpgradeInfo(info);
                    boolean needShowDialog = infoManager.hasUpdate();
                    if (needShowDialog) {
                        startUpgrade(listener, requirement);
                    } else {
                        VLog.i(TAG, "update info end , needShowDialog = " + needShowDialog);
                    }
                }
            });
        } else {
            // With no fresh check due, the cached info is acted on only when it already reports an
            // update.
            if (infoManager.hasUpdate()) {
                NetworkTypeChecker.postTask(params, new Runnable() {
                    @Override
                    public void run() {
                        startUpgrade(listener, requirement);
                    }
                });

            }
        }
    }

    public boolean isDownloading() {
        // Null-safe, so callers can ask before init has run; it returns false then.
        return downloadManager != null && downloadManager.isDownloading();
    }

    /**
     * Has three outcomes: an already finished download is reported through onDownloaded, a missing
     * network ends silently, and otherwise the download starts only when the requirement asks for
     * it or the update is forced. A null requirement therefore downloads only forced updates.
     */
    private void startUpgrade(final DownloadManager.DownloadListener listener, final DownloadRequirement requirement) {
        if (downloadManager.isDownloaded()) {
            if (listener != null) {
                listener.onDownloaded();
            }
            return;
        }

        if (!NetworkTypeChecker.isNetworkAvailable(context)) {
            return;
        }

        if ((requirement != null && requirement.needDownload()) || (infoManager.isForceUpdate())) {
            if (listener != null) {
                listener.onStart(true);
            }
            downloadManager.startDownload();
            downloadManager.addDownloadListener(listener);
        }
    }

    /**
     * Returns true only when a dialog was built and queued. It returns false before init, when
     * shouldShowDialog refuses, or while the previous dialog is still visible. The queue shows the
     * dialog later, not this method.
     */
    public boolean tryShowUpgradeDialog(int strategy, UpgradeCallback callback, String title, String recommend, long timeConditionSeconds, int currentVersion) {
        VLog.d(TAG, "showUpgradeDialogIfNeed: ");

        VLog.d(TAG, "\u5c55\u793a\u5347\u7ea7\u5f39\u7a971\uff1a" + callback + ",hasInit:" + hasInit);
        if (!hasInit) {
            return false;
        }

        boolean shouldShow = shouldShowDialog(strategy, timeConditionSeconds);
        VLog.d(TAG, "\u5c55\u793a\u5347\u7ea7\u5f39\u7a973\uff1a" + shouldShow + ",upgradeDialog:" + upgradeDialog);
        if (!shouldShow) {
            return false;
        }

        if (upgradeDialog != null) {
            VLog.d(TAG, "\u5c55\u793a\u5347\u7ea7\u5f39\u7a974  upgradeDialog.isVisible():\uff1a" + upgradeDialog.isVisible() + ",getFragmentManager():" + upgradeDialog.getFragmentManager());
            if (upgradeDialog.isVisible()) {
                return false;
            }
            // A previous dialog that is attached but not visible is dismissed before it is
            // replaced.
            if (upgradeDialog.getFragmentManager() != null) {
                upgradeDialog.dismissAllowingStateLoss();
            }
        }


        // Strategy 0 hides the recommend text by passing an empty string.
        if (isRemindNever(strategy)) {
            upgradeDialog = UpgradeDialog.newInstance(infoManager.getUpgradeInfo(), title, "");
        } else {
            upgradeDialog = UpgradeDialog.newInstance(infoManager.getUpgradeInfo(), title, recommend);
        }
        upgradeDialog.setConfirmListener(new UpgradeDialog.UpgradeDialogConfirmListener() {
            @Override
            public void onConfirm(boolean isNoRemindNextTime) {
                VLog.d(TAG, "\u70b9\u51fb\u5347\u7ea7\u5f39\u7a973\uff1a" + callback + ",upgradeInfoManager:" + infoManager + ",upgradeDialog\uff1a" + upgradeDialog + "\uff0cforceUpdate()" + infoManager.isForceUpdate());
                if (callback != null) {
                    callback.onConfirm(infoManager.getUpgradeInfo(), isNoRemindNextTime);
                }

                // Forced updates keep the dialog open after confirm, so the user cannot leave it.
                if (upgradeDialog != null && !infoManager.isForceUpdate()) {
                    upgradeDialog.dismissAllowingStateLoss();
                    upgradeDialog = null;
                }
                // Keys are prefixed with the package name; shouldShowDialog reads back the
                // no-remind time and checked flag written here.
                SharedPreferences mPrefs = KevaSpAopHook.getSharedPreferences(getContext(), TAG, Context.MODE_PRIVATE);
                if (isNoRemindNextTime) {
                    long time = new Date().getTime();
                    mPrefs.edit().putLong(getContext().getPackageName() + "_no_remind_time", time).apply();
                    mPrefs.edit().putBoolean(getContext().getPackageName() + "_is_remind_checked", true).apply();
                } else {
                    mPrefs.edit().putBoolean(getContext().getPackageName() + "_is_remind_checked", false).apply();
                }
                try {
                    // The version code is stored only when install returns without throwing; a
                    // failure is only logged, and the preferences above are already written.
                    ApkInstaller.install(context, downloadManager.getApkFile());
                    mPrefs.edit().putInt(getContext().getPackageName() + "_pre_version_code", currentVersion).apply();
                } catch (Throwable throwable) {
                    VLog.e(TAG, "showUpgradeDialogIfNeed: ", throwable);
                }
            }
        });

        upgradeDialog.setCancelListener(new UpgradeDialog.UpgradeDialogDismissListener() {
            @Override
            public void onCancel(boolean isNoRemindNextTime) {
                if (callback != null) {
                    callback.onCancel(infoManager.getUpgradeInfo(), isNoRemindNextTime);
                }

                // Unlike confirm, cancel always clears upgradeDialog, even for a forced update
                // whose dialog is not dismissed.
                infoManager.onDialogCancel();
                if (!infoManager.isForceUpdate()) {
                    upgradeDialog.dismissAllowingStateLoss();
                }

                SharedPreferences mPrefs = KevaSpAopHook.getSharedPreferences(getContext(), TAG, Context.MODE_PRIVATE);

                if (isNoRemindNextTime) {
                    long time = new Date().getTime();
                    mPrefs.edit().putLong(getContext().getPackageName() + "_no_remind_time", time).apply();
                    mPrefs.edit().putBoolean(getContext().getPackageName() + "_is_remind_checked", true).apply();
                } else {
                    mPrefs.edit().putBoolean(getContext().getPackageName() + "_is_remind_checked", false).apply();
                }

                upgradeDialog = null;
            }
        });

        upgradeDialog.setCallback(new UpgradeDialog.UpgradeDialogCallback() {
        });

        // Forced updates cannot be dismissed by back press or an outside touch.
        if (infoManager.isForceUpdate()) {
            upgradeDialog.setCancelable(false);
        }

        UpgradeDialogShower upgradeDialogShower = new UpgradeDialogShower();
        upgradeDialogShower.dialog = upgradeDialog;
        upgradeDialogShower.callback = callback;
        VLog.d(TAG, "\u5c55\u793a\u5347\u7ea7\u5f39\u7a975\uff1a" + callback);

        // The queue decides when the item is shown; UpgradeDialogShower performs the show.
        AppDialogManager.instance.enqueue(upgradeDialogShower);

        return true;
    }

    /**
     * The no-remind block is checked first; after it, three gates must all pass: five seconds
     * since lastShowTime unless forced, the info manager allowing a dialog, and a finished
     * download. Example: with strategy 1, the box checked, a no-remind time stored 10,000 ms ago
     * and timeConditionSeconds 60,000, 10,000 < 60,000 returns false; at 60,001 ms the check falls
     * through to the gates.
     */
    private boolean shouldShowDialog(int strategy, long timeConditionSeconds) {
        //第一个条件，这次将弹出的弹框，是否距离上个弹框时间超过了5秒，或为强制更新。
        boolean notContinuousShow = System.currentTimeMillis() - lastShowTime > 5 * 1000 || infoManager.isForceUpdate();
        //第二个条件
        long outSideRemindShowTime = System.currentTimeMillis() - KevaSpAopHook.getSharedPreferences(getContext(), TAG, Context.MODE_PRIVATE).getLong(getContext().getPackageName() + "_no_remind_time", 0);
        // Blocks only when the no-remind box was checked, strategy is 1, and the time since that
        // check is below timeConditionSeconds, which callers give in milliseconds.
        boolean recentlyShow = KevaSpAopHook.getSharedPreferences(getContext(), TAG, Context.MODE_PRIVATE).getBoolean(getContext().getPackageName() + "_is_remind_checked", false) && isRemindOnce(strategy) && (outSideRemindShowTime < timeConditionSeconds);

        if (recentlyShow) {
            return false;
        }

        return notContinuousShow && infoManager.canShowDialog() && downloadManager.isDownloaded();
    }

    public boolean hasUpdate() {
        if (!hasInit) {
            return false;
        }

        // Returns false instead of touching the info manager when init has not run.
        return infoManager.hasUpdate();
    }

    /**
     * 该段时间内只提醒一次
     */
    private boolean isRemindOnce(int strategy) {
        return strategy == 1;
    }

    /**
     * 该段时间不提醒
     */
    private boolean isRemindNever(int strategy) {
        return strategy == 0;
    }

    /**
     * The boolean passed on confirm and cancel is the dialog's no-remind checkbox state.
     */
    public interface UpgradeCallback {
        /**
         * 对话框展示
         */
        void onShow(UpgradeInfo upgradeInfo);

        /**
         * 点击确认
         */
        void onConfirm(UpgradeInfo upgradeInfo, boolean noPromptThisTime);

        /**
         * 点击取消
         */
        void onCancel(UpgradeInfo upgradeInfo, boolean noPromptThisTime);
    }


    /**
     * Lets the caller decide whether startUpgrade downloads an update that is not forced.
     */
    public interface DownloadRequirement {
        boolean needDownload();
    }

    /**
     * Queue entry handed to AppDialogManager; tryShowUpgradeDialog sets its fields, and the
     * dismiss listener clears them.
     */
    private static class UpgradeDialogShower implements DialogItem {
        private UpgradeDialog dialog;
        private UpgradeCallback callback;

        @Override
        public void onDismiss2(int currentQueue, DialogHost dialogHost) {
            // Skips a dialog already attached to a fragment manager, so it is not shown twice.
            if (dialog.isAdded()) {
                return;
            }

            try {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        register();
                        // Releases the dialog and callback once the dialog is dismissed.
                        dialog = null;
                        callback = null;
                    }
                });
                dialog.show(dialogHost.getDialogFragmentManager(), "upgradeDialog");
                if (callback != null) {
                    callback.onShow(UpgradeManager.getInstance().infoManager.getUpgradeInfo());
                }
                dialog.setCanceledOnTouchOutside(false);
                // Written on the singleton so that shouldShowDialog applies its five-second
                // spacing to the next request.
                UpgradeManager.getInstance().lastShowTime = System.currentTimeMillis();
            } catch (Throwable throwable) {
                // Any failure while showing is logged, so this call always returns normally.
                VLog.e("UpgradeAppDialog", "onStartShowDialog: ", throwable);
            }
        }

        @Override
        public int getPriority() {
            return 310;
        }

        @Override
        public String getCategory() {
            return "compliance";
        }

        @Override
        public boolean onBackPressed(int queue, DialogHost dialogHost) {
            if (dialogHost == null) return false;
            if (dialogHost instanceof Fragment && !((Fragment) dialogHost).isAdded()) return false;
            FragmentManager fm = dialogHost.getDialogFragmentManager();
            //noinspection RedundantIfStatement
            if (fm == null || fm.isStateSaved() || fm.isDestroyed()) return false;
            return true;
        }

        @Override
        public String getName() {
            return "app_launch";
        }

        @Override
        public String getDescription() {
            return "APP\u5347\u7ea7\u5f39\u6846";
        }
    }


}
