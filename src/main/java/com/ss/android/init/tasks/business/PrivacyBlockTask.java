/*
 * Startup task that blocks until the privacy policy is accepted, plus the dialog logic that
 * obtains that acceptance. run() first compares the remote protocol version with the stored one.
 * It then waits on the shared latch, or releases it at once if agreement is already stored. The
 * dialog's grant callback counts the latch down, notifies registered listeners and records
 * agreement. privacyDialogShowTime decides, for a given activity, whether to show basic-mode UI or
 * the dialog. After unblocking, run() may run LowDeviceSuperTask.
 */
package com.ss.android.init.tasks.business;

import android.app.Activity;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.home.event.HomeRefreshEvent;
import com.bd.ad.v.game.center.privacy.IPrivacySettings;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.privacy.PrivacyDialog;
import com.bd.ad.v.game.center.privacy.PrivacyBasicModeHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.news.common.settings.SettingsManager;
import com.ss.android.init.tasks.InitTaskConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PrivacyBlockTask extends InitTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Count of one: the first countDown, from the grant callback or the already-agreed branch of
     * run(), releases every waiter. Later calls have no effect. The latch is static and cannot be
     * reset, so it opens once per process.
     */
    public static final CountDownLatch countDownLatch = new CountDownLatch(1);

    /**
     * Guarded by synchronizing on the list itself; addPrivacyGrantedListener keeps duplicates out.
     */
    private static final List<OnPrivacyGrantedListener> listeners = new ArrayList<>();

    public interface OnPrivacyGrantedListener {
        void onGranted();
    }

    /**
     * Returns true when agreement is already stored, so the caller may proceed. Otherwise it shows
     * basic-mode UI or queues the dialog and returns false.
     */
    public static boolean privacyDialogShowTime(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 35268);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (PrivacyManager.isAgreed()) {
            return true;
        }
        VLog.d("PrivacyBlockTask", "basic_mode: " + PrivacyManager.isBasicMode());
        if (PrivacyManager.isBasicMode()) {
            PrivacyBasicModeHelper.show(activity);
        } else {
            onPrivacyDialogShowTime(activity);
        }
        return false;
    }

    private static void onPrivacyDialogShowTime(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 35267).isSupported) {
            return;
        }
        PrivacyDialog privacyDialog = new PrivacyDialog(activity);
        privacyDialog.setCallback(new PrivacyDialog.PrivacyChoiceListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35264).isSupported) {
                    return;
                }
                // App log initialisation happens before the latch is released, so code unblocked
                // by the latch runs after it.
                AppLogManager.init();

                //隐私弹窗显示结束
                PrivacyBlockTask.countDownLatch.countDown();
                // Listeners are copied under the lock and called outside it, so a listener can add
                // or remove listeners during onGranted without changing this loop or holding the
                // lock.
                List<OnPrivacyGrantedListener> snapshot;
                synchronized (listeners) {
                    snapshot = new ArrayList<>(listeners);
                }
                for (OnPrivacyGrantedListener listener : snapshot) {
                    listener.onGranted();
                }
                // Agreement is stored only after the latch release and the listener calls, so a
                // listener that checks PrivacyManager.isAgreed() inside onGranted may still see
                // false.
                PrivacyManager.markAgreed();
                VLog.w(InitTaskConstant.TAG, "隐私弹窗 通过 ");
                privacyDialog.dismiss();
                // Posting a HomeRefreshEvent reaches any subscribers registered on the default
                // EventBus after the dialog is dismissed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeRefreshEvent());
            }

            @Override
            public void onDenied(boolean enterBasicMode) {
                if (PatchProxy.proxy(new Object[]{new Byte(enterBasicMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35263).isSupported) {
                    return;
                }
                // True opens the global basic-mode settings route. False ends the process with
                // status 0, so this path never releases the latch.
                if (enterBasicMode) {
                    Router.open(activity, "//setting/basic_mode_global");
                } else {
                    System.exit(0);
                }
            }
        });
        // The dialog is enqueued with the app dialog manager rather than shown directly, so when
        // it appears depends on that queue.
        AppDialogManager.instance.enqueue(privacyDialog);
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35265).isSupported) {
            return;
        }
        //进行隐私策略检查
        checkPrivacyProtocolUpdate();
        //阻塞等待隐私策略确定
        if (!PrivacyManager.isAgreed()) {
            // Blocks the thread running this task until countDown or interruption. On interruption
            // the stack trace is printed and run() continues below without agreement.
            try {
                //等待隐私弹窗完成
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Agreement already stored: releasing the shared latch here makes any other await on
            // it return immediately.
            countDownLatch.countDown();
        }

        // Checked only after the wait, so the forced tasks in LowDeviceSuperTask start once
        // privacy is settled or the wait was interrupted.
        if (LaunchOptFlags.isLaunchOptEnabled()) {
            new LowDeviceSuperTask().run();
        }
    }

    /**
     * 检查是否需要进行隐私策略弹框的更新
     */
    private void checkPrivacyProtocolUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35266).isSupported) {
            return;
        }
        // With no settings object (null), the whole version check is skipped and stored agreement
        // is left untouched.
        IPrivacySettings settings = SettingsManager.obtain(IPrivacySettings.class);
        if (settings != null) {
            int privacyProtocolVersion = settings.getPrivacyProtocolVersion();
            PrivacyManager privacyManager = PrivacyManager.getInstance();
            int cachedVersion = privacyManager.getProtocolVersion();
            //本地未记录版本时，只更新隐私策略版本
            if (cachedVersion == 0) {
                // A stored version of 0 means none recorded yet: only the remote version is saved
                // and agreement is kept as is.
                privacyManager.setProtocolVersion(privacyProtocolVersion);
            }
            //隐私策略版本号升级
            if (cachedVersion != 0 && privacyProtocolVersion > cachedVersion) {
                // Example: stored 3 and remote 4 resets agreement and stores 4, while remote 3 or
                // 2 changes nothing. The reset happens before run() reads isAgreed, so the user
                // must accept again.
                privacyManager.resetAgreement();
                //更新隐私策略版本
                privacyManager.setProtocolVersion(privacyProtocolVersion);
            }
        }
    }

    /**
     * 添加隐私政策状态变更监听
     */

    public static void addPrivacyGrantedListener(OnPrivacyGrantedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 35270).isSupported) {
            return;
        }
        synchronized (listeners) {
            // contains compares with equals, so adding the same listener twice keeps a single
            // entry and it is notified once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removePrivacyGrantedListener(OnPrivacyGrantedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 35269).isSupported) {
            return;
        }
        synchronized (listeners) {
            // Removing a listener that was never added leaves the list unchanged.
            listeners.remove(listener);
        }
    }

    /**
     * Literal equals InitTaskConstant.PRIVACY_BLOCK_TASK_ID.
     */
    public String getName() {
        return "PrivacyBlockTask";
    }
}
