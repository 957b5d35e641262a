/*
 * Shows a one-time guide that highlights a just-opened game in the home launcher. A singleton
 * registers with VirtualManager, and the first successful open of a qualifying game stores its
 * package in the static pendingPkgName. Two seconds later it finishes the other activities to
 * return to the first tab of MainActivity. bindAdapter ties the controller to MainActivity's
 * lifecycle and ViewModel, so a resume while a guide is pending sets showGuide, and that leads to
 * tryShowGuide. tryShowGuide finds the package in the adapter and shows a GuideOverlay at the
 * item's screen position, or scrolls and retries every 500 ms for at most five attempts.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.mira.permission.PermissionProxyActivity;
import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.CallGuard;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.adapter.HomeLauncherAdapter;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherAppItem;
import com.bd.ad.v.game.center.home.launcher.ue.LauncherLayout;
import com.bd.ad.v.game.center.logic.adgame.AdGameManager;
import com.bd.ad.v.game.center.virtual.VirtualManager;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

/**
 * 监听应用打开，状态变化的控制器
 */
public class HomeLauncherOpenControl implements LifecycleObserver, VirtualManager.PluginOpenListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily by getInstance with double-checked locking, so the open listener in the
     * constructor is registered at most once per process.
     */
    private static HomeLauncherOpenControl instance;
    /**
     * Held weakly so the long-lived singleton does not keep the adapter and its RecyclerView
     * alive.
     */
    private WeakReference<HomeLauncherAdapter> adapterRef;
    /**
     * Package of the opened game that still needs a guide. onOpenSuccess sets it and a shown
     * overlay clears it; a non-empty value is what hasPendingGuide reports as pending.
     */
    public static String pendingPkgName;

    /**
     * Set true on ON_RESUME and false on ON_STOP of MainActivity.
     */
    private boolean resumed;
    private HomeLauncherOpenViewModel viewModel;

    /**
     * Index of pendingPkgName in the adapter data, found by tryShowGuide; index 0 never gets a
     * guide.
     */
    private int launcherPosition;
    private final int maxRetry = 5;
    /**
     * Counts every tryShowGuide call, skipped ones included; once it passes maxRetry (5), each
     * later call returns at once.
     */
    private int retryCount;
    private MainActivity mainActivity;

    /**
     * No open listener is registered when the guide is disabled by config, so onOpenSuccess never
     * fires and no guide becomes pending.
     */
    private HomeLauncherOpenControl() {
        if (!LauncherConfig.isGuideDisabled()) {
            VirtualManager.getInstance().registerOpenListener(this);
        }
    }

    public static HomeLauncherOpenControl getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10278);
        if (proxy.isSupported) return (HomeLauncherOpenControl) proxy.result;

        if (instance == null) {
            synchronized (HomeLauncherOpenControl.class) {
                if (instance == null) {
                    instance = new HomeLauncherOpenControl();
                }
            }
        }

        return instance;
    }

    /**
     * Must run with an adapter whose RecyclerView context is MainActivity, otherwise viewModel
     * stays null and onMainActivityResume never signals.
     */
    public void bindAdapter(HomeLauncherAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, patchRedirect, false, 10279).isSupported) {
            return;
        }
        adapterRef = new WeakReference<>(adapter);

        if (adapter.getRecyclerView().getContext() instanceof MainActivity) {
            mainActivity = (MainActivity) adapter.getRecyclerView().getContext();
            mainActivity.getLifecycle().addObserver(this);
            // The ViewModel is scoped to MainActivity's store, so the showGuide set on resume is
            // the same LiveData observed here.
            viewModel = new ViewModelProvider(mainActivity.getViewModelStore(), APIViewModelFactory.getInstance()).get(HomeLauncherOpenViewModel.class);
            // LiveData delivers only while MainActivity is at least started, so the guide is
            // attempted in the foreground.
            viewModel.showGuide.observe(mainActivity, this::onOpenSignal);
        }
    }

    /**
     * The Boolean value is ignored; any emission triggers one attempt.
     */
    private void onOpenSignal(Boolean open) {
        if (PatchProxy.proxy(new Object[]{open}, this, patchRedirect, false, 10277).isSupported) {
            return;
        }
        tryShowGuide();
    }

    // 在首页启动区中高亮刚打开的游戏, 找不到条目时滚动后重试
    public void tryShowGuide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10272).isSupported) {
            return;
        }
        // Incremented before any check. With maxRetry 5, the fifth call still runs and the sixth
        // returns.
        retryCount++;
        if (retryCount > maxRetry) return;
        // With the guide disabled, the lifecycle observer is dropped so resumes stop signalling.
        if (LauncherConfig.isGuideDisabled()) {
            if (mainActivity != null) {
                mainActivity.getLifecycle().removeObserver(this);
            }
            return;
        }

        if (!hasPendingGuide()) return; // 没有 pending

        String curPage = AppLogUtils.getCurrentPage();
        VLog.i("【启动器】", "【启动区引导】 当前页面 " + curPage);
        // Shown only while the current logged page is home.
        if (!curPage.equals("home")) {
            VLog.i("【启动器】", "【启动区引导】 当前页面不在home pass");
            return;
        }

        // Calls that CallGuard rejects return here without showing anything.
        if (!CallGuard.allowCall()) {
            VLog.i("【启动器】", "【启动区引导】 多次调用 return . ");
            return;
        }

        if (adapterRef == null || adapterRef.get() == null) {
            return;
        }

        HomeLauncherAdapter adapter = adapterRef.get();

        Activity activity = (Activity) adapter.getRecyclerView().getContext();
        View launcher = activity.findViewById(R.id.launcher);
        if (null != launcher) {
            // 找到打开的游戏在启动区中的位置
            for (int i = 0; i < adapter.getData().size(); i++) {
                LauncherAppItem item = adapter.getData().get(i);
                if (pendingPkgName.equals(item.packageName)) {
                    launcherPosition = i;
                    break;
                }
            }

            if (launcherPosition < 1) {
                return;
            }

            // A null view here leads to the scroll-and-retry path below instead of the overlay.
            View target = adapter.getViewByPosition(launcherPosition, R.id.item);

            if (target != null && launcherPosition < adapter.getData().size()) {
                LauncherAppItem item = adapter.getData().get(launcherPosition);
                VLog.d("【启动器】", "【启动区引导】 " + item.appName + " 在第 " + launcherPosition + " 位置");
                Bundle bundle = new Bundle();
                int[] location = new int[2];
                target.getLocationOnScreen(location);
                // x is the item's on-screen left edge. y is not the item's own position but the
                // launcher top plus a fixed header dimension, so it follows the launcher row.
                bundle.putInt("x", location[0]);
                bundle.putInt("y", (int) (LauncherLayout.launcherTop + VApplication.getContext().getResources().getDimension(R.dimen.home_launcher_top_h1)));
                bundle.putString("app_name", item.appName);
                GuideOverlay guideOverlay = new GuideOverlay();
                if (launcher.getContext() instanceof MainActivity) {
                    ((MainActivity) launcher.getContext()).refreshVisibleFragments();
                    guideOverlay.show((ViewGroup) ((MainActivity) launcher.getContext()).findViewById(android.R.id.content), bundle);
                }
                if (mainActivity != null) {
                    // Detaching stops later resumes from signalling again for this guide.
                    mainActivity.getLifecycle().removeObserver(this);
                }
                // Clearing the package makes hasPendingGuide false, so no further attempts run.
                pendingPkgName = null;
                return;
            }
            VLog.i("【启动器】", "【启动区引导】 未找到 item 索引为 " + launcherPosition + " 的元素, 重试");
            // Scrolls to bring the item into the layout, then retries after 500 ms on the main
            // thread; each retry spends one of the five attempts.
            adapter.getRecyclerView().scrollToPosition(launcherPosition);
            new Handler(Looper.getMainLooper()).postDelayed(this::tryShowGuide, 500);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMainActivityResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10274).isSupported) {
            return;
        }
        resumed = true;

        if (!hasPendingGuide()) {
            return;
        }

        if (viewModel == null) {
            return;
        }

        if (resumed) {
            // 通知显示引导
            VLog.d("【启动器】", "【启动区引导】 首页 onResume");
            // setValue needs the main thread, which lifecycle callbacks run on; the observer in
            // bindAdapter then calls tryShowGuide.
            viewModel.showGuide.setValue(true);
        } else {
            VLog.d("【启动器】", "【启动区引导】 首页 onStop");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMainActivityStop() {
        resumed = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onMainActivityDestroy(LifecycleOwner owner) {
        // Removes the observer and drops the destroyed MainActivity so the singleton no longer
        // references it.
        owner.getLifecycle().removeObserver(this);
        if (owner == mainActivity) {
            mainActivity = null;
        }
    }

    /**
     * 游戏打开成功
     *
     * @param pkgName
     */
    @Override
    public void onOpenSuccess(String pkgName, int msFromClick, String msFromLaunch) {
        if (PatchProxy.proxy(new Object[]{pkgName, msFromClick, msFromLaunch}, this, patchRedirect, false, 10275).isSupported) {
            return;
        }
        // An empty package is ignored and the listener stays registered.
        if (!TextUtils.isEmpty(pkgName)) {
            VLog.i("【启动器】", "【启动区引导】openSuccess() pkgName=" + pkgName);

            // A non-ad game whose package matches the stored first-guide package is skipped. An ad
            // game proceeds even when it matches.
            if (!VApplication.getService(AdGameManager.class).isAdGame(pkgName)
                    && pkgName.equals(AppContext.getInstance().getString("guide_first_show_pkg", ""))) {
                VLog.i("【启动器】", "【启动区引导】" + pkgName + " 已经显示过新手引导, 不再显示启动区引导");
                return;
            }

            VLog.i("【启动器】", "【启动区引导】游戏打开 -> " + pkgName);

            pendingPkgName = pkgName;

            // Returns to the home screen after 2000 ms, giving the opened game time to start.
            new Handler(Looper.getMainLooper()).postDelayed(this::returnToHome, 2000);

            // 取消监听
            VirtualManager.getInstance().unregisterOpenListener(this);
        }
    }

    /**
     * Static, so other code can ask whether a guide is pending without the instance.
     */
    public static boolean hasPendingGuide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10276);
        if (proxy.isSupported) return (boolean) proxy.result;
        return !TextUtils.isEmpty(pendingPkgName);
    }

    private void returnToHome() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10273).isSupported) {
            return;
        }
        VLog.i("【启动器】", "【启动区引导】 游戏打开, 页面 finish , 直到首页. ");
        // MainActivity is switched to tab 0 when on another tab and refreshed.
        // PermissionProxyActivity is kept, and every other activity in the stack is finished.
        for (Activity activity : ActivityStack.getActivities()) {
            if (activity instanceof MainActivity) {
                if (MainActivity.getBottomIndex() != 0) {
                    ((MainActivity) activity).selectTab(0);
                }
                ((MainActivity) activity).refreshVisibleFragments();
            } else if (!(activity instanceof PermissionProxyActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onOpenStateChanged(String pkgName, String state) {
    }
}
