/*
 * Abstract home-tab fragment that builds the shared chrome (title bar, collapsing app bar with a
 * launcher slot, search entrance, message red dot, newcomer entry, lazily inflated error view) and
 * leaves list content to subclasses through the abstract hooks. onCreateView binds views, then
 * calls setupViews, initListeners (which asks for the layout manager and observes the view model),
 * then setupAdapters, so getViewModel must return a usable model from that point on. Pull-down,
 * returning after a pause, back press and the basic-mode event all restart loading, and
 * onDataLoaded closes the refresh once a first page arrives. After the list's first real layout
 * and privacy agreement, a READ_PHONE_STATE flow runs, throttled to one request per 48 hours on
 * API 28 and below. Card visibility is then reported and a popup may be scheduled. lastPauseTime
 * and scrollOffset are static, so every instance in the process shares them.
 */
package com.bd.ad.v.game.center.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.BaseMainFragment;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent;
import com.bd.ad.v.game.center.excitation.activity.NewComerGiftSelectActivity;
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic;
import com.bd.ad.v.game.center.excitation.countdown.NewcomerReporter;
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingInfo;
import com.bd.ad.v.game.center.gray.GrayConfig;
import com.bd.ad.v.game.center.gray.GrayConstraintLayout;
import com.bd.ad.v.game.center.home.dialog.PhoneStateDescDialogFragment;
import com.bd.ad.v.game.center.home.event.HomeRefreshEvent;
import com.bd.ad.v.game.center.home.launcher.holder.LauncherHolder;
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState;
import com.bd.ad.v.game.center.home.launcher2.helper.LauncherHelper;
import com.bd.ad.v.game.center.home.utils.HomeEventUtil;
import com.bd.ad.v.game.center.home.utils.PlayReporter;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.home.views.VRefreshHeaderV1;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.message.core.MessageEventListener;
import com.bd.ad.v.game.center.message.core.MessageManager;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.privacy.TabPageListener;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.search.view.SearchEntranceView;
import com.bd.ad.v.game.center.splashad.SplashAdManager;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bd.ad.v.game.center.utils.PhoneStateHelper;
import com.bd.ad.v.game.center.utils.SearchUtils;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerViewListener;
import com.bd.ad.v.game.center.view.SmartRefreshLayoutListener;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself with MessageManager while its view exists and with EventBus between onCreate
 * and onDestroy.
 */
@SuppressWarnings("FieldCanBeLocal")
public abstract class BaseHomeFragment extends BaseMainFragment implements MessageEventListener, TabPageListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays -1 until the first pause and is then the wall-clock time of the most recent pause.
     * onResume passes it to HomeRefreshManager to decide whether the list is stale; being static,
     * it survives re-creation of the fragment.
     */
    private static long lastPauseTime = -1;
    /**
     * Running sum of vertical scroll deltas; scrolling down 300px and back up 100px leaves 200.
     * scrollToTop acts only while it is positive and resets it to 0.
     */
    private static int scrollOffset;
    protected SmartRefreshLayoutListener refreshLayout;
    protected ScrollMonitorRecyclerViewListener recyclerView;
    /**
     * Reports which cards are on screen; used after permission handling and after a scroll to top.
     */
    protected final ViewVisibleUtil viewVisibleUtil = new ViewVisibleUtil();
    protected GrayConstraintLayout rootView;
    protected AppBarLayout appBarLayout;
    protected ImageView homeMsgIcon;
    protected TextView msgRedDot;
    protected FrameLayout launcherContainer;
    protected ProgressBar loadingProgressBar;
    protected ConstraintLayout titleLayout;
    protected ViewStub errorViewStub;
    /**
     * Null until the first network error inflates the stub; kept afterwards because a ViewStub can
     * be inflated only once.
     */
    protected View errorView;
    protected VRefreshHeaderV1 refreshHeader;
    protected LauncherHelper launcherHelper;
    protected SearchEntranceView searchEntranceView;
    private LottieAnimationView newcomerEntryView;
    private boolean resumed;
    private DeviceIdListener deviceIdListener;
    /**
     * Main-looper handler for the delayed permission request and popup; onDestroy drops everything
     * queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.v_fragment_home_layout;
    }

    @Override
    public String getStatPageName() {
        // While the splash-ad flag is set, no stat page name is reported.
        if (SplashAdManager.initialized) {
            return null;
        }
        return "home";
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Skips the scene switch under the same splash-ad condition as getStatPageName.
        if (SplashAdManager.initialized) return;
        AppSceneManager.instance.switchScene(1, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VLog.d("HomeFragment", "onCreate");
        // Only when no device id exists yet, a one-shot listener is registered that removes itself
        // on the first update and refetches home data with the new id. If it never fires,
        // onDestroy removes it.
        if (TextUtils.isEmpty(VAppUtil.getDeviceUtil().getDeviceId())) {
            deviceIdListener = new DeviceIdListener() {
                @Override
                public void onDeviceUpdate(@NonNull String deviceId, @NonNull String oldDeviceId, boolean fromSubThread) {
                    VDeviceHelper.getInstance().removeDeviceIdListener(this);
                    VLog.d("HomeFragment", "onDeviceUpdate -> refresh data");
                    refreshData();
                }
            };
            VDeviceHelper.getInstance().addDeviceIdListener(deviceIdListener);
        }

        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events
        // only in between.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This local shadows the rootView field; the field is set below to the gray-capable layout
        // inside the inflated tree.
        View rootView = InflaterUtils.inflate(requireActivity(), getLayoutId(), container, false);
        VLog.d("HomeFragment", "onCreateView");

        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        homeMsgIcon = rootView.findViewById(R.id.iv_home_msg);

        titleLayout = rootView.findViewById(R.id.home_layout_title);
        appBarLayout = rootView.findViewById(R.id.appbar);
        loadingProgressBar = rootView.findViewById(R.id.loading_pb);

        launcherContainer = rootView.findViewById(R.id.launcher_container);
        // Gray rendering is switched on or off once, from GrayConfig, at view creation.
        this.rootView = rootView.findViewById(R.id.root_view);
        this.rootView.setEnableGray(GrayConfig.isGrayEnabled());
        errorViewStub = rootView.findViewById(R.id.fl_error_container);
        msgRedDot = rootView.findViewById(R.id.home_msg_red_dot);
        refreshHeader = rootView.findViewById(R.id.refreshHeader);
        searchEntranceView = rootView.findViewById(R.id.search_entrance_home);
        // Looked up through the field just assigned, so this must come after that line.
        newcomerEntryView = this.rootView.findViewById(R.id.home_newcomer_entry);

        newcomerEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click with the current newcomer settings value, which may be null,
                // before opening the gift screen.
                NewcomerReporter.reportEntranceClick(
                        NewcomerRemindDialogLogic.newcomerSettingLiveData.getValue(),
                        "home",
                        "to_gain"
                );
                if (getContext() != null) {
                    NewComerGiftSelectActivity.start(getContext(), "home");
                }
            }
        });

        // The casts require the launcher container to be a direct child of the AppBarLayout and
        // the refresh layout a child of the CoordinatorLayout. The scroll flag lets the launcher
        // scroll away with the list, the null animator removes the app bar's elevation animation,
        // and the behavior places the refresh layout below the app bar.
        AppBarLayout.LayoutParams launcherParams = (AppBarLayout.LayoutParams) launcherContainer.getLayoutParams();
        launcherParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBarLayout.setStateListAnimator(null);
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) refreshLayout.getLayoutParams();
        coordinatorLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        // Subclass views are set up before listeners, and adapters only after the layout manager
        // is installed in initListeners.
        setupViews();

        initListeners();

        setupAdapters();

        //初始化消息小红点，默认没有，设置监听
        onMessageCountChanged(null);
        MessageManager.getInstance().addListener(this);

        return rootView;
    }

    private void initListeners() {
        // The refresh layout starts hidden; footer-follow and auto load-more are configured for
        // paging.
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(createLayoutManager());

        homeMsgIcon.setOnClickListener(this::onMessageClick);

        titleLayout.setOnClickListener(this::onTitleClick);
        searchEntranceView.setOnClickListener(this::onSearchClick);
        appBarLayout.addOnLayoutChangeListener(this::adjustLoadingMargin);
        // The helper is always created, so later null checks pass. It is bound to the app bar and
        // container only when the launch-optimisation flag is not started.
        launcherHelper = new LauncherHelper();

        if (!LaunchOptFlags.isLaunchOptStarted()) {
            launcherHelper.bind(this, appBarLayout, launcherContainer);
        }

        // Posted so it runs after the current layout pass; the launcher view, possibly null, is
        // published through the static LauncherHolder.
        rootView.post(this::updateLauncherRecycler);

        // Bound to the view lifecycle owner, so these observers stop when the view is destroyed
        // and are added again for a new view.
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), this::onDataLoaded);
        getViewModel().isNetError().observe(getViewLifecycleOwner(), this::showNetError);
        getViewModel().searchWordLiveData.observe(getViewLifecycleOwner(), this::onSearchWordChanged);

        // In primary launch-optimisation mode, search words are never requested from the entrance
        // view's data-change callback.
        if (!LaunchOptFlags.isLaunchOptPrimary()) {
            searchEntranceView.setDataChangeListener((onHasData) -> {
                getViewModel().loadSearchWords(onHasData);
            });
        }
        NewcomerRemindDialogLogic.newcomerSettingLiveData.observe(getViewLifecycleOwner(), this::updateNewcomerEntry);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down also reloads message counts and clears the no-more-data state, so auto
        // load-more works again before the "pull_down" action is dispatched.
        MessageManager.getInstance().loadCounts();
        refreshLayout.resetNoMoreData();
        getViewModel().dispatchAction(getContext(), "pull_down");
    }

    private void onMessageClick(View view) {
        EventTracker.getInstance().event("me_message_click")
                .param("message_num", MessageManager.getInstance().getCountProvider()
                        .getUnreadCount())
                .build().send();
        Router.open(hostActivity, "//me/msg_center");
    }

    private void onTitleClick(View view) {
        onScrollToTop(false);
    }

    private void adjustLoadingMargin(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only while the spinner is visible, its top margin is set to the app bar's height; a
        // 480px app bar gives a 480px top margin, so the spinner sits just below it.
        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams layoutParams
                    = (ViewGroup.MarginLayoutParams) loadingProgressBar.getLayoutParams();
            layoutParams.setMargins(0, view.getHeight(), 0, 0);
            loadingProgressBar.setLayoutParams(layoutParams);
        }
    }

    private void updateLauncherRecycler() {
        LauncherHolder.launcher = getLauncherView();
    }

    /** The launcher that the helper put into its slot, or null when none is bound. */
    protected View getLauncherView() {
        return launcherHelper == null ? null : launcherHelper.getLauncherView();
    }

    private void onDataLoaded(Boolean isFirstPage) {
        // Only first-page loads end the pull-down animation and report refresh completion; later
        // pages are ignored here.
        if (isFirstPage) {
            onRefreshDone();

            refreshLayout.finishRefresh();

            PlayReporter.getInstance().reportRefreshDone();
        }
    }

    private void showNetError(@NonNull Boolean visible) {
        if (visible) {
            // The first error inflates the stub and wires the reload button; later errors only
            // show the cached view. Hiding before any inflation does nothing.
            if (errorView == null) {
                errorView = errorViewStub.inflate();
                errorView.findViewById(R.id.reload_tv).setOnClickListener(this::onReloadClick);
            } else {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            if (errorView == null) {
                return;
            }
            errorView.setVisibility(View.GONE);
        }
    }

    private void onReloadClick(View view) {
        reloadData();
    }

    private void onSearchWordChanged(String searchWord) {
        searchEntranceView.setSearchWord(searchWord);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Waits for a layout with real width and height, then removes itself, so the
                // permission check runs once per created view.
                if (bottom == 0 || right == 0) return;

                checkPhoneStatePermission();
                recyclerView.removeOnLayoutChangeListener(this);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, so the sum grows as the list moves away from
                // the top.
                scrollOffset += dy;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (launcherHelper != null) {
            launcherHelper.resume();
        }

        GameLogReporter.reportHomeResume();

        if (!LaunchOptFlags.isLaunchOptPrimary()) {
            // Message counts are loaded on an IO executor, off the main thread, and skipped in
            // primary launch-optimisation mode.
            VThreadExecutor.obtainIOExecutor("home_fragmet_query_message_count").submit(BaseHomeFragment::queryMessageCount);
        }
        TabTracker.onTabShown("home");

        // If the time since the last pause is judged too long, the list jumps to the top and
        // refreshes with mode "time_out".
        if (HomeRefreshManager.INSTANCE.isRefreshDue(lastPauseTime)) {
            VLog.d("HomeFragment", "onResume: 离开首页超过过久，自动刷新首页列表");
            scrollToTopAndRefresh("time_out");
        }

        // A home ad is requested only when the activity stack holds at most two entries.
        if (VActivityManager.getStackSize() <= 2) {
            HomeAdProvider.INSTANCE.tryGetAd("home resume");
        }
    }

    private static void queryMessageCount() {
        MessageManager.getInstance().loadCounts();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Read by onResume through HomeRefreshManager to decide on the stale-list refresh.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed with the view because onMessageCountChanged writes to msgRedDot.
        MessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending delayed callbacks so they cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        if (deviceIdListener != null) {
            VDeviceHelper.getInstance().removeDeviceIdListener(deviceIdListener);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return "home";
    }

    @Override
    public void onMessageCountChanged(MessageEventListener.MessageEvent event) {
        // Reads the current unread total rather than the event. 0 hides the dot, 7 shows "7", 150
        // shows "99+"; the text is updated even while the dot is hidden.
        int unread = MessageManager.getInstance().getCountProvider().getUnreadCount();

        msgRedDot.setVisibility(unread <= 0 ? View.GONE : View.VISIBLE);
        msgRedDot.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    @Subscribe
    public void onAppBasicModeChange(AppBasicModeSwitchEvent event) {
        //刷新
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onAgreePrivacy(HomeRefreshEvent event) {
        // Reruns the permission check after privacy agreement, since before agreement it returned
        // early.
        checkPhoneStatePermission();
    }

    @Override
    public void onScrollToTop(boolean fromReenter) {
        // fromReenter is ignored; title taps and tab re-selection scroll the same way.
        scrollToTop();
    }

    private void scrollToTop() {
        HomeEventUtil.reportScrollToTop("home", true);
        // The scroll-to-top event is reported even when already at the top; the list only moves
        // while scrollOffset is positive. Visibility tracking is posted so it runs after the list
        // has laid out at position 0, and child translations left by the pull gesture are reset to
        // 0.
        if (scrollOffset > 0) {
            scrollOffset = 0;
            recyclerView.scrollToPosition(0);
            appBarLayout.setExpanded(true, true);
            recyclerView.post(this::trackVisibleItems);

            int size = refreshLayout.getChildCount();
            for (int i = 0; i < size; i++) {
                refreshLayout.getChildAt(i).setTranslationY(0);
            }

            VLog.d("HomeFragment", "scroll2Top: ");
        }
    }

    private void trackVisibleItems() {
        viewVisibleUtil.triggerCardVisibility(recyclerView);
    }

    private void scrollToTopAndRefresh(String updateMode) {
        VLog.d("HomeFragment", "scroll2TopAndRefresh: " + updateMode);
        scrollToTop();
        refreshHomeList(updateMode);
    }

    public void onBackPressedRefresh() {
        // Stops any fling first, so the list does not drift away from the top after the jump.
        recyclerView.stopScroll();
        VLog.i("HomeFragment", "refreshWhenBackPressed: ");
        scrollToTopAndRefresh("back_press");
    }

    /**
     * No-op hook, called when the first page of data has arrived.
     */
    public void onRefreshDone() {

    }

    private void refreshHomeList(String updateMode) {
        VLog.d("HomeFragment", "refreshHomeList: " + updateMode);
        // Shows the refresh header animation without firing the onRefresh listener, so the given
        // updateMode is dispatched here instead of "pull_down".
        refreshLayout.autoRefreshAnimationOnly();
        getViewModel().dispatchAction(getContext(), updateMode);
    }

    /**
     * Called in onCreateView before listeners are attached.
     */
    public abstract void setupViews();

    /**
     * Called after the layout manager from createLayoutManager has been installed.
     */
    public abstract void setupAdapters();

    /**
     * Called once per view creation inside initListeners.
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Called when the device id first becomes available after onCreate found none.
     */
    public abstract void refreshData();

    /**
     * Used from initListeners onward for live data and actions, so it must return a usable model
     * by then.
     */
    public abstract BaseHomeViewModel getViewModel();

    /**
     * Called from the reload button of the network error view.
     */
    public abstract void reloadData();

    private void onSearchClick(View view) {
        SearchActivity.launch(requireActivity(), GameShowScene.HOME_PAGE, SearchUtils.searchPrefix);
    }

    private void onPermissionReady() {
        viewVisibleUtil.triggerCardVisibility(recyclerView);
        scheduleDelayedRefresh();
    }

    private void scheduleDelayedRefresh() {
        // The game card counts as enabled only with a non-empty ad game id and the icon not
        // hidden. The popup is scheduled, 3000 ms later, only when the card is disabled.
        boolean enableGameCard = !TextUtils.isEmpty(AdGameBase.getAdGameId()) && !HiddenIconState.isHidden();
        if (!enableGameCard) {
            //延迟三秒。
            handler.postDelayed(this::showPendingPopup, 3 * 1000);
        }
    }

    private void showPendingPopup() {
        // Rechecked after the 3-second delay: no dialog already showing, and a host activity that
        // exists and is not finishing.
        if (!PhoneStateHelper.showing && hostActivity != null && !hostActivity.isFinishing()) {
            PhoneStateHelper.showDialog(hostActivity);
        }
    }

    private void checkPhoneStatePermission() {
        VLog.d("HomeFragment", "requestPermission");
        // Nothing runs before privacy agreement; onAgreePrivacy calls this again afterwards.
        if (!PrivacyManager.isAgreed()) {
            VLog.d("HomeFragment", "privacy no granted, return ");
            return;
        }

        //9.0及以下才会检查电话权限，高版本不需要
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // On API 29 and above, the permission step is skipped and its follow-up work runs at
            // once.
            onPermissionReady();
            return;
        }

        //已经获取了电话权限
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Every exit from this method after the privacy check ends in onPermissionReady,
            // whether or not the permission is granted or requested.
            onPermissionReady();
        } else {
            //最小间隔48小时
            long lastCheckTime = AppSettingsStore.getDefault()
                    .getLong("request_phone_state_time", 0);

            //距离上次申请 READ_PHONE_STATE 不足48小时 return
            if (System.currentTimeMillis() - lastCheckTime
                    < 24 * 2 * 60 * 60 * 1000) {
                // The window is 172,800,000 ms. A stored time of 0 (never asked) always passes,
                // while a request 10 hours ago returns here.
                VLog.d("HomeFragment", "距离上次申请 READ_PHONE_STATE 不足48小时 return ");
                onPermissionReady();
                return;
            }

            // A non-zero time means a request was made before.
            // shouldShowRequestPermissionRationale is also false before the first request, so only
            // after a prior request does false mean "don't ask again".
            if (lastCheckTime != 0) {
                //没授权且权限 deny forever 返回
                boolean deny = !ActivityCompat
                        .shouldShowRequestPermissionRationale(requireActivity(),
                        Manifest.permission.READ_PHONE_STATE);
                if (deny) {
                    VLog.i("HomeFragment", "requestPermission: deny forever, return");
                    onPermissionReady();
                    return;
                }
            }

            VLog.i("HomeFragment", "requestPermission: show desc dialog");
            // The description dialog is shown first and the system request follows 500 ms later;
            // the result and error paths both dismiss it.
            PhoneStateDescDialogFragment descDialog = new PhoneStateDescDialogFragment();
            descDialog.show(requireActivity().getSupportFragmentManager(),
                    "PhoneStateDescDialogFragment");

            //500毫秒后开始申请
            handler.postDelayed(() ->
                    requestPhoneStatePermission(descDialog), 500);
        }
    }

    private void requestPhoneStatePermission(
            PhoneStateDescDialogFragment descDialog) {
        // The request time is stored as soon as the request is made, not when it answers, which
        // starts the 48-hour window.
        RxPermissions rxPermissions = new RxPermissions(getHostActivity());
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(hasPermission -> onPermissionResult(descDialog, hasPermission),
                        t -> onPermissionError(descDialog, t));
        AppSettingsStore.getDefault()
                .putLong("request_phone_state_time", System.currentTimeMillis());
    }

    private void onPermissionResult(PhoneStateDescDialogFragment descDialog,
                                    Boolean hasPermission) {
        VLog.d("HomeFragment", "requestPermission result: " + hasPermission);

        // Dismissal allows state loss because the result can arrive after the activity has saved
        // its state.
        descDialog.dismissAllowingStateLoss();
        onPermissionReady();
    }

    private void onPermissionError(PhoneStateDescDialogFragment descDialog,
                                   Throwable t) {
        descDialog.dismissAllowingStateLoss();
        onPermissionReady();
        VLog.e("HomeFragment", "requestPermission error: ", t);
    }

    private void updateNewcomerEntry(NewcomerSettingInfo settingInfo) {
        // The entry is hidden for null settings, inactive settings, or an expiry not after the
        // server timestamp. An expiry of 1000 with a server time of 1000 gives 0 and hides it;
        // server time is used, not the device clock.
        if (settingInfo == null) {
            newcomerEntryView.setVisibility(View.GONE);
            return;
        }
        if (!settingInfo.isActive()) {
            newcomerEntryView.setVisibility(View.GONE);
            return;
        }
        if (settingInfo.getExpiredAt() - settingInfo.getServerStampTime() <= 0) {
            newcomerEntryView.setVisibility(View.GONE);
            return;
        }
        // A show event is reported each time the live data emits a displayable state.
        NewcomerReporter.reportEntranceShow(settingInfo, "home");
        // An unreceived award (state 1) takes precedence over a still-valid double award (state
        // 2); otherwise the normal state 0 is used.
        if (settingInfo.getHasUnReceiveAward()) {
            setNewcomerEntryState(1);
        } else if (settingInfo.getDoubleAwardExpiredAt() - settingInfo.getServerStampTime() > 0) {
            setNewcomerEntryState(2);
        } else {
            setNewcomerEntryState(0);
        }
    }

    /**
     * @param state 0 普通状态;<br/>
     *              1 有未领取的奖励;<br/>
     *              2 双倍奖励尚未过期;
     */
    private void setNewcomerEntryState(int state) {
        // Made visible before the state is checked. Each known state loads its own image folder
        // and animation file and loops the animation indefinitely.
        newcomerEntryView.setVisibility(View.VISIBLE);
        if (state == 0) {
            newcomerEntryView.setImageAssetsFolder("new_comer/entrance/normal/images");
            newcomerEntryView.setAnimation("new_comer/entrance/normal/data.json");
            newcomerEntryView.setRepeatCount(LottieDrawable.INFINITE);
            newcomerEntryView.playAnimation();
        } else if (state == 1) {
            newcomerEntryView.setImageAssetsFolder("new_comer/entrance/pending/images");
            newcomerEntryView.setAnimation("new_comer/entrance/pending/data.json");
            newcomerEntryView.setRepeatCount(LottieDrawable.INFINITE);
            newcomerEntryView.playAnimation();
        } else if (state == 2) {
            newcomerEntryView.setImageAssetsFolder("new_comer/entrance/pending_double/images");
            newcomerEntryView.setAnimation("new_comer/entrance/pending_double/data.json");
            newcomerEntryView.setRepeatCount(LottieDrawable.INFINITE);
            newcomerEntryView.playAnimation();
        }
    }

}
