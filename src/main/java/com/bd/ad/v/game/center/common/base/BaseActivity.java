/*
 * Base activity that routes back presses through its fragments, routes incoming intents, tracks
 * whether the app went to the background or came back, and requests the display's fastest refresh
 * mode. onCreate applies the status bar, calls initView, and records a start time; onDestroy turns
 * that start time into the duration passed to onPageDuration. onCreate and onResume publish
 * getPageName to EventContext and then either switch AppSceneManager to scene -2 or show the
 * default dialog scene with this activity as host. The static appInForeground flag is shared by
 * every instance: onStop clears it when the app leaves the foreground, and the next onStart
 * reports the return.
 */
package com.bd.ad.v.game.center.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.StatusBarUtils;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * activity基类
 */
@Deprecated
public abstract class BaseActivity extends RxAppCompatActivity implements DialogHost {

    /**
     * Checked at the top of most methods through PatchProxy.proxy; when the proxy reports
     * isSupported, the method returns the proxy's result, or just returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 应⽤是否在前台
     */
    private static boolean appInForeground = true;
    /**
     * Set to this in onCreate.
     */
    protected AppCompatActivity currentActivity;
    /**
     * 防抖设置
     */
    private long lastTouchTime = 0;
    /**
     * Time of the previous checkDoubleClick call; it starts at 0, so the first call measures a
     * huge gap and does not count as a double click.
     */
    private long lastBackClickTime = 0;
    /**
     * Gates the 500 ms ACTION_DOWN filter in dispatchTouchEvent; it starts false.
     */
    private boolean isTouchDebounceEnabled = false;

    /**
     * Set in onCreate; onDestroy subtracts it from the current time to get the page duration.
     */
    private long pageStartTime;

    /**
     * Static, so the mode found by the first scan is reused by every later activity without
     * querying the display again.
     */
    private static Display.Mode cachedRefreshMode;

    /**
     * 处理回退事件
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9844);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Back handling is decided entirely by the support fragment manager's fragments and back
        // stack.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return popFragmentBackStack(fragmentManager);
    }

    /**
     * 处理回退事件
     */
    public static boolean popFragmentBackStack(FragmentManager fragmentManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager}, null, changeQuickRedirect, true, 9856);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Fragments are walked from the end of the list backwards, so the most recently added
        // fragment gets the first chance to consume the press.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList.isEmpty())
            return false;
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            // The first fragment that consumes the press stops the walk; for example, with
            // fragments [A, B] where B is visible and handles back, this returns true and nothing
            // is popped.
            if (isFragmentHandlingBack(fragment)) {
                return true;
            }
        }
        // If no fragment consumed the press, one back stack entry is popped synchronously, and the
        // press counts as handled.
        int childCount = fragmentManager.getBackStackEntryCount();
        if (childCount > 0) {
            fragmentManager.popBackStackImmediate();
            return true;
        }
        // False lets the caller fall back to the activity's default back behaviour.
        return false;
    }

    /**
     * 可见的BaseFragment是否自行消费回退事件
     */
    public static boolean isFragmentHandlingBack(Fragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 9845);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A null, invisible or non-BaseFragment fragment never consumes the press.
        return fragment != null && fragment.isVisible() && fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackHandled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9840).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        currentActivity = this;
        if (isImmersiveStatusBar()) {
            // Runs before initView, so subclass views are built with the immersive status bar
            // already applied.
            StatusBarUtils.setImmersive(this);
        }
        initView();
        // Also called from onNewIntent, so the floating view is re-evaluated when a reused
        // activity receives a new intent.
        ServiceManager.getService(IBaseActivityBizService.class).processNeedShowBackFloat(this);
        pageStartTime = System.currentTimeMillis();
        VLog.d("pageSource", "进入页面：" + getLocalClassName());
        EventContext.setCurrentPage(getPageName());
        // Same branch as in onResume: a subclass that skips dialog management switches the scene
        // to -2 with no host instead of offering itself as a dialog host.
        if (isDialogSkipped()) {
            AppSceneManager.instance.switchScene(-2, null);
        } else {
            showDefaultDialog();
        }

        // Runs last, after the window has been set up by initView.
        setHighRefreshRate();
    }

    public boolean isBackEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9843);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Defaults to true through canGoBack.
        return canGoBack();
    }

    @Override
    public Intent getIntent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9853);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = super.getIntent();
        // Routes the intent once, and setIntent stores the routed result, so later calls see
        // Router.isRouted as true and return it unchanged.
        if (intent != null && !Router.isRouted(intent)) {
            intent = Router.route(intent);
            setIntent(intent);
        }
        return intent;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9854).isSupported) {
            return;
        }
        super.onPause();
        AppLogManager.getInstance().onPagePause(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9852).isSupported) {
            return;
        }
        // Measured before super.onDestroy, from the onCreate timestamp; for example, created at
        // 10000 and destroyed at 25000 gives 15000 ms.
        onPageDuration(System.currentTimeMillis() - pageStartTime);
        VLog.d("pageSource", "退出页面：" + getLocalClassName());
        ServiceManager.getService(IBaseActivityBizService.class).removeFloatRunnable(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 9847);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Only ACTION_DOWN is timed. lastTouchTime is updated even for a swallowed touch, so taps
        // 400 ms apart keep being swallowed after the first one.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            long duration = now - lastTouchTime;
            lastTouchTime = now;

            // With debounce on, a down 300 ms after the previous one (1000 then 1300) returns true
            // without dispatching; the event is consumed and no view sees it.
            if (isTouchDebounceEnabled && duration < 500) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9850).isSupported) {
            return;
        }
        super.onResume();
        AppLogManager.getInstance().onPageResume(this);
        // Attaches the floating view on every resume; onStop detaches it.
        if (isFloatingViewEnabled()) {
            ServiceManager.getService(IBaseActivityBizService.class).floatingViewManagerAttach(this);
        }
        EventContext.setCurrentPage(getPageName());
        // Game dialogs are handled only in the non-skipped branch, after the default dialog scene
        // is set.
        if (isDialogSkipped()) {
            AppSceneManager.instance.switchScene(-2, null);
        } else {
            showDefaultDialog();
            ServiceManager.getService(IBaseActivityBizService.class).handleShowGameDialogs(this);
        }
    }

    public void showDefaultDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9855).isSupported) {
            return;
        }
        // Offers this activity as the host for scene -1.
        AppSceneManager.instance.switchScene(-1, this);
    }

    @Override
    public FragmentManager getDialogFragmentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9849);
        if (proxy.isSupported) {
            return (FragmentManager) proxy.result;
        }
        // Dialogs hosted by the activity use its support fragment manager.
        return getSupportFragmentManager();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9841).isSupported) {
            return;
        }
        super.onStart();
        // Because the flag is static, only the first BaseActivity started after a background
        // transition reports back_app.
        if (!appInForeground) {
            VLog.w("AppState", "V进入前台！");
            appInForeground = true;
            new EventTracker.EventBuilder()
                    .setEvent("app_launch_change")
                    .putString("change_type", "back_app")
                    .putValue("cache_ad_cnt", ServiceManager.getService(IBaseActivityBizService.class).getCacheAdCount())
                    .build().report();

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 9857).isSupported) {
            return;
        }

        super.onNewIntent(intent);
        // After this, getIntent returns the new intent, routing it first if Router.isRouted
        // reports it unrouted.
        setIntent(intent);
        ServiceManager.getService(IBaseActivityBizService.class).processNeedShowBackFloat(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9839).isSupported) {
            return;
        }
        super.onStop();
        // Detaches on every stop, whether or not the app is leaving the foreground.
        ServiceManager.getService(IBaseActivityBizService.class).floatingViewManagerDetach(this);
        // Reports only once per background transition: VActivityManager must say the app is no
        // longer in the foreground, and the static flag must still be true.
        if (appInForeground && !VActivityManager.isForeground()) {
            VLog.w("AppState", "V进入后台！");
            ServiceManager.getService(IBaseActivityBizService.class).bit64ApkManagerAppGotoBackground();
            new EventTracker.EventBuilder()
                    .setEvent("app_launch_change")
                    .putString("change_type", "out_app")
                    .putValue("cache_ad_cnt", ServiceManager.getService(IBaseActivityBizService.class).getCacheAdCount())
                    .putValue("cache_m_ad_cnt", ServiceManager.getService(IBaseActivityBizService.class).getCacheMAdCount())
                    .build().report();

            // Flushes the tracker after the out_app report, then clears the flag so the next
            // onStart of any BaseActivity reports the return.
            EventTracker.flush();
            appInForeground = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9851).isSupported) {
            return;
        }
        try {
            // The default back behaviour runs only when no fragment or back stack entry handled
            // the press.
            if (!handleBackPress(this)) {
                super.onBackPressed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }

    }

    public void checkDoubleClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9842).isSupported) {
            return;
        }
        long now = System.currentTimeMillis();
        long duration = now - lastBackClickTime;
        // A call within 300 ms of the previous one, inclusive, counts as a double click; for
        // example, calls at 1000 and 1250 give 250 and trigger onDoubleClick.
        if (duration <= 300) {
            onDoubleClick();
        }
        // The timestamp is updated on every call, so three calls 200 ms apart trigger
        // onDoubleClick twice.
        lastBackClickTime = System.currentTimeMillis();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (PatchProxy.proxy(new Object[]{intent, new Integer(requestCode), options}, this, changeQuickRedirect, false, 9848).isSupported) {
            return;
        }
        // Passes through unchanged once the patch check returns unsupported.
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * 获取页面id
     */
    public String getPageName() {
        // Empty by default; whatever a subclass returns is written to EventContext on create and
        // resume.
        return "";
    }

    /**
     * 是否需要处理浮窗
     */
    public boolean isFloatingViewEnabled() {
        return true;
    }

    /**
     * 是否允许回退
     */
    public boolean canGoBack() {
        return true;
    }

    /**
     * Receives the milliseconds between onCreate and onDestroy; does nothing by default.
     */
    public void onPageDuration(long duration) {

    }

    /**
     * 是否跳过总弹窗管理
     */
    public boolean isDialogSkipped() {
        return false;
    }

    /**
     * 处理双击事件,在子类重写
     */
    public void onDoubleClick() {

    }

    /**
     * 设置沉浸式状态栏
     * 子类重写该方法,并返回true可以设置沉浸式状态栏
     */
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * 初始化相关View
     */
    public void initView() {

    }

    private void setHighRefreshRate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9846).isSupported) {
            return;
        }
        // Display.Mode and preferredDisplayModeId need API 23 (M), so older devices keep their
        // default refresh rate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Display.Mode[] supportedModes = null;
        // Only the first call scans; it keeps the first mode with the strictly highest rate, so
        // modes of 60, 90 and 120 Hz select the 120 Hz mode.
        if (cachedRefreshMode == null) {
            supportedModes = getWindowManager().getDefaultDisplay().getSupportedModes();
            float max = 0.0f;
            for (Display.Mode supportedMode : supportedModes) {
                float refreshRate = supportedMode.getRefreshRate();
                if (refreshRate > max) {
                    max = refreshRate;
                    cachedRefreshMode = supportedMode;
                }
                VLog.i("refresh", "最大刷新率为=" + max);
            }
        }
        // A display whose best mode is under 61 Hz, such as a 60 Hz-only screen, leaves the window
        // unchanged.
        if (cachedRefreshMode.getRefreshRate() < 61.0f) {
            return;
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The attributes are written back with setAttributes because editing the returned params
        // alone does not apply them to the window.
        params.preferredDisplayModeId = cachedRefreshMode.getModeId();
        getWindow().setAttributes(params);
    }
}
