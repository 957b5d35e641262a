/*
 * Runs the "me" tab: it inflates a data-bound layout against a MineViewModel and fills a user
 * header, a list of game circles, a list of local, downloading and reserved games, a promote
 * banner with mission modules, a talent-income card, a share panel and several red dots.
 * View-model LiveData feeds observer methods that update views and adapters. Login, download-task,
 * local-game, community-follow, promote, download-center, EventBus and broadcast sources push
 * changes through callbacks that are registered on view creation and removed in onDestroyView. The
 * game list lives in the adapter's data, is re-sorted by MineGameSortHelper before each full
 * notify, and item notifications add the adapter's header count to data indexes. Exposure events
 * for visible rows are dispatched after layout through refreshIfVisible, and deferred with
 * pendingRefresh while the fragment is not visible.
 */
package com.bd.ad.v.game.center.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.BaseMainFragment;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.AppEvent;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.view.BannerView;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.common.util.DeviceUtils;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.base.utils.TimeUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.community.util.follow.CommunityNavigator;
import com.bd.ad.v.game.center.community.util.follow.CommunityStateListener;
import com.bd.ad.v.game.center.databinding.FragmentMineBinding;
import com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameCircleEmptyBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameEmptyBinding;
import com.bd.ad.v.game.center.download.ad.AdDownloadManager;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.listener.GameStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterRedDotHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.event.common.ReceiveAwardEvent;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.callback.LoginCallback;
import com.bd.ad.v.game.center.func.login.callback.LoginStateListener;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.func.share.bdshare.ShareItemListener;
import com.bd.ad.v.game.center.func.share.bdshare.ShareInitializer;
import com.bd.ad.v.game.center.func.share.bdshare.FloatBallScrollHelper;
import com.bd.ad.v.game.center.func.share.bdshare.ShareReporter;
import com.bd.ad.v.game.center.func.share.bdshare.panel.SharePanelDialog;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.home.v2.model.BannerCardBean;
import com.bd.ad.v.game.center.interest.InterestRedDotManager;
import com.bd.ad.v.game.center.localgame.bean.LocalGame;
import com.bd.ad.v.game.center.localgame.callback.LocalGameCallback;
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager;
import com.bd.ad.v.game.center.mine.adapter.MineGameCircleAdapter;
import com.bd.ad.v.game.center.mine.adapter.MineGameListAdapter;
import com.bd.ad.v.game.center.mine.bean.MineGameSortBean;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.bean.MinePromoteInfo;
import com.bd.ad.v.game.center.mine.bean.MineShareInfo;
import com.bd.ad.v.game.center.mine.bean.MineTalentBean;
import com.bd.ad.v.game.center.mine.helper.MineGameSortHelper;
import com.bd.ad.v.game.center.mine.helper.MineHelper;
import com.bd.ad.v.game.center.mine.helper.MinePromoteListener;
import com.bd.ad.v.game.center.mine.helper.MinePromoteManager;
import com.bd.ad.v.game.center.mine.setting.SettingActivity;
import com.bd.ad.v.game.center.mine.event.MineEventHelper;
import com.bd.ad.v.game.center.mine.event.MineEventReporter;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bd.ad.v.game.center.privacy.TabPageListener;
import com.bd.ad.v.game.center.reddot.RedDotEvent;
import com.bd.ad.v.game.center.search.LineItemDecoration;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.settings.UpdateDialogTextBean;
import com.bd.ad.v.game.center.share.bdshare.item.InviteCodeItem;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bd.ad.v.game.center.talentarea.MyRvAdapter;
import com.bd.ad.v.game.center.talentarea.TalentStarVideoActivity;
import com.bd.ad.v.game.center.upgrade.AppUpgradeManager;
import com.bd.ad.v.game.center.user.edit.ModifyUserInfoActivity;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.PageToast;
import com.bd.ad.v.game.center.videoeditor.dialog.SingleButtonDialog;
import com.bd.ad.v.game.center.view.behavior.LimitMaxScrollAppBarBehavior;
import com.bd.ad.v.game.center.view.popup.MineSortPopup;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.ss.android.common.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements eight callback interfaces so that each manager can call this fragment directly. Every
 * method, including those of the anonymous inner classes, first asks PatchProxy.proxy with its own
 * number. When the result reports isSupported, the method returns at once, with proxy.result for
 * non-void methods, and its body does not run.
 */
public class MineFragment extends BaseMainFragment implements CommunityStateListener, GameStatusListener, GameProgressListener,
        DownloadCenterRedDotHelper.RedDotListener, LoginStateListener, LocalGameCallback, MinePromoteListener, TabPageListener {
    /**
     * Passed to every PatchProxy.proxy call made by this class. Each anonymous inner class
     * declares its own static quickRedirect, so an interception set on one class does not affect
     * the others.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Created in onCreateView and read by nearly every method, including callbacks from outside
     * managers, so those callbacks depend on the view having been created first.
     */
    private FragmentMineBinding binding;
    /**
     * Obtained from the fragment's own ViewModelStore, so it outlives a destroyed view and keeps
     * its LiveData values when the view is created again.
     */
    private MineViewModel viewModel;
    /**
     * Last user this fragment saw from a login callback or from initUser. onGuestLoginSuc reads it
     * before overwriting it, and a null value there means no user had been known yet.
     */
    private User currentUser;
    /**
     * Built in initCircleList. Its data list is compared by identity against viewModel.gameCircles
     * in updateCircleList and onFollowStateChanged.
     */
    private MineGameCircleAdapter gameCircleAdapter;
    /**
     * Its data list is the single working copy of the game list: sorting, merging, appends and
     * removals all mutate getData() in place and then notify.
     */
    private MineGameListAdapter gameListAdapter;
    /**
     * Each tracker is bound to a RecyclerView in setupVisibilityTrackers, and fires its listener
     * when dispatchVisibleItems is called.
     */
    private ViewVisibleUtil circleVisibleUtil = new ViewVisibleUtil();
    private ViewVisibleUtil gameVisibleUtil = new ViewVisibleUtil();
    /**
     * Created and registered in registerRewardReceiver, and unregistered in onDestroyView.
     */
    private BroadcastReceiver rewardReceiver;
    /**
     * Set when refreshIfVisible runs while the fragment is not visible. onResume checks it and
     * runs the exposure pass that was skipped.
     */
    private boolean pendingRefresh;
    /**
     * Snapshot of the games reported as shown during the previous exposure pass. The game tracker
     * diffs against it so that a row still on screen is not reported again.
     */
    private Set<MineLocalGameBean> visibleGames = new HashSet<>();
    /**
     * Built lazily on the first rule click and reused afterwards, so the spannable content is
     * assembled only once per fragment instance.
     */
    private SingleButtonDialog incomeRuleDialog;
    private String settingStyle = "none";
    /**
     * Kept in a final field so that InterestRedDotManager.removeListener in onDestroyView receives
     * the same object that addListener got. A new method reference at removal time would be a
     * different object.
     */
    private final Function0<Unit> refreshAction = this::onInterestChanged;
    private final String pageKey = "me";

    /**
     * Adapts refreshRedDot to the Function0<Unit> callback that InterestRedDotManager expects. The
     * body returns null, not a Unit value.
     */
    private Unit onInterestChanged(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,quickRedirect,false,26059);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        refreshRedDot();
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Order matters: the view model must exist before binding.setViewModel. setLifecycleOwner lets
     * LiveData expressions in the layout update. The download-center red-dot listener is added
     * here rather than in onViewCreated, and is removed in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 26082);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(MineViewModel.class);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setViewModel(viewModel);
        binding.setActivity(getActivity());
        binding.setLifecycleOwner(this);
        DownloadCenterRedDotHelper.INSTANCE.addListener(this);
        return binding.getRoot();
    }

    /**
     * Runs the setup that needs the binding. Both adapters are created (initCircleList,
     * initGameList) before the observers that fill them (observeCircleList, observeGameData) are
     * attached. The initial loads at the end run after every observer exists, so their results
     * have a receiver.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 26052).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The class subscribes to a sticky RedDotEvent, so EventBus delivers the last posted one
        // during this call. The binding is already set by then.
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addLoginListener(this);
        InterestRedDotManager.addListener(refreshAction);
        // Attached first, so a loading-state value reaching it early can trigger reloads or end
        // the pull-to-refresh.
        observeRefreshState();
        initUser();
        initCircleList();
        initGameList();
        initTopSection();
        observeCircleList();
        initBanner();
        observeGameData();
        observeShareInfo();
        // Runs after the observers are set up. A reward broadcast only reloads the balance, and
        // that reaches the header through the userInfo observer.
        registerRewardReceiver();
        // The debug panel exists only in dev builds. Its results come back through
        // onActivityResult.
        if (AppConstant.IS_DEV) {
            new MineDebugPanel(hostActivity, binding).show();
        }
        MissionEventManager.getInstance().start();
        CommunityNavigator.getInstance().addListener(this);
        GameTaskManager.getInstance().addStatusListener(this);
        MinePromoteManager.INSTANCE.addListener(this);
        // Observed with getObserverOwner, so upgrade completion refreshes the settings red dot for
        // as long as that owner is active.
        AppUpgradeManager.getInstance().getUpgradeFinished().observe(getObserverOwner(), upgradeFinished -> onRedDotFlagChanged(upgradeFinished));
        observeTalentData();
        binding.ivMineSetting.setOnClickListener(v -> onSettingClick(v));
        updateInviteVisibility();
        binding.ivMineShare.setOnClickListener(v -> onInviteClick(v));
        // Initial loads, issued after all observers are attached. Later reloads happen through
        // onRefreshStateChanged and the login callbacks.
        viewModel.loadGameCircles();
        viewModel.loadReserveGames();
    }

    /**
     * Only a true value refreshes the red dot. A false value leaves the dot as it is.
     */
    private void onRedDotFlagChanged(Boolean upgradeFinished) {
        if (PatchProxy.proxy(new Object[]{upgradeFinished}, this, quickRedirect, false, 26096).isSupported) {
            return;
        }
        if (upgradeFinished) {
            refreshRedDot();
        }
    }

    /**
     * Opens settings and then recomputes the settings red dot. The app-update badge takes
     * priority: if AppUpgradeManager reports it handled the view, the click event is sent with
     * app_update fields and the interest dot is not checked. Otherwise the interest red dot
     * decides visibility, and a plain click event records whether it was shown.
     */
    private void onSettingClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26101).isSupported) {
            return;
        }
        // Drops repeated taps that DisplayUtils.isFastClick flags, so the settings screen is not
        // stacked twice.
        if(DisplayUtils.isFastClick())return;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SettingActivity.class));

        // A local that hides the field of the same name. The value is read fresh from settings on
        // each click.
        String settingStyle =  getSettingStyle();
        if (AppUpgradeManager.getInstance().updateViewVisibility(binding.redPoint,settingStyle, "set_button")) {
            AppEvent.create().name("me_set_click")
                    .put("is_red_badge", 1)
                    .put("red_badge_type", "app_update")
                    .put("red_badge_clear_type", settingStyle)
                    .addCommonParams()
                    .addPageParams()
                    .send();
            return;
        }
        // Fallback when the upgrade badge is not shown. This event carries only is_red_badge,
        // without the common and page params of the upgrade branch.
        boolean shouldShow =InterestRedDotManager.shouldShowRedDot();
        binding.redPoint.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        AppEvent.create().name("me_set_click")
                .put("is_red_badge",shouldShow ? 1:0)
                .send();
    }

    /**
     * Starts an asynchronous share-info load. The loading dialog shown here is dismissed in
     * onShareInfoLoaded whenever shareInfo emits, including a null result.
     */
    private void onInviteClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26106).isSupported) {
            return;
        }
        // Shown on the child fragment manager, the same manager onShareInfoLoaded uses to dismiss
        // it.
        LoadingDialogFragment.show(getChildFragmentManager());
        // 获取分享信息
        viewModel.loadShareInfo();
        AppEvent.create().name("invite_click").source("me").addCommonParams().addPageParams().send();
    }

    /**
     * The observer is attached before loadTalentData, so the first result is not missed. It uses
     * the view lifecycle, so a recreated view attaches a fresh observer.
     */
    private void observeTalentData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26016).isSupported) return;
        viewModel.talentData.observe(getViewLifecycleOwner(), this::bindTalentIncome);
        viewModel.loadTalentData();
    }

    /**
     * Fills the talent-income card from one MineTalentBean. A null bean hides the card. Click
     * listeners are set again on every emission, so the detail click always carries the most
     * recent bean. updateLoginViews also hides this card for users without an account login, so
     * whichever of the two runs last decides its visibility.
     */
    private void bindTalentIncome(MineTalentBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, quickRedirect, false, 26085).isSupported) {
            return;
        }
        // A null value means there is no talent data to show, and the card is hidden.
        if (bean == null) {
            binding.includeTalentStar.layoutTalent.setVisibility(View.GONE);
            return;
        }
        binding.includeTalentStar.tvSettledIncome.setText(MyRvAdapter.Companion.formatIncome(bean.getSettled_income()));
        binding.includeTalentStar.tvUnsettledIncome.setText(MyRvAdapter.Companion.formatIncome(bean.getUn_settle_income()));
        binding.includeTalentStar.tvUnsettledVideos.setText(bean.getUnsettle_videos());
        binding.includeTalentStar.tvSettledVideos.setText(bean.getSettled_videos());
        // An empty update time leaves the previous text in place instead of formatting an empty
        // value into the template.
        if (!bean.getUpdated_at().isEmpty()) {
            binding.includeTalentStar.tvUpdateTime.setText(String.format(getString(R.string.income_update_time), bean.getUpdated_at()));
        }
        binding.includeTalentStar.layoutTalent.setVisibility(View.VISIBLE);
        // Set again on each emission. The previous listener is simply replaced.
        binding.includeTalentStar.ivIncomeRule.setOnClickListener(this::onIncomeRuleClick);
        binding.includeTalentStar.layoutVideoDetail.setOnClickListener(v -> onIncomeDetailClick(bean,v));
    }

    /**
     * A method reference target for the rule icon. It only opens the rule dialog.
     */
    private void onIncomeRuleClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,quickRedirect,false,26027).isSupported)return;
        showIncomeRuleDialog();
    }

    /**
     * Guarded against fast repeat taps and a detached fragment. It passes the unsettled and
     * settled counts and the update time from the bean captured at bind time.
     */
    private void onIncomeDetailClick(MineTalentBean item, View v) {
        if (PatchProxy.proxy(new Object[]{item, v}, this, quickRedirect, false, 26019).isSupported) {
            return;
        }
        if(DisplayUtils.isFastClick())return;
        if (getActivity() == null) {
            return;
        }
        TalentStarVideoActivity.start(getActivity(), item.getUnsettle_videos(), item.getSettled_videos(), item.getUpdated_at());
    }

    /**
     * Lazily builds a SingleButtonDialog whose content has one clickable, colored run of link
     * text, and shows it if it is not already showing. The span range is found from builder
     * lengths, not hard-coded offsets, so editing the leading text keeps the span on the link.
     */
    private void showIncomeRuleDialog() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26062).isSupported)return;
        if (incomeRuleDialog == null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("1.本平台只展示您在巨量星图参加游戏盒自定义任务发布的视频，及其在结算周期内产生的预估收益，最终收益请以实际到账的收益为准。\n");
            spannableStringBuilder.append("2.更多详细信息请点击");
            String contentStr = spannableStringBuilder.toString();
            // start is the builder length before the link text is appended. If the two earlier
            // lines total N characters, the 6-character link text occupies [N, N+6), and end
            // becomes N+6.
            int start = contentStr.length();
            spannableStringBuilder.append("收益结算规则");
            contentStr = spannableStringBuilder.toString();
            int end = contentStr.length();
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at either
            // edge of the link.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, quickRedirect, false, 25997).isSupported) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                   bundle.putString("url", "https://api.gamebox.example/magic/eco/runtime/release/63186488123cc7035c0299c8?appType=gamebox&magic_page_no=1");
                    Router.open(getContext(), "//base/web", bundle);
                    incomeRuleDialog.dismiss();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, quickRedirect, false, 25998).isSupported) {
                        return;
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same [start, end) range as the clickable span, so the colored text and the tappable
            // text match exactly.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3388ff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            incomeRuleDialog = new SingleButtonDialog.Builder(getContext())
                    .setConfirmText("我知道了")
                    .setContent(spannableStringBuilder)
                    .setTitle("收益说明")
                    .build();
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
            // transparent highlight removes the press background drawn over the link.
            incomeRuleDialog.getContent().setMovementMethod(LinkMovementMethod.getInstance());
            incomeRuleDialog.getContent().setHighlightColor(Color.TRANSPARENT);
        }
        // The null check only matters if build() returned null. isShowing stops a second show call
        // on a dialog that is already open.
        if (incomeRuleDialog != null && !incomeRuleDialog.isShowing()) {
            incomeRuleDialog.show();
        }
    }

    /**
     * Bound to the view lifecycle, so share results arrive only while the view exists.
     */
    private void observeShareInfo() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26048).isSupported)return;
        viewModel.shareInfo.observe(getViewLifecycleOwner(), this::onShareInfoLoaded);
    }

    /**
     * Dismisses the loading dialog before checking the result, so a failed load still closes it.
     * Only non-null info opens the share panel.
     */
    private void onShareInfoLoaded(MineShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, quickRedirect, false, 26041).isSupported) {
            return;
        }
        LoadingDialogFragment.dismiss(getChildFragmentManager());
        if (shareInfo == null) {
            return;
        }
        shareInvite(shareInfo);
    }

    /**
     * Sticky and delivered on the main thread, so the last dismissal event reaches a newly
     * registered fragment. A show event is ignored. A hide event clears the mission dot and the
     * task-center badge flag, and sets redDotDismissed so updateMissionRedDot will not show it
     * again. If updateMissionRedDot has already built redDotKey, the read state is also stored in
     * SpUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveRedDismissEvent(RedDotEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 26078).isSupported) {
            return;
        }
        VLog.d("MineFragment", "接受到黏性事件 " + event);
        if (event == null) {
            return;
        }
        // Only hide events are handled here. Showing the dot is decided in updateMissionRedDot.
        if (event.isShow()) {
            return;
        }
        binding.includeMissionModule.viewMissionRedDot.setVisibility(View.GONE);
        TabTracker.taskCenterBadge = false;
        // Set even when redDotKey is still empty, so a dismissal that arrives before the promote
        // info still blocks the dot for this instance.
        redDotDismissed=true;
        if(!TextUtils.isEmpty(redDotKey)){
            SpUtils.putBoolean(redDotKey, true);
        }
    }

    /**
     * Opens the share panel for the invite. The builder comes from ShareInitializer.createBuilder
     * on the converted info, and a null builder or detached activity aborts. The panel gets a
     * SharePanelDialog with the invite title text, a FloatBallScrollHelper override that appends
     * an invite-code row, and a ShareItemListener override that reports the share.
     */
    private void shareInvite(MineShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, quickRedirect, false, 26090).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // A null builder means the share content could not be created, and no panel is shown.
        ShareContent.a_2 shareInfoBuilder = ShareInitializer.createBuilder(shareInfo.convert());
        if (shareInfoBuilder == null) return;
        // Shared by the invite-code row and both reporting calls, so all of them see the same
        // code. A null share id is stored as "".
        Map params = new HashMap<>();
        params.put("code", shareInfo.getShareId() != null ? shareInfo.getShareId() : "");
        ShareInitializer.showPanel(ShareInitializer.createPanel(activity, shareInfoBuilder.a())
                .a(new SharePanelDialog(activity, "邀请好友下载，共享欢乐好时光", null))
                .a(new FloatBallScrollHelper() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void a(com.bytedance.ug.sdk.share.impl.ui.panel.c_2 panelManager, List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> cardLists) {
                        if (PatchProxy.proxy(new Object[]{panelManager, cardLists}, this, quickRedirect, false, 26008).isSupported) {
                            return;
                        }
                        if (cardLists == null) return;
                        List<com.bytedance.ug.sdk.share.api.panel.a_2> inviteRow = new ArrayList<>();
                        inviteRow.add(new InviteCodeItem(params));
                        cardLists.add(inviteRow);
                    }
                })
                .a(new ShareItemListener("url",params,"me"){
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void a() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26007).isSupported) {
                            return;
                        }
                        ShareReporter.report(params, "me");
                    }
                })
                .a());
    }

    /**
     * Limited mode hides the invite button entirely. Any other mode shows it.
     */
    private void updateInviteVisibility() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26031).isSupported){
            return;
        }
        if (DeviceUtils.isLimitedMode()) {
            binding.ivMineShare.setVisibility(View.GONE);
        } else {
            binding.ivMineShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the view lifecycle. Each loading-state change goes to onRefreshStateChanged.
     */
    private void observeRefreshState() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26066).isSupported)return;
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::onRefreshStateChanged);
    }

    /**
     * A true value reloads circles, reserved games and talent data. A false value ends the
     * pull-to-refresh animation. Unlike onViewCreated, the local game list is not reloaded here.
     */
    private void onRefreshStateChanged(Boolean finished) {
        if (PatchProxy.proxy(new Object[]{finished}, this, quickRedirect, false, 26083).isSupported) {
            return;
        }
        if (finished) {
            viewModel.loadGameCircles();
            viewModel.loadReserveGames();
            viewModel.loadTalentData();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Uses getObserverOwner rather than the view lifecycle, so this observer's lifetime follows
     * whatever owner BaseMainFragment returns.
     */
    private void observeCircleList() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26065).isSupported)return;
        viewModel.gameCircles.observe(getObserverOwner(), this::updateCircleList);
    }

    /**
     * When the view model emits the same list object the adapter already holds, the list was
     * changed in place and a notify is enough. Any other list is installed with setList.
     */
    private void updateCircleList(List<GameCircle> circles) {
        if (PatchProxy.proxy(new Object[]{circles}, this, quickRedirect, false, 26092).isSupported) {
            return;
        }
        // Identity comparison, not equals. Two lists with equal contents still go through setList.
        if (gameCircleAdapter.getData() == circles) {
            gameCircleAdapter.notifyDataSetChanged();
        } else {
            gameCircleAdapter.setList(circles);
        }
        // Posted so that the exposure check runs after the RecyclerView has laid out the new
        // items.
        binding.rvGameCircle.post(this::checkCircleVisibility);
    }

    private void checkCircleVisibility() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26024).isSupported)return;
        circleVisibleUtil.dispatchVisibleItems(binding.rvGameCircle);
    }

    /**
     * Observers are attached before loadMineGameList so the first local-game result is received.
     * The two HashMap observers carry targeted updates keyed by game id and by package name.
     */
    private void observeGameData() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26070).isSupported)return;
        viewModel.localGames.observe(getObserverOwner(), this::onLocalGamesLoaded);
        viewModel.reserveGames.observe(getObserverOwner(), this::mergeReserveGames);
        // Starts the local-game load whose result arrives in onLocalGamesLoaded.
        viewModel.loadMineGameList();
        viewModel.updatedGamesById.observe(getObserverOwner(),this::refreshGameItemsById);
        viewModel.gamesByPackage.observe(getObserverOwner(),this::refreshGameItemsByPackage);
    }

    /**
     * Replaces the non-reserved part of the game list with the loaded games. Reserved entries
     * already merged by mergeReserveGames stay in place. The list is then re-sorted, the footer
     * refreshed, and game summaries requested for every entry. After the first load, the fragment
     * also starts receiving local install, update and removal callbacks.
     */
    private void onLocalGamesLoaded(List<MineLocalGameBean> games) {
        if (PatchProxy.proxy(new Object[]{games}, this, quickRedirect, false, 26037).isSupported) {
            return;
        }
        // Keeps the reserved games and drops the rest, so a repeated load does not duplicate local
        // entries.
        gameListAdapter.keepOnlyReserveGames();
        gameListAdapter.getData().addAll(games);
        refreshGameListView(true);
        reloadGameList();
        // Requests summaries for the whole merged list, reserved games included, and not just the
        // newly added games.
        viewModel.fetchGameSummaries(gameListAdapter.getData());
        // 在这里开始监听游戏变化
        LocalGameManager.Companion.getInstance().addCallback(this);
    }

    /**
     * Called with a map whose keys are the ids of changed games. With sort type 1, only matching
     * rows are notified, and each match is removed from the map so the loop can stop once the map
     * is empty. With a single header, data index 2 becomes adapter position 3. Any other sort type
     * re-sorts and refreshes the whole list. The passed map is emptied as it is consumed.
     */
    private void refreshGameItemsById(HashMap<?, ?> games){
        if(PatchProxy.proxy(new Object[]{games},this,quickRedirect,false,26040).isSupported)return;
        if(MineGameSortHelper.INSTANCE.getSortType()==1){
            for(int i=0;i<gameListAdapter.getData().size();i++){
                if (games.containsKey(gameListAdapter.getData().get(i).gameId)) {
                    // 找到变化的数据，更新
                    gameListAdapter.notifyItemChanged(gameListAdapter.getHeaderLayoutCount()+i);
                    // Removing matches from the map is what lets the empty-map check below end the
                    // scan early.
                    games.remove(gameListAdapter.getData().get(i).gameId);
                }
                if(games.size()==0){
                    // 都更新完了，可以直接跳出来了
                    break;
                }
            }
        }else {
            refreshGameListView(true);
        }
    }

    /**
     * Same targeted refresh as refreshGameItemsById, but matched on packageName and applied under
     * every sort type, with no full re-sort.
     */
    private void refreshGameItemsByPackage(HashMap<?, ?> games){
        if(PatchProxy.proxy(new Object[]{games},this,quickRedirect,false,26058).isSupported)return;
        for(int i=0;i<gameListAdapter.getData().size();i++) {
            if (games.containsKey(gameListAdapter.getData().get(i).packageName)) {
                // 找到变化的数据，更新
                gameListAdapter.notifyItemChanged(gameListAdapter.getHeaderLayoutCount() + i);
                games.remove(gameListAdapter.getData().get(i).packageName);
            }
            if (games.size() == 0) {
                // 都更新完了，可以直接跳出来了
                break;
            }
        }
    }

    /**
     * Merges server reserve data into the game list. Each list item with a server bean that has a
     * summary is updated: a reserve item with business status 1 is turned into an online game
     * through reserveToOnline, and one with status 3 is queued for removal. A reserve item with no
     * server bean is also queued for removal. Server beans left unmatched are new reserves and are
     * appended. For example, with reserve A (status 1 on the server) and reserve B (absent), and a
     * server answer of A and C, A goes online, B is removed, and C is appended after a full
     * re-sort.
     */
    private void mergeReserveGames(List<MineLocalGameBean> gameBeans) {
        if(PatchProxy.proxy(new Object[]{gameBeans},this,quickRedirect,false,26071).isSupported)return;
        Map<Long, MineLocalGameBean> reserveGameMap = new HashMap<>();
        for (MineLocalGameBean gameBean : gameBeans) {
            reserveGameMap.put(gameBean.gameId, gameBean);
        }
        List<MineLocalGameBean> toRemove = null;
        boolean needRefresh = false;
        // Reads positions through getItem(i). Removals are only collected here and applied after
        // the loop, so indexes stay valid during the walk.
        for (int i = gameListAdapter.getData().size() - 1; i >= 0; i--) {
            MineLocalGameBean localItem = gameListAdapter.getItem(i);
            MineLocalGameBean reserveItem = reserveGameMap.get(localItem.gameId);
            // Only a server bean with a summary can change state. A matched id is removed from the
            // map afterward, so it is not appended again later.
            if (reserveItem != null && reserveItem.summaryBean != null) {
                // 判断状态
                if (localItem.isReserveGame()) {
                    if (reserveItem.summaryBean.getBusinessStatus() == 1) {
                        localItem.reserveToOnline(reserveItem.summaryBean);
                        gameListAdapter.notifyItemChanged(gameListAdapter.getHeaderLayoutCount() + i);
                        needRefresh = true;
                    } else if (reserveItem.summaryBean.getBusinessStatus() == 3) {
                        if(toRemove==null){
                            toRemove=new ArrayList<>();
                        }
                        toRemove.add(localItem);
                    }
                }
                // 从后端拿到的数据中移除，用于添加未上线的游戏
                reserveGameMap.remove(localItem.gameId);
            } else if (localItem.isReserveGame() && reserveItem == null) {
                // 本地预约的游戏没有在服务器端找到，移除
                if(toRemove==null){
                    toRemove=new ArrayList<>();
                }
                toRemove.add(localItem);
                // 从后端拿到的数据中移除，用于添加未上线的游戏
                reserveGameMap.remove(localItem.gameId);
            }
        }
        // Removes the collected items after the scan. Removal is by object, so each entry is
        // located again in the data list.
        if(toRemove!=null){
            for(MineLocalGameBean gameBean:toRemove){
                gameListAdapter.getData().remove(gameBean);
            }
        }
        // What remains in the map are server reserves with no list entry. Status 1 beans are
        // turned into online games before they are added.
        if (!reserveGameMap.isEmpty()) {
            // 检查是否有已上线的游戏
            for (MineLocalGameBean gameBean : reserveGameMap.values()) {
                if (gameBean.summaryBean != null && gameBean.summaryBean.getBusinessStatus() == 1) {
                    gameBean.reserveToOnline(gameBean.summaryBean);
                    needRefresh = true;
                }
            }
            // After removals the positions have shifted, so the list is either re-sorted (when a
            // game went online) or fully notified rather than updated with addData.
            if (toRemove != null) {
                gameListAdapter.getData().addAll(new ArrayList<>(reserveGameMap.values()));
                if (needRefresh) {
                    refreshGameListView(false);
                } else {
                    gameListAdapter.notifyDataSetChanged();
                }
            } else {
                if (needRefresh) {
                    gameListAdapter.getData().addAll(new ArrayList<>(reserveGameMap.values()));
                    refreshGameListView(false);
                } else {
                    // 增加未上线的游戏数据
                    gameListAdapter.addData(new ArrayList<>(reserveGameMap.values()));
                }
            }
        } else if (toRemove != null) {
            gameListAdapter.notifyDataSetChanged();
        }
        // Posts an exposure pass once the merge is done, or marks it pending while hidden.
        refreshIfVisible();
    }

    /**
     * Same priority as onSettingClick: the upgrade badge wins if AppUpgradeManager handles the
     * view, and otherwise the interest red dot decides. No event is sent. This overload also
     * passes the "me" page key.
     */
    private void refreshRedDot() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26025).isSupported)return;
        String settingStyle =  getSettingStyle();
        if (AppUpgradeManager.getInstance().updateViewVisibility(binding.redPoint, settingStyle, "set_button", "me")) {
            return;
        }
        boolean shouldShow =InterestRedDotManager.shouldShowRedDot();
        binding.redPoint.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the setting style from the update-dialog bean in the ISetting settings. A missing bean
     * yields "none", which is also the field's initial value.
     */
    private String getSettingStyle(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,quickRedirect,false,26086);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        UpdateDialogTextBean dialogBean = com.bytedance.news.common.settings.f.a(ISetting.class).getUpdateDialogTextBean();
        if (dialogBean == null) {
            return "none";
        }
        return dialogBean.getSettingStyle();
    }

    /**
     * Sets up the header: the network-retry button, the hidden error views, the initial
     * download-center and settings dots, the app bar scroll limit and fade, the review-state
     * observer, the profile clicks and both exposure trackers.
     */
    private void initTopSection() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26074).isSupported)return;
        binding.networkErrorLayout.btnRetry.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26009).isSupported) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                    loginAsGuest();
                } else {
                    ToastUtils2.show("网络未连接");
                }
            }
        });
        // The error layout starts fully hidden. Nothing in this class shows it again, so its
        // visibility is left to the layout's bindings.
        binding.networkErrorLayout.ivError.setVisibility(View.GONE);
        binding.networkErrorLayout.tvError.setVisibility(View.GONE);
        binding.networkErrorLayout.btnRetry.setVisibility(View.GONE);
        // Initial state only. Later changes arrive through onRedDotVisibilityChanged from the same
        // helper.
        binding.viewRedDot.setVisibility(DownloadCenterRedDotHelper.INSTANCE.hasDownloading() || DownloadCenterRedDotHelper.INSTANCE.hasUpdate() ? View.VISIBLE : View.GONE);
        // 版本更新提示
        refreshRedDot();
        InterestRedDotManager.init();
        // Only a LimitMaxScrollAppBarBehavior gets the 16dp scroll cap. Any other behavior is left
        // unchanged.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof LimitMaxScrollAppBarBehavior) {
            ((LimitMaxScrollAppBarBehavior) behavior).setMaxScroll(DensityUtils.dp2px(16f));
        }
        // Every offset change recomputes the top background's alpha through updateHeaderAlpha.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        // Observed with the view lifecycle owner, so this observer is removed when the view is
        // destroyed.
        viewModel.getUserInfoReviewing().observe(getViewLifecycleOwner(), flag -> onUserInfoReview(flag));
        // One listener serves both the avatar and the nickname. onAvatarOrNameClick tells them
        // apart by view id.
        View.OnClickListener jumpEditActivityListener = this::onAvatarOrNameClick;
        binding.ivAvatar.setOnClickListener(jumpEditActivityListener);
        binding.tvNickName.setOnClickListener(jumpEditActivityListener);
        // Runs after both adapters exist, since the listeners read their data.
        setupVisibilityTrackers();
    }

    /**
     * Forwards the offset only. The AppBarLayout argument is unused.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if(PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)},this,quickRedirect,false,26064).isSupported)return;
        updateHeaderAlpha(verticalOffset);
    }

    /**
     * Handles the result of a profile-review check. A null value is ignored. Values delivered
     * while the fragment is below RESUMED are dropped, so a value replayed to a recreated view
     * does not raise a toast or open the editor. True shows the under-review toast, and false
     * opens ModifyUserInfoActivity.
     */
    private void onUserInfoReview(Boolean flag) {
        if(PatchProxy.proxy(new Object[]{flag},this,quickRedirect,false,26087).isSupported)return;
        if (flag == null) {
            return;
        }
        // LiveData hands its last value to each new observer. This check keeps that replay from
        // acting while the page is not in front.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (flag) {
                PageToast.showToast(this, "资料审核中，请稍候");
            } else {
                EventContext.setSource(this.getPageId());
                Intent intent = new Intent(requireContext(), ModifyUserInfoActivity.class);
                // Request code 1. The result comes back through onActivityResult, which forwards
                // it to MineDebugPanel.
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * For account users, opens the personal homepage with a source taken from the clicked view's
     * id and reports the matching event. If the id matches neither branch, source stays "". Users
     * without an account login are sent to account login instead.
     */
    private void onAvatarOrNameClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,quickRedirect,false,26060).isSupported)return;
        if (LoginManager.getInstance().isAccountLogin()) {
            // Stays empty when the clicked id is neither the avatar id nor a name id.
            String source = "";
            if (v.getId() == R.id.iv_user_avatar) {
                source = "click_head";
                MineEventReporter.report("me", "click_head");
            }
            if (v.getId() == R.id.tv_user_name || v.getId() == R.id.tv_user_pre_name) {
                source = "click_nickname";
                MineEventReporter.report("me", "click_nickname");
            }
            PersonalHomepageActivity.startActivity(hostActivity, UserInfoUtil.INSTANCE.getCurUser().openId, source, "me");
        } else {
            // The null callback means the result of this login is handled only through the
            // registered LoginStateListener callbacks.
            LoginManager.getInstance().accountLogin(hostActivity, null);
        }
    }

    /**
     * Binds both exposure trackers. The circle tracker reports every visible position that is
     * inside the data bounds. The game tracker subtracts the header count to get a data index, and
     * reports only games missing from the previous snapshot. For example, if games X and Y were
     * visible and the next pass sees Y and Z, only Z is reported, and the snapshot becomes {Y, Z}.
     */
    private void setupVisibilityTrackers() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26021).isSupported)return;
        // 圈子列表
        circleVisibleUtil.setVisibilityListener(binding.rvGameCircle, new ViewVisibleUtil.VisibleItemListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onItemVisible(View view, int position) {

            }

            @Override
            public void onVisibleItems(Map<Integer, View> visibleViews) {
                if (PatchProxy.proxy(new Object[]{visibleViews}, this, quickRedirect, false, 26010).isSupported) {
                    return;
                }
                // Positions outside the data range, such as an empty view, are skipped so get(pos)
                // cannot go out of range.
                for (Integer pos : visibleViews.keySet()) {
                    if (pos >= 0 && pos < gameCircleAdapter.getData().size()) {
                        MineEventHelper.reportCircleEvent("community_entrance_show", gameCircleAdapter.getData().get(pos));
                    }
                }
            }
        });
        // 游戏列表
        gameVisibleUtil.setVisibilityListener(binding.rvGameList, new ViewVisibleUtil.VisibleItemListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onItemVisible(View view, int position) {

            }

            @Override
            public void onVisibleItems(Map<Integer, View> visibleViews) {
                if (PatchProxy.proxy(new Object[]{visibleViews}, this, quickRedirect, false, 26011).isSupported) {
                    return;
                }
                // Positions are adapter positions. getItemOrNull returns null for header and
                // footer rows once the header count is subtracted, so those rows are ignored.
                Set<Integer> posList = visibleViews.keySet();
                Set<MineLocalGameBean> currentVisibleGames = new HashSet<>();
                for (Integer pos : posList) {
                    int index = pos - gameListAdapter.getHeaderLayoutCount();
                    MineLocalGameBean game = gameListAdapter.getItemOrNull(index);
                    if (game != null) {
                        // 如果没有在上次的集合数据中，说明为本次新展示的项目
                        if (!visibleGames.contains(game)) {
                            MineEventHelper.reportGameShow(game, index);
                        }
                        // Every visible game goes into the new snapshot, whether or not it was
                        // reported this time. A game that scrolls out and back in is reported
                        // again.
                        currentVisibleGames.add(game);
                    }
                }
                // 刷新集合数据
                visibleGames = currentVisibleGames;
            }
        });
    }

    /**
     * 根据偏移量更新header的透明度
     * @param offset 垂直偏移量
     */
    private void updateHeaderAlpha(int offset) {
        // Fades the top background in over the first quarter of its height. With a height of 400
        // and an offset of -50, alpha is 50/400 = 0.125, below the 0.25 cap, and is scaled to
        // 0.125/0.25 = 0.5. Any offset of 100 or more gives full opacity.
        if(PatchProxy.proxy(new Object[]{new Integer(offset)},this,quickRedirect,false,26091).isSupported)return;
        float scaleHeight = binding.vTopBg.getHeight();
        float alpha = Math.abs(offset) / scaleHeight;
        // Caps the ratio at 0.25, then divides by 0.25 so the result maps onto 0 to 1.
        alpha = alpha > 0.25f ? 0.25f : alpha;
        alpha = alpha / 0.25f;
        binding.vTopBg.setAlpha(alpha);
    }

    /**
     * Signs in as a guest while the loading state is on. On success with a user, the user's data
     * and game list are reloaded. On failure, the loading state is turned off. A successful login
     * with a null user leaves the loading state unchanged.
     */
    private void loginAsGuest() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26099).isSupported) {
            return;
        }
        viewModel.setLoading(true);
        LoginManager.getInstance().guestLogin(new LoginCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSuccess(User user) {
                if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 26012).isSupported) {
                    return;
                }
                if(user!=null) reloadUserData();
            }
            @Override
            public void onFail(int code, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 26013).isSupported)
                    return;
                viewModel.setLoading(false);
            }
        });
    }

    /**
     * 初始化圈子列表
     */
    private void initCircleList() {
        // Creates the circle adapter. Taps on the iv_join child go to the follow toggle, and taps
        // elsewhere on a row open the community. The empty view's status follows gameCircleState,
        // and its refresh text reloads the circles.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26075).isSupported)return;
        gameCircleAdapter = new MineGameCircleAdapter();
        gameCircleAdapter.addChildClickViewIds(R.id.iv_join);
        gameCircleAdapter.setOnItemClickListener((adapter, view, position) -> onCommunityEntranceClick(adapter,view,position));
        gameCircleAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommunityFollowClick(adapter,view,position));
        binding.rvGameCircle.setAdapter(gameCircleAdapter);
        // 加载空布局
        ItemMineGameCircleEmptyBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_mine_game_circle_empty, binding.rvGameCircle, false);
        emptyBinding.tvRefresh.setOnClickListener(v -> onEmptyRetryClick(v));
        viewModel.gameCircleState.observe(getObserverOwner(), state -> updateEmptyState(emptyBinding,state));
        gameCircleAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * position indexes the adapter's data directly. The same circle is reported first and then
     * opened by id.
     */
    private void onCommunityEntranceClick(BaseQuickAdapter adapter, View view, int position) {
        if(PatchProxy.proxy(new Object[]{adapter,view,new Integer(position)},this,quickRedirect,false,26094).isSupported)return;
        MineEventHelper.reportCircleEvent("community_entrance_click", gameCircleAdapter.getData().get(position));
        CommunityHomeActivity.start(view.getContext(), gameCircleAdapter.getData().get(position).getId());
    }

    /**
     * Toggles the follow state using the current focused flag. The row's new state is applied
     * later, when CommunityNavigator calls back onFollowStateChanged.
     */
    private void onCommunityFollowClick(BaseQuickAdapter adapter, View view, int position) {
        if(PatchProxy.proxy(new Object[]{adapter,view,new Integer(position)},this,quickRedirect,false,26046).isSupported)return;
        //订阅打点
        MineEventHelper.reportCircleEvent("community_follow",gameCircleAdapter.getData().get(position));
        CommunityNavigator.getInstance().toggleFollow(
                gameCircleAdapter.getItem(position).getId(),
                gameCircleAdapter.getItem(position).getAccount_stat().isFocused(),
                true
        );
    }

    /**
     * Retry from the circle empty view. Only the circles are reloaded.
     */
    private void onEmptyRetryClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,quickRedirect,false,26057).isSupported)return;
        viewModel.loadGameCircles();
    }

    /**
     * Forwards the load state to the empty view's binding. State 3 also triggers a full notify of
     * the game list, but only when that list has data.
     */
    private void updateEmptyState(ItemMineGameCircleEmptyBinding emptyBinding,Integer state) {
        if(PatchProxy.proxy(new Object[]{emptyBinding,state},this,quickRedirect,false,26020).isSupported)return;
        emptyBinding.setStatus(state);
        if (state == 3 && gameListAdapter.getData().size() > 0) {
            gameListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化游戏列表
     */
    private void initGameList() {
        // Creates the game adapter, with a divider decoration and no item animator, so full and
        // per-item notifies redraw without animations. A sort header shows the current sort text
        // and opens the sort popup. setHeaderWithEmptyEnable keeps that header visible when the
        // list is empty, above a full-width empty view.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26039).isSupported)return;
        RecyclerView recyclerView = binding.rvGameList;
        // 适配器初始化
        gameListAdapter = new MineGameListAdapter(this);
        gameListAdapter.setOnItemClickListener(this::onGameItemClick);
        // 游戏列表
        recyclerView.addItemDecoration(new LineItemDecoration(Color.parseColor("#EAEAEA"),
                DensityUtils.dp2px(0.5f), DensityUtils.dp2px(78f), DensityUtils.dp2px(16f), 1));
        recyclerView.setAdapter(gameListAdapter);
        recyclerView.setItemAnimator(null);
        // 游戏列表排序头
        View header = getLayoutInflater().inflate(R.layout.item_mine_my_game_header, binding.rvGameList, false);
        TextView sortType = header.findViewById(R.id.tv_mine_game_sort_type);
        sortType.setText(MineGameSortHelper.INSTANCE.getSortText());
        sortType.setOnClickListener(this::showSortPopup);
        gameListAdapter.addHeaderView(header);
        gameListAdapter.setHeaderWithEmptyEnable(true);
        ItemMineGameEmptyBinding gameEmptyLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_mine_game_empty, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gameEmptyLayoutBinding.getRoot().setLayoutParams(layoutParams);
        gameListAdapter.setEmptyView(gameEmptyLayoutBinding.getRoot());
    }

    /**
     * Ad download models start an ad download directly. Every other entry opens the game detail
     * page by id, with the ME scene.
     */
    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(PatchProxy.proxy(new Object[]{adapter,view,new Integer(position)},this,quickRedirect,false,26050).isSupported)return;
        MineLocalGameBean bean = gameListAdapter.getData().get(position);
        if (bean.downloadModel != null && bean.downloadModel.isAd()) {
            AdDownloadManager.INSTANCE.startDownload(getContext(), bean.downloadModel);
        } else {
            GameDetailStarter.startGameDetailById(getContext(), bean.gameId, bean.appName, GameShowScene.ME);
        }
    }

    /**
     * Opens the sort popup anchored on the header's sort label. The chosen option goes to
     * onSortSelected with that same label.
     */
    private void showSortPopup(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,quickRedirect,false,26061).isSupported)return;
        new MineSortPopup(v, MineGameSortHelper.INSTANCE.getSortList(), (sortTypeId, sortItem) -> onSortSelected(v, sortTypeId,sortItem)).show();
    }

    /**
     * The sort-change event is sent on every selection, including choosing the current type. The
     * helper's selection, the list order and the label change only when the chosen type differs.
     */
    private void onSortSelected(View anchor,int sortTypeId,MineGameSortBean sortItem) {
        if(PatchProxy.proxy(new Object[]{anchor, new Integer(sortTypeId), sortItem},this,quickRedirect,false,26069).isSupported)return;
        MineEventHelper.reportSortChange(MineGameSortHelper.INSTANCE.getSortType(), sortItem.getSortType());
        if (MineGameSortHelper.INSTANCE.getSortType() != sortItem.getSortType()) {
            // 进行选项切换
            MineGameSortHelper.INSTANCE.select(sortTypeId);
            TextView showView = (TextView) anchor;
            refreshGameListView(true);
            showView.setText(sortItem.getText());
        }
    }

    private void initUser() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26067).isSupported)return;
        // Header setup runs with the cached user before the observer is attached. The observer
        // then receives the same value once, because setValue happens first.
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        currentUser = curUser;
        updateUserLayout(curUser);
        updateLoginViews();
        viewModel.userInfo.setValue(curUser);
        // Each userInfo change refreshes the header. A null user sets a network error when
        // offline, or just notifies the user binding when online, and zeroes both counters. A
        // non-null user shows money and adCoupon through DateUtils.format with "w". In both cases
        // the login-days text, the coin margin and the login views are updated, and refreshing is
        // turned off.
        viewModel.userInfo.observe(getObserverOwner(), new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object user) {
                onUserChanged((User) user);
            }

            public void onUserChanged(User user) {
                if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 26014).isSupported) {
                    return;
                }
                if (user == null) {
                    if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
                        viewModel.setNetError(true);
                    } else {
                        viewModel.notifyProperty(BR.user);
                    }
                    binding.tvMineCoin.setText("0");
                    binding.tvNoAdvertisingCoupons.setText("0");
                } else {
                    viewModel.notifyProperty(BR.user);
                    binding.tvMineCoin.setText(DateUtils.format(user.money, "w"));
                    binding.tvNoAdvertisingCoupons.setText(DateUtils.format(user.adCoupon, "w"));
                }
                binding.tvAccountNumber.setText(String.valueOf(UserInfoUtil.INSTANCE.getAlreadyLoginDays()));
                MineFragment.this.updateUserLayout(user);
                updateLoginViews();
                viewModel.setRefreshing(false);
            }
        });
        // Observed with hostActivity as the owner, so this observer lives as long as the activity
        // and not the fragment's view. Any emission, whatever its value, triggers
        // refreshAccountInfo.
        viewModel.accountChanged.observe(hostActivity, new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object updatePartial) {
                refreshAccount((Boolean) updatePartial);
            }

            public void refreshAccount(Boolean updatePartial) {
                if (PatchProxy.proxy(new Object[]{updatePartial}, this, quickRedirect, false, 26015).isSupported) {
                    return;
                }
                // 刷新账号信息
                LoginManager.getInstance().refreshAccountInfo();
            }
        });
        // The balance is only requested when a user is present. A guest login later reaches the
        // balance through reloadUserData.
        if(curUser!=null) viewModel.loadUserBalance();
    }

    /**
     * Copies the header's constraints, sets the coin text's start margin (16dp for account logins,
     * 0 otherwise), and applies them back. A null user counts as not logged in.
     */
    private void updateUserLayout(User user){
        if(PatchProxy.proxy(new Object[]{user},this,quickRedirect,false,26035).isSupported)return;
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.clHeader);
        if (user!=null&&user.isAccountLogin()) {
            set.setMargin(R.id.tv_mine_coin,ConstraintSet.START, DensityUtils.dp2px(16.0f));
        } else {
            set.setMargin(R.id.tv_mine_coin,ConstraintSet.START, 0);
        }
        set.applyTo(binding.clHeader);
    }

    /**
     * Account logins show the coupon and login-day views and hide the login prompt. Any other
     * state reverses this and also hides the talent card.
     */
    private void updateLoginViews() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26103).isSupported)return;
        if (LoginManager.getInstance().isAccountLogin()) {
            binding.tvLogin.setVisibility(View.GONE);
            binding.tvNoAdvertisingCoupons.setVisibility(View.VISIBLE);
            binding.tvAccountNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogin.setVisibility(View.VISIBLE);
            binding.tvNoAdvertisingCoupons.setVisibility(View.GONE);
            binding.tvAccountNumber.setVisibility(View.GONE);
            binding.includeTalentStar.layoutTalent.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the banner's indicator, turns off auto-scrolling for a single page, and clips the
     * banner to a rounded rectangle of 6dp. The promoteInfo observer first updates the mission
     * modules. It then shows the banner with the promote banners, or clears the adapter and hides
     * the banner when there are none.
     */
    private void initBanner() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26089).isSupported)return;
        BannerView banner = binding.circleBanner;
        // 设置banner的指示器相关
        banner.setIndicatorDotMargin(DensityUtils.dp2px(4f));
        banner.setIndicatorDotRadius(DensityUtils.dp2px(2f));
        banner.setIndicatorSelectionWidth(DensityUtils.dp2px(10f));
        banner.setIndicatorDotColor(Color.parseColor("#80ffffff"));
        banner.setIndicatorSelectionColor(Color.WHITE);
        banner.setIndicatorGravity(Gravity.CENTER);
        banner.setIndicatorBottomMargin(DensityUtils.dp2px(8f));
        // 只有一页时不滚动
        banner.setScrollWhenOnePage(false);
        // The outline is computed from the view's current size each time it is requested, so the
        // rounded corners follow size changes.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void getOutline(View view, Outline outline) {
                if (PatchProxy.proxy(new Object[]{view, outline}, this, quickRedirect, false, 25999).isSupported) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DensityUtils.dp2px(6.0f));
            }
        });
        // Without setClipToOutline, the outline would only shape shadows and would not clip the
        // banner's content.
        banner.setClipToOutline(true);
        // Bound to the view lifecycle. Values come from onPromoteInfoChanged or from the view
        // model itself.
        viewModel.promoteInfo.observe(getViewLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object promoteInfo) {
                updateMissionModules((MinePromoteInfo) promoteInfo);
            }

            public void updateMissionModules(MinePromoteInfo promoteInfo) {
                if (PatchProxy.proxy(new Object[]{promoteInfo}, this, quickRedirect, false, 26000).isSupported) {
                    return;
                }
                MineFragment.this.updateMissionModules(promoteInfo);
                if (promoteInfo != null && promoteInfo.getBanners() != null && !promoteInfo.getBanners().isEmpty()) {
                    banner.setVisibility(View.VISIBLE);
                    setBannerCards(promoteInfo.getBanners());
                } else {
                    // Clearing the adapter lets setBannerCards build a new one next time, because
                    // its equality shortcut only applies when an adapter exists.
                    banner.setBannerAdapter(null);
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills up to three module slots from promoteInfo. Slot 0 is the mission, slot 1 is the
     * exchange, and slot 2 is the activity. An empty or missing module list hides the whole block.
     * Missing titles, intros and icons fall back to fixed texts and drawables.
     */
    private void updateMissionModules(MinePromoteInfo promoteInfo) {
        if(PatchProxy.proxy(new Object[]{promoteInfo},this,quickRedirect,false,26095).isSupported)return;
        IncludeMineMissionModuleBinding missionBinding = binding.includeMissionModule;
        // Returns before any slot is touched, so the sub-layouts keep whatever state they had.
        if (promoteInfo == null || promoteInfo.getModules() == null || promoteInfo.getModules().isEmpty()) {
            missionBinding.layoutMission.setVisibility(View.GONE);
            return;
        }
        missionBinding.layoutMission.setVisibility(View.VISIBLE);
        List<MinePromoteInfo.ModulesBean> modules = promoteInfo.getModules();
        // 我的任务模块
        MinePromoteInfo.ModulesBean bean = modules.get(0);
        // A null icon yields a null URL, and the loader then falls back to the drawable given as
        // both placeholder and error image.
        ImageBean icon = bean.getIcon();
        String iconUrl = icon == null ? null : bean.getIcon().getUrl();
        BindingAdapter.loadImageWithOptions(missionBinding.ivMissionIcon, iconUrl, ContextCompat.getDrawable(requireContext(), R.drawable.mine_icon_mission), ContextCompat.getDrawable(requireContext(), R.drawable.mine_icon_mission), null, null);
        // 标题
        setTextOrDefault(missionBinding.tvMissionTitle, bean.getTitle(), "我的任务");
        // 介绍
        setIconTextOrDefault(missionBinding.tvMissionIntro, bean.getIntro(), "{0} 个任务待完成");
        // 红点（任务红点）
        updateMissionRedDot(missionBinding, bean.getRedDot());
        // 兑换商场
        if (modules.size() > 1) {
            // With exactly two modules, the activity layout is set visible here and then hidden by
            // the next block, so in the end only a third module decides its visibility.
            MinePromoteInfo.ModulesBean b = modules.get(1);
            String eIconUrl = b.getIcon() == null ? null : b.getIcon().getUrl();
            BindingAdapter.loadImageWithOptions(missionBinding.ivExchangeIcon, eIconUrl, ContextCompat.getDrawable(requireContext(), R.drawable.mine_icon_gif), ContextCompat.getDrawable(requireContext(), R.drawable.mine_icon_gif), null, null);
            setTextOrDefault(missionBinding.tvExchangeTitle, b.getTitle(), "兑换商场");
            setIconTextOrDefault(missionBinding.tvExchangeIntro, b.getIntro(), "{0} 个新商品");
            missionBinding.layoutExchange.setVisibility(View.VISIBLE);
            missionBinding.layoutActivity.setVisibility(View.VISIBLE);
        } else {
            missionBinding.layoutExchange.setVisibility(View.GONE);
            missionBinding.layoutActivity.setVisibility(View.GONE);
        }
        // 活动中心
        if (modules.size() > 2) {
            MinePromoteInfo.ModulesBean b = modules.get(2);
            String eIconUrl = b.getIcon() == null ? null : b.getIcon().getUrl();
            BindingAdapter.loadImageWithOptions(missionBinding.ivActivityIcon, eIconUrl, ContextCompat.getDrawable(requireContext(), R.drawable.mine_icon_activity_center), ContextCompat.getDrawable(requireContext(), R.drawable.mine_icon_activity_center), null, null);
            setTextOrDefault(missionBinding.tvActivityTitle, b.getTitle(), "活动中心");
            setIconTextOrDefault(missionBinding.tvActivityIntro, b.getIntro(), "热门活动进行中…");
            missionBinding.layoutActivity.setVisibility(View.VISIBLE);
        } else {
            missionBinding.layoutActivity.setVisibility(View.GONE);
        }
    }

    // 进入该页面中只显示1次红点
    private boolean redDotShown;
    // 被用户标记为已读了
    private boolean redDotDismissed;
    /**
     * redDotShown makes the mission dot evaluate once per fragment instance, because it is never
     * reset when the view is recreated. redDotDismissed is set by a sticky hide event. redDotKey
     * is the SpUtils key for the current dot, built from its start time.
     */
    private String redDotKey;

    /**
     * The binding parameter hides the field of the same name. Evaluation happens once: redDotShown
     * is set before the checks, so a dot whose start time has not passed yet is not checked again
     * on later promote updates of this instance.
     */
    private void updateMissionRedDot(IncludeMineMissionModuleBinding binding, MinePromoteInfo.ModulesBean.RedDot redDot) {
        if(PatchProxy.proxy(new Object[]{binding,redDot},this,quickRedirect,false,26097).isSupported)return;
        if (redDotShown || redDot == null || redDotDismissed) {
            return;
        }
        // For a start value S, the key is "MY_TASK_RED_SHOW_S", so each new dot start gets its own
        // read flag.
        redDotShown = true;
        // 拼接redDot的key以存放是否被用户点击
        redDotKey = "MY_TASK_RED_SHOW_" + redDot.getStartedAt();
        //默认未读红点
        boolean isRead = SpUtils.getBoolean(redDotKey, false);
        // Shows the dot only if its start time has passed and the stored flag is false. The flag
        // is written by onReceiveRedDismissEvent.
        if (TimeUtils.isPassed(redDot.getStartedAt()) && !isRead) {
            binding.viewMissionRedDot.setVisibility(View.VISIBLE);
            TabTracker.taskCenterBadge = true;
        }
    }

    /**
     * An empty or null text falls back to defaultText. The chosen text is set plainly.
     */
    private void setTextOrDefault(TextView textView, String text, String defaultText) {
        if(PatchProxy.proxy(new Object[]{textView,text,defaultText},this,quickRedirect,false,26053).isSupported)return;
        if (TextUtils.isEmpty(text)) {
            textView.setText(defaultText);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Same fallback as setTextOrDefault, but the text goes through
     * BindingAdapter.setTextWithHighlight.
     */
    private void setIconTextOrDefault(TextView textView, String text, String defaultText) {
        if(PatchProxy.proxy(new Object[]{textView,text,defaultText},this,quickRedirect,false,26042).isSupported)return;
        if (TextUtils.isEmpty(text)) {
            BindingAdapter.setTextWithHighlight(textView, defaultText);
        } else {
            BindingAdapter.setTextWithHighlight(textView, text);
        }
    }

    /**
     * Skips rebuilding when the current adapter already holds an equal card list, so a repeated
     * promote emission does not reset the banner. The new anonymous adapter captures the cards
     * list as its items.
     */
    private void setBannerCards(List<BannerCardBean.BannerCard> cards) {
        if(PatchProxy.proxy(new Object[]{cards},this,quickRedirect,false,26073).isSupported)return;
        // Uses equals on the lists, so a new list object with equal cards still skips the rebuild.
        if (binding.circleBanner.getBannerAdapter() != null && cards.equals(binding.circleBanner.getBannerAdapter().getItems()))
            return;
        BannerView banner = binding.circleBanner;
        banner.setBannerAdapter(new BannerView.BannerAdapter<BannerCardBean.BannerCard>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public List<BannerCardBean.BannerCard> getItems() {
                return cards;
            }

            @Override
            public View createView(ViewGroup parent, int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 26002);
                if (proxy.isSupported) {
                    return (View) proxy.result;
                }
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_promote_banner, parent, false);
            }

            // Only binds when the inflated root is an ImageView. Any other root view is left
            // unbound.
            @Override
            public void bindView(int position, View view, BannerCardBean.BannerCard item) {
                    if (PatchProxy.proxy(new Object[]{new Integer(position), view, item}, this, quickRedirect, false, 26003).isSupported) {
                        return;
                    }
                if (view instanceof ImageView) {
                    BindingAdapter.bindBannerCard((ImageView) view, item);
                }
            }

            // Reports the click with the card id and position, then routes to the card's
            // destination URL.
            @Override
            public void onItemClick(int position, BannerCardBean.BannerCard item) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, quickRedirect, false, 26001).isSupported) {
                    return;
                }
                MineEventHelper.reportBannerClick(item.getId(), position);
                Router.open(getContext(), item.getDestination_url());
            }

            // Reports each selection as a banner show. Selections repeated by the loop are
            // reported again.
            @Override
            public void onItemSelected(int position, BannerCardBean.BannerCard item) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, quickRedirect, false, 26004).isSupported) {
                    return;
                }
                MineEventHelper.reportBannerShow(item.getId(), position);
            }
        });
    }

    /**
     * 注册领取奖励的广播
     */
    private void registerRewardReceiver() {
        // The receiver is created even when there is no context. Registration is then skipped, but
        // the field is still set.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26030).isSupported)return;
        rewardReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, quickRedirect, false, 26005).isSupported) {
                    return;
                }
                if (intent != null) {
                    if ("vapp.intent.action.GET_REWARD".equals(intent.getAction())) {
                        // 刷新数据即可
                        viewModel.loadUserBalance();
                    }
                }
            }
        };
        // Registers on the fragment's context. onDestroyView unregisters the same receiver object
        // from the same kind of context.
        if (getContext() == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("vapp.intent.action.GET_REWARD");
        getContext().registerReceiver(rewardReceiver, filter);
    }

    /**
     * Called from onDestroyView. Nothing happens if the context is already gone.
     */
    private void unregisterRewardReceiver() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26017).isSupported)return;
        if (getContext() == null) {
            return;
        }
        getContext().unregisterReceiver(rewardReceiver);
    }

    /**
     * Forwards all results to MineDebugPanel, including the profile editor's request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 26088).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, data);
        MineDebugPanel.onActivityResult(requestCode, data);
    }

    @Override
    public void onDestroyView() {
        // Removes each listener added in onCreateView, onViewCreated and onLocalGamesLoaded, so
        // outside managers stop calling into a fragment whose view is gone. binding itself is not
        // cleared.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26072).isSupported)return;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeLoginListener(this);
        InterestRedDotManager.removeListener(refreshAction);
        unregisterRewardReceiver();
        DownloadCenterRedDotHelper.INSTANCE.removeListener(this);
        CommunityNavigator.getInstance().removeListener(this);
        GameTaskManager.getInstance().removeStatusListener(this);
        MinePromoteManager.INSTANCE.removeListener(this);
        LocalGameManager.Companion.getInstance().removeCallback(this);
    }

    /**
     * 账号登录成功
     */
    @Override
    public void onAccountLoginSuc(User user, int lastLoginType) {
        // Pushes the user to userInfo, which refreshes the header through its observer. When
        // lastLoginType is 2, reserved games are dropped and circles and reserves are reloaded.
        // Talent data is always reloaded. currentUser is updated last, so it held the previous
        // user while this ran.
        if (PatchProxy.proxy(new Object[]{user, new Integer(lastLoginType)}, this, quickRedirect, false, 26034).isSupported) {
            return;
        }
        viewModel.userInfo.setValue(user);
        if (2 == lastLoginType) {
            gameListAdapter.removeReserveGames();
            viewModel.loadGameCircles();
            viewModel.loadReserveGames();
        }
        viewModel.loadTalentData();
        // 作为一个旧状态的记录
        currentUser = user;
    }

    /**
     * 登录失败
     */
    @Override
    public void onLoginFail(int code, String msg, int lastLoginType) {
        // Only acts while the pull-to-refresh is in the Refreshing state. It shows a non-empty
        // message and stops refreshing. Failures outside a refresh are ignored here.
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg, new Integer(lastLoginType)}, this, quickRedirect, false, 26076).isSupported)
            return;
        // 刷新中的列表监听登录失败
        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils2.show(msg);
            }
            viewModel.setRefreshing(false);
        }
    }

    /**
     * 游客登录成功
     */
    @Override
    public void onGuestLoginSuc(User user, int lastLoginType) {
        // Same lastLoginType 2 handling as onAccountLoginSuc. The user data and game list are
        // reloaded only when no user was known before, which is the first guest login of this
        // fragment instance.
        if (PatchProxy.proxy(new Object[]{user, new Integer(lastLoginType)}, this, quickRedirect, false, 26098).isSupported) {
            return;
        }
        viewModel.userInfo.setValue(user);
        if (2 == lastLoginType) {
            gameListAdapter.removeReserveGames();
            viewModel.loadGameCircles();
            viewModel.loadReserveGames();
        }
        if (currentUser == null) {
            reloadUserData();
        }
        // 作为一个旧状态的记录
        currentUser = user;
    }

    /**
     * 领取奖励成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAwardEventSuccess(ReceiveAwardEvent event){
        // Main-thread subscriber. A reward reloads only the balance, which reaches the header
        // through userInfo.
        if(PatchProxy.proxy(new Object[]{event},this,quickRedirect,false,26107).isSupported)return;
        // 重新刷新余额信息
        viewModel.loadUserBalance();
    }

    /**
     * 游戏预约/取消预约成功回调页面
     */
    @Subscribe
    public void onReserveStateChangedEvent(GameReserveEvent event) {
        // Only a reservation reloads the reserve list. Cancellations are not handled here.
        if(PatchProxy.proxy(new Object[]{event},this,quickRedirect,false,26043).isSupported)return;
        if (event.isReserved()) {
            viewModel.loadReserveGames();
        }
    }

    @Override
    public void onPromoteInfoChanged(MinePromoteInfo promoteInfo) {
        // Moves the new info into LiveData, so the initBanner observer updates the mission modules
        // and the banner.
        if (PatchProxy.proxy(new Object[]{promoteInfo}, this, quickRedirect, false, 26077).isSupported) {
            return;
        }
        viewModel.promoteInfo.setValue(promoteInfo);
    }

    /**
     * 订阅回调
     */
    @Override
    public void onFollowStateChanged(String id, boolean status) {
        // id may hold several comma-separated circle ids. For "a,b", the set {a, b} is built, and
        // each match is marked and removed from the set until it is empty. If the view model has
        // no list, or its list is the adapter's own data, adapter items are changed and notified.
        // Otherwise the view model's separate list objects are changed, and the change becomes
        // visible when that list is next delivered to updateCircleList.
        if (PatchProxy.proxy(new Object[]{id, new Byte(status ? (byte)1 : (byte)0)}, this, quickRedirect, false, 26102).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(id)) return;
        if (id.contains(",")) {
            Set<String> ids = new HashSet<>(Arrays.asList(id.split(",")));
            List<GameCircle> circles = viewModel.gameCircles.getValue();
            // Identity check: the adapter's data is the live list, so the adapter must be notified
            // directly.
            if (circles == null || gameCircleAdapter.getData() == circles) {
                if (gameCircleAdapter.getData().size() > 0) {
                    for (int i = 0; i < gameCircleAdapter.getData().size(); i++) {
                        GameCircle circle = gameCircleAdapter.getData().get(i);
                        if (ids.contains(circle.getId())) {
                            setCircleFocused(circle,status);
                            ids.remove(circle.getId());
                            if (ids.size() == 0) {
                                break;
                            }
                        }
                    }
                    gameCircleAdapter.notifyDataSetChanged();
                }
            } else {
                // The adapter does not hold this list, so no notify is issued here.
                for (GameCircle circle : circles) {
                    if (ids.contains(circle.getId())) {
                        setCircleFocused(circle,status);
                        ids.remove(circle.getId());
                        if (ids.size() == 0) {
                            break;
                        }
                    }
                }
            }
        } else {
            List<GameCircle> circles = viewModel.gameCircles.getValue();
            if (circles == null || gameCircleAdapter.getData() == circles) {
                for (int i = 0; i < gameCircleAdapter.getData().size(); i++) {
                    if (gameCircleAdapter.getData().get(i).getId().equals(id)) {
                        setCircleFocused(gameCircleAdapter.getData().get(i),status);
                        // The header count turns the data index into an adapter position.
                        gameCircleAdapter.notifyItemChanged(i + gameCircleAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
            } else {
                // Every circle with a matching id is updated. Unlike the adapter branch, this loop
                // does not stop at the first match.
                for (GameCircle circle : circles) {
                    if (circle.getId().equals(id)) {
                        setCircleFocused(circle,status);
                    }
                }
            }
        }
    }

    private void setCircleFocused(GameCircle circle,boolean isFollow){
        // Following stamps the focus time with the current time in milliseconds. Unfollowing
        // resets it to 0.
        if (PatchProxy.proxy(new Object[]{circle, new Byte(isFollow ? (byte)1 : (byte)0)},this,quickRedirect,false,26026).isSupported)return;
        circle.getAccount_stat().setFocused(isFollow);
        if(isFollow){
            circle.getAccount_stat().setFocusTime(System.currentTimeMillis());
        }else {
            circle.getAccount_stat().setFocusTime(0L);
        }
    }

    /**
     * 监听游戏状态变化
     *
     * @param downloadBean 下载状态
     */
    @Override
    public void onStatusChange(GameStatusInfo downloadBean) {
        // Reacts only to statuses 21 and 22. A matching cloud-play game not yet flagged gets its
        // cloud reserve status set once, and only its row is redrawn.
        if (PatchProxy.proxy(new Object[]{downloadBean}, this, quickRedirect, false, 26093).isSupported) {
            return;
        }
        if (downloadBean.getStatus() == 21
                || downloadBean.getStatus() == 22) {
            // indexOfPackage returns a data index, so the header count is added before notifying.
            int position = gameListAdapter.indexOfPackage(downloadBean.getPackageName());
            if (position >= 0) {
                MineLocalGameBean localGameBean = gameListAdapter.getData().get(position);
                // Skips items already flagged and items without a download model, so the flag and
                // the redraw happen at most once per item.
                if (!localGameBean.isCloudGameReserveStatus()
                        && localGameBean.downloadModel != null
                        && localGameBean.downloadModel.getGameInfo().isCloudPlayGame()) {
                    localGameBean.setCloudGameReserveStatus(true);
                    gameListAdapter.notifyItemChanged(position + gameListAdapter.getHeaderLayoutCount());
                }
            }
        }
    }

    @Override
    public void onDownloadModelsChanged(List<GameDownloadModel> gameDownloadModels) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModels}, this, quickRedirect, false, 26023).isSupported) {
            return;
        }
        // 通知游戏下载状态变化
        viewModel.mergeDownloadModels(gameListAdapter.getData(), gameDownloadModels);
    }

    /**
     * 监听游戏下载状态变化-新创建 download model
     *
     * @param shortInfo 下载的游戏
     */
    @Override
    public void onModelCreated(GameShortInfo shortInfo) {
        // Only models that are downloading, pending or installing are added, and only when
        // GameModelManager has a model with game info for the package. Each addition appends,
        // re-sorts and refreshes the footer.
        if (PatchProxy.proxy(new Object[]{shortInfo}, this, quickRedirect, false, 26100).isSupported) {
            return;
        }
        if (shortInfo.isDownloading() || shortInfo.isPending() || shortInfo.isInstalling()) {
            GameDownloadModel downloadModel = GameModelManager.getInstance().getGameByPackage(shortInfo.getPackageName());
            if (downloadModel != null && downloadModel.getGameInfo() != null) {
                gameListAdapter.getData().add(new MineLocalGameBean(downloadModel));
                refreshGameListView(true);
                gameListAdapter.refreshFooter();
            }
        }
    }

    /**
     * 监听游戏下载状态变化-订阅变化
     *
     * @param shortInfo 游戏短信息
     * @param isSubscribe 是否订阅
     */
    @Override
    public void onSubscribeChanged(GameShortInfo shortInfo, boolean isSubscribe) {
        // Ad models are ignored. If the package is already in the list, an item of type 1 is left
        // alone, a non-reserve item is replaced in place, and a reserve item is removed and added
        // again so the sort places it. A package not yet in the list is appended.
        if (PatchProxy.proxy(new Object[]{shortInfo, new Byte(isSubscribe ? (byte)1 : (byte)0)}, this, quickRedirect, false, 26018).isSupported) {
            return;
        }
        GameDownloadModel downloadModel = GameModelManager.getInstance().getGameByPackage(shortInfo.getPackageName());
        if (downloadModel == null) {
            return;
        }
        if (downloadModel.isAd()) return;
        if (downloadModel.getGameInfo() != null) {
            boolean refresh = false;
            int position = gameListAdapter.indexOfPackage(shortInfo.getPackageName());
            if (position >= 0) {
                MineLocalGameBean bean = gameListAdapter.getItem(position);
                if (bean.getItemType() == 1) {
                    return;
                } else if (!bean.isReserveGame()) {
                    // Replacing in place keeps the item's position, so no re-sort is needed.
                    gameListAdapter.setData(position, new MineLocalGameBean(downloadModel));
                } else {
                    gameListAdapter.removeAt(position);
                    refresh = true;
                }
            } else {
                // A new package is appended and the list re-sorted, the same path used for a
                // reserve item that was removed.
                refresh = true;
            }
            if (refresh) {
                gameListAdapter.getData().add(new MineLocalGameBean(downloadModel));
                // 需要整体刷新以重新排序
                refreshGameListView(true);
                gameListAdapter.refreshFooter();
            }
        }
    }

    /**
     * 监听游戏状态变化，状态为 35 时移除记录
     */
    @Override
    public void onPlayStatusChanged(GameShortInfo shortInfo) {
        if (PatchProxy.proxy(new Object[]{shortInfo}, this, quickRedirect, false, 26029).isSupported) {
            return;
        }
        // Any other play status leaves the list unchanged.
        if (shortInfo.getStatus() == 35) {
            // 移除
            removeGameItem(shortInfo);
        }
    }

    /**
     * 监听游戏下载状态变化-游戏删除变化
     */
    @Override
    public void onDelete(GameShortInfo shortInfo) {
        if (PatchProxy.proxy(new Object[]{shortInfo}, this, quickRedirect, false, 26104).isSupported) {
            return;
        }
        // 移除
        removeGameItem(shortInfo);
    }

    private void removeGameItem(GameShortInfo shortInfo) {
        if(PatchProxy.proxy(new Object[]{shortInfo},this,quickRedirect,false,26051).isSupported)return;
        // Removes the first entry with the package. Exposure runs on a post, after the
        // RecyclerView has handled the removal.
        int position = gameListAdapter.indexOfPackage(shortInfo.getPackageName());
        if (position >= 0) {
            gameListAdapter.removeAt(position);
            MineFragment.this.gameListAdapter.getRecyclerView().post(() -> MineFragment.this.refreshIfVisible());
        }
    }

    /**
     * Packages that GameModelManager already tracks are skipped, since the download callbacks
     * above add those entries. A new local game is appended, the list re-sorted, the footer
     * refreshed, and summaries requested for the whole list.
     */
    @Override
    public void onLocalGameAdded(LocalGame localGame) {
        if(PatchProxy.proxy(new Object[]{localGame},this,quickRedirect,false,26054).isSupported)return;
        // 判断下载模块有没有记录
        if (GameModelManager.getInstance().containsPackage(localGame.getPackageName())) {
            // 已存在游戏数据，不用更新
            return;
        }
        gameListAdapter.getData().add(new MineLocalGameBean(localGame));
        refreshGameListView(true);
        gameListAdapter.refreshFooter();
        viewModel.fetchGameSummaries(gameListAdapter.getData());
    }

    @Override
    public void onLocalGameUpdated(LocalGame localGame) {
        if(PatchProxy.proxy(new Object[]{localGame},this,quickRedirect,false,26038).isSupported)return;
        // Only an item of type 1 with the same package is updated. Other entries for the package
        // are passed over.
        for (int i = 0; i < gameListAdapter.getData().size(); i++) {
            MineLocalGameBean widgetItem = gameListAdapter.getItem(i);
            if (localGame.getPackageName().equals(widgetItem.packageName) && widgetItem.getItemType() == 1) {
                // 判断是否需要刷新，刷新整个列表
                boolean needRefresh = false;
                // Under any sort type other than 1, the list is re-sorted before the update. If
                // the last-open time or total play time changed, it is re-sorted again after
                // widgetItem.update, so the new values decide the order. Otherwise only this row
                // is notified.
                if (MineGameSortHelper.INSTANCE.getSortType() != 1) {
                    refreshGameListView(true);
                    // 游戏时长变化或者启动的时间变化都算做最后玩过了
                    if (widgetItem.getLastPlayTime() != localGame.getLastOpenTime() || widgetItem.getPlayTime() != localGame.getTotalPlayTime()) {
                        needRefresh = true;
                    }
                }
                // The item's state is updated before the refresh choice below is applied, so
                // either path shows the new values.
                widgetItem.update(localGame);
                if (needRefresh) {
                    refreshGameListView(true);
                } else {
                    // 局部刷新
                    gameListAdapter.notifyItemChanged(gameListAdapter.getHeaderLayoutCount() + i);
                }
                break;
            }
        }
    }

    @Override
    public void onLocalGameRemoved(LocalGame localGame) {
        if(PatchProxy.proxy(new Object[]{localGame},this,quickRedirect,false,26105).isSupported)return;
        for (int i = 0; i < gameListAdapter.getData().size(); i++) {
            MineLocalGameBean widgetItem = gameListAdapter.getItem(i);
            // Removes the first entry with the package, whatever its item type, and runs exposure
            // after the removal is laid out.
            if (localGame.getPackageName().equals(widgetItem.packageName)) {
                gameListAdapter.removeAt(i);
                MineFragment.this.gameListAdapter.getRecyclerView().post(() -> MineFragment.this.refreshIfVisible());
                break;
            }
        }
    }

    /**
     * Clears the network error and refreshes both the view-model data and the local game list. It
     * is used after a guest login succeeds.
     */
    private void reloadUserData() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26049).isSupported)return;
        viewModel.setNetError(false);
        viewModel.refreshData();
        viewModel.loadMineGameList();

    }

    @Override
    public void onResume() {
        // On each resume: records the tab show, signs in as a guest if online without a user,
        // restarts the banner loop if the banner is visible, pushes the current user to the
        // header, reloads reserves only if the list has any, refreshes play times and native
        // updates for the current list, and runs any pending exposure pass.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26063).isSupported)return;
        super.onResume();
        TabTracker.onTabShownWithClear("me",getSettingStyle());
        if (NetworkUtils.isNetworkAvailable(hostActivity) && UserInfoUtil.INSTANCE.getCurUser() == null) {
            loginAsGuest();
        }
        if (this.binding.circleBanner.getVisibility() == View.VISIBLE) {
            this.binding.circleBanner.startLoop();
        }
        // Sets the value even when the user is unchanged, so the userInfo observer runs again and
        // refreshes the counters.
        viewModel.userInfo.setValue(UserInfoUtil.INSTANCE.getCurUser());
        if (gameListAdapter.hasReserveGame()) {
            viewModel.loadReserveGames();
        }
        List<MineLocalGameBean> data = gameListAdapter.getData();
        viewModel.updatePlayTimes(data);
        viewModel.checkNativeUpdates(data);
        // Covers exposure passes skipped by refreshIfVisible while the fragment was not visible.
        if (pendingRefresh) {
            refreshIfVisible();
        }
        MineHelper.INSTANCE.onPageResume();
    }

    @Override
    public void onPause() {
        // Stops the banner loop. onResume restarts it only when the banner is visible.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26068).isSupported)return;
        super.onPause();
        // 暂停轮播图
        binding.circleBanner.stopLoop();
    }

    @Override
    public void onRedDotVisibilityChanged(int redVisibility) {
        // The helper passes a View visibility constant, which is applied unchanged to the
        // download-center dot.
        if(PatchProxy.proxy(new Object[]{new Integer(redVisibility)},this,quickRedirect,false,26036).isSupported)return;
        binding.viewRedDot.setVisibility(redVisibility);
    }

    /**
     * Sorts the adapter's data in place with MineGameSortHelper, then notifies the whole adapter.
     * The flag decides whether an exposure pass follows. mergeReserveGames passes false because it
     * calls refreshIfVisible itself.
     */
    private void refreshGameListView(boolean isRefreshIfVisible) {
        if(PatchProxy.proxy(new Object[]{new Byte(isRefreshIfVisible ? (byte)1 : (byte)0)},this,quickRedirect,false,26056).isSupported)return;
        MineGameSortHelper.sort(gameListAdapter.getData());
        gameListAdapter.notifyDataSetChanged();
        if (isRefreshIfVisible) {
            refreshIfVisible();
        }
    }

    /**
     * Scrolls the game list to its first position, resets an AppBarLayout.Behavior offset to 0 so
     * the header is fully expanded, and then runs an exposure pass for the rows now on screen.
     */
    @Override
    public void onScrollToTop(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte)1 : (byte)0)}, this, quickRedirect, false, 26047).isSupported) {
            return;
        }
        binding.rvGameList.scrollToPosition(0);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            //设置列表向顶部滚动
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
        refreshIfVisible();
    }

    /**
     * Uses Fragment.isVisible, which is false while the fragment is hidden or its view is
     * detached. In that case the pass is only marked pending, for onResume to run later.
     */
    private void refreshIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26079).isSupported) {
            return;
        }
        if (isVisible()) {
            postGameTrackerCheck();
            pendingRefresh = false;
        } else {
            pendingRefresh = true;
        }
    }

    private void postGameTrackerCheck() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26084).isSupported)return;
        // Posted so that visibility is measured after the layout caused by the preceding notify.
        binding.rvGameList.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26006).isSupported) {
                    return;
                }

                gameVisibleUtil.dispatchVisibleItems(binding.rvGameList);
            }
        });
    }

    private void reloadGameList() {
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26045).isSupported)return;
        // Refreshes the footer and the view-model data, then reports the current number of games,
        // reserved games included.
        gameListAdapter.refreshFooter();
        viewModel.refreshData();
        MineEventHelper.reportGameCount(gameListAdapter.getData().size());
    }

    @Override
    public void onSelectedTab() {
        // Switches AppSceneManager to scene 5 with this fragment each time the tab is selected.
        if(PatchProxy.proxy(new Object[0],this,quickRedirect,false,26033).isSupported)return;
        super.onSelectedTab();
        AppSceneManager.instance.switchScene(5, this);
    }

    /**
     * The page name and the page id are both "me". onUserInfoReview uses getPageId as the event
     * source before opening the profile editor.
     */
    @Override
    public String getPageName() {
        return "me";
    }
    @Override
    public String getPageId() {
        return "me";
    }
}
