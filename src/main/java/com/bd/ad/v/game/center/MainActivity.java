/*
 * Hosts the app's main screen: a bottom bar of four tabs, each paired with a fragment, whose list
 * and styles depend on whether TalentAreaConfig is enabled. Tab clicks, new intents, restored
 * state and startup all go through switchToTab. That method records the index in the static
 * bottomIndex, restyles and reselects the tab views, swaps the visible fragment by tag and
 * refreshes the basic-mode popup. onCreate also starts the splash ad, launch reporting, the update
 * check, the floating ball and the user system. After that come a one-shot device-id listener
 * queued for idle time and a deferred award request that feeds the timeout dialog and the mine-tab
 * bubble. setTabViews must run before any switchToTab, because tab lookup goes through the views
 * stored on each TabItem.
 */
package com.bd.ad.v.game.center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.applog.AppLogInitializer;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.AppLogUploader;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.ClassifyFragment;
import com.bd.ad.v.game.center.common.util.ThreadPoolHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.debug.view.floating.DebugFloatingMagnet;
import com.bd.ad.v.game.center.common.debug.view.floating.DebugFloatingManager;
import com.bd.ad.mira.ad.ActivityTracker;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.databinding.VActivityMainBinding;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent;
import com.bd.ad.v.game.center.event.MainActivityTabChangeEvent;
import com.bd.ad.v.game.center.home.HomeFragment;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.launch.task.MainTaskService;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.mine.MineFragment;
import com.bd.ad.v.game.center.mine.data.MineDataManager;
import com.bd.ad.v.game.center.mine.data.MineInitTask;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.performance.trace.PerformanceTracer;
import com.bd.ad.v.game.center.privacy.BasicModePopupView;
import com.bd.ad.v.game.center.privacy.BasicModeController;
import com.bd.ad.v.game.center.privacy.BasicModeTracker;
import com.bd.ad.v.game.center.privacy.PrivacyHelper;
import com.bd.ad.v.game.center.ranking.RankingMainFragment;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.splashad.SplashAdForColdStartFragment;
import com.bd.ad.v.game.center.splashad.SplashAdListener;
import com.bd.ad.v.game.center.splashad.SplashAdManager;
import com.bd.ad.v.game.center.talentarea.TalentAreaConfig;
import com.bd.ad.v.game.center.talentarea.TalentFragment;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.update.AppUpdateManager;
import com.bd.ad.v.game.center.usersystem.UserSystemBubble;
import com.bd.ad.v.game.center.usersystem.UserSystemCache;
import com.bd.ad.v.game.center.usersystem.dialog.TimeoutRemindDialogFragment;
import com.bd.ad.v.game.center.usersystem.startup.UserSystemInitializer;
import com.bd.ad.v.game.center.usersystem.model.AwardResponseData;
import com.bd.ad.v.game.center.usersystem.model.NotReceivedInfo;
import com.bd.ad.v.game.center.utils.ResultUtils;
import com.bd.ad.v.game.center.utils.ActivityUtils;
import com.bd.ad.v.game.center.utils.ActivityStackUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.Constants;
import com.bd.ad.v.game.center.video.fragment.CommentContainFragment;
import com.bd.ad.v.game.center.view.floatingview.FloatingBallListener;
import com.bd.ad.v.game.center.view.floatingview.FloatingMagnetView;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.v.game.center.widget.DefaultTabStyleFactory;
import com.bd.ad.v.game.center.widget.HomeTabView;
import com.bd.ad.v.game.center.widget.TabItem;
import com.bd.ad.v.game.center.widget.HomeTabStyle;
import com.bd.ad.v.game.center.widget.TalentTabStyleFactory;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.model.InitPeriod;
import com.ss.android.init.tasks.business.PrivacyAgreementEvent;
import com.ss.android.init.tasks.business.PrivacyBlockTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 主界面（底部四个tab的界面容器）
 **/
public class MainActivity extends BaseActivity {
    /**
     * Most methods first pass their arguments, this field and a per-method number to PatchProxy.
     * When the result reports isSupported, the method returns at once, handing back the proxied
     * result where it returns a value, and its own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    private HomeTabView mainTab;
    private HomeTabView classifyTab;
    private HomeTabView rankingTab;
    private HomeTabView mineTab;
    /**
     * Static, so the selected index is shared by every instance in the process and outlives
     * activity recreation. The initial value comes from getDefaultTabIndex: 2 when the talent area
     * is enabled, otherwise 0.
     */
    private static int bottomIndex = getDefaultTabIndex();//当前激活的tab下标

    /**
     * Order matters: each item's position is its index here, and setTabViews pairs it with the
     * view at the same index of the list it receives.
     */
    private final List<TabItem> tabs = new ArrayList<>();

    /**
     * Static guard so the launcher remind dialog is requested at most once per process, even
     * across several MainActivity instances.
     */
    private static boolean dialogShown = false;

    public MainActivity() {
        // styles.get(i) is read for every tab, so the chosen factory must return at least as many
        // styles as there are tabs (four here). Otherwise the loop below throws
        // IndexOutOfBoundsException.
        List<HomeTabStyle> styles = TalentAreaConfig.isEnabled() ? new TalentTabStyleFactory().createStyles() : new DefaultTabStyleFactory().createStyles();
        if (!TalentAreaConfig.isEnabled()) {
            // The normal layout is home, classify, ranking, mine. The talent layout is home,
            // talent, classify, mine, so the same index means a different tab depending on the
            // flag.
            tabs.add(new TabItem("home", "home", "home", HomeFragment::new, false));
            tabs.add(new TabItem("classify", "classify", "", ClassifyFragment::new, true));
            tabs.add(new TabItem("ranking", "ranking", "", RankingMainFragment::new, true));
            tabs.add(new TabItem("mine", "mine", "me", MineFragment::new, false));
        } else {
            tabs.add(new TabItem("home", "home", "home", HomeFragment::new, false));
            tabs.add(new TabItem("talent", "talent", "author", TalentFragment::new, true));
            tabs.add(new TabItem("classify", "classify", "", ClassifyFragment::new, true));
            tabs.add(new TabItem("mine", "mine", "me", MineFragment::new, false));
        }
        // Positions are assigned 0..3 in list order. Every lookup by index (switchToTab,
        // getTabIndexOf, updateTabSelection) compares against these values.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setPosition(i);
            tabs.get(i).setStyle(styles.get(i));
        }
    }

    private UserSystemBubble userSystemBubble;

    private MainViewModel mainViewModel;
    private VActivityMainBinding binding;
    /**
     * The fragment currently shown in the container. showFragment hides and caps it at STARTED
     * before it shows another one.
     */
    public BaseFragment currentFragment = null;
    /**
     * Set true in onResume and cleared in onStop, not onPause, so it stays true while the activity
     * is paused but still visible. It gates the remind dialog and refreshDialogState.
     */
    private boolean resumed;
    /**
     * Elapsed-realtime timestamp of the last back press that showed the exit toast. It starts at
     * 0, so the first press never counts as a double press.
     */
    private long lastBackPressTime;

    @Override
    public String getPageName() {
        // Only the home tab reports a page name. Every other current fragment, including null
        // before the first tab is shown, yields an empty string.
        if (currentFragment instanceof HomeFragment) {
            return "home";
        }
        return "";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, quickRedirect, false, 1897).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Saved so onRestoreInstanceState can reselect the same tab after the activity is
        // recreated.
        outState.putInt("bottom_index", bottomIndex);
        VLog.d("MainActivity", "onSaveInstanceState " + bottomIndex);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1903).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onResume", false);
            return;
        }
        super.onResume();
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONRESUMEEND);

        resumed = true;

        AppUpdateManager.getInstance().onResume();
        userSystemBubble.resume();
        PerformanceTracer.onResume();
        updatePrivacyPopup();
        Intent intent = getIntent();
        // A non-empty route extra is navigated to once, then overwritten with an empty string and
        // written back with setIntent. A later onResume on the same intent therefore does not
        // navigate again.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(Constants.ROUTE_KEY))) {
            Constants.navigate(intent.getStringExtra(Constants.ROUTE_KEY), "//main/main");
            intent.putExtra(Constants.ROUTE_KEY, "");
            setIntent(intent);
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1866).isSupported) {
            return;
        }
        super.onStop();
        // Cleared here rather than in onPause, so dialog logic still treats a paused but visible
        // activity as resumed.
        resumed = false;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1904).isSupported) {
            return;
        }
        super.onPause();
        AppUpdateManager.getInstance().onPause();
        PerformanceTracer.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 1868).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onCreate", false);
            return;
        }
        // The start and end marks of MAIN_ONCREATE2SUPER come back to back. The period before
        // super.onCreate is recorded as empty, and MAIN_SUPER2ONCREATEEND then spans the rest of
        // onCreate.
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER);
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER);

        super.onCreate(savedInstanceState);
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND);

        VLog.i("MainActivity", "onActivityCreated -> activity = " + MainActivity.class.getSimpleName());

        getWindow().setBackgroundDrawableResource(android.R.color.white);

        // The binding and the four findViewById results must exist before initFloatingBall, which
        // hands these views to setTabViews and selects the default tab.
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_main);
        mainViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(MainViewModel.class);
        mainTab = findViewById(R.id.main_tab);
        classifyTab = findViewById(R.id.classify_tab);
        rankingTab = findViewById(R.id.ranking_tab);
        mineTab = findViewById(R.id.mine_tab);
        mainTab.setOnClickListener(this::onViewClicked);
        classifyTab.setOnClickListener(this::onViewClicked);
        rankingTab.setOnClickListener(this::onViewClicked);
        mineTab.setOnClickListener(this::onViewClicked);

        ActivityTracker.getInstance().onActivityResumed(this);

        reportLaunchSource();
        // A null bundle means a fresh creation rather than recreation from saved state, so the
        // cold-start splash is only offered on a real launch.
        if (savedInstanceState == null) {
            showColdStartSplashAd();
        }

        checkAppUpdate();
        initFloatingBall();

        // The bubble is created here, after initFloatingBall has already selected the default tab.
        // That first switch never targets index 3 (the default is 0 or 2), so the bubble is not
        // touched before it exists.
        initUserSystem();

        if (AppConstants.debugEnabled || AppConstants.devEnabled) {
            DebugFloatingManager.getInstance().reset();
            DebugFloatingManager.getInstance().setMagnetClickListener(MainActivity::onDebugMagnetClick);
        }

        //注册设备更新的监听
        Looper.myQueue().addIdleHandler(this::registerDeviceUpdateListener);
        if (TalentAreaConfig.isEnabled()) {
            PerformanceTracer.markPage("selected");
        } else {
            PerformanceTracer.markPage("home");
        }

        // This reads currentActivity, a member of the base class, not this instance directly.
        PrivacyBlockTask.privacyDialogShowTime(currentActivity);

        //启动延迟初始化
        initLateTasks();

        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND);

        // MainTaskService.start runs only after the MAIN_SUPER2ONCREATEEND period has been closed.
        VApplication.getService(MainTaskService.class).start();

        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onCreate", false);
    }

    // The splash ad the SDK holds covers the page at start until it is clicked, skipped or closes itself.
    private void showColdStartSplashAd() {
        // With no ad ready nothing is added, and the main content shows immediately.
        if (!SplashAdManager.isAdReady()) {
            return;
        }
        SplashAdForColdStartFragment splash = new SplashAdForColdStartFragment();
        // One shared removal action is used for a click, an auto close and a quit. Each of the
        // three listener callbacks removes the same fragment instance. commitAllowingStateLoss
        // lets the removal go through even if state has already been saved.
        Runnable remove = () -> getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        splash.setListener(new SplashAdListener() {
            @Override
            public void onAdClick(String clickData) {
                remove.run();
            }

            @Override
            public void onAdAutoClose() {
                remove.run();
            }

            @Override
            public void onAdQuit() {
                remove.run();
            }
        });
        // The splash is added over android.R.id.content with commitNow, so it is attached
        // synchronously and covers the tabs before onCreate continues.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, splash).commitNowAllowingStateLoss();
    }

    private static void onDebugMagnetClick(DebugFloatingMagnet magnet) {
        if (PatchProxy.proxy(new Object[]{magnet}, null, quickRedirect, true, 1894).isSupported) {
            return;
        }
        // Reachable only when the debug or dev flag set the magnet listener in onCreate.
        com.bytedance.debugtools.manager.ADDebugManager.getInstance().show(magnet.getContext());
    }

    /**
     * Runs from the main looper's idle queue. Returning false (the MessageQueue.IdleHandler
     * contract) removes the handler after its first run, so the listener is registered once per
     * onCreate.
     */
    private boolean registerDeviceUpdateListener() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1883);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onDeviceUpdate(String deviceId, String installId, boolean state) {
                if (PatchProxy.proxy(new Object[]{deviceId, installId, state ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 1863).isSupported) {
                    return;
                }
                // The listener unregisters itself on the first device update, so the init work
                // below runs once per registration even if the device id changes again.
                VDeviceHelper.getInstance()
                        .removeDeviceIdListener(this);
                //初始化applog
                AppLogInitializer.init();
                // The init dialog needs three things: the launcher config enabled, the activity
                // resumed and no earlier request in this process. Setting dialogShown first blocks
                // a second request from another instance.
                if (LauncherConfig.isEnabled() && resumed && !dialogShown) {
                    dialogShown = true;
                    RemindDialogManager.getInstance().loadInitDialog(MainActivity.this);
                }
                //上传applog事件
                AppLogUploader.upload();
                //执行初始化任务
                new MineInitTask().run();
                MineDataManager.getInstance()
                        .refreshData();
            }
        });
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 1886).isSupported) {
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);

        // -1 marks a bundle without a saved index, and nothing is reselected in that case. Any
        // saved value goes through switchToTab, which returns quietly for an index that matches no
        // tab.
        int bottomIndex = savedInstanceState.getInt("bottom_index", -1);
        if (bottomIndex != -1) {
            switchToTab(bottomIndex);
        }
        VLog.d("MainActivity", "onRestoreInstanceState ");
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 1887).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        setIntent(intent);
        // index_name selects a tab by its router name. A missing extra becomes an empty string,
        // which matches no tab, so getTabIndexForIntent returns -1 and the switch does nothing.
        String mainBottomTabIndexName = IntentExtras.getString(intent, "index_name", "");
        // Read after setIntent, so this is the new intent's position. A positive value is written
        // back onto that same intent for the fragment to read.
        int position = IntentExtras.getInt(getIntent(), "position", -1);
        VLog.d("MainActivity", "onNewIntent: indexName -> " + mainBottomTabIndexName + ", position -> " + position);

        if (position > 0) {
            getIntent().putExtra("position", position);
        }
        switchToTab(getTabIndexForIntent(mainBottomTabIndexName, intent));
    }

    /**
     * 上报启动方式
     */
    private void reportLaunchSource() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1870).isSupported) {
            return;
        }
        // Only the root activity of its task reports a launch. A MainActivity pushed on top of
        // other activities reports nothing and leaves the cold-start flag alone.
        if (isTaskRoot()) {
            Intent launchIntent = getIntent();
            boolean first = AppContext.getInstance().isFirstLaunch();
            String launchType = ActivityStackUtils.isColdStart() ? "cold" : "hot";
            // Source bounds are set when the launch came from a tapped on-screen element such as a
            // home-screen icon, and that case is reported as "desktop". Any other launch is
            // reported as "popup".
            if (launchIntent.getSourceBounds() != null) {
                AppLogReporter.reportLaunch("desktop", first, launchType, "");
            } else {
                AppLogReporter.reportLaunch("popup", first, launchType, "");
            }
            AppContext.getInstance().markLaunched();
            // After the first report the cold-start flag is cleared, so later root creations in
            // the same process are reported as "hot".
            ActivityStackUtils.setColdStart(false);
        }
    }

    private int getTabIndexForIntent(String mainBottomTabIndexName, Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mainBottomTabIndexName, intent}, this, quickRedirect, false, 1899);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // -1 is the "no match" result. switchToTab finds no tab at -1 and returns without changing
        // anything.
        int tabIndex = -1;
        if ("video".equals(mainBottomTabIndexName)) {
            ISetting iSetting = com.bytedance.news.common.settings.f.a(ISetting.class);
            // "video" has no tab of its own and is remapped. When the video tab mode is "unshow"
            // it goes to index 0. Otherwise it goes to index 1 with the talent layout and index 2
            // without it. Example: talent disabled and mode not "unshow" gives index 2, the
            // ranking position.
            tabIndex = "unshow".equals(iSetting.getVideoTabSettings().getTabMode()) ? TAB_INDEX_1 : (TalentAreaConfig.isEnabled() ? TAB_INDEX_2 : TAB_INDEX_3);
        }

        //遍历tab数组
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tabItem = tabs.get(i);
            // Router names override the video mapping, and the last matching tab wins. Example:
            // "mine" in either layout resolves to position 3.
            if (tabItem.getRouterTabName().equals(mainBottomTabIndexName)) {
                tabIndex = tabItem.getPosition();
            }
        }
        return tabIndex;
    }

    private void carryPositionExtra() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1888).isSupported) {
            return;
        }
        //遍历tab数组
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tabItem = tabs.get(i);
            // Only sub tabs carry the position extra. A positive position on the current intent is
            // put back onto it before the tab's fragment is shown.
            if (tabItem.isSubTab()) {
                int position = IntentExtras.getInt(getIntent(), "position", -1);
                if (position > 0) {
                    getIntent().putExtra("position", position);
                }
            }
        }
    }

    private void initFloatingBall() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1867).isSupported) {
            return;
        }
        List<View> tabViews = new ArrayList<>();
        tabViews.add(mainTab);
        tabViews.add(classifyTab);
        tabViews.add(rankingTab);
        tabViews.add(mineTab);
        // Tab views must be bound to their TabItems before the first switchToTab, which locates
        // the target view through TabItem.getTabView.
        setTabViews(tabViews);
        // This selects the default tab (0, or 2 with the talent area) through the normal switch
        // path, which also creates and adds its fragment.
        switchToTab(getDefaultTabIndex());

        FloatingViewManager.getInstance().setListener(new FloatingBallListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onBallClick(FloatingMagnetView floatingMagnetView, GameDownloadModel
                    downloadModel) {
                if (PatchProxy.proxy(new Object[]{floatingMagnetView, downloadModel}, this, quickRedirect, false, 1864).isSupported) {
                    return;
                }
                // With more than one download task the ball opens the download center, unless that
                // page is already on top. With exactly one task it launches the given model.
                VLog.i("MainActivity", "onClick: 【悬浮球任务数】" + FloatingViewManager.getInstance().getTaskCount());
                //复数情况，跳转游戏管理
                if (FloatingViewManager.getInstance().getTaskCount() > 1) {
                    //跳转游戏管理界面
                    if (!ActivityStackUtils.isTopActivity(DownloadCenterActivity.class)) {
                        DownloadCenterActivity.start(MainActivity.this);
                    } else {
                        VLog.e("MainActivity", "onClick: 【悬浮球点击无效】栈顶是游戏管理页");
                    }
                    return;
                }
                //单数情况，跳转游戏介绍页/启动游戏
                if (downloadModel != null) {
                    // A null model with a single task does nothing.
                    GameLoadingLauncher.launchWithSource(MainActivity.this, downloadModel, "float_ball");
                }
            }
        });
    }

    /**
     * 初始化用户系统依赖组件
     */
    private void initUserSystem() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1896).isSupported) {
            return;
        }
        AppLogReporter.init();
        LoginManager.getInstance().init();
        // Registers for @Subscribe methods such as onAgreePrivacy. onDestroy unregisters, so each
        // register has its matching unregister.
        EventBus.getDefault().register(this);
        // The bubble is anchored to the mine tab view, so it can only be built after findViewById
        // has filled mineTab.
        userSystemBubble = new UserSystemBubble(findViewById(R.id.user_system_bubble), mineTab);
    }

    private static int getDefaultTabIndex() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 1895);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The talent layout starts on index 2 (classify in that list) and the normal layout on
        // index 0 (home).
        return TalentAreaConfig.isEnabled() ? TAB_INDEX_3 : TAB_INDEX_1;
    }

    public void selectTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 1881).isSupported) {
            return;
        }
        // Out-of-range indexes are dropped here, so callers outside the activity cannot pass a
        // position that matches no tab.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        switchToTab(index);
    }

    private void applyTabStyle(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 1901).isSupported) {
            return;
        }
        // The tab bar and navigation bar are set to white on every switch, whichever tab is
        // chosen.
        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        // Non-selected tabs are bound with status 1 and the selected one with status 0 in
        // updateTabView. The selected tab's style is applied last.
        updateOtherTabs(index, 1);
        updateTabView(tabs.get(index));
    }

    private void updateOtherTabs(int index, int status) {
        if (PatchProxy.proxy(new Object[]{index, status}, this, quickRedirect, false, 1877).isSupported) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                continue;
            }
            TabItem item = tabs.get(i);
            View itemView = tabs.get(i).getTabView();
            // Views that are not HomeTabView are skipped, so items without a styled tab view keep
            // their current appearance.
            if (itemView instanceof HomeTabView) {
                ((HomeTabView) itemView).bindTab(item.getStyle(), status, isTabHighlighted(item.getPosition()));
            }
        }
    }

    private void updateTabView(TabItem tabItem) {
        if (PatchProxy.proxy(new Object[]{tabItem}, this, quickRedirect, false, 1891).isSupported) {
            return;
        }
        View itemView = tabItem.getTabView();
        if (itemView instanceof HomeTabView) {
            ((HomeTabView) itemView).bindTab(tabItem.getStyle(), 0, isTabHighlighted(tabItem.getPosition()));
        }
    }

    private boolean isTabHighlighted(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 1898);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only index 2 with the talent area enabled is highlighted. In the normal layout no tab is
        // ever highlighted.
        return TalentAreaConfig.isEnabled() && TAB_INDEX_3 == index;
    }

    private void switchToTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 1871).isSupported) {
            return;
        }
        View v = null;
        for (int i = 0; i < tabs.size(); i++) {
            // The index is matched against each TabItem's position rather than used directly, so
            // any value with no tab (such as -1) leaves v null.
            if (tabs.get(i).getPosition() == index) {
                v = tabs.get(i).getTabView();
                break;
            }
        }
        // Returning here leaves bottomIndex, the selection and the fragment unchanged.
        if (v == null) {
            return;
        }

        // Tapping the tab that is already selected does not reload it. Instead the visible
        // fragments are asked to scroll to the top.
        if (v.isSelected()) {
            refreshVisibleFragments();
            return;
        }

        carryPositionExtra();

        // bottomIndex must be updated before showFragment, which uses it to pick the fragment
        // factory and to build the tab-change event.
        bottomIndex = index;

        // 处理亮点标记冒泡
        if (bottomIndex == TAB_INDEX_4) {
            // Index 3 is the mine tab in both layouts, so switching there brings up the
            // user-system bubble.
            userSystemBubble.show();
        }

        applyTabStyle(index);
        updateTabSelection(index);

        showFragment(v);

        // refreshDialogState is skipped while not resumed, for example during the initial switch
        // in onCreate and during onRestoreInstanceState.
        if (resumed) {
            refreshDialogState();
        }
    }

    private void updateTabSelection(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 1872).isSupported) {
            return;
        }
        //遍历tab数组
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tabItem = tabs.get(i);
            // Exactly one tab ends up selected, the one whose position equals index. That selected
            // state is what switchToTab checks on the next tap.
            tabItem.getTabView().setSelected(tabItem.getPosition() == index);
        }
    }

    @Subscribe
    public void onAgreePrivacy(PrivacyAgreementEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 1869).isSupported) {
            return;
        }
        // After agreement the basic-mode popup can appear. Before it, updatePrivacyPopup returns
        // without doing anything.
        updatePrivacyPopup();
    }

    /**
     * 检查应用更新
     */
    private void checkAppUpdate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1873).isSupported) {
            return;
        }
        // The update check is submitted to a background executor named for this activity, so
        // onCreate does not wait on it.
        ThreadPoolHelper.getExecutor("main_activity_app_update").submit(this::doAppUpdate);
    }

    private void doAppUpdate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1902).isSupported) {
            return;
        }
        AppUpdateManager.getInstance().checkUpdate(this, null);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1884).isSupported) {
            return;
        }
        super.onDestroy();
        // The floating views are hidden before the manager is destroyed.
        FloatingViewManager.getInstance().hideAll();
        FloatingViewManager.getInstance().destroy();

        EventBus.getDefault().unregister(this);
        // The bubble is released after unregistering, so no further events reach this activity
        // once teardown has begun.
        userSystemBubble.release();
    }

    /**
     * 切换Fragment
     */
    private void showFragment(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 1889).isSupported) {
            return;
        }
        // Fragments are looked up by the tab view's tag, which is also the tag used when they are
        // added below. Each tab therefore reuses one fragment instance instead of creating a new
        // one on every switch.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag((String) v.getTag());
        if (fragment == null) {
            // The factory comes from tabs.get(bottomIndex), which switchToTab has just set to the
            // target index.
            fragment = tabs.get(bottomIndex).getNewInstance().invoke();
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null && currentFragment != fragment) {
                transaction.hide(currentFragment);
                // The previous fragment is hidden and capped at STARTED, so it gets onPause while
                // staying in memory.
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
                // An already added fragment is shown again and lifted back to RESUMED. A new one
                // is added to the container under its tag.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                transaction.add(R.id.fragment_containerLayout, fragment, (String) v.getTag());
            }
            // commitAllowingStateLoss lets a switch made after state has been saved still commit,
            // for example from onNewIntent.
            transaction.commitAllowingStateLoss();
            // The cast assumes every tab factory produces a BaseFragment.
            currentFragment = (BaseFragment) fragment;
        }
        // The popup and the tab-change event run even when no fragment was obtained, using the new
        // bottomIndex.
        updatePrivacyPopup();
        EventBus.getDefault().post(new MainActivityTabChangeEvent(bottomIndex));
    }

    public void refreshVisibleFragments() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1892).isSupported) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof BaseFragment)) {
                continue;
            }

            // A fragment counts as visible when it is not hidden or when it is currentFragment.
            // Both kinds scroll to the top, while hidden tabs keep their position.
            if (!fragment.isHidden() || fragment == currentFragment) {
                ((BaseFragment) fragment).onScrollToTop(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 1885).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 257 forwards the result to ResultUtils, and all other codes are left
        // to the base class.
        if (requestCode == 257) {
            ResultUtils.notifyResult(currentActivity);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1882).isSupported) {
            return;
        }
        // An open comment container takes the back press first and closes without starting the
        // exit countdown.
        if (CommentContainFragment.Companion.popCommentContainer(this)) {
            return;
        }
        //两次返回间隔小于2s时退到后台，失败则结束界面
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 2000L) {
            try {
                // With false, moveTaskToBack only moves the task when this activity is its root.
                // If it does not move, or throws, the activity finishes instead.
                if (!moveTaskToBack(false)) {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
            return;
        }
        lastBackPressTime = SystemClock.elapsedRealtime();
        // 显示退出确认提示
        ToastUtils2.show(getString(R.string.click_again_to_finish));
    }


    public void setClassifyBarVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 1874).isSupported) {
            return;
        }
        // The mask over the bottom tabs and the bar inside every added ClassifyFragment are
        // switched together, so they always match.
        binding.bottomTabMask.setVisibility(visible ? View.VISIBLE : View.GONE);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassifyFragment) {
                ((ClassifyFragment) fragment).setBarVisible(visible);
            }
        }
    }

    public void setClassifyClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 1905).isSupported) {
            return;
        }
        // The same listener is set on the mask and on each added ClassifyFragment, so taps on
        // either go to one handler.
        binding.bottomTabMask.setOnClickListener(listener);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassifyFragment) {
                ((ClassifyFragment) fragment).setClickListener(listener);
            }
        }
    }

    /**
     * Static, so other classes can read the last selected index without holding an instance.
     */
    public static int getBottomIndex() {
        return bottomIndex;
    }

    public void onViewClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 1900).isSupported) {
            return;
        }

        // The bubble state is read before switchToTab. Switching to the mine tab calls
        // userSystemBubble.show(), and the trace must record whether a bubble was already visible
        // when the tab was tapped.
        boolean hasBubble = false;
        if (v == mineTab) {
            hasBubble = userSystemBubble.isBubbleShown();
        }

        // An unknown view maps to index 0 in getTabIndexOf, so a stray click selects the first tab
        // rather than doing nothing.
        int tabIndex = getTabIndexOf(v);
        switchToTab(tabIndex);
        PerformanceTracer.recordTabClick(tabIndex, hasBubble);
    }

    private void setTabViews(List<View> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, quickRedirect, false, 1878).isSupported) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            // views.get(i) is read for every tab, so the list must have at least as many views as
            // there are tabs, in tab order.
            tabs.get(i).setTabView(views.get(i));
        }
    }

    private int getTabIndexOf(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 1876);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTabView() == v) {
                return tabs.get(i).getPosition();
            }
        }
        // 0 is returned when no tab owns the view.
        return 0;
    }

    /**
     * The late work, the award request, is handed to ActivityUtils.runOrFallback together with
     * emptyAction as the fallback.
     */
    private void initLateTasks() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1875).isSupported) {
            return;
        }
        //延迟初始化
        ActivityUtils.runOrFallback(this::runLateInit, MainActivity::emptyAction);
    }

    private Unit runLateInit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1893);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        //请求服务器奖励
        requestAwards();
        // Unit.INSTANCE is returned so this method can be passed where a Kotlin function returning
        // Unit is expected.
        return Unit.INSTANCE;
    }

    private static Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * 请求服务器奖励
     */
    private void requestAwards() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1879).isSupported) {
            return;
        }
        // The award load is passed as a callback to UserSystemInitializer.init and is not called
        // directly here.
        UserSystemInitializer.init(this::loadAwardData);
    }

    /**
     * 加载奖励数据
     */
    private Unit loadAwardData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1890);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        mainViewModel.isMainThread();
        // The request is subscribed through ioToMain, so the response handling below, which shows
        // a dialog and updates the bubble, runs on the main thread.
        ApiClient.getService()
                .awards()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseCallback<WrapperResponseModel<AwardResponseData>>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<AwardResponseData> model) {
                        handleAwardResponse(model);
                    }

                    private void handleAwardResponse(WrapperResponseModel<AwardResponseData> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 1865).isSupported) {
                            return;
                        }
                        AwardResponseData data = model.getData();
                        // Without data or the not-received part nothing changes: the cache, the
                        // dialog and the bubble all stay as they were.
                        if (data == null || data.getNot_received() == null) {
                            return;
                        }
                        // The whole response is cached before the dialog and bubble are updated
                        // from its not-received part.
                        UserSystemCache.awardData = data;

                        NotReceivedInfo notReceivedInfo = data.getNot_received();
                        long integral = data.getIntegral();
                        //1.弹未处理弹窗
                        TimeoutRemindDialogFragment.showTimeoutDialog(integral, notReceivedInfo.getIntegral(), notReceivedInfo.getAd_coupon(), notReceivedInfo.getCoin(), notReceivedInfo.getMagic_coin(), model.getTimestamp());
                        //2.显示缓存冒泡
                        userSystemBubble.update(notReceivedInfo, integral);
                    }

                    // A failed request leaves the cache, the dialog and the bubble untouched.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
        return Unit.INSTANCE;
    }

    /**
     * These are positions in the tabs list: 0 is the first tab and 3 the fourth (mine in both
     * layouts). Which tab sits at 1 and 2 depends on the talent flag.
     */
    private static final int TAB_INDEX_1 = 0;
    private static final int TAB_INDEX_2 = 1;
    private static final int TAB_INDEX_3 = 2;
    private static final int TAB_INDEX_4 = 3;
    private static final int TAB_INDEX_5 = 4;

    /** The launcher guide overlay is shown over the content: the basic-mode popup is hidden. */
    public void onGuideShow() {
        BasicModeController.setPopupVisible(this, false);
    }

    @Override
    public void refreshDialogState() {

    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Callbacks of the basic-mode popup. Confirm turns personalized recommendations on and posts
     * an AppBasicModeSwitchEvent with false. Cancel disables basic mode. Both record the choice
     * with BasicModeTracker.
     */
    private final BasicModePopupView.BasicModeListener basicModeListener = new BasicModePopupView.BasicModeListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onConfirm() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1861).isSupported) {
                return;
            }
            ToastUtils2.show("已开启个性化推荐");
            PrivacyHelper.getInstance().setPersonalized(true);
            EventBus.getDefault().post(new AppBasicModeSwitchEvent(false));
            BasicModeController.setPopupVisible(MainActivity.this, true);
            BasicModeTracker.track(true);
        }

        @Override
        public void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1862).isSupported) {
                return;
            }
            BasicModeController.setEnabled(false);
            BasicModeController.setPopupVisible(MainActivity.this, true);
            BasicModeTracker.track(false);
        }
    };

    private void updatePrivacyPopup() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1880).isSupported) {
            return;
        }
        // Until privacy is agreed the popup is left as it is. onAgreePrivacy calls this again once
        // agreement arrives.
        if (!PrivacyHelper.isAgreed()) {
            return;
        }
        // With basic mode on, the popup shows only on two tabs. In the normal layout these are
        // indexes 0 and 2 (home, ranking). In the talent layout they are indexes 0 and 1 (home,
        // talent). Example: normal layout on index 3 (mine) falls through and hides it.
        if (BasicModeController.isEnabled()) {
            if (!TalentAreaConfig.isEnabled() && (bottomIndex == TAB_INDEX_1 || bottomIndex == TAB_INDEX_3)) {
                BasicModeController.showPopup(MainActivity.this, basicModeListener);
                return;
            }
            if (TalentAreaConfig.isEnabled() && (bottomIndex == TAB_INDEX_1 || bottomIndex == TAB_INDEX_2)) {
                BasicModeController.showPopup(MainActivity.this, basicModeListener);
                return;
            }
        }
        // Reached when basic mode is off or the current tab is not one of those two. The popup is
        // hidden in either case.
        BasicModeController.setPopupVisible(MainActivity.this, false);
    }
}
