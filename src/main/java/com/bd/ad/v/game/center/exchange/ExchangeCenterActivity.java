/*
 * Shows the user's coin balance and a grid of redeemable benefits, fed by a view model whose
 * loading, error and award-info LiveData drive the loading overlay, error panel and adapter.
 * onCreate wires the click handlers, pull-to-refresh, window insets and the grid's span lookup. It
 * then observes the view model, starts the first load and registers with the global event bus and
 * the mission bus; onDestroy unregisters both. Data reloads on retry taps, pulls, mission updates
 * and successful logins, while a completed exchange is passed to the view model. Analytics record
 * the first show, each reward once, reward clicks and visible time, tagged by the intent's int
 * "from" extra.
 */
package com.bd.ad.v.game.center.exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.ActivityExchangeCenterBinding;
import com.bd.ad.v.game.center.event.exchange.ExchangeSuccessEvent;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.exchange.adapter.ExchangeCenterAdapter;
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardInfo;
import com.bd.ad.v.game.center.exchange.model.GameBenefit;
import com.bd.ad.v.game.center.exchange.viewmodel.ExchangeCenterViewModel;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.mission.event.MissionEventBus;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MissionListener so that, once registered in onCreate, mission changes reach
 * onMissionUpdated.
 */
public class ExchangeCenterActivity extends BaseActivity implements MissionEventBus.MissionListener {
    // Hotfix hook: each method first lets an installed patch take over.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate; every handler dereferences it, so no handler may run before onCreate
     * has set it.
     */
    private ActivityExchangeCenterBinding binding;
    private ExchangeCenterViewModel viewModel;
    /**
     * Final and built with the activity, so listeners and the span lookup can reference it before
     * the view model exists.
     */
    private final ExchangeCenterAdapter adapter = new ExchangeCenterAdapter();
    /**
     * Uptime in milliseconds, set in each onStart; onStop subtracts it to get the visible
     * duration.
     */
    private long startTime;
    /**
     * Set after the first exchange_center_show event and never reset, so award-info updates from
     * later reloads send no further show events.
     */
    private boolean hasReportedShow;
    /**
     * Set only after a non-empty list was reported; a null or empty list leaves it false, so a
     * later load can still report its rewards.
     */
    private boolean hasReportedRewards;
    /**
     * 1 maps to "me", 2 to "task_center" and 3 to "adskip_center"; 0 or any other value adds no
     * "from" parameter to reports.
     */
    private int fromSource;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Public, non-final hook read by onBenefitClick, which passes it to the detail screen, and by
     * onExchangeAwardSuccess; returning false here keeps this screen open after an exchange.
     */
    public boolean isFinishAfterExchange() {
        return false;
    }

    @Override
    public void onMissionUpdated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8708).isSupported) {
            return;
        }
        // Any mission change triggers a full reload of balance and benefits.
        this.viewModel.loadData();
    }

    @Override
    public void onCreate(Bundle state) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 8693).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onCreate", false);
            return;
        }
        super.onCreate(state);
        // Runs before any reporting, so fromSource is set by the time award info arrives and
        // reportCoinShown reads it.
        parseFromSource(getIntent());
        this.binding = ActivityExchangeCenterBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ExchangeCenterActivity.this.onBackClick(view);
            }
        });
        BindingAdapter.setTextBold(this.binding.tvHeaderTitle);
        BindingAdapter.setTextBold(this.binding.tvCoinLabel);
        this.binding.btnExchangeRecord.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ExchangeCenterActivity.this.onRecordClick(view);
            }
        });
        // Initial balance comes from the cached user and is replaced once the view model delivers
        // award info; with no user a placeholder string is shown.
        User user = AppContext.getInstance().getCurrentUser();
        if (user == null) {
            this.binding.tvCoin.setText(R.string.short_line);
        } else {
            try {
                // Parsing and re-formatting normalizes the text, so "0012" displays as "12"; a
                // null or non-numeric value throws NumberFormatException and falls back to the
                // placeholder.
                this.binding.tvCoin.setText(String.valueOf(Long.parseLong(user.money)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.binding.tvCoin.setText(R.string.short_line);
            }
        }
        this.binding.btnTaskCenter.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ExchangeCenterActivity.this.onTaskCenterClick(view);
            }
        });
        // Deferred with post so it runs after layout, when getLocationOnScreen returns real
        // positions instead of zeros.
        this.binding.tvCoin.post(new Runnable() {
            public final void run() {
                ExchangeCenterActivity.this.updateHeaderSpace();
            }
        });
        this.binding.layoutError.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ExchangeCenterActivity.this.onRefreshClick(view);
            }
        });
        this.binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ExchangeCenterActivity.this.onRefresh(refreshLayout);
            }
        });
        // Only pull-down refresh is used; nothing in this screen loads further pages.
        this.binding.refreshLayout.setEnableLoadMore(false);
        // Pull distance from the header drives the parallax scaling in onHeaderMoving.
        this.binding.refreshHeader.setOnHeaderRefreshMovingListener(
                (isPullDown, percent, offset, headHeight, extendHeight) ->
                        onHeaderMoving(isPullDown, percent, offset, headHeight, extendHeight));
        this.binding.rvBenefits.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                return ExchangeCenterActivity.this.onApplyInsets(view, windowInsets);
            }
        });
        this.adapter.setOnMissionEntryClickListener(view -> onMissionEntryClick(view));
        this.adapter.setOnBenefitClickListener((view, gameBenefit) -> onBenefitClick(view, gameBenefit));
        // The grid's layout manager is cast to GridLayoutManager; when none is set the span lookup
        // is skipped and default spans apply.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.binding.rvBenefits.getLayoutManager();
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8690);
                    if (proxy.isSupported) {
                        return ((Integer) proxy.result).intValue();
                    }
                    // Each position's span width is delegated to the adapter, which knows its own
                    // row types.
                    return ExchangeCenterActivity.this.adapter.getSpanSize(position);
                }
            });
        }
        this.binding.rvBenefits.setAdapter(this.adapter);
        // The provider is keyed on this activity's store, so the same view model is returned after
        // a configuration change.
        this.viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ExchangeCenterViewModel.class);
        // Observers are bound to this activity's lifecycle and only receive values while it is
        // started; the casts rely on each LiveData's element type.
        this.viewModel.getLoadingState().observe(this, new Observer() {
            public final void onChanged(Object loading) {
                ExchangeCenterActivity.this.onLoadingChanged((Boolean) loading);
            }
        });
        this.viewModel.getErrorState().observe(this, new Observer() {
            public final void onChanged(Object isError) {
                ExchangeCenterActivity.this.onErrorStateChanged((Boolean) isError);
            }
        });
        this.viewModel.getAwardInfo().observe(this, new Observer() {
            public final void onChanged(Object awardInfo) {
                ExchangeCenterActivity.this.onAwardInfoChanged((ExchangeAwardInfo) awardInfo);
            }
        });
        // The first load starts after all observers are attached, so its results reach them.
        this.viewModel.loadData();
        // Both registrations are undone in onDestroy; without that the buses would keep calling
        // into a destroyed activity.
        EventBus.getDefault().register(this);
        MissionEventBus.getInstance().register(this);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onCreate", false);
    }

    private void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8711).isSupported) {
            return;
        }
        onBackPressed();
    }

    private void onRecordClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8703).isSupported) {
            // The record screen requires login; otherwise a login flow starts with no callback, so
            // the user must tap again afterwards.
            if (LoginManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, ExchangeRecordActivity.class));
            } else {
                LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
            }
        }
    }

    private void onTaskCenterClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8719).isSupported) {
            AppLogger.builder().event("goto_task_center").withCommonParams().report();
            Bundle data = new Bundle();
            // Forwards this activity's pkg_name extra into the task-center route, unlike
            // onMissionEntryClick, which opens the route without data.
            data.putString("pkg_name", IntentExtras.getString(getIntent(), "pkg_name"));
            Router.open(view.getContext(), "//mission/center", data);
        }
    }

    // Sizes the header spacer to the distance from the refresh layout's top to the coin label.
    private void updateHeaderSpace() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8694).isSupported) {
            int[] location = new int[2];
            this.binding.tvCoinLabel.getLocationOnScreen(location);
            int contentTopY = location[1];
            this.binding.refreshLayout.getLocationOnScreen(location);
            // Example: coin label top at screen y 300 and refresh layout top at y 120 give a
            // spacer of 180 px, lining the grid's content up under the label.
            int contentHeight = contentTopY - location[1];
            ViewGroup.LayoutParams lp = this.binding.viewHeaderSpace.getLayoutParams();
            lp.height = contentHeight;
            this.binding.viewHeaderSpace.setLayoutParams(lp);
        }
    }

    private void onRefreshClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8715).isSupported) {
            this.viewModel.loadData();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        if (!PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 8714).isSupported) {
            this.viewModel.loadData();
        }
    }

    private void onHeaderMoving(boolean isPullDown, float percent, int offset, int headHeight, int extendHeight) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isPullDown ? (byte) 1 : 0), Float.valueOf(percent), Integer.valueOf(offset), Integer.valueOf(headHeight), Integer.valueOf(extendHeight)}, this, changeQuickRedirect, false, 8713).isSupported) {
            // Background scale grows at 1.5 times the pull fraction: offset 100 with extendHeight
            // 200 gives 0.75, so the background is drawn at 1.75 times its size.
            float scale = (((float) offset) * 1.5f) / ((float) extendHeight);
            this.binding.ivHeaderBg.setScaleX(1.0f + scale);
            this.binding.ivHeaderBg.setScaleY(1.0f + scale);
            // The foreground grows only once the pull passes the header height, at 0.6 times the
            // excess fraction: offset 150, headHeight 100, extendHeight 200 give 1.15.
            if (offset > headHeight) {
                float foregroundScale = (((float) (offset - headHeight)) * 0.6f) / ((float) extendHeight);
                this.binding.ivHeaderForeground.setScaleX(1.0f + foregroundScale);
                this.binding.ivHeaderForeground.setScaleY(1.0f + foregroundScale);
            }
        }
    }

    private WindowInsets onApplyInsets(View v, WindowInsets insets) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, insets}, this, changeQuickRedirect, false, 8717);
        if (proxy.isSupported) {
            return (WindowInsets) proxy.result;
        }
        // The top inset becomes the title bar's padding and the bottom inset pads the grid and
        // error panel, so content clears the system bars while their other paddings are kept.
        this.binding.layoutTitleBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), insets.getSystemWindowInsetBottom());
        this.binding.layoutError.setPaddingRelative(this.binding.layoutError.getPaddingStart(), this.binding.layoutError.getPaddingTop(), this.binding.layoutError.getPaddingEnd(), insets.getSystemWindowInsetBottom());
        // Consuming the insets stops them from being dispatched further down this view's
        // hierarchy.
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Static because it uses no instance state; logs the same goto_task_center event as the header
     * button.
     */
    private static void onMissionEntryClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8712).isSupported) {
            AppLogger.builder().event("goto_task_center").withCommonParams().report();
            Router.open(view.getContext(), "//mission/center");
        }
    }

    private void onBenefitClick(View view, GameBenefit data) {
        // A null benefit is ignored; the click is logged before the detail screen opens, which
        // receives this page's name and the finish flag.
        if (!PatchProxy.proxy(new Object[]{view, data}, this, changeQuickRedirect, false, 8700).isSupported && data != null) {
            reportRewardClick(data);
            ExchangeDetailActivity.start(this, data, getPageName(), isFinishAfterExchange());
        }
    }

    private void onLoadingChanged(Boolean loadingState) {
        // Only a false value changes views, hiding the overlay and ending any pull refresh at once
        // as successful; true or null leaves everything as is.
        if (!PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 8698).isSupported && loadingState != null) {
            if (!loadingState.booleanValue()) {
                this.binding.layoutLoading.setVisibility(View.GONE);
                this.binding.refreshLayout.finishRefresh(0, true, (Boolean) false);
            }
        }
    }

    private void onErrorStateChanged(Boolean show) {
        // The error panel and the grid are kept mutually exclusive; a null value is ignored.
        if (!PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 8718).isSupported && show != null) {
            if (show.booleanValue()) {
                this.binding.layoutError.setVisibility(View.VISIBLE);
                this.binding.rvBenefits.setVisibility(View.GONE);
                return;
            }
            this.binding.layoutError.setVisibility(View.GONE);
            this.binding.rvBenefits.setVisibility(View.VISIBLE);
        }
    }

    private void onAwardInfoChanged(ExchangeAwardInfo awardInfo) {
        if (!PatchProxy.proxy(new Object[]{awardInfo}, this, changeQuickRedirect, false, 8705).isSupported) {
            // A null result resets the balance to 0 and clears the grid, and no show events are
            // sent.
            if (awardInfo == null) {
                this.binding.tvCoin.setText(String.valueOf(0));
                this.adapter.setUserCoin(0L);
                this.adapter.setData((List<GameBenefit>) null);
                return;
            }
            long userAmount = awardInfo.getCoin();
            this.binding.tvCoin.setText(String.valueOf(userAmount));
            this.adapter.setUserCoin(userAmount);
            this.adapter.setData(awardInfo.getGameBenefitList());
            // Reports run after the adapter update, and each is guarded so it fires at most once
            // per activity instance.
            reportCoinShown(userAmount);
            reportRewardsShown(awardInfo.getGameBenefitList());
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8716);
        // The same page name feeds analytics and is passed to the detail screen in onBenefitClick.
        return proxy.isSupported ? (String) proxy.result : GameShowScene.EXCHANGE_CENTER.getValue();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onStart", true);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8695).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onStart", false);
            return;
        }
        super.onStart();
        // Reset at every start, so each visible span is measured and reported separately by
        // onStop.
        this.startTime = SystemClock.uptimeMillis();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8691).isSupported) {
            super.onStop();
            long duration = SystemClock.uptimeMillis() - this.startTime;
            Bundle data = new Bundle();
            // Duration is sent in whole seconds, truncated: 2999 ms becomes 2.
            data.putLong("duration", duration / 1000);
            int source = this.fromSource;
            if (source == 1) {
                data.putString("from", "me");
            } else if (source == 2) {
                data.putString("from", "task_center");
            } else if (source == 3) {
                data.putString("from", "adskip_center");
            }
            AppLogger.builder().event("exchange_center_duration").params(data).report();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8709).isSupported) {
            // Unregistering before super.onDestroy ensures neither bus delivers events to this
            // instance after it is destroyed.
            EventBus.getDefault().unregister(this);
            MissionEventBus.getInstance().unregister(this);
            super.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeAwardSuccess(ExchangeSuccessEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8701).isSupported) {
            // Hands the exchanged benefit and count to the view model instead of reloading
            // everything.
            this.viewModel.onExchangeSuccess(event.getGameBenefit(), event.getNum());
            if (isFinishAfterExchange()) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountLoginEvent(AccountLoginEvent event) {
        // Only successful logins reload data; failed login events are ignored.
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8702).isSupported && event.isSuccess()) {
            this.viewModel.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestLoginEvent(GuestLoginEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8696).isSupported && event.isSuccess()) {
            this.viewModel.loadData();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 8710).isSupported) {
            super.onNewIntent(intent);
            // Updates fromSource for later duration reports; a show event already sent keeps the
            // source it was sent with.
            parseFromSource(intent);
        }
    }

    private void parseFromSource(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 8692).isSupported) {
            if (intent == null) {
                this.fromSource = 0;
            } else {
                // A missing extra defaults to 0, which adds no "from" value to reports.
                this.fromSource = intent.getIntExtra("from", 0);
            }
        }
    }

    private void reportCoinShown(long userCoinNum) {
        // Sent once per activity instance with the balance from the first non-null award info.
        if (!PatchProxy.proxy(new Object[]{new Long(userCoinNum)}, this, changeQuickRedirect, false, 8706).isSupported && !this.hasReportedShow) {
            Bundle data = new Bundle();
            int source = this.fromSource;
            if (source == 1) {
                data.putString("from", "me");
            } else if (source == 2) {
                data.putString("from", "task_center");
            } else if (source == 3) {
                data.putString("from", "adskip_center");
            }
            data.putString("my_coin", String.valueOf(userCoinNum));
            AppLogger.builder().event("exchange_center_show").params(data).withExtraParams().withCommonParams().report();
            this.hasReportedShow = true;
        }
    }

    private void reportRewardsShown(List<GameBenefit> rewardList) {
        if (!PatchProxy.proxy(new Object[]{rewardList}, this, changeQuickRedirect, false, 8704).isSupported && !this.hasReportedRewards) {
            // Each reward in the list sends its own reward_show event.
            if (rewardList != null && !rewardList.isEmpty()) {
                for (GameBenefit rewardInfo : rewardList) {
                    Bundle data = new Bundle();
                    data.putString("reward_id", String.valueOf(rewardInfo.getId()));
                    data.putString("reward_name", rewardInfo.getName());
                    data.putInt("coin", rewardInfo.getPrice());
                    // Delivery type is lowercased with the default locale; a null type is sent as
                    // null.
                    data.putString("delivery_type", rewardInfo.getType() == null ? null : rewardInfo.getType().toLowerCase(Locale.getDefault()));
                    data.putString("reward_type", rewardInfo.getRewardType());
                    // Game fields are added only when the benefit names a game; the id is sent as
                    // a string.
                    if (!TextUtils.isEmpty(rewardInfo.getGameName())) {
                        data.putString("game_id", "" + rewardInfo.getGameId());
                        data.putString("game_name", rewardInfo.getGameName());
                    }
                    AppLogger.builder().event("reward_show").params(data).report();
                }
                this.hasReportedRewards = true;
            }
        }
    }

    /**
     * Same fields as reward_show but sent on every click without deduplication; onBenefitClick has
     * already excluded a null benefit.
     */
    private void reportRewardClick(GameBenefit rewardInfo) {
        if (!PatchProxy.proxy(new Object[]{rewardInfo}, this, changeQuickRedirect, false, 8697).isSupported) {
            Bundle data = new Bundle();
            data.putString("reward_id", String.valueOf(rewardInfo.getId()));
            data.putString("reward_name", rewardInfo.getName());
            data.putInt("coin", rewardInfo.getPrice());
            data.putString("delivery_type", rewardInfo.getType() == null ? null : rewardInfo.getType().toLowerCase(Locale.getDefault()));
            data.putString("reward_type", rewardInfo.getRewardType());
            if (!TextUtils.isEmpty(rewardInfo.getGameName())) {
                data.putString("game_id", "" + rewardInfo.getGameId());
                data.putString("game_name", rewardInfo.getGameName());
            }
            AppLogger.builder().event("reward_click").params(data).report();
        }
    }
}
