/*
 * Shows one game's detail page: a collapsing header with a banner or head video, two fixed pages
 * (info and reviews) in a ViewPager with an optional game-circle entry page, and a bottom download
 * button. onCreate wires the binding, the event bus, the download and community listeners and the
 * view model. initViews then builds the views, and observeViewModel starts the load. Each
 * gameDetail value from the view model flows through bindHeadVideo and bindDetail, which fill the
 * header, tabs, fragments, download button and logging info. App-bar offset changes drive the
 * title bar, video pause and resume, and the child fragment scroll callbacks, while currentTab,
 * the fragments array and the view model's LiveData are the state shared by tab switching, the
 * review float ball and the unlock countdown.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.ViewPagerFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.util.CallGuard;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.community.util.observer.CommunityCallback;
import com.bd.ad.v.game.center.community.util.observer.CommunityManager;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailBinding;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.event.game.SelectTabEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.DetailFragmentsAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameAttributeAdapter;
import com.bd.ad.v.game.center.gamedetail.helper.GameAttributeHelper;
import com.bd.ad.v.game.center.gamedetail.dialog.AttributeDescDialogFragment;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewEventTracker;
import com.bd.ad.v.game.center.gamedetail.model.InvitationBean;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.gamedetail.views.GameOfflineView;
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean;
import com.bd.ad.v.game.center.home.utils.HomeEventUtil;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.mission.event.MissionEventBus;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.ReportsBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.share.gamedetail.GameShareInfoDialog;
import com.bd.ad.v.game.center.share.gamedetail.ShareHelper;
import com.bd.ad.v.game.center.share.limitfree.LimitFreeReporter;
import com.bd.ad.v.game.center.share.limitfree.LimitFreeShareHelper;
import com.bd.ad.v.game.center.utils.ActivityStackUtils;
import com.bd.ad.v.game.center.utils.ApkSizeUtils;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.VoiceUtils;
import com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity;
import com.bd.ad.v.game.center.view.videoshop.VideoVoiceConfig;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoEndLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.ToolbarLayer;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also a CommunityCallback: onFocusChanged keeps the displayed game-circle focus count in step
 * while this page is open.
 */
public class GameDetailActivity extends BaseActivity implements CommunityCallback {
    /**
     * Dispatch slot checked at the start of most methods here; whenever PatchProxy.proxy reports
     * isSupported, the method returns at once, with proxy.result as its value when it has one.
     */
    public static ChangeQuickRedirect quickRedirect;
    private VActivityGameDetailBinding binding;
    private GameDetailViewModel viewModel;
    private DetailFragmentsAdapter pagerAdapter;
    /**
     * Set in initViews from the game_id extra, replaced by the summary's id when a game_summary
     * extra is present; it stays 0 when neither is given, which observeViewModel treats as having
     * no detail.
     */
    private long gameId;
    /**
     * Intent name, never null after initViews because a missing extra becomes empty; used by the
     * offline view and the removal log. bindDetail's local gameName does not update it.
     */
    private String gameName;
    /**
     * Kept in fields so onDestroy can detach them; descLayoutListener also detaches itself once
     * the summary fits on one line.
     */
    private ViewTreeObserver.OnGlobalLayoutListener videoLayoutListener,
            descLayoutListener;
    /**
     * 0 for the info page and 1 for the reviews page; switchTab is the only writer, so the
     * game-circle page at index 2 never becomes currentTab.
     */
    private int currentTab;
    private float touchDownY;
    private boolean isScrolling;
    private GameLogInfo gameLogInfo;
    private LimitFreeShareHelper limitFreeManager;
    /**
     * Volume level captured when detailpage_show is sent; onDestroy reports the difference from
     * it. It stays 0 if no detail was ever bound.
     */
    private int voiceLevel;
    /**
     * Wall-clock time of the last onResume, used by onStop to compute the search stay time in
     * seconds.
     */
    private long resumeTime;
    /**
     * 下载完成后，插件游戏直接打开
     */
    private final DownloadStatusListener downloadListener = new DownloadStatusListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onDownloadFinish(GameShortInfo bean) {
            if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9293).isSupported) {
                return;
            }
            // Acts only while this detail page is the top activity. The finished package must
            // match the model bound to the download button, that model must be plugin-mode or an
            // sc game, and a 64-bit game also needs the 64-bit addon running; otherwise nothing is
            // opened.
            if (binding != null && ActivityStackUtils.isTopActivity(new Class[]{GameDetailActivity.class})) {
                GameDownloadModel gameDownloadModel = binding.downloadButton.getBindModel();
                // Without a bound model there is nothing to compare or open, so the case is only
                // logged as an error.
                if (gameDownloadModel == null) {
                    VLog.e("GameDetailActivity", "onDownloadFinish: 【打开游戏失败】GameDownloadModel 为 null！！！");
                    return;
                }
                if (!bean.getPackageName().equals(gameDownloadModel.getGamePackageName())) {
                    return;
                }
                if (!gameDownloadModel.isPluginMode() && !gameDownloadModel.isScGame()) {
                    return;
                }
                if (gameDownloadModel.is64Bit() && !Bit64ApkManager.getInstance().isAddonRunning()) {
                    return;
                }
                VLog.i("GameDetailActivity", "onDownloadFinish: 【详情页打开游戏】" + gameDownloadModel);
                GameTaskManager.getInstance().openGame(GameDetailActivity.this, gameDownloadModel);
            }
        }
    };

    /**
     * Pending delayed refresh from the page-change listener; each page selection cancels the
     * previous one before posting a new one, and onDestroy cancels it again.
     */
    private Runnable tabSwitchRunnable;
    /**
     * 是否因为滚动视频暂停
     */
    private boolean pausedByScroll = false;
    /**
     * Set by the first initVideoView call so that repeated global-layout callbacks add no more
     * cover layers and do not restart playback.
     */
    private boolean videoInitialized;
    /**
     * 游戏推荐是否已经展示
     */
    private boolean gameCircleShown = false;
    /**
     * 浮标状态
     */
    private int floatballStatus = 0;
    /**
     * 浮标是否展示过
     */
    private boolean floatballReported = false;
    /**
     * 详情页评价入口是否已经上报
     */
    private boolean detailReported = false;
    /**
     * Playback position in seconds captured in onStop, or -1 when the head video has no positive
     * duration; onPageStayed reports it unless the end layer is showing.
     */
    private long videoPlayPosition = -1;
    /**
     * Head video duration as set in bindHeadVideo; -1 until a head video is bound.
     */
    private int videoDuration = -1;

    /**
     * 维护两个fragment，分别是game info, game review
     */
    private ViewPagerFragment[] fragments = new ViewPagerFragment[2];
    /**
     * One shared instance, posted 800 ms after a scroll gesture ends, so removeCallbacks can
     * cancel a pending check before a new one is posted.
     */
    private Runnable scrollCheckRunnable = () -> GameDetailActivity.this.checkRelevantShow();
    /**
     * Reused buffer for getLocationOnScreen in updateTitleBar; index 1 holds the tab row's screen
     * Y.
     */
    private int[] tabLocation = new int[2];
    /**
     * Read by handleVideoPlayback: while it is still false, bringing the header back calls play
     * even if the player does not report itself as paused.
     */
    private boolean videoStarted = false;

    /**
     * Opens the page from a summary card, passing the summary, its name, the video start position,
     * the log info and the source video id as extras; initViews takes the id from the summary
     * because no game_id extra is set. Does nothing when CallGuard refuses the call. Both logInfo
     * and gameSummary are dereferenced, so both must be non-null, and a non-empty logInfo from
     * value becomes the global detail-from.
     */
    public static void launchFromSummary(Context context, GameSummaryBean gameSummary, String id, long position, GameLogInfo logInfo) {
        if (PatchProxy.proxy(new Object[]{context, gameSummary, id, new Long(position), logInfo}, null, quickRedirect, true, 9310).isSupported) {
            return;
        }
        if (!CallGuard.isAllowed()) {
            return;
        }
        if (!TextUtils.isEmpty(logInfo.getFrom())) {
            AppLogUtils.setDetailFrom(logInfo.getFrom());
        }
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("game_summary", (Parcelable) gameSummary);
        intent.putExtra("game_name", gameSummary.getName());
        intent.putExtra("video_position", position);
        intent.putExtra("extra_game_log_info", (Parcelable) logInfo);
        intent.putExtra("extra_from_video_id", id);
        context.startActivity(intent);
    }

    /**
     * Builds the launch intent for an entry that has only an id. detailSource, when present, also
     * becomes the global detail-from and is read back in bindDetail, where it wins over that
     * global value. auto_download makes bindDetail press the download button once the detail
     * arrives, unless the game is reserved.
     */
    public static Intent createIntent(Context context, long gameId, String gameName, GameShowScene detailSource,
                                                boolean isStartDownload) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(gameId), gameName, detailSource,
                new Byte(isStartDownload ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 9315);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        if (detailSource != null) {
            AppLogUtils.setDetailFrom(detailSource.getValue());
        }
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        intent.putExtra("game_report_detail_source", detailSource);
        intent.putExtra("auto_download", isStartDownload);
        return intent;
    }

    /**
     * Starts the page without auto download; like launchFromSummary, it does nothing when
     * CallGuard refuses.
     */
    public static void launchById(Context context, long gameId, String gameName, GameShowScene detailSource) {
        if (PatchProxy.proxy(new Object[]{context, new Long(gameId), gameName, detailSource}, null, quickRedirect, true, 9332).isSupported) {
            return;
        }
        if (!CallGuard.isAllowed()) {
            return;
        }
        context.startActivity(createIntent(context, gameId, gameName, detailSource, false));
    }

    /**
     * Picks which remind UI a game start triggers. No game info returns false. A 32-bit game, or
     * any game while the 64-bit addon is running, uses the base dialog. Otherwise the V2 64-bit
     * guide comes first, then the plugin guide (reason plugin_uninstall when the addon is visible,
     * else first_start), and finally the base dialog. True means a guide activity was launched
     * here.
     */
    @Override
    public boolean showRemindDialog(RemindGameDialogEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 9321);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        GameShortInfo gameShortInfo = event.gameShortInfo;
        if (gameShortInfo == null) {
            return false;
        }

        if (gameShortInfo.is32Bit() || Bit64ApkManager.getInstance().isAddonRunning()) {
            return super.showRemindDialog(event);
        }

        if (Bit64ApkManager.getInstance().shouldShowGuideV2()) {
            RemindBit64V2Activity.Launcher.launch(this, gameShortInfo.getPackageName());
            return true;
        }

        if (Bit64ApkManager.getInstance().shouldShowPluginGuide()) {
            String gamePkg = gameShortInfo.getPackageName();
            String from = Bit64ApkManager.getInstance().isAddonVisible() ? "plugin_uninstall" :
                    "first_start";
            RemindBit64V2Activity.Launcher.launchForReason(this, gamePkg, from);
            return true;
        }

        return super.showRemindDialog(event);
    }

    @Override
    public CharSequence onCreateDescription() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9362);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        return super.onCreateDescription();
    }

    /**
     * Order matters: the view model must exist before initViews, whose initVideoContext observes
     * gameDetail, and gameLogInfo must be read before initFragments and loadDetail use its
     * reports. observeViewModel runs last because it registers bindDetail and triggers the first
     * load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 9304).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflated with no parent and then set as the content, so the binding root is the whole
        // page layout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.v_activity_game_detail, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        // Registration lets changeTabLayoutIndex receive SelectTabEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        GameTaskManager.getInstance().addStatusListener(downloadListener);
        // 监听游戏圈关注状态变化
        CommunityManager.getInstance().register(this);
        // Taken from this activity's ViewModelStore, so the same view model is returned for the
        // store's lifetime; APIViewModelFactory supplies its construction.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameDetailViewModel.class);
        binding.setViewModel(viewModel);
        // 处理新埋点参数
        if (getIntent().hasExtra("extra_game_log_info")) {
            gameLogInfo = getIntent().getParcelableExtra("extra_game_log_info");
        }
        initViews();
        observeViewModel();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onCreate", false);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9305).isSupported) {
            return;
        }
        // Pads the title bar by the status-bar inset; requestApplyInsets makes the new listener
        // run now that it is attached.
        binding.titleBar.setOnApplyWindowInsetsListener(GameDetailActivity::applyTitleBarInsets);
        binding.titleBar.requestApplyInsets();
        gameId = getIntent().getLongExtra("game_id", 0L);
        gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) {
            gameName = "";
        }
        // A summary extra overrides game_id; launchFromSummary puts no game_id, so without this
        // the id would stay 0.
        GameSummaryBean gameSummaryBean = getIntent().getParcelableExtra("game_summary");
        if (gameSummaryBean != null) {
            gameId = gameSummaryBean.getId();
        }
        initAppBar();
        initFragments();
        initVideoContext();
        binding.ivBack.setOnClickListener(this::onBackClick);

        // With a summary the button gets provisional texts before the detail arrives: native games
        // show the download and update labels with the formatted APK size, and other games show
        // the start-game and plain update labels. bindDetail later sets the download and update
        // labels again.
        if(gameSummaryBean != null) {
            if ("NATIVE".equals(gameSummaryBean.getBootMode())) {
                binding.downloadButton.updateDefaultText("立即下载 (" + ApkSizeUtils.formatSize(gameSummaryBean.getApk().getSize()) + ")", false);
                binding.downloadButton.setApkNeedUpdateText("立即更新 (" + ApkSizeUtils.formatSize(gameSummaryBean.getApk().getSize()) + ")");
            } else {
                binding.downloadButton.setDefaultPluginText("开始游戏");
                binding.downloadButton.setApkNeedUpdateText("立即更新");
            }

            BindingAdapter.bindDownloadButton(binding.downloadButton, gameSummaryBean);
        }

        // bindDetail enables the button only once a detail with a non-zero id has been bound.
        binding.downloadButton.setEnabled(false);
        // Grows the back icon's touch area by the 5 dp dimension read from resources.
        DensityUtils.expandTouchArea(binding.ivBack, getResources().getDimensionPixelSize(R.dimen.v_dimen_5_dp));
        binding.layoutError.btnRetry.setOnClickListener(this::onRetryClick);
        // Stored in a field so the listener can remove itself, and onDestroy can remove it too.
        descLayoutListener = this::onDescLayoutChanged;
        binding.tvSummary.getViewTreeObserver().addOnGlobalLayoutListener(descLayoutListener);
        binding.downloadButton.setButtonClickListener(this::onDownloadButtonClick);

        binding.layoutPromotion.clPromotion.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9294).isSupported) {
                    return;
                }
                // Opens the invitation's destination through Router; a missing detail, a missing
                // invitation or an empty URL makes the click do nothing.
                GameDetailBean detailBean = viewModel.gameDetail.getValue();
                if (detailBean == null) {
                    return;
                }
                InvitationBean invitation = detailBean.getInvitation();
                if (invitation == null) {
                    return;
                }
                String destinationUrl = invitation.getDestinationUrl();
                if (TextUtils.isEmpty(destinationUrl)) {
                    return;
                }
                Router.open(GameDetailActivity.this, destinationUrl);
            }
        });

        binding.ivFloatBall.setOnClickListener(this::onFloatBallClick);
    }

    /**
     * 标题栏顶部留出状态栏高度
     */
    private static WindowInsets applyTitleBarInsets(View v, WindowInsets insets) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, insets}, null, quickRedirect, true, 9348);
        if (proxy.isSupported) {
            return (WindowInsets) proxy.result;
        }
        // Only the top padding changes, so the layout's horizontal and bottom padding stay; the
        // insets come back with their system-window part consumed.
        v.setPadding(v.getPaddingLeft(),
                insets.getSystemWindowInsetTop(),
                v.getPaddingRight(),
                v.getPaddingBottom());
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Intercepts button clicks for invitation games. needLogin is true only when an invitation
     * with a config asks for login. A locking model always stops here: logged-out users who need
     * login go to login, otherwise onInviteClick runs. An init-state model is stopped only in that
     * login case. Returns true when this method started login or the invite flow, and false
     * otherwise, including for a null model.
     */
    private boolean onDownloadButtonClick(View view, GameDownloadModel model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, model}, this, quickRedirect, false, 9334);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (model != null) {

            InvitationBean invitation = viewModel.gameDetail.getValue() != null ? viewModel.gameDetail.getValue().getInvitation() : null;
            boolean needLogin = invitation != null && invitation.getConfig() != null && invitation.getConfig().getNeedLogin();

            // The download click is reported for every invitation game, before the locking and
            // init checks.
            if (invitation != null) {
                LimitFreeReporter.INSTANCE.reportDownloadClick(invitation, viewModel.gameDetail.getValue());
            }
            if (model.isLocking()) {
                if (needLogin && !LoginManager.getInstance().isLogin()) {
                    // 跳转到登录页面
                    LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
                } else {
                    onInviteClick(viewModel.gameDetail.getValue());
                }
                return true;
            }
            if (model.isInit()) {
                if (needLogin && !LoginManager.getInstance().isLogin()) {
                    // 跳转到登录页面
                    LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Logged-out users are sent to login. Otherwise GameReviewActivity opens; the review extras
     * and the entrance report are added only when a detail is loaded, and a non-zero selected
     * score in the review fragment marks the entrance as add instead of first.
     */
    private void onFloatBallClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9336).isSupported) {
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
        } else {
            Intent intent = new Intent();
            if (viewModel.gameDetail != null && viewModel.gameDetail.getValue() != null) {
                intent.putExtra("game_id", viewModel.gameDetail.getValue().getId());
                intent.putExtra("position", "floatball");
                intent.putExtra("game_name", viewModel.gameDetail.getValue().getName());
                intent.putExtra("pkg_name", viewModel.gameDetail.getValue().getPackageName());
                intent.putExtra("edit_type", "first");
                intent.putExtra("channel_id", viewModel.getGameLogInfo().getFrom());
                intent.putExtra("score", ((GameReviewFragment) fragments[1]).selectedScore);
                ReviewEventTracker.reportReviewEntranceClick("floatball", viewModel.gameDetail.getValue().getId(), viewModel.gameDetail.getValue().getName(),
                        viewModel.gameDetail.getValue().getPackageName(), ((GameReviewFragment) fragments[1]).selectedScore != 0 ? "add" : "first");
            }
            intent.setClass(GameDetailActivity.this, GameReviewActivity.class);
            startActivity(intent);
        }
    }

    private void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9308).isSupported) {
            return;
        }
        finish();
    }

    private void onRetryClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9331).isSupported) {
            return;
        }
        // Retry reloads with the same id and impression id; the results arrive through the
        // observers that are already registered.
        loadDetail();
    }

    /**
     * Runs on every layout until the summary measures as one line. At that point, if the detail
     * has no labels, it sets the summary margin to 10 dp and the divider margin to 22 dp, then
     * removes itself so the margins are applied once. While the summary wraps or no detail is
     * loaded, it stays attached until onDestroy.
     */
    private void onDescLayoutChanged() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9350).isSupported) {
            return;
        }
        GameDetailBean detailBean = viewModel.gameDetail.getValue();
        if (detailBean != null && binding.tvSummary.getLineCount() == 1) {
            if (detailBean.labels == null || detailBean.labels.size() == 0) {
                ((ViewGroup.MarginLayoutParams) binding.tvSummary.getLayoutParams()).topMargin = DensityUtils.dp2px(10);
                ((ViewGroup.MarginLayoutParams) binding.viewAttributeDivider.getLayoutParams()).topMargin = DensityUtils.dp2px(22);
            }
            binding.tvSummary.getViewTreeObserver().removeOnGlobalLayoutListener(descLayoutListener);
        }
    }

    /**
     * 初始化Collapsing Layout
     */
    private void initAppBar() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9326).isSupported) {
            return;
        }
        // The title bar starts visible with the title text hidden; updateTitleBar switches them as
        // the header collapses.
        DensityUtils.show(binding.titleBar);
        DensityUtils.hide(new View[]{binding.layoutTitle});
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 9295).isSupported) {
                    return;
                }
                // expandedHeight holds the title bar height, and collapsedHeight holds the height
                // of the header media: the video when it is shown, otherwise the banner.
                int expandedHeight = binding.titleBar.getHeight();
                int collapsedHeight = binding.videoView.isShown() ?
                        binding.videoView.getHeight() : binding.ivBanner.getHeight();
                handleVideoPlayback(verticalOffset, collapsedHeight);
                updateTitleBar(verticalOffset, expandedHeight, collapsedHeight);
                // The offset change goes only to the fragment of the current page; page 2 gets no
                // callback.
                int currentItem = binding.viewPager.getCurrentItem();
                if (currentItem == 0) {
                    ((GameInfoFragment) fragments[0]).onScrollChanged();
                } else if (currentItem == 1) {
                    ((GameReviewFragment) fragments[1]).onParentScroll();
                }
            }
        });
        // Tapping the title bar scrolls the current tab back to its top.
        binding.titleBar.setOnClickListener(GameDetailActivity.this::onAppBarClick);
    }

    private void onAppBarClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9327).isSupported) {
            return;
        }
        scrollCurrentTabToTop();
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9353).isSupported) {
            return;
        }
        // A non-positive id shows the offline view at once with a fixed message, and isNotFound is
        // observed only for real ids. The detail, title and short-link observers and the load
        // still run in both cases.
        if (gameId <= 0) {
            showOffline("暂无游戏详情，乐玩正在努力搭建中");
        } else {
            viewModel.isNotFound.observe(this, this::onGameRemovedChanged);
        }
        viewModel.gameDetail.observe(this, this::bindDetail);
        viewModel.gameTitle.observe(this, this::updateTitle);
        viewModel.shortLink.observe(this, this::onShortLinkLoaded);
        loadDetail();
    }

    private void onGameRemovedChanged(Boolean removed) {
        if (PatchProxy.proxy(new Object[]{removed}, this, quickRedirect, false, 9323).isSupported) {
            return;
        }
        // True replaces the content with the offline view's default text and logs
        // removed_page_show with the intent's id and name; false changes nothing.
        if (removed) {
            showOffline(null);
            AppLogger.newEvent().event("removed_page_show")
                    .put("game_id", gameId)
                    .put("game_name", gameName)
                    .toAppLog()
                    .toRealtime()
                    .toServer()
                    .send();
        }
    }

    /**
     * Binds each loaded detail. A null detail or id 0 is ignored, which also leaves the download
     * button disabled. Otherwise it fills attributes, score, button labels, logging info,
     * fragments, title, promotion and the invitation countdown, then binds the button and may
     * start the download.
     */
    private void bindDetail(GameDetailBean detailBean) {
        if (PatchProxy.proxy(new Object[]{detailBean}, this, quickRedirect, false, 9358).isSupported) {
            return;
        }
        if (detailBean == null) {
            return;
        }
        if (detailBean.getId() == 0) {
            return;
        }
        ArrayList tags = GameAttributeHelper.getAttributes(
                detailBean.toDownloadModel(), true);
        // The attribute row shows only when the helper returns a list and the business status is 1
        // or 4; otherwise its views are hidden and a 20 dp spacer keeps the gap.
        if (tags == null || !(detailBean.getBusinessStatus() == 1 || detailBean.getBusinessStatus() == 4)) {
            binding.rvAttribute.setVisibility(View.GONE);
            binding.viewAttributeClick.setVisibility(View.GONE);
            binding.ivAttributeArrow.setVisibility(View.GONE);
            binding.viewAttributeDivider.setVisibility(View.GONE);
            binding.spaceAttribute.getLayoutParams().height = DensityUtils.dp2px(20);
        } else {
            GameAttributeAdapter attributeAdapter = new GameAttributeAdapter();
            binding.rvAttribute.setAdapter(attributeAdapter);
            binding.rvAttribute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            attributeAdapter.setItems(tags);
            // The click lambda captures this bind's tags and detail, and a later bind replaces it
            // with fresh values.
            binding.viewAttributeClick.setOnClickListener(view -> showAttributeDialog(tags, detailBean, view));
            // An empty configured color falls back to #FBFBFB. A string that Color.parseColor
            // rejects throws, and the exception is swallowed, leaving the row without the rounded
            // background.
            try {
                String colorStr = GameAttributeHelper.getBackgroundColor();
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));
                gradientDrawable.setColor(Color.parseColor(TextUtils.isEmpty(colorStr) ? "#FBFBFB" : colorStr));
                binding.rvAttribute.setBackground(gradientDrawable);
            } catch (Exception ignored) {
            }
        }
        // The server score is a string. The non-numeric text compared below gets smaller text and
        // adjusted margins, and for it parseFloat throws, so the star view is left unchanged. A
        // numeric score is truncated: "4.5" passes 4 to setSelectHalfStarCount.
        if (detailBean.getStat() != null) {
            // 服务端的score是一个字符串
            if ("评分较少".equals(detailBean.getStat().getScore())) {
                binding.tvScore.setTextSize(12);
                ((ViewGroup.MarginLayoutParams) binding.tvScore.getLayoutParams()).topMargin = DensityUtils.dp2px(14);
                ((ViewGroup.MarginLayoutParams) binding.starView.getLayoutParams()).topMargin = DensityUtils.dp2px(4);
            }
            try {
                binding.starView.setSelectHalfStarCount((int) Float.parseFloat(detailBean.getStat().getScore()));
            } catch (Exception ignored) {
            }
        }

        // 默认显示下载按钮文案
        binding.downloadButton.updateDefaultText("立即下载 (" + ApkSizeUtils.formatSize(detailBean.getApk().getSize()) + ")", false);
        // The download label always carries the APK size; only native games also show the size on
        // the update label.
        if ("NATIVE".equals(detailBean.getBootMode())) {
            binding.downloadButton.setApkNeedUpdateText("立即更新 (" + ApkSizeUtils.formatSize(detailBean.getApk().getSize()) + ")");
        } else {
            binding.downloadButton.setApkNeedUpdateText("立即更新");
        }

        // Rebuilt on every bind from the detail, the device id and the head video, with an empty
        // video id and a -1 duration when there is no video, and with the detail page as source.
        GameLogInfo logInfo = GameLogInfo.newInstance().fillBasicInfo(detailBean)
                .setPackageName(detailBean.getPackageName())
                .setDeviceId(VDeviceHelper.getInstance().getDeviceId())
                .setVideoId(detailBean.getHeadVideo() == null ? "" : detailBean.getHeadVideo().getVideo_id())
                .setVideoDuration(detailBean.getHeadVideo() == null ? -1 : detailBean.getHeadVideo().getDuration())
                .setSource(GameShowScene.DETAIL_PAGE);

        // With launch log info, the head video id and duration are written back into that intent
        // object, and its position, query, install-type, reports and search fields are copied; the
        // from value taken from its source is replaced just below.
        if (gameLogInfo != null) {
            if (detailBean.getHeadVideo() != null) {
                gameLogInfo.setVideoDuration(detailBean.getHeadVideo().getDuration());
                gameLogInfo.setVideoId(detailBean.getHeadVideo().getVideo_id());
            }
            logInfo.setCardPosition(gameLogInfo.getCardPosition())
                    .setGamePosition(gameLogInfo.getGamePosition())
                    .setQuery(gameLogInfo.getQuery())
                    .setInstallType(gameLogInfo.getInstallType())
                    .setQueryAttachedInfo(gameLogInfo.getQueryAttachedInfo())
                    .setFrom(gameLogInfo.getSource().getValue())
                    .setReports(gameLogInfo.getReports())
                    .setSearchResultFrom(gameLogInfo.getSearchResultFrom());
        }

        // An explicit game_report_detail_source extra wins; otherwise the global detail-from set
        // by the launch helpers is used.
        GameShowScene reportDetailSource = (GameShowScene) getIntent().getSerializableExtra("game_report_detail_source");
        if (reportDetailSource != null) {
            logInfo.setFrom(reportDetailSource.getValue());
        } else {
            logInfo.setFrom(AppLogUtils.getDetailFrom());
        }
        // Only the first bound log info is kept in the view model, so later binds do not change
        // what the stay, exit and scroll reports use.
        if (viewModel.getGameLogInfo() == null) {
            viewModel.setGameLogInfo(logInfo);
        }

        // Both fragments receive the same ReportsBean and detail; the fixed casts depend on index
        // 0 holding GameInfoFragment and index 1 holding GameReviewFragment.
        ReportsBean mReports = new ReportsBean(detailBean.getReports());

        ((GameInfoFragment)fragments[0]).updateReports(mReports);
        ((GameInfoFragment)fragments[0]).updateGameDetail(detailBean);

        ((GameReviewFragment)fragments[1]).setReports(mReports);
        ((GameReviewFragment)fragments[1]).setGameDetail(detailBean);

        if (detailBean.getGameCircle() != null) {
            addGameCircleTab();
        }

        binding.downloadButton.setGameLogInfo(logInfo);

        binding.downloadButton.setEnabled(true);


        // This local shadows the gameName field, which keeps the intent value. Names longer than
        // 10 characters are cut to 10 plus an ellipsis, so a 12-character name shows its first 10.
        String gameName = detailBean.getName();
        if (!TextUtils.isEmpty(gameName)) {
            if (gameName.length() > 10) {
                gameName = gameName.substring(0, 10) + "…";
            }

            binding.tvTitle.setText(gameName);
        }

        // Stores the volume level for the exit report. is_adskip is yes only for plugin games
        // whose skip-ad config is enabled.
        voiceLevel = VoiceUtils.getVoiceLevel();
        AppLogger.newEvent().event("detailpage_show")
                .putBundle(logInfo != null ? logInfo.toBundle() : null)
                .putReports(detailBean.getReports())
                .put("voice_level", voiceLevel)
                .put("voice", VideoVoiceConfig.isMute ? "off" : "on")
                .put("is_adskip", detailBean.getSkipAdConfig() != null && detailBean.getSkipAdConfig().enable
                        && "PLUGIN".equals(detailBean.getBootMode()) ? "yes" : "no")
                .put("is_official_hosted", !detailBean.isOfficial() ? "no" : "yes")
                .put("ad_num", detailBean.getAdQuality())
                .toAppLog()
                .toRealtime()
                .toServer()
                .send();
        // Tells the mission event bus that this game's detail was browsed, keyed by the id as a
        // string.
        MissionEventBus.getInstance().post("BROWSE_GAME_DETAIL", String.valueOf(detailBean.getId()));

        // The promotion block appears only when the card button's price is positive. The price is
        // divided by 100: 600 shows as 6 through integer division, and 650 shows as 6.5 through
        // double division. The game info block then moves down 46 dp to make room.
        if (detailBean != null && detailBean.getMarkGroup() != null
                && detailBean.getMarkGroup().getmCardButton() != null
                && detailBean.getMarkGroup().getmCardButton().getExtraInfoBean() != null
                && detailBean.getMarkGroup().getmCardButton().getExtraInfoBean().getPrice() > 0) {

            if (detailBean.getMarkGroup().getmCardButton().getExtraInfoBean().getPrice() % 100 == 0) {
                binding.layoutPromotion.tvOriginalPrice.setText("原价￥" + detailBean.getMarkGroup().getmCardButton().getExtraInfoBean().getPrice() / 100);
            } else {
                binding.layoutPromotion.tvOriginalPrice.setText("原价￥" + detailBean.getMarkGroup().getmCardButton().getExtraInfoBean().getPrice() / 100.0);
            }
            binding.layoutPromotion.clPromotion.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.layoutGameInfo.getLayoutParams();
            p.topMargin = DensityUtils.dp2px(46);
            binding.layoutGameInfo.setLayoutParams(p);
        }

        VLog.i("GameDetailActivity", "【initData】" + detailBean);
        InvitationBean invitationBean = detailBean.getInvitation();
        VLog.i("GameDetailActivity", "【InvitationBean】" + invitationBean);
        boolean isContain = GameModelManager.getInstance().containsPackage(detailBean.getPackageName());
        VLog.i("GameDetailActivity", "【GameModelManager.isContain】" + isContain);
        // Invitation phase: business status 4 with an invitation, for a package the model manager
        // does not hold. An unlocked invitation switches the status to 1 before binding. Otherwise
        // a positive remaining time, in seconds and shown through formatCountdown in milliseconds,
        // shows the countdown, puts the button 20 dp below the bar top and starts the one-second
        // countdownHandler ticks.
        if (!isContain && detailBean.getBusinessStatus() == 4 && invitationBean != null) {//预邀环节
            if (invitationBean.getUnlocked()) {
                detailBean.setBusinessStatus(1);
            } else {
                if (invitationBean.getRemainUnlockTime() > 0) {
                    binding.tvUnlockCountdown.setVisibility(View.VISIBLE);
                    binding.tvUnlockTip.setVisibility(View.VISIBLE);
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.clBottomBar);
                    set.connect(binding.downloadButton.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtils.dp2px(20));//下载按钮顶部与父布局对齐
                    set.applyTo(binding.clBottomBar);
                    binding.tvUnlockCountdown.setText(ApkSizeUtils.formatCountdown(invitationBean.getRemainUnlockTime() * 1000));
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            // The locking label shows how many assists unlock the game, whether or not the
            // invitation is already unlocked.
            binding.downloadButton.setLockingText("邀请" + invitationBean.getUnlockAssistNum() + "人立即解锁");
        }

        // Bound after the invitation branch so that the button sees the adjusted business status.
        BindingAdapter.bindDownloadButton(binding.downloadButton, detailBean);

        // 未预约时按需自动下载
        if (!detailBean.getReserveHelper().isGameReserved()){

            // Runs only when the game is not reserved. auto_download clicks the button as a user
            // would, while only_auto_download starts the task directly through GameTaskManager and
            // needs a bound model.
            if (getIntent().getBooleanExtra("auto_download", false)) {
                binding.downloadButton.performClick();
            } else if (getIntent().getBooleanExtra("only_auto_download", false)) {
                if (binding.downloadButton.getBindModel() != null) {
                    GameTaskManager.getInstance().startDownload(binding.downloadButton.getBindModel());
                }
            }
        }
    }

    private void showAttributeDialog(ArrayList tags, GameDetailBean detailBean, View v) {
        if (PatchProxy.proxy(new Object[]{tags, detailBean, v}, this, quickRedirect, false, 9316).isSupported) {
            return;
        }
        // Shows the descriptions for the tags captured by the click handler and logs the tap, with
        // install type install for native games and plugin otherwise.
        AttributeDescDialogFragment.newInstance(tags)
                .show(getSupportFragmentManager(), "AttributeDescDialogFragment");

        AppLogger.newEvent().event("game_property_tag_click")
                .put("game_id", detailBean.getId())
                .put("game_name", detailBean.getName())
                .put("install_type", "NATIVE".equals(detailBean.getBootMode()) ? "install" : "plugin")
                .put("is_adskip", detailBean.getSkipAdConfig() != null && detailBean.getSkipAdConfig().enable
                        && "PLUGIN".equals(detailBean.getBootMode()) ? "yes" : "no")
                .put("is_official_hosted", !detailBean.isOfficial() ? "no" : "yes")
                .put("ad_num", detailBean.getAdQuality())
                .send();
    }


    private void updateTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 9338).isSupported) {
            return;
        }
        // The title value is the review count text; an empty value or "0" leaves both count labels
        // unchanged.
        if (!TextUtils.isEmpty(title) && !title.equals("0")) {
            binding.tvReviewCount.setText(title);
            binding.tvReviewCountTop.setText(title);
        }

        // With an index extra of 1, every title emission posts a SelectTabEvent for this game,
        // which changeTabLayoutIndex on this activity receives to open the reviews tab.
        if(getIntent() != null && getIntent().getIntExtra("index", 0) == 1) {
            EventBus.getDefault().post(new SelectTabEvent(1, gameId));
        }
    }

    private void onShortLinkLoaded(ShortLinkSharedBean model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 9335).isSupported) {
            return;
        }
        // Ends the short-link request started by onInviteClick. The loading dialog is dismissed in
        // every case; missing link text shows a failure toast; otherwise the text is stored on the
        // current detail and the share dialog opens with it.
        if (model != null) {
            LoadingDialogFragment.dismiss(getSupportFragmentManager());
            if (model.getData() == null || TextUtils.isEmpty(model.getData().getText())) {
                ToastUtils2.show("短链接获取失败！");
                return;
            }
            GameDetailBean value = viewModel.gameDetail.getValue();
            if (value != null) {
                value.setShortLinkText(model.getData().getText());
                GameShareInfoDialog.show(getSupportFragmentManager(), value);
            }
        } else {
            LoadingDialogFragment.dismiss(getSupportFragmentManager());
        }
    }

    /**
     * 显示游戏下架内容
     */
    private void showOffline(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 9342).isSupported) {
            return;
        }
        // The normal content is hidden and an offline view is added to the window's content frame.
        // A null or empty text keeps the view's own message, and its back action finishes the
        // activity.
        binding.layoutContent.setVisibility(View.GONE);
        ViewGroup contentView = findViewById(android.R.id.content);
        GameOfflineView offlineView = new GameOfflineView(this);
        if (!TextUtils.isEmpty(text)) {
            TextView textView = offlineView.findViewById(R.id.tv_offline_text);
            textView.setText(text);
        }
        offlineView.bind(gameName, new GameOfflineView.OnBackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9296).isSupported) {
                    return;
                }
                finish();
            }
        });
        contentView.addView(offlineView);
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9354).isSupported) {
            return;
        }
        // The video start position and source video id from the intent go into the binding before
        // loading. The impression id comes from the launch log info's reports and is "-1" when
        // there is no log info or no reports.
        long videoStartPos = getIntent().getLongExtra("video_position", 0);
        binding.setVideoPosition(videoStartPos);
        String fromVideoId = getIntent().getStringExtra("extra_from_video_id");
        binding.setFromVideoId(fromVideoId);
        String impr_id = "-1";
        if (gameLogInfo != null && gameLogInfo.getReports() != null) {
            impr_id = gameLogInfo.getReports().get("impr_id");
        }

        viewModel.loadGameDetail(gameId, impr_id);
    }

    private void initVideoContext() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9359).isSupported) {
            return;
        }
        // Ties the video to this lifecycle with AutoPauseResumeLifeCycleHandler, which onDestroy
        // unregisters, and observes gameDetail for the head video before observeViewModel adds
        // bindDetail.
        VideoContext videoContext = VideoContext.getVideoContext(this);
        videoContext.registerLifeCycleVideoHandler(getLifecycle(), new AutoPauseResumeLifeCycleHandler(videoContext));
        viewModel.gameDetail.observe(this, this::bindHeadVideo);
    }

    /**
     * 绑定视频
     */
    private void bindHeadVideo(GameDetailBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 9303).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }

        // Banner height is set for every detail, whether or not it has a head video; a detail
        // without a banner leaves the height alone.
        adjustBannerHeight(data);

        final VideoBean videoBean = data.getHeadVideo();
        // With a head video: record its duration, size the player to its aspect, add loading,
        // toolbar and end layers, and on a playback error hide the before-play cover and the
        // toolbar.
        if (videoBean != null) {
            videoDuration = (int) videoBean.getDuration();
            adjustVideoHeight(videoBean.getWidth(), videoBean.getHeight());
            binding.videoView.addLayers(new LoadingLayer());
            binding.videoView.addLayers(new ToolbarLayer());
            binding.videoView.addLayers(new VideoEndLayer());
            binding.videoView.setAttachListener(null);
            binding.videoView.registerVideoPlayListener(new IVideoPlayListener.Stub() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onVideoStatusException(VideoStateInquirer inquirer, PlayEntity playEntity, int error) {
                    if (PatchProxy.proxy(new Object[]{inquirer, playEntity, new Integer(error)}, this, changeQuickRedirect, false, 9297).isSupported) {
                        return;
                    }
                    super.onVideoStatusException(inquirer, playEntity, error);
                    VLog.d("GameDetailActivity", "onVideoStatusException: " + error);
                    BaseVideoLayer layer = binding.videoView.getLayer(VideoLayerType.BEFORE_PLAY);
                    if (layer instanceof BeforePlayLayer) {
                        ((BeforePlayLayer) layer).hideCover();
                    }
                    layer = binding.videoView.getLayer(VideoLayerType.TOOLBAR);
                    if (layer instanceof ToolbarLayer) {
                        ((ToolbarLayer) layer).setToolbarVisible(false);
                    }
                }
            });
            // Starts from the position passed by launchFromSummary (0 otherwise) and with the
            // source video id.
            long videoStartPos = getIntent().getLongExtra("video_position", 0);
            String fromVideoId = getIntent().getStringExtra("extra_from_video_id");
            BindingAdapter.setVideoInfo(binding.videoView, videoBean, false,
                    false, true, 2,
                    Resolution.SuperHigh, videoStartPos, true, fromVideoId, null);

            // 等待高度有值后设置视频封面
            videoLayoutListener = () -> initVideoView(data, videoBean);
            // The cover and playback need a measured player, so initVideoView waits for a global
            // layout; the listener stays attached, and videoInitialized makes the later calls
            // return early.
            binding.videoView.getViewTreeObserver().addOnGlobalLayoutListener(videoLayoutListener);
        }

        // Labels are joined with slashes, so [A, B, C] gives A/B/C, and the label row is shown;
        // with no labels the text is the formatted APK size and the row visibility is not touched.
        if (data.labels != null && data.labels.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.labels.size(); i++) {
                sb.append(data.labels.get(i));
                if (i < data.labels.size() -1) {
                    sb.append("/");
                }
            }
            DensityUtils.show(binding.layoutLabel);
            binding.tvLabel.setText(sb);
        } else {
            binding.tvLabel.setText(ApkSizeUtils.formatSize(data.getApk().getSize()));
        }

        // The community entrance is logged as shown whenever the detail has a game circle.
        if (data.getGameCircle() != null) {
            ReviewEventTracker.reportCommunityEntrance("community_entrance_show", data.getGameCircle().getId(),
                    data.getId(), data.getName());
        }
    }

    private void initVideoView(GameDetailBean data, VideoBean videoBean) {
        if (PatchProxy.proxy(new Object[]{data, videoBean}, this, quickRedirect, false, 9364).isSupported) {
            return;
        }
        if (videoInitialized) {
            return;
        }
        VLog.d("GameDetailActivity", "initVideoView: " + binding.videoView.getHeight());
        videoInitialized = true;
        // Refreshes the download state of the package on the first laid-out pass, before the cover
        // and playback start.
        DownloadManager.getInstance().refresh(data.getPackageName());
        int bgColor;
        // The cover color falls back to black when the string cannot be parsed or the cover is
        // null; in the null case no cover layer is added and playback starts without one.
        try {
            bgColor = Color.parseColor(videoBean.getCover().getColor());
        } catch (Exception e) {
            VLog.w("GameDetailActivity", "initVideoView: ", e);
            bgColor = Color.BLACK;
        }
        if (videoBean.getCover() != null) {
            binding.videoView.addLayers(new BeforePlayLayer(bgColor,
                    videoBean.getCover().toImageBean(), ImageView.ScaleType.CENTER_CROP));
        }
        videoStarted = true;
        binding.videoView.play();
    }

    private void adjustBannerHeight(GameDetailBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 9314).isSupported) {
            return;
        }
        ImageBean banner = data.getBanner();
        if (banner == null) {
            return;
        }
        // Scales the banner to screen width while keeping its aspect, and caps portrait banners at
        // 19/12 of screen width. On a 1080 px screen, a 750x1500 banner would be 2160 px and is
        // capped at 1710, while a 1200x600 banner becomes 540. A zero width makes the ratio
        // infinite; the int cast turns that into Integer.MAX_VALUE, and then the portrait cap
        // applies.
        int bannerWidth = banner.getWidth();
        int bannerHeight = banner.getHeight();
        float screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int newHeight = (int) ((float) bannerHeight / (float) bannerWidth * screenWidth);
        ViewGroup.LayoutParams layoutParams = binding.ivBanner.getLayoutParams();
        if (bannerHeight > bannerWidth) {
            int maxHeight = (int) (screenWidth * 19f / 12f);
            if (newHeight > maxHeight) {
                newHeight = maxHeight;
            }
        }
        layoutParams.height = newHeight;
        binding.ivBanner.setLayoutParams(layoutParams);
    }

    private void onInviteClick(GameDetailBean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 9306).isSupported) {
            return;
        }

        if (value == null) {
            return;
        }

        // With an invitation, a missing config counts as needing login, unlike
        // onDownloadButtonClick, where it does not. Logged-out users are sent to login; otherwise
        // the LimitFreeShareHelper, created on first use and then reused, shares the game. The
        // invite click is reported on both paths.
        InvitationBean invitation = value.getInvitation();
        if (invitation != null) {
            boolean needLogin = invitation.getConfig() != null ? (invitation.getConfig().getNeedLogin()) : true;
            if (needLogin && !LoginManager.getInstance().isLogin()) {
                // 跳转到登录页面
                LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
                LimitFreeReporter.INSTANCE.reportInviteClick(invitation, value);
                return;
            }

            if (limitFreeManager == null) {
                limitFreeManager = new LimitFreeShareHelper(this);
            }
            limitFreeManager.share(value.getId());
            LimitFreeReporter.INSTANCE.reportInviteClick(invitation, value);

        } else {
            // Without an invitation, sharing goes through a short link: the loading dialog shown
            // here is dismissed by onShortLinkLoaded when requestShortLink delivers.
            ShareHelper.getInstance().init(this, value.getId());
            LoadingDialogFragment.show(this.getSupportFragmentManager());
            viewModel.requestShortLink(value);
            AppLogger.newEvent().event("invite_click")
                    .toAppLog()
                    .toRealtime()
                    .put("game_id", value.getId() + "")
                    .put("game_name", value.getName())
                    .put("pkg_name", value.getPackageName())
                    .toServer()
                    .send();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, quickRedirect, false, 9363);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        VLog.d("GameDetailActivity", "dispatchTouchEvent: ");
        // Watches every touch before the views handle it and always passes it on. A move more than
        // 20 px above the down point reports one scroll per gesture; a down at 800 and a move to
        // 775 reports. On up after a scroll, the relevant-games check is rescheduled for 800 ms
        // later, so only the last gesture's check runs.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 向上滑动超过20，认为用户开始滚动，上报滚动事件
                if (touchDownY - ev.getRawY() > 20 && !isScrolling) {
                    isScrolling = true;
                    ReviewEventTracker.reportScroll(viewModel.getGameLogInfo(), true);
                    VLog.d("GameDetailActivity", "dispatchTouchEvent: 滚动着呢");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isScrolling) {
                    // 抬起后，延迟800ms检查游戏推荐是否展示
                    MainThreadHandler.getHandler().removeCallbacks(scrollCheckRunnable);
                    MainThreadHandler.getHandler().postDelayed(scrollCheckRunnable, 800);
                }
                isScrolling = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkRelevantShow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9319).isSupported) {
            return;
        }
        if (fragments[0] == null) {
            return;
        }
        // Asks the info fragment, given the bottom bar, whether the relevant games are shown, and
        // reports only a change from hidden to shown. The flag follows the latest answer, so
        // hiding and then showing again reports again.
        boolean shown = ((GameInfoFragment)fragments[0]).onGamesScrolled(binding.clBottomBar);
        if (!gameCircleShown && shown) {
            // 从未展示变为展示时上报
            ReviewEventTracker.reportRelevantShow(viewModel.getGameLogInfo());
        }
        gameCircleShown = shown;
        VLog.d("GameDetailActivity", "checkRelevantShow: 游戏推荐是否展示？" + gameCircleShown);
    }

    /***
     * 按视频宽高比调整播放器高度
     * @param videoWidth 当前正在播放的视频宽度
     * @param videoHeight 当前正在播放的视频高度
     *
     * */
    private void adjustVideoHeight(int videoWidth, int videoHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(videoWidth), new Integer(videoHeight)}, this, quickRedirect, false, 9333).isSupported) {
            return;
        }
        // Height is screen width divided by the aspect ratio, capped at 19/12 of screen width for
        // portrait videos: 1920x1080 on a 1080 px screen gives 607 px, and 720x1280 gives 1920,
        // capped to 1710. A zero height makes the ratio infinite and the height 0; a zero width
        // gives Integer.MAX_VALUE and then the portrait cap.
        float screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int newHeight = (int) (screenWidth / ((float) videoWidth / (float) videoHeight));
        ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
        if (videoHeight > videoWidth) {
            int maxHeight = (int) (screenWidth * 19f / 12f);
            if (newHeight > maxHeight) {
                newHeight = maxHeight;
            }
        }
        layoutParams.height = newHeight;
        binding.videoView.setLayoutParams(layoutParams);
    }

    private void updateTitleBar(int verticalOffset, int expandedHeight, int collapsedHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(verticalOffset), new Integer(expandedHeight), new Integer(collapsedHeight)}, this, quickRedirect, false, 9325).isSupported) {
            return;
        }
        // progress is the scrolled share of header height minus title bar height, clamped to 1: a
        // header of 600, a title bar of 150 and an offset of -315 give 315/450 = 0.7. Equal
        // heights divide by zero: a zero offset then gives NaN, which fails both comparisons and
        // ends transparent with the gradient, while any other offset gives infinity, clamped to 1.
        float progress = 1.0f * Math.abs(verticalOffset) / (collapsedHeight - expandedHeight);
        if (progress > 1) {
            progress = 1;
        }
        // From 70% collapse the back icon turns dark, the title shows, and the float ball and its
        // report are refreshed; below that the float ball is hidden.
        if (progress >= 0.7) {
            binding.titleBar.setBackgroundColor(Color.WHITE);
            binding.ivBack.setImageResource(R.drawable.v_icon_title_back_black);
            DensityUtils.show(binding.layoutTitle);
            updateFloatBall();
            observeFloatballStatus();
        } else {
            binding.titleBar.setBackgroundColor(Color.TRANSPARENT);
            binding.ivBack.setImageResource(R.drawable.v_icon_title_back_white);
            DensityUtils.show(binding.titleBar);
            DensityUtils.hide(new View[]{binding.layoutTitle});
            binding.ivFloatBall.setVisibility(View.GONE);
        }
        // The colors set above are replaced here. Alpha scales with progress, so 0.7 gives 178 and
        // the color 0xB2FFFFFF; alpha 0 restores the gradient drawable instead.
        int alpha = (int) (progress * 0xFF);
        int bkColor = 0x00FFFFFF | alpha << 24;
        if (alpha == 0) {
            binding.titleBar.setBackgroundResource(R.drawable.v_bg_gradient_game_detail_title);
        } else {
            binding.titleBar.setBackgroundColor(bkColor);
        }
        // Once the in-page tab row reaches the title bar height on screen, the pinned tab row is
        // shown, along with the pinned circle entry if the in-page entry is visible, and the bar
        // loses its 4 dp elevation.
        binding.layoutTab.getLocationOnScreen(tabLocation);

        int v = tabLocation[1] > expandedHeight ? View.GONE : View.VISIBLE;
        binding.layoutTabTop.setVisibility(v);
        if (binding.viewCircleEntry.getVisibility() == View.VISIBLE) {
            binding.viewCircleEntryTop.setVisibility(v);
        }
        binding.titleBar.setElevation(tabLocation[1] <= expandedHeight ? 0 : DensityUtils.dp2px(4f));
    }

    private void handleVideoPlayback(int verticalOffset, int collapsedHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(verticalOffset), new Integer(collapsedHeight)}, this, quickRedirect, false, 9301).isSupported) {
            return;
        }
        // Pauses a playing video once more than half the header has scrolled away, for example at
        // offset -301 with a 600 px header, and marks the pause as caused by scrolling. Only such
        // a pause is undone when the header comes back, so a user pause stays paused.
        if (Math.abs(verticalOffset) > collapsedHeight / 2f) {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
                pausedByScroll = true;
            }
        } else {
            if (pausedByScroll && (binding.videoView.isPaused() || !videoStarted)) {
                videoStarted = true;
                binding.videoView.play();
                pausedByScroll = false;
            }
        }
    }

    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9352).isSupported) {
            return;
        }
        // The launch log info's reports seed both pages. Index 0 must stay GameInfoFragment and
        // index 1 GameReviewFragment, because the activity casts them by index throughout.
        ReportsBean mReports = new ReportsBean(gameLogInfo != null ? gameLogInfo.getReports() : null);
        fragments[0] = GameInfoFragment.newInstance(mReports);
        fragments[1] = GameReviewFragment.newInstance(mReports);

        pagerAdapter = new DetailFragmentsAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(fragments[0], "简介");
        pagerAdapter.addFragment(fragments[1], "评价");

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9299).isSupported) {
                    return;
                }
                // Pages 0 and 1 sync the tab header through switchTab as a slide; the currentTab
                // check avoids switchTab's same-tab scroll-to-top. Page 2 and above is the
                // game-circle entry, which opens the community page and returns to page 0.
                if (position < 2) {
                    if (position != currentTab) {
                        switchTab(position == 0 ? binding.tvTabDesc : binding.llTabReview, true, true);
                    }
                } else {
                    onGameCircleTabClick(binding.llTabCircle);
                }

                // The refresh is delayed 80 ms and replaced on each selection, so quick swipes
                // refresh only the last page; the reviews page also reloads its list.
                MainThreadHandler.getHandler().removeCallbacks(tabSwitchRunnable);
                tabSwitchRunnable = () -> refreshTab(position);
                MainThreadHandler.getHandler().postDelayed(tabSwitchRunnable, 80);
            }

            private void refreshTab(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9298).isSupported) {
                    return;
                }
                if (position == 0) {
                    ((GameInfoFragment) fragments[0]).onScrollChanged();
                } else if (position == 1) {
                    reloadReviewList();
                    ((GameReviewFragment) fragments[1]).onParentScroll();
                }
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        // The initial page is reported as a default summary tab view, separately from switchTab's
        // slide or click reports.
        binding.viewPager.setCurrentItem(0);
        ReviewEventTracker.reportTab("detailpage_summary_tab", "default");
    }

    private void addGameCircleTab() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9340).isSupported) {
            return;
        }
        // Appends the game-circle page after the two fixed pages and refreshes the adapter;
        // selecting it only opens the community page through onGameCircleTabClick.
        pagerAdapter.addFragment(EmptyGameCircleFragment.newInstance(), "游戏圈");
        pagerAdapter.notifyDataSetChanged();
    }

    public void onGameCircleTabClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9307).isSupported) {
            return;
        }
        // Reports the click and opens the community home when the detail has a circle; if the
        // circle page is current, the pager jumps back to page 0 without animation.
        GameDetailBean detailBean = viewModel.gameDetail.getValue();
        if (detailBean != null && detailBean.getGameCircle() != null) {
            ReviewEventTracker.reportCommunityEntrance("community_entrance_click", detailBean.getGameCircle().getId(),
                    detailBean.getId(), detailBean.getName());
            CommunityHomeActivity.start(this, detailBean.getGameCircle().getId());
        }
        // 游戏圈只作为入口，切回简介
        if (binding.viewPager.getCurrentItem() == 2) {
            binding.viewPager.setCurrentItem(0, false);
        }
    }

    public void onTabChange(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9343).isSupported) {
            return;
        }
        // Click entry for the tab views; unlike a page swipe, it reports the switch as a click.
        switchTab(view, false, true);
    }

    private void scrollCurrentTabToTop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9309).isSupported) {
            return;
        }
        if (binding == null || fragments == null || fragments.length < 2) {
            return;
        }
        //如果顶部tabs显示
        if (binding.tvTabDescTop.getVisibility() == View.VISIBLE) {
            if (currentTab == 0) {
                ((GameInfoFragment) fragments[0]).scrollToTop();
            } else if (currentTab == 1) {
                ((GameReviewFragment) fragments[1]).scrollToTop();
            }
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                appBarLayoutBehavior.setTopAndBottomOffset(-((binding.appBarLayout.getHeight() - (binding.layoutToolbar.getHeight() + binding.tvTabDesc.getHeight() * 2)) - 3));
            }
        } else {
            if (currentTab == 0) {
                ((GameInfoFragment) fragments[0]).scrollToTop();
            } else if (currentTab == 1) {
                ((GameReviewFragment) fragments[1]).scrollToTop();
            }
        }
    }

    /**
     * 点击tab切换时触发
     *
     * @param textView 当前点击的tab
     */
    public void switchTab(View textView, boolean isSlide, boolean isSendEs) {
        if (PatchProxy.proxy(new Object[]{textView, new Byte(isSlide ? (byte) 1 : (byte) 0), new Byte(isSendEs ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9322).isSupported) {
            return;
        }
        // Tab ids map to pages: the two summary ids go to 0, and the review tab, its container and
        // its count ids (normal and pinned) go to 1; any other id does nothing. Selecting the
        // current tab again scrolls it to the top instead.
        switch (textView.getId()) {
            case R.id.tv_tab_desc:
            case R.id.tv_tab_desc_top://简介标签
                if (currentTab == 0) {
                    //再次点击进行滑动到初始位置
                    scrollCurrentTabToTop();
                    break;
                }
                // currentTab is set before the page change, so onPageSelected finds the position
                // equal to it and does not call back into switchTab.
                currentTab = 0;
                ((GameInfoFragment)fragments[0]).onPageVisible(true);
                binding.viewPager.setCurrentItem(0, true);

                binding.tvTabDesc.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                binding.tvTabDescTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                BindingAdapter.setTextFakeBold(binding.tvTabDesc, 1.4f);
                BindingAdapter.setTextFakeBold(binding.tvTabDescTop, 1.4f);

                binding.tvTabReview.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                binding.tvTabReviewTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                BindingAdapter.setTextFakeBold(binding.tvTabReview, 0);
                BindingAdapter.setTextFakeBold(binding.tvTabReviewTop, 0);

                ObjectAnimator.ofFloat(binding.viewTabIndicator, "translationX", 0)
                        .setDuration(200)
                        .start();
                ObjectAnimator.ofFloat(binding.viewTabIndicatorTop, "translationX", 0)
                        .setDuration(200)
                        .start();

                // The summary tab is always reported; the review branch reports only when isSendEs
                // is set.
                ReviewEventTracker.reportTab("detailpage_summary_tab", isSlide ? "slide" : "click");
                break;
            case R.id.ll_tab_review:
            case R.id.ll_tab_review_top:
            case R.id.tv_tab_review:
            case R.id.tv_tab_review_top:
            case R.id.tv_review_count:
            case R.id.tv_review_count_top://评价标签
                if (currentTab == 1) {
                    //再次点击进行滑动到初始位置
                    scrollCurrentTabToTop();
                    break;
                }
                currentTab = 1;
                ((GameReviewFragment)fragments[1]).onTabSelected();
                binding.viewPager.setCurrentItem(1, true);

                binding.tvTabDesc.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                binding.tvTabDescTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                BindingAdapter.setTextFakeBold(binding.tvTabDesc, 0.4f);
                BindingAdapter.setTextFakeBold(binding.tvTabDescTop, 0.4f);

                binding.tvTabReview.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                binding.tvTabReviewTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                BindingAdapter.setTextFakeBold(binding.tvTabReview, 1.4f);
                BindingAdapter.setTextFakeBold(binding.tvTabReviewTop, 1.4f);

                // The offset centers the indicator under the review text: review container left
                // minus indicator left, plus start padding, plus half the width difference, e.g.
                // 300 - 40 + 10 + (80 - 24) / 2 = 298. The int division drops odd halves.
                float x = binding.llTabReview.getLeft() - binding.viewTabIndicator.getLeft()
                        + binding.llTabReview.getPaddingStart()
                        + (binding.tvTabReview.getWidth() - binding.viewTabIndicator.getWidth()) / 2;
                ObjectAnimator.ofFloat(binding.viewTabIndicator, "translationX", x)
                        .setDuration(200)
                        .start();
                ObjectAnimator.ofFloat(binding.viewTabIndicatorTop, "translationX", x)
                        .setDuration(200)
                        .start();

                if (isSendEs) {
                    ReviewEventTracker.reportCommentTab("detailpage_comment_tab", isSlide ? "slide" : "click", viewModel.gameDetail.getValue());
                }
                // Only the reviews tab refreshes the float ball and reports the in-page review
                // entrance.
                updateFloatBall();
                observeDetailStatus();
                break;
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9328).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onResume", false);
            return;
        }
        super.onResume();
        // Starts the stay window that onStop measures for search reports.
        resumeTime = System.currentTimeMillis();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9302).isSupported) {
            return;
        }
        // Captured before super.onStop: the playback position in seconds when a duration is known,
        // else -1; onPageStayed reports it.
        if (videoDuration > 0) {
            videoPlayPosition = binding.videoView.getCurrentPosition() / 1000;
        } else {
            videoPlayPosition = -1;
        }
        super.onStop();
        if (gameLogInfo != null) {
            String from = gameLogInfo.getFrom();
            // Only pages opened from the two search scenes report search_detail_stay, with the
            // seconds since the last onResume: 12,500 ms gives 12.
            if (GameShowScene.SEARCH_RESULT.getValue().equals(from)
                    || GameShowScene.SEARCH_IMAGINE.getValue().equals(from)) {
                Bundle bundle = new Bundle();
                bundle.putString("rank", gameLogInfo.getCardPosition() + "");

                long stayTime = (System.currentTimeMillis() - resumeTime) / 1000;
                bundle.putString("stay_time", String.valueOf(stayTime));
                bundle.putString("detail_from", from);
                bundle.putString("search_attached_info", gameLogInfo.getQueryAttachedInfo());
                AppLogReporter.onEvent("search_detail_stay", bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9344).isSupported) {
            return;
        }
        // Removes the event bus, download, community and video-lifecycle registrations and both
        // layout listeners, and drops the pending runnables and countdown messages, before logging
        // the exit.
        EventBus.getDefault().unregister(this);
        MainThreadHandler.getHandler().removeCallbacks(tabSwitchRunnable);
        MainThreadHandler.getHandler().removeCallbacks(scrollCheckRunnable);
        countdownHandler.removeCallbacksAndMessages(null);
        GameTaskManager.getInstance().removeStatusListener(downloadListener);
        VideoContext.getVideoContext(this).unregisterLifeCycleVideoHandler(getLifecycle());
        CommunityManager.getInstance().unregister(this);
        binding.videoView.getViewTreeObserver().removeOnGlobalLayoutListener(videoLayoutListener);
        binding.tvSummary.getViewTreeObserver().removeOnGlobalLayoutListener(descLayoutListener);
        // voice_level_diff compares against the level stored at detailpage_show: 5 then and 8 now
        // gives 3.
        int voice = VoiceUtils.getVoiceLevel();
        AppLogger.newEvent().event("detailpage_exit")
                .putBundle(viewModel.getGameLogInfo() != null ? viewModel.getGameLogInfo().toBundle() : null)
                .putReports(viewModel.gameDetail.getValue() != null ? viewModel.gameDetail.getValue().getReports() : null)
                .put("voice_level", voice)
                .put("voice_level_diff", voice - voiceLevel)
                .put("voice", VideoVoiceConfig.isMute ? "off" : "on")
                .toAppLog()
                .toRealtime()
                .toServer()
                .send();
        super.onDestroy();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(resultCode), data}, this, quickRedirect, false, 9357).isSupported) {
            return;
        }
        super.onActivityReenter(resultCode, data);
        // Passes the reenter data to each GameInfoFragment held by the fragment manager, through
        // its gallery-return handler.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof GameInfoFragment) {
                ((GameInfoFragment) fragment).onReturnFromGallery(data);
            }
        }
    }

    @Override
    public void onPageStayed(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, quickRedirect, false, 9311).isSupported) {
            return;
        }
        // Builds a fresh log info from the view model's copy, with the current head video id and
        // the launch log info's reports, and skips the report when no detail has set log info yet.
        // Duration is sent in seconds; the video value is the full duration while the end layer is
        // showing, otherwise videoPlayPosition, which only onStop updates.
        GameDetailBean gameDetailBean = viewModel.gameDetail.getValue();
        VideoBean headVideo = gameDetailBean == null ? null : viewModel.gameDetail.getValue().getHeadVideo();

        GameLogInfo gameLogInfo = viewModel.getGameLogInfo();
        if (gameLogInfo == null) {
            return;
        }
        GameLogInfo realLogInfo = GameLogInfo.newInstance();
        realLogInfo.setHideDesktopIcon(gameLogInfo.isHideDesktopIcon());
        realLogInfo.setVideoId(headVideo == null ? "" : headVideo.getVideo_id())
                .setSource(gameLogInfo.getSource())
                .setFrom(gameLogInfo.getFrom())
                .setGameName(gameLogInfo.getGameName())
                .setPackageName(gameLogInfo.getPackageName())
                .setGameVersion(gameLogInfo.getGameVersion())
                .setQuery(gameLogInfo.getQuery())
                .setQueryAttachedInfo(gameLogInfo.getQueryAttachedInfo())
                .setSearchResultFrom(gameLogInfo.getSearchResultFrom())
                .setInstallType(gameLogInfo.getInstallType())
                .setReports(this.gameLogInfo != null ? this.gameLogInfo.getReports() : null)
                .setGameId(gameLogInfo.getGameId());
        ReviewEventTracker.reportStay(realLogInfo, duration / 1000,
                isLayerActive() ? this.videoDuration : videoPlayPosition);
    }

    private boolean isLayerActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9346);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // True only while the end layer is attached and showing.
        BaseVideoLayer videoLayer = binding.videoView.getLayer(VideoLayerType.VIDEO_END);
        return videoLayer instanceof VideoEndLayer
                && ((VideoEndLayer) videoLayer).isShowing();
    }

    @Override
    public void onRapidTap() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9313).isSupported) {
            return;
        }
        // If the header is collapsed at all, the offset is reset, the app bar expands with
        // animation and a drag callback that always allows dragging is installed; then both page
        // fragments in the array get the tap.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                binding.appBarLayout.setExpanded(true, true);
                appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
        HomeEventUtil.reportRefreshClick("detail", false);
        for (ViewPagerFragment fragment : fragments) {
            fragment.onRapidTap(false);
        }
    }


    /***
     * 收到切换事件后
     * 切换到评价tab
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabLayoutIndex(SelectTabEvent selectTabEvent) {
        if (PatchProxy.proxy(new Object[]{selectTabEvent}, this, quickRedirect, false, 9320).isSupported) {
            return;
        }
        // The event bus is shared, so events for other games are ignored. The switch counts as a
        // slide without a comment-tab report, and the app bar is then moved so that 110 dp of it
        // remain.
        if (selectTabEvent.getGameId() != gameId) {
            return;
        }
        switchTab(binding.tvTabReview, true, false);

        int[] location = new int[2];
        binding.layoutTab.getLocationOnScreen(location);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(-((binding.appBarLayout.getHeight() - DensityUtils.dp2px(110))));
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9324);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return GameShowScene.DETAIL_PAGE.getValue();
    }

    public void clickEmptyMethod(View view) {
    }

    @Override
    public void onFocusChanged(String circleId, boolean focused) {
        if (PatchProxy.proxy(new Object[]{circleId, new Byte(focused ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9360).isSupported) {
            return;
        }
        // Only focus changes for this game's circle apply: the local focus count moves up or down
        // by one and both count labels show the new text, without reloading the detail.
        if (viewModel.gameDetail.getValue() != null) {
            GameCircle circle = viewModel.gameDetail.getValue().getGameCircle();
            // 是否关注的是当前游戏圈
            if (circle == null || !TextUtils.equals(circleId, circle.getId())) {
                return;
            }
            if (focused) {
                circle.getStat().setFocusCount(circle.getStat().getFocusCount() + 1);
            } else {
                circle.getStat().setFocusCount(circle.getStat().getFocusCount() - 1);
            }
            binding.tvFocusCount.setText(circle.getStat().getStringFocusCount());
            binding.tvFocusCountTop.setText(circle.getStat().getStringFocusCount());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 9345).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        VLog.i("GameDetailActivity", "request code: " + requestCode + ", result code:" + resultCode);
        // Results go only to the fragment of the current tab.
        if (currentTab == 0) {
            if (fragments == null || fragments.length < 2) {
                return;
            }
            ((GameInfoFragment) fragments[0]).onActivityResult(requestCode, resultCode, data);
        } else if (currentTab == 1) {
            if (fragments == null || fragments.length < 2) {
                return;
            }
            ((GameReviewFragment) fragments[1]).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 设置内容
     */
    public void setTabContent(int tab, String content) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), content}, this, quickRedirect, false, 9339).isSupported) {
            return;
        }
        if (fragments == null || fragments.length < 2) {
            return;
        }
        // Tab numbers here differ from page indexes: 1 targets the reviews fragment, and 2 targets
        // the info fragment, which applies the content as a review tag; other values are ignored.
        if (tab == 1) {
            ((GameReviewFragment) fragments[1]).setContent(content);
        } else if (tab == 2) {
            ((GameInfoFragment) fragments[0]).applyReviewTag(content);
        }
    }

    /**
     * 设置标签
     */
    public void setTabTags(int tab, List<GameDetailReviewTagBean> tagList) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), tagList}, this, quickRedirect, false, 9337).isSupported) {
            return;
        }
        if (fragments == null || fragments.length < 2) {
            return;
        }
        // Same mapping as setTabContent: 1 sets the reviews fragment's tags and 2 the info
        // fragment's review tags.
        if (tab == 1) {
            ((GameReviewFragment) fragments[1]).setTags(tagList);
        } else if (tab == 2) {
            ((GameInfoFragment) fragments[0]).setReviewTags(tagList);
        }
    }

    public void onReviewAdded(GameReviewModel.ReviewBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, quickRedirect, false, 9349).isSupported) {
            return;
        }
        if (fragments == null || fragments.length < 2) {
            return;
        }
        // The new review goes to both fragments; a null review is ignored.
        if (bean != null) {
            ((GameReviewFragment) fragments[1]).addReview(bean);
            ((GameInfoFragment) fragments[0]).addReview(bean);
        }
    }

    public GameDetailBean getGameDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9312);
        if (proxy.isSupported) {
            return (GameDetailBean) proxy.result;
        }
        // Null before onCreate has created the view model or before the first detail value
        // arrives.
        if (viewModel != null && viewModel.gameDetail != null) {
            return viewModel.gameDetail.getValue();
        }
        return null;
    }

    public boolean isReviewEditing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9361);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (fragments == null || fragments.length < 2) {
            return false;
        }
        return ((GameReviewFragment) fragments[1]).isEditing();
    }

    public void reloadReviewList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9341).isSupported) {
            return;
        }
        // Also reached from the page-change refresh each time the reviews page is selected.
        if (fragments == null || fragments.length < 2) {
            return;
        }
        ((GameReviewFragment) fragments[1]).reload();
    }

    @Override
    public boolean canShowDialog() {
        return true;
    }

    private void updateFloatBall() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9329).isSupported) {
            return;
        }
        // Visibility depends on myReviewContent in the reviews fragment. Non-empty text hides the
        // ball. An empty but non-null string shows it and reports an anew entrance once per
        // needReportAnew. Null leaves it shown without a report. On the info tab the ball is
        // always hidden.
        if (currentTab == 0) {
            binding.ivFloatBall.setVisibility(View.GONE);
        } else {
            binding.ivFloatBall.setVisibility(View.VISIBLE);
            viewModel.myReview.observe(this, this::onFloatBallStatusChanged);
            if (!TextUtils.isEmpty(((GameReviewFragment) fragments[1]).myReviewContent)) {
                binding.ivFloatBall.setVisibility(View.GONE);
            }
            if (((GameReviewFragment) fragments[1]).myReviewContent != null && TextUtils.isEmpty(((GameReviewFragment) fragments[1]).myReviewContent)) {
                binding.ivFloatBall.setVisibility(View.VISIBLE);
                if (((GameReviewFragment) fragments[1]).needReportAnew && currentTab == 1 && viewModel.gameDetail != null && viewModel.gameDetail.getValue() != null) {
                    ReviewEventTracker.reportReviewEntranceShow("floatball", viewModel.gameDetail.getValue().getId(), viewModel.gameDetail.getValue().getName(),
                            viewModel.gameDetail.getValue().getPackageName(), "anew");
                    ReviewEventTracker.reportReviewEntranceShow("detailpage", viewModel.gameDetail.getValue().getId(), viewModel.gameDetail.getValue().getName(),
                            viewModel.gameDetail.getValue().getPackageName(), "anew");
                    ((GameReviewFragment) fragments[1]).needReportAnew = false;
                }
            }
        }
    }

    private void onFloatBallStatusChanged(String status) {
        if (PatchProxy.proxy(new Object[]{status}, this, quickRedirect, false, 9330).isSupported) {
            return;
        }
        // A non-empty review hides the ball and marks it as reported, which stops
        // observeFloatballStatus from reporting a first or add entrance.
        if (!TextUtils.isEmpty(status)) {
            binding.ivFloatBall.setVisibility(View.GONE);
            floatballReported = true;
        }
    }

    private void observeFloatballStatus() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9355).isSupported) {
            return;
        }
        // Called from updateTitleBar while the bar is at least 70% collapsed; the entrance is
        // reported at most once, only on the reviews tab with a loaded detail, as first while
        // floatballStatus is 0 and add otherwise.
        viewModel.myScore.observe(this, this::setFloatballStatus);
        if (!floatballReported && currentTab == 1 && viewModel.gameDetail != null && viewModel.gameDetail.getValue() != null) {
            ReviewEventTracker.reportReviewEntranceShow("floatball", viewModel.gameDetail.getValue().getId(), viewModel.gameDetail.getValue().getName(), viewModel.gameDetail.getValue().getPackageName(),
                    floatballStatus == 0 ? "first" : "add");
            floatballReported = true;
        }
    }

    private void setFloatballStatus(Integer status) {
        if (PatchProxy.proxy(new Object[]{status}, this, quickRedirect, false, 9356).isSupported) {
            return;
        }
        floatballStatus = status;
    }

    private void observeDetailStatus() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9318).isSupported) {
            return;
        }
        // Reports the in-page review entrance once, on the reviews tab with a loaded detail and no
        // review text yet; first or add follows floatballStatus, as in the float ball report.
        viewModel.myScore.observe(this, this::setDetailStatus);
        if (!detailReported && currentTab == 1 && viewModel.gameDetail != null && viewModel.gameDetail.getValue() != null && viewModel.myReview != null
                && TextUtils.isEmpty(viewModel.myReview.getValue())) {
            ReviewEventTracker.reportReviewEntranceShow("detailpage", viewModel.gameDetail.getValue().getId(), viewModel.gameDetail.getValue().getName(), viewModel.gameDetail.getValue().getPackageName(),
                    floatballStatus == 0 ? "first" : "add");
            detailReported = true;
        }
    }

    private void setDetailStatus(Integer status) {
        if (PatchProxy.proxy(new Object[]{status}, this, quickRedirect, false, 9347).isSupported) {
            return;
        }
        // Writes the same floatballStatus field as setFloatballStatus, so both entrance reports
        // read one myScore value.
        floatballStatus = status;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 解锁倒计时，每秒刷新一次
     */
    private final Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9300).isSupported) {
                return;
            }
            // Each tick takes one second from the remaining time stored on the detail's
            // invitation. When the result drops below 1, the countdown views hide, the button
            // moves back to 8 dp, the status becomes 1 and the button is rebound, which ends the
            // ticks; otherwise the new time is shown and the next tick is posted 1000 ms later.
            // From 3 seconds the ticks show 2, then 1, then unlock. With no detail or no
            // invitation, the ticks stop.
            GameDetailBean gameDetailBean = viewModel.gameDetail.getValue();
            if (null != gameDetailBean && gameDetailBean.getInvitation() != null) {
                long time = gameDetailBean.getInvitation().getRemainUnlockTime() - 1;
                if (time < 1) {
                    binding.tvUnlockCountdown.setVisibility(View.GONE);
                    binding.tvUnlockTip.setVisibility(View.GONE);
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.clBottomBar);
                    set.connect(binding.downloadButton.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtils.dp2px(8));//下载按钮顶部与父布局对齐
                    set.applyTo(binding.clBottomBar);
                    gameDetailBean.setBusinessStatus(1);
                    VLog.d("GameDetailActivity", "handleMessage: 【解锁时间结束】" + gameDetailBean);
                    BindingAdapter.bindDownloadButton(binding.downloadButton, gameDetailBean);
                    return;
                }

                gameDetailBean.getInvitation().setRemainUnlockTime(time);
                binding.tvUnlockCountdown.setText(ApkSizeUtils.formatCountdown(time * 1000));
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /** Whether the detail (info) tab is the one shown. */
    public boolean isDetailShown() {
        // binding is null until onCreate inflates the layout, so this is false before then even
        // though currentTab starts at 0.
        return binding != null && currentTab == 0;
    }
}
