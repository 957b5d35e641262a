/*
 * Base activity that ties each screen's lifecycle to shared app services and turns queued
 * game-reminder events into dialogs. onCreate styles the window, calls initView, adds the activity
 * to ActivityRegistry and stamps the start time that onDestroy turns into a stay duration.
 * onResume registers with EventBusManager, attaches the floating view, re-announces the dialog
 * host and, when nothing blocks it, drains RemindDialogManager through showRemindDialog; onPause
 * and onStop undo the bus and floating-view steps. A static flag shared by all instances tracks
 * app foreground state. Each patched method first asks PatchProxy for a replacement result and, if
 * one is supported, returns it and skips its own body.
 */
package com.bd.ad.v.game.center.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.common.dialog.DialogController;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogQueue;
import com.bd.ad.v.game.center.common.event.bus.EventBusManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.home.ActivityRegistry;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.feedback.FeedbackManager;
import com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity;
import com.bd.ad.v.game.center.home.launcher.guide.GuideDialogRequest;
import com.bd.ad.v.game.center.privacy.PrivacyHelper;
import com.bd.ad.v.game.center.share.limitfree.LimitFreeShareHelper;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.ActivityStackUtils;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.bd.ad.v.game.center.utils.ScreenUtils;
import com.bd.ad.v.game.center.view.dialog.DialogRequest;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements DialogHost {
    /**
     * Read by the PatchProxy.proxy call at the top of each method; each method passes its own
     * integer alongside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every BaseActivity instance: it starts true, so the first launch logs no back_app
     * event; onStop clears it when the app leaves the foreground, and the next onStart of any
     * activity sets it again.
     */
    private static boolean isInForeground = true;
    /**
     * Set to this in onCreate so subclasses can reach the activity as an AppCompatActivity.
     */
    protected AppCompatActivity currentActivity = null;
    /**
     * Wall-clock milliseconds stamped in onCreate; onDestroy subtracts it from the current time to
     * get the stay duration.
     */
    private long pageStartTime;

    /**
     * Time of the last ACTION_DOWN, updated even when that touch is swallowed.
     */
    private long lastTouchTime = 0;
    /**
     * Time of the previous checkDoubleTap call, used to measure the gap between taps.
     */
    private long lastClickTime = 0;
    /**
     * When true, dispatchTouchEvent drops an ACTION_DOWN that arrives within 500 ms of the
     * previous one; false by default.
     */
    private boolean touchBlockEnabled = false;

    /**
     * Used by onBackPressed: returns true when some fragment of the activity's support
     * FragmentManager took the back press, in which case the activity must not handle it itself.
     */
    public static boolean consumeBackFor(FragmentActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2724);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        return dispatchBackToFragments(fragmentManager);
    }

    public static boolean dispatchBackToFragments(FragmentManager fragmentManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager}, null, changeQuickRedirect, true, 2735);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        //处理子fragment
        final List<Fragment> fragments = fragmentManager.getFragments();
        // An empty fragment list returns false at once, so the back stack is not consulted in that
        // case.
        if (fragments.isEmpty()) {
            return false;
        }

        //从后往前遍历
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment child = fragments.get(i);
            if (canFragmentHandleBack(child)) {
                return true;
            }
        }
        // No fragment took the press, so one back stack entry is popped synchronously; with two
        // entries, the first back press leaves one and the activity stays open.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            return true;
        }
        return false;
    }

    /**
     * True only for a non-null, visible BaseFragment whose canHandleBack returns true; other
     * Fragment types never intercept back.
     */
    public static boolean canFragmentHandleBack(Fragment child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child}, null, changeQuickRedirect, true, 2725);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return child != null
                && child.isVisible()
                && child instanceof BaseFragment
                && ((BaseFragment) child).canHandleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2717).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        currentActivity = this;

        // The two hooks are independent; a subclass returning true from both gets initStatusBar
        // and then setFullScreenLayout, in that order.
        if (isStatusBarEnabled()) {
            ScreenUtils.initStatusBar(this);
        }
        if (isFullScreenEnabled()) {
            ScreenUtils.setFullScreenLayout(this);
        }
        // initView runs after the window setup and before registration, so a subclass's view setup
        // sees the window already styled.
        initView();

        // Paired with the remove in onDestroy; onNewIntent adds the activity again.
        ActivityRegistry.Companion.getInstance().add(this);

        pageStartTime = System.currentTimeMillis();
        VLog.i("pageSource", "进入页面：" + getLocalClassName());
        // Set again in onResume, so the current page follows whichever activity came to the front
        // last.
        AppLogUtils.setCurrentPage(getPageName());

        // Passes this activity to DialogController as the dialog host; repeated in onResume.
        refreshDialogState();
    }

    public boolean isDialogAllowed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2723);
        // Exposes canShowDialog, or a patched result, to callers.
        return proxy.isSupported ? (boolean) proxy.result : canShowDialog();
    }

    @Override
    public Intent getIntent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2732);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent ret = super.getIntent();
        // The intent is converted once: storing it with setIntent means later calls already see a
        // smart intent and return it unchanged; a null intent is returned as is.
        if (ret != null && !SmartRouter.isSmartIntent(ret)) {
            ret = SmartRouter.smartIntent(ret);
            setIntent(ret);
        }
        return ret;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2733).isSupported) {
            return;
        }
        super.onPause();
        // Pairs with the register in onResume, so the activity receives bus events only while
        // resumed.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Hook called from onDestroy with the stay time in milliseconds; empty by default.
     */
    public void onPageStayed(long duration) {

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2731).isSupported) {
            return;
        }
        // Example: created at 10000 and destroyed at 25000 gives 15000 ms to onPageStayed,
        // measured before super.onDestroy runs.
        long pageStayedTime = System.currentTimeMillis() - pageStartTime;
        onPageStayed(pageStayedTime);

        VLog.i("pageSource", "退出页面：" + getLocalClassName());

        ActivityRegistry.Companion.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 2726);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        //防止快速点击
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long lastTime = lastTouchTime;
            long time = System.currentTimeMillis();
            lastTouchTime = time;
            if (touchBlockEnabled && time - lastTime < 500) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2729).isSupported) {
            return;
        }
        super.onResume();
        EventBusManager.getInstance().register(this);
        // Subclasses can opt out of the floating view here; onStop detaches it regardless.
        if (shouldShowFloatingView()) {
            FloatingViewManager.getInstance().attach(this);
        }
        AppLogUtils.setCurrentPage(getPageName());
        refreshDialogState();

        // Pending reminders are shown only when the app is in the foreground, the intent does not
        // block dialogs, no GameLoadingActivity is on the stack and no feedback dialog is showing;
        // otherwise RemindDialogManager is not polled on this resume.
        if (ActivityStackUtils.isAppForeground()
                && !ActivityStackUtils.isDialogBlocked(getIntent())
                && !ActivityStackUtils.containsActivity(new Class[]{GameLoadingActivity.class})
                && !FeedbackManager.getInstance().isDialogShowing(getSupportFragmentManager())
                && !FeedbackManager.getInstance().isShowing()) {
            showPendingDialogs();
        }

        // The share-state check runs only after the privacy agreement has been accepted.
        if (PrivacyHelper.isAgreed()) {
            LimitFreeShareHelper.Companion.checkShareState(this);
        }
    }

    public void refreshDialogState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2734).isSupported) {
            return;
        }
        // Called from onCreate and onResume, so the most recently created or resumed activity is
        // the one handed to DialogController.
        DialogController.Companion.onHostChanged(-1, this);
    }

    @Override
    public FragmentManager getDialogFragmentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2728);
        // Dialogs hosted by the activity use its support FragmentManager.
        return proxy.isSupported ? (FragmentManager) proxy.result : getSupportFragmentManager();
    }

    public void showPendingDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2719).isSupported) {
            return;
        }
        // canShowDialog is checked before polling, so a page that refuses dialogs leaves the
        // events with RemindDialogManager.
        if (!canShowDialog()) {
            return;
        }
        // A null or empty result ends here; otherwise each event goes through showRemindDialog,
        // and its boolean result is ignored.
        List<RemindGameDialogEvent> remindGameDialogEvents = RemindDialogManager.getInstance().pollEvents();
        if (remindGameDialogEvents == null || remindGameDialogEvents.size() == 0) {
            return;
        }
        for (RemindGameDialogEvent remindGameDialogEvent : remindGameDialogEvents) {
            showRemindDialog(remindGameDialogEvent);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2718).isSupported) {
            return;
        }
        super.onStart();
        //切换到前台
        if (!isInForeground) {
            VLog.d("appstate", "V进入前台！");
            isInForeground = true;
            new AppLogger.EventBuilder()
                    .setEventName("app_launch_change")
                    .put("change_type", "back_app")
                    .build()
                    .send();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2736).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // After setIntent, getIntent and the position extra that BaseFragment reads both come from
        // the new intent.
        setIntent(intent);

        ActivityRegistry.Companion.getInstance().add(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2716).isSupported) {
            return;
        }
        super.onStop();
        // Detached on every stop, whether or not onResume attached it.
        FloatingViewManager.getInstance().detach(this);
        //切换到后台
        if (isInForeground && !ActivityStackUtils.isAppForeground()) {
            VLog.d("appstate", "V进入后台！");
            Bit64ApkManager.getInstance().resetAddonState();
            new AppLogger.EventBuilder()
                    .setEventName("app_launch_change")
                    .put("change_type", "out_app")
                    .build()
                    .send();
            AppLogger.flush();
            isInForeground = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2730).isSupported) {
            return;
        }
        // If fragment dispatch or the default back handling throws, the error is printed and the
        // activity finishes instead of crashing.
        try {
            if (!consumeBackFor(this)) {
                super.onBackPressed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Meant for click handlers: two calls at most 300 ms apart trigger onRapidTap, as at 1000 and
     * 1250 ms; a third at 1700 ms does not, since it is 450 ms after the previous one.
     */
    public void checkDoubleTap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2722).isSupported) {
            return;
        }
        long timeInterval = System.currentTimeMillis() - lastClickTime;
        if (timeInterval <= 300) {
            onRapidTap();
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Adds only the PatchProxy check before the default behaviour.
        if (PatchProxy.proxy(new Object[]{intent, new Integer(requestCode), options}, this, changeQuickRedirect, false, 2727).isSupported) {
            return;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Returns true when a dialog was enqueued or a guide activity launched for the event, and
     * false for missing gameShortInfo, when canShowDialog refuses, or when no branch applies.
     */
    public boolean showRemindDialog(RemindGameDialogEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2720);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        GameShortInfo task = event.gameShortInfo;
        if (task == null) {
            return false;
        }
        if (!canShowDialog()) {
            return false;
        }
        VLog.i("RemindDialogManager", "show remindGameDialog: " + event.gameShortInfo);

        CustomDialogActivity.CustomDialogBean dialogBean = buildDialogBean(event.gameShortInfo);

        //此处为新人引导情况
        if (event.mIsAdGameGuide) {
            // A guide event becomes a GuideDialogRequest for AdGameFirstGuideActivity with button
            // type 1, using the event's title and button text unless an update is detected.
            String title = event.title;
            String openBtnText = event.openBtnText;
            //非64位游戏时检查已安装版本是否需要更新
            if (task.is32Bit()) {
                // Example: installed versionCode 5 and remote 7 switch the title and button text
                // to the update wording; equal versions or a package that is not installed keep
                // the event's texts.
                PackageInfo packageInfo = PackageUtils.getPackageInfo(task.getPackageName());
                if (packageInfo != null) {
                    int locVersionCode = packageInfo.versionCode;
                    int remoteVersionCode = (int) task.getVersionCode();
                    if (remoteVersionCode > locVersionCode) {
                        //有更新弹窗
                        title = "游戏有新版本啦";
                        openBtnText = "立即更新";
                    }
                }
            }

            dialogBean.setTitleText(title);
            dialogBean.setOpenButtonText(openBtnText).setButtonType(1);
            GuideDialogRequest guideDialogRequest = new GuideDialogRequest(this, AdGameFirstGuideActivity.class, dialogBean, 111);
            DialogQueue.Companion.enqueue(guideDialogRequest);
            return true;
        }

        //64位游戏且插件未就绪时，需要插件化的引导
        if (task.is32Bit() || task.isBit32Compatible() || Bit64ApkManager.getInstance().isAddonPaused()) {
            // Games that run without the 64-bit add-on, or any game while the add-on is paused,
            // get the download-complete dialog; otherwise guide V2 takes priority over the plugin
            // guide, whose scene is plugin_uninstall when the add-on is visible and first_start
            // when not.
            showDownloadCompleteDialog(dialogBean);
            return true;
        } else {
            //出现引导V2的弹窗
            if (Bit64ApkManager.getInstance().shouldShowGuideV2()) {
                RemindBit64V2Activity.Launcher.launch(this, task.getPackageName());
                return true;
            } else if (Bit64ApkManager.getInstance().shouldShowPluginGuide()) {
                String pkgName = task.getPackageName();
                String scene = Bit64ApkManager.getInstance().isAddonVisible() ? "plugin_uninstall" : "first_start";
                RemindBit64V2Activity.Launcher.launchForReason(this, pkgName, scene);
                return true;
            }
        }

        // Reached when a 64-bit game needs neither guide, so nothing is shown.
        return false;
    }

    private void showDownloadCompleteDialog(CustomDialogActivity.CustomDialogBean dialogBean) {
        if (PatchProxy.proxy(new Object[]{dialogBean}, this, changeQuickRedirect, false, 2737).isSupported) {
            return;
        }
        // Sets the title and button texts on the bean from buildDialogBean and uses button type 0,
        // where the guide path uses 1.
        dialogBean.setTitleText("游戏加载完成")
                .setDownloadButtonText("开始游戏")
                .setButtonType(0);
        // Queued through DialogQueue rather than started directly, the same as the guide request.
        DialogRequest dialogRequest = new DialogRequest(this, RemindGameDialogActivity.class, dialogBean, false);
        DialogQueue.Companion.enqueue(dialogRequest);
    }

    private CustomDialogActivity.CustomDialogBean buildDialogBean(GameShortInfo task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 2721);
        if (proxy.isSupported) {
            return (CustomDialogActivity.CustomDialogBean) proxy.result;
        }
        // Copies name, intro, id, APK URL, icon and package name from the game info; callers then
        // set the title and buttons.
        CustomDialogActivity.CustomDialogBean dialogBean = new CustomDialogActivity.CustomDialogBean();
        dialogBean.setName(task.getName())
                .setDesc(task.getIntro())
                .setId(task.getGameId())
                .setDownloadUrl(task.getDownloadApkUrl())
                .setPic(task.getIconUrl())
                .setPkgName(task.getPackageName());
        return dialogBean;
    }

    /**
     * Checked once in onCreate; a subclass returns false to skip ScreenUtils.initStatusBar.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** Whether the page is laid out behind both system bars. */
    public boolean isFullScreenEnabled() {
        return false;
    }

    /** Whether the page draws under the transparent status bar that onCreate sets up. */
    public boolean isTransparentStatusBar() {
        return isStatusBarEnabled();
    }

    public boolean shouldShowFloatingView() {
        return true;
    }

    /**
     * Called from onCreate after the window setup; empty by default.
     */
    public void initView() {

    }

    /**
     * Gate read by isDialogAllowed, showPendingDialogs and showRemindDialog; a subclass returns
     * false to keep reminder dialogs off this page.
     */
    public boolean canShowDialog() {
        return true;
    }

    @Override
    public Context getActivityContext() {
        // The DialogHost context is the activity itself.
        return BaseActivity.this;
    }

    /**
     * Called by checkDoubleTap on a second tap within 300 ms; empty by default.
     */
    public void onRapidTap() {

    }

    /**
     * Page name passed to AppLogUtils.setCurrentPage in onCreate and onResume; empty unless
     * overridden.
     */
    public String getPageName() {
        return "";
    }
}
