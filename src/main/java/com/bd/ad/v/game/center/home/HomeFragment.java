/*
 * Hosts the home screen: a pull-to-refresh list of game cards fed by HomeViewModel, plus a
 * launcher area, a search bar, a message badge and a video playback context. onCreateView builds
 * the view model and wires the adapter, LiveData observers, visibility helpers and click handlers.
 * It then either flags a network error or starts the first load. Loaded data comes back through
 * the dataReady, cardChangedPosition and loadMoreState observers. After the list first lays out, a
 * READ_PHONE_STATE gate runs; once privacy is agreed it ends in onPermissionHandled on every path,
 * which may schedule a startup dialog. Listeners added to the device, message, download and
 * EventBus sources are removed in onDestroyView or onDestroy.
 */
package com.bd.ad.v.game.center.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.logic.adgame.AdGameManager;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.dialog.DialogController;
import com.bd.ad.v.game.center.common.util.ThreadPoolHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.VFragmentHomeLayoutBinding;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent;
import com.bd.ad.v.game.center.home.adapter.HomeCardsAdapter;
import com.bd.ad.v.game.center.home.dialog.PhoneStateDescDialogFragment;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherEvent;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.ue.LauncherLayout;
import com.bd.ad.v.game.center.home.utils.CardVisibilityHelper;
import com.bd.ad.v.game.center.home.utils.HomeEventUtil;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;
import com.bd.ad.v.game.center.home.views.cards.MultiWebViewCardView;
import com.bd.ad.v.game.center.message.core.MessageBadgeListener;
import com.bd.ad.v.game.center.message.core.MessageCenter;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.performance.fps.FpsMonitor;
import com.bd.ad.v.game.center.performance.trace.PerformanceTracer;
import com.bd.ad.v.game.center.privacy.PrivacyHelper;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.service.api.viewmodel.ViewModelRegistrar;
import com.bd.ad.v.game.center.utils.ResultUtils;
import com.bd.ad.v.game.center.base.router.Router;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.init.tasks.business.PrivacyAgreementEvent;
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler;
import com.ss.android.videoshop.api.stub.SimpleLifeCycleVideoHandler;
import com.ss.android.videoshop.context.VideoContext;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements MessageBadgeListener so MessageCenter can call updateMessageBadge; the fragment is
 * added as a listener in onCreateView and removed in onDestroyView.
 */
public class HomeFragment extends BaseFragment implements MessageBadgeListener {
    /**
     * Offset subtracted when computing the content frame's top margin below the launcher
     * container.
     */
    private int launcherOffset;
    /**
     * Set in onCreateView; nearly every method below reaches views through it, so they assume the
     * view has been created.
     */
    private VFragmentHomeLayoutBinding binding;
    private HomeViewModel homeViewModel;
    private HomeCardsAdapter cardsAdapter;
    /**
     * Main-thread handler used only for the delayed startup dialog; onDestroy clears all its
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock time of the last show, 0 until the first onResume or unhide; onPause reports the
     * time elapsed since it as stay time.
     */
    private long lastShowTime;
    private final ShowEventHelper showEventHelper = new ShowEventHelper();
    private final ViewVisibleUtil viewVisibleUtil = new ViewVisibleUtil();
    private final CardVisibilityHelper cardVisibilityHelper =
            new CardVisibilityHelper();
    /**
     * True between onResume and onPause; scheduleDelayedRefresh does nothing while it is false.
     */
    private boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VLog.d("HomeFragment", "onCreate");
        // 设备信息没有获取，需要监听
        if (TextUtils.isEmpty(VDeviceHelper.getInstance().getDeviceId())) {
            // The listener removes itself on its first callback, so the reload happens at most
            // once; onDestroy also removes it in case the id never arrives.
            deviceUpdateListener =
                    new DeviceIdListener() {
                        @Override
                        public void onDeviceUpdate(String deviceId,
                                                   String installId,
                                                   boolean firstInstall) {

                            VDeviceHelper.getInstance().removeDeviceIdListener(this);
                            VLog.d("HomeFragment", "onDeviceUpdate -> refresh data");
                            // The callback can arrive before onCreateView has created the view
                            // model; then nothing is reloaded here, and the first load in
                            // onCreateView covers it.
                            if (homeViewModel == null) {
                                return;
                            }
                            // false is the same argument the network-error retry passes; the
                            // pull-to-refresh path passes true.
                            homeViewModel.loadHomePage(false);
                        }
                    };
            VDeviceHelper.getInstance().addDeviceIdListener(deviceUpdateListener);
        }
        // Pairs with the unregister in onDestroy and enables the two @Subscribe handlers at the
        // end of the class.
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the layout resource that onCreateView inflates, despite the name.
     */
    public int getRefreshType() {
        return R.layout.v_fragment_home_layout;
    }

    @Override
    public String getPageName() {
        return "home";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getRefreshType(), container, false);
        VLog.d("HomeFragment", "onCreateView");

        // DataBindingUtil.bind attaches the generated binding to the view that was already
        // inflated.
        binding = DataBindingUtil.bind(view);
        // Scoped to this fragment's ViewModelStore, so the same view model and its card list
        // survive a recreation of the view.
        homeViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(HomeViewModel.class);
        homeViewModel.setFirstLoad(true);
        binding.setViewModel(homeViewModel);
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.setLifecycleOwner(this);
        // Runs before any load starts, so the adapter and the data observers exist when the first
        // results arrive.
        initListeners();
        initVideo();

        // 无网络且没有卡片时显示网络错误
        if (!NetworkUtils.isNetworkAvailable(hostActivity) && homeViewModel.cardCount == 0) {
            // When cards are already held (cardCount above 0), the load still runs offline, so the
            // error page only replaces an empty list.
            homeViewModel.setNetError(true);
        } else {
            homeViewModel.loadHomeDataFirst2();
        }

        // One-shot listener: it waits for the first layout in which the launcher is visible with a
        // non-zero size, then removes itself and positions the content frame below it.
        binding.launcherContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v.getVisibility() == View.VISIBLE && v.getWidth() != 0 && v.getHeight() != 0) {
                    binding.launcherContainer.removeOnLayoutChangeListener(this);
                    if (binding.launcherContainer.getHeight() != 0 && binding.contentFrame.getVisibility() == View.VISIBLE) {
                        int[] location = new int[2];
                        binding.launcherContainer.getLocationOnScreen(location);
                        ((ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams()).setMargins(0, (int) (binding.launcherContainer.getHeight() + location[1] - launcherOffset - getResources().getDimension(R.dimen.home_launcher_top_h1)), 0, 0);
                    }
                }
            }
        });
        // Posted to run after the current layout pass; it copies the status bar height into a
        // static field on LauncherLayout.
        binding.getRoot().post(this::updateLauncherInfo);

        // Called with a null callback so the badge reflects the current unread count before any
        // listener update arrives.
        updateMessageBadge(null);
        MessageCenter.getInstance().addListener((MessageBadgeListener) this);
        //添加监听
        GameTaskManager.getInstance().addStatusListener(downloadListener);
        return view;
    }


    private void updateLauncherInfo() {
        LauncherLayout.statusBarHeight = getStatusBarHeight();
    }

    /**
     * Set by the download listener and consumed in onResume, which posts LauncherEvent(4) once and
     * clears it.
     */
    private boolean needRefreshOnResume;

    /**
     * Each download update only marks the flag; the launcher event is deferred to the next
     * onResume.
     */
    private final DownloadStatusListener downloadListener = new DownloadStatusListener() {
        @Override
        public void onDownloadUpdate(GameShortInfo task) {
            needRefreshOnResume = true;
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits for a layout in which the list has a non-zero top and bottom, then starts the
        // phone-state permission flow and removes itself so it runs once.
        binding.gameRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom == 0 || top == 0) {
                    return;
                }
                requestPhoneStatePermission();
                binding.gameRecyclerView.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 首页显示了
            VLog.d("HomeFragment", "onHiddenChanged homepage show");
            homeViewModel.resumeCurrentVideo(getActivity());
            // Showing resets lastShowTime, so the next stay-time report in onPause measures from
            // this show.
            lastShowTime = System.currentTimeMillis();
        } else {
            homeViewModel.pauseCurrentVideo(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        AppLogReporter.markResume();
        // lastShowTime is 0 only before the first show, so visible cards are refreshed only when
        // the page is resumed again. On the first resume only the list items are refreshed.
        if (lastShowTime > 0) {
            // Posted so the refresh runs after the list has been laid out.
            binding.gameRecyclerView.post(this::refreshVisibleCards);
        } else {
            scheduleDelayedRefresh();
        }
        lastShowTime = System.currentTimeMillis();
        // Cleared after posting, so several download updates while away produce a single event.
        if (needRefreshOnResume) {
            EventBus.getDefault().post(new LauncherEvent(4));
            needRefreshOnResume = false;
        }
        // The unread-count query is submitted to a pool executor instead of running on the main
        // thread.
        ThreadPoolHelper.getExecutor("home_fragmet_query_message_count")
                .submit(HomeFragment::queryMessageCount);
    }

    /**
     * Used on resumes after the first: resets cardVisibilityHelper with true, then schedules the
     * 300 ms list refresh.
     */
    private void refreshVisibleCards() {
        cardVisibilityHelper.reset(true);
        scheduleDelayedRefresh();
    }

    private static void queryMessageCount() {
        MessageCenter.getInstance().queryUnreadCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Stay time is measured from the last onResume or unhide; for example, shown at 10,000 ms
        // and paused at 25,000 ms reports 15,000 ms.
        AppLogReporter.reportStayTime(System.currentTimeMillis() - lastShowTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These listeners are tied to the view, so they are removed here, matching where
        // onCreateView added them; binding the show helper to null detaches it from the list.
        MessageCenter.getInstance().removeListener(this);
        GameTaskManager.getInstance().removeStatusListener(downloadListener);
        showEventHelper.bindRecyclerView((RecyclerView) null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including a startup dialog that has not
        // fired yet.
        handler.removeCallbacksAndMessages(null);
        // Non-null only when onCreate found no device id, so the listener may still be registered.
        if (deviceUpdateListener != null) {
            VDeviceHelper.getInstance().removeDeviceIdListener(deviceUpdateListener);
        }
        EventBus.getDefault().unregister(this);
    }

    private void initListeners() {
        // The refresh layout stays hidden until onDataChanged makes it visible.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        homeViewModel.refreshing.observe(getViewLifecycleOwner(), this::onRefreshStateChanged);

        // 配置RecyclerView
        cardsAdapter = new HomeCardsAdapter(homeViewModel.cards);
        cardsAdapter.setOnCardChangeListener((card, scene, position) ->
                onCardChangeClick(card, scene, position));
        cardsAdapter.setOnCardMoreListener((view, card, position) ->
                onCardMoreClick(view, card, position));

        binding.gameRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        binding.gameRecyclerView.setAdapter(cardsAdapter);
        binding.gameRecyclerView.addItemDecoration(
                new HomeCardsAdapter.SpaceItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.v_dimen_24_dp))
        );
        FpsMonitor.monitor("home_list_scroll", binding.gameRecyclerView);

        // These three observers carry loaded data to the list: a full reload, a single changed
        // card, and the end of a load-more.
        homeViewModel.dataReady.observe(getViewLifecycleOwner(), this::onDataChanged);
        homeViewModel.cardChangedPosition.observe(getViewLifecycleOwner(), this::onItemChanged);
        homeViewModel.loadMoreState.observe(getViewLifecycleOwner(), this::onLoadMoreFinished);

        // Both callbacks funnel into onItemViewVisible; a single item is wrapped in a one-entry
        // position-to-view map.
        viewVisibleUtil.setVisibilityListener(binding.gameRecyclerView, new ViewVisibleUtil.VisibleItemListener() {
            @Override
            public void onVisibleItems(Map<Integer, View> visibleItemMap) {
                onItemViewVisible(visibleItemMap);
            }

            @Override
            public void onItemVisible(View view, int position) {
                onItemViewVisible(java.util.Collections.singletonMap(position, view));
            }
        });
        // reportCardShow receives the positions that the show helper reports as shown.
        showEventHelper.setOnShowListener(this::reportCardShow);
        showEventHelper.bindRecyclerView(binding.gameRecyclerView);

        cardVisibilityHelper.bind(binding.gameRecyclerView, new CardVisibilityHelper.Listener() {
            @Override
            public void onItemVisible(View view, boolean visible, int position) {
                // Each visible card stops the "home" performance trace and is reported with the
                // current card count; multi-web-view cards are also told they are visible.
                PerformanceTracer.stop("home");
                HomeEventUtil.reportCardShow(view, position, homeViewModel.cardCount);
                if (view instanceof MultiWebViewCardView) {
                    ((MultiWebViewCardView) view).onVisible();
                }
            }

            @Override
            public void onItemsVisible(Map<Integer, View> views) {
                HomeEventUtil.reportCardsShow(views, homeViewModel.cardCount);
            }
        });


        binding.bannerLayout.setOnClickListener(this::onSearchClick);
        binding.searchIcon.setOnClickListener(this::onMessageClick);
        binding.toolbarLayout.setOnClickListener(this::onBackToTopClick);
        binding.networkErrorLayout.reloadTv.setOnClickListener(this::onRefreshButtonClick);
        // Each layout change of the app bar keeps the progress bar just below it.
        binding.appBarLayout.addOnLayoutChangeListener(this::onLauncherLayoutChange);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks the view model for the next timeline page; completion comes back through the
        // loadMoreState observer.
        homeViewModel.loadTimeline(getActivity());
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        AppLogReporter.reportRefresh();
        MessageCenter.getInstance().queryUnreadCount();
        // Clears the no-more-data state first, so load-more works again after a full reload; the
        // unread count is refreshed as well.
        refreshLayout.resetNoMoreData();
        homeViewModel.loadHomePage(true);
    }

    private void onRefreshStateChanged(Boolean start) {
        // The refresh animation is finished only when the observed value is true; false leaves it
        // unchanged.
        if (start) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void onCardChangeClick(BaseCardBean card, GameShowScene scene, int position) {
        if (card == null) {
            return;
        }
        VLog.d("HomeFragment", "卡片触发\"换一换\" -> " + card);
        // source is logged as empty when no scene is given.
        AppLogger.create().event("game_change_click")
                .put("source",
                        scene == null ? "" : scene.getValue())
                .put("c_position", String.valueOf(position))
                .build().send();

        homeViewModel.refreshCard(card);
    }

    /**
     * Static because it needs nothing from the fragment: it sets the card source for logging,
     * sends card_more_click and opens the card's destination URL.
     */
    private static void onCardMoreClick(View view, BaseCardBean card, int position) {
        VLog.d("HomeFragment", "卡片触发\"更多\"路由跳转 -> " + card);
        if (card == null) {
            return;
        }

        // Types 2 and 10 both map to the icon-card source and type 6 to the video-card source; any
        // other type leaves the previously set source unchanged.
        int cardType = card.getCardType();
        if (cardType == 2) {
            AppLogUtils.setCardSource(GameShowScene.ICON_CARD.getValue());
        } else if (cardType == 6) {
            AppLogUtils.setCardSource(GameShowScene.VIDEO_CARD.getValue());
        } else if (cardType == 10) {
            AppLogUtils.setCardSource(GameShowScene.ICON_CARD.getValue());
        }
        AppLogger.create().event("card_more_click")
                .put("card_id", String.valueOf(card.getId()))
                .put("c_position", String.valueOf(position))
                .put("text", card.getButtonText())
                .put("title", card.getHeader_title())
                .addPageParams()
                .build().send();
        Router.open(view.getContext(), card.getDestinationUrl());


    }

    /**
     * Runs for every dataReady value regardless of its content: it reveals the list, rebinds all
     * cards, restarts show tracking and schedules the delayed item refresh.
     */
    private void onDataChanged(@SuppressWarnings("unused") Boolean dataChange) {
        VLog.d("HomeFragment", "dataChange:" + dataChange);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        cardsAdapter.notifyDataSetChanged();
        showEventHelper.reset();
        showEventHelper.checkShow();
        VLog.e("jdoe", "加载首页缓存数据完成");
        scheduleDelayedRefresh();
    }

    private void onItemChanged(Integer position) {
        // Null or negative positions are ignored, so they never reach notifyItemChanged.
        if (position == null || position < 0) {
            return;
        }
        cardsAdapter.notifyItemChanged(position);
    }

    /**
     * 加载更多结束之后的处理
     */
    private void onLoadMoreFinished(HomeViewModel.LoadMoreFinishState state) {
        // On success with timelineStartIndex above 0, only the timeline tail is rebound; for
        // example, start 5 with 12 cards rebinds positions 5 to 11 (7 items). Otherwise the whole
        // list is rebound and show tracking restarts.
        if (state == HomeViewModel.LoadMoreFinishState.SUC) {
            if (homeViewModel.timelineStartIndex > 0) {
                cardsAdapter.notifyItemRangeChanged(homeViewModel.timelineStartIndex,
                        homeViewModel.cards.size() - homeViewModel.timelineStartIndex);
            } else {
                cardsAdapter.notifyDataSetChanged();
                showEventHelper.reset();
                showEventHelper.checkShow();
            }
        }

        // SUC and FAIL both just end the load-more animation; any other state marks the list as
        // having no more data, which stops further load-more until onRefresh resets it.
        if (state == HomeViewModel.LoadMoreFinishState.SUC
                || state == HomeViewModel.LoadMoreFinishState.FAIL) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void onItemViewVisible(Map viewMap) {
        VLog.d("HomeFragment", "onItemViewVisible:position" + (viewMap != null ? viewMap.size() : "null"));
        cardsAdapter.dispatchVisibleItems(binding.gameRecyclerView, viewMap);
        cardsAdapter.updateVisibleItems(binding.gameRecyclerView, viewMap);
        // 列表滑动过程中显示时直接上报
        if (viewVisibleUtil.getSlideState() != ViewVisibleUtil.SlideState.NONE) {
            HomeEventUtil.reportSlidingShow(viewMap);
        }
    }

    /**
     * 主要是用于卡片的展示事件上报
     *
     * @param positions 展示的位置列表
     */
    private Unit reportCardShow(SparseArray positions) {
        // Only the keys are used, as adapter positions; the SparseArray values are ignored.
        int size = positions.size();
        for (int i = 0; i < size; i++) {
            int key = positions.keyAt(i);
            BaseCardBean card = cardsAdapter.getCard(key);
            // Skips positions with no card, cards whose isRefresh is true, and cards that do not
            // allow routing.
            if (card == null || card.isRefresh() || !card.isAllowRouter()) {
                continue;
            }

            AppLogger.create().event("card_more_show")
                    .put("card_id", String.valueOf(card.getId()))
                    .put("c_position", String.valueOf(key))
                    .put("text", card.getButtonText())
                    .put("title", card.getHeader_title())
                    .addPageParams()
                    .build().send();
        }
        // The Unit return type lets this method serve as a Kotlin function listener, and returning
        // null is accepted there.
        return null;
    }

    /**
     * 消息点击事件
     */
    private void onMessageClick(@SuppressWarnings("unused") View view) {
        // The unread total is logged before the message center page is opened.
        AppLogger.create().event("me_message_click")
                .put("message_num", MessageCenter.getInstance().getUnreadInfo().getTotalCount())
                .build().send();
        Router.open(hostActivity, "//me/msg_center");
    }

    /**
     * 返回顶部，需要检测是否为双击
     */
    private void onBackToTopClick(@SuppressWarnings("unused") View view) {
        checkDoubleClick();
    }

    /**
     * 网络错误时尝试刷新数据
     */
    private void onRefreshButtonClick(@SuppressWarnings("unused") View view) {
        // Makes the same non-forced load as the device-id callback.
        homeViewModel.loadHomePage(false);
    }

    private void onLauncherLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Adjusts only while the progress bar is visible; its top margin becomes the app bar's
        // current height.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.progressBar.getLayoutParams();
            layoutParams.setMargins(0, view.getHeight(), 0, 0);
            binding.progressBar.setLayoutParams(layoutParams);
        }
    }

    private void initVideo() {
        // Must follow the view model's creation in onCreateView, because it registers
        // homeViewModel itself.
        registerViewModel();

        homeViewModel.loadSearchWords();
        homeViewModel.clearSettings();


        // 初始化视频
        final VideoContext videoContext = VideoContext.getVideoContext(getActivity());
        // Both video handlers are registered against this fragment's lifecycle.
        videoContext.registerLifeCycleVideoHandler(getLifecycle(),
                new SimpleLifeCycleVideoHandler());
        videoContext.registerLifeCycleVideoHandler(getLifecycle(),
                new AutoPauseResumeLifeCycleHandler(videoContext));
    }

    private void registerViewModel() {
        ViewModelRegistrar registrar =
                VApplication.getService(ViewModelRegistrar.class);
        registrar.register(homeViewModel);
    }

    private DeviceIdListener deviceUpdateListener;

    /**
     * 获取电话状态权限
     */
    private void requestPhoneStatePermission() {
        VLog.d("HomeFragment", "requestPermission");
        // Nothing is requested before privacy is agreed; onAgreePrivacy calls this method again
        // when the agreement event arrives.
        if (!PrivacyHelper.isAgreed()) {
            VLog.d("HomeFragment", "privacy no granted, return ");
            return;
        }
        // Above Android 9 (API 28) no request is made, and the flow goes straight to
        // onPermissionHandled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            onPermissionHandled();
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            onPermissionHandled();
        } else {
            // The last request time is kept in AppContext; 0 means it was never requested, which
            // always passes the 48-hour check.
            long requestTime = AppContext.getInstance().getLong("request_phone_state_time", 0L);
            // 1000 * 60 * 60 * 48 is 172,800,000 ms, which fits in an int; if the last request is
            // more recent than that, no new request is made.
            if (System.currentTimeMillis() - requestTime < 1000 * 60 * 60 * 48) {
                VLog.d("HomeFragment", "距离上次申请 READ_PHONE_STATE 不足48小时 return ");
                onPermissionHandled();
                return;
            }
            // After at least one earlier request, a false rationale flag is treated as a permanent
            // denial, so no dialog is shown.
            if (requestTime != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
                VLog.i("HomeFragment", "requestPermission: deny forever, return");
                onPermissionHandled();
                return;
            }
            VLog.i("HomeFragment", "requestPermission: show desc dialog");
            // The description dialog is shown alongside the system prompt and is dismissed by
            // either RxPermissions callback.
            PhoneStateDescDialogFragment dialog = new PhoneStateDescDialogFragment();
            dialog.show(requireActivity().getSupportFragmentManager(), "PhoneStateDescDialogFragment");
            new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(it -> onPermissionResult(dialog, it), it -> onPermissionError(dialog, it));
            // The time is saved when the request is made, before the user answers, so the 48-hour
            // window counts from the prompt.
            AppContext.getInstance().putLong("request_phone_state_time", System.currentTimeMillis());
        }
    }

    private void onPermissionResult(PhoneStateDescDialogFragment dialog, Boolean it) {
        VLog.d("HomeFragment", "requestPermission result: " + it);
        // dismissAllowingStateLoss lets the dismissal go through even after the activity's state
        // has been saved.
        dialog.dismissAllowingStateLoss();
        onPermissionHandled();
    }

    private void onPermissionError(PhoneStateDescDialogFragment dialog, Throwable it) {
        dialog.dismissAllowingStateLoss();
        onPermissionHandled();
        VLog.e("HomeFragment", "requestPermission error: ", it);
    }

    /**
     * Once privacy is agreed, every path ends here: current visibility is dispatched to the list
     * and the startup dialog may be scheduled.
     */
    private void onPermissionHandled() {
        viewVisibleUtil.dispatchVisibleItems(binding.gameRecyclerView);
        scheduleDelayedTask();
    }

    private void scheduleDelayedTask() {
        // The dialog is scheduled when AdGameManager has no game id or when LauncherConfig is
        // enabled.
        boolean showStartupDialog = TextUtils.isEmpty(AdGameManager.getGameId()) || LauncherConfig.isEnabled();
        if (showStartupDialog) {
            handler.postDelayed(this::showStartupDialog, 3000L);
        }
    }

    private void showStartupDialog() {
        // Checked when the task fires, three seconds after scheduling: no result dialog shown yet
        // and a host activity that is still present and not finishing.
        if (!ResultUtils.isShown && hostActivity != null && !hostActivity.isFinishing()) {
            ResultUtils.show(hostActivity);
        }
    }

    private void scheduleDelayedRefresh() {
        // The resumed check is made when the refresh is scheduled, not when it runs 300 ms later.
        if (!resumed) {
            return;
        }
        binding.gameRecyclerView.postDelayed(this::refreshListItems, 300L);
    }

    /**
     * Refreshes item states, then item views, then dispatches visibility again so the visibility
     * listeners see the refreshed items.
     */
    private void refreshListItems() {
        cardsAdapter.refreshItemStates();
        cardsAdapter.refreshItemViews();
        viewVisibleUtil.dispatchVisibleItems(binding.gameRecyclerView);
    }

    private void onSearchClick(@SuppressWarnings("unused") View view) {
        // Passes the current search word from the view model, which may be null if none has
        // loaded.
        SearchActivity.launch(requireActivity(), GameShowScene.HOME_PAGE, homeViewModel.searchWord.getValue());
    }

    @Override
    public void onScrollToTop(boolean doubleClicked) {
        super.onScrollToTop(doubleClicked);
        // Jumps to position 0 without animation, expands the app bar with animation and logs
        // whether a double click triggered it.
        binding.gameRecyclerView.scrollToPosition(0);
        binding.appBarLayout.setExpanded(true, true);
        HomeEventUtil.reportScrollToTop(getPageName(), doubleClicked);
        // Posted so visibility is dispatched after the scroll has been applied to the layout.
        binding.gameRecyclerView.post(this::onScrollSettled);
        // 重置刷新布局子控件的位移
        for (int i = 0, childCount = binding.refreshLayout.getChildCount(); i < childCount; i++) {
            View child = binding.refreshLayout.getChildAt(i);
            child.setTranslationY(0);
        }
    }

    private void onScrollSettled() {
        viewVisibleUtil.dispatchVisibleItems(binding.gameRecyclerView);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Asks DialogController to try showing dialog 1 with this fragment each time the page
        // resumes.
        DialogController.instance.tryShow(1, this);
    }

    @Override
    public void updateMessageBadge(MessageBadgeListener.Callback callback) {
        // The badge is hidden for counts of 0 or less; counts above 99 show "99+", so 150 shows
        // "99+" and 7 shows "7".
        int messageCount = MessageCenter.getInstance().getUnreadInfo().getTotalCount();
        binding.messageIcon.setVisibility(messageCount <= 0 ? View.GONE : View.VISIBLE);
        binding.messageIcon.setText(messageCount > 99 ? "99+" : String.valueOf(messageCount));
    }

    @Subscribe
    public void onAppBasicModeChange(AppBasicModeSwitchEvent event) {
        // autoRefresh starts a pull-to-refresh from code, which runs onRefresh and reloads the
        // home page.
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onAgreePrivacy(PrivacyAgreementEvent event) {
        // Retries the permission flow, which returns early until privacy has been agreed.
        requestPhoneStatePermission();
    }

}
