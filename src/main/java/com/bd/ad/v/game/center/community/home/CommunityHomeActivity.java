/*
 * Shows a community circle's home screen for the circle id passed as the circle_id extra. onCreate
 * inflates the data-binding layout. initViews then builds the view model, gives it the circle id,
 * observes header data and calls loadData, after which observeData hooks the tab LiveData to the
 * binding's tab setup and refresh calls. Each header result lands in headerBean, which the pause
 * and destroy logging later reads. EventBus registration in onCreate is matched by unregistration
 * in onDestroy, and game launch extras are handled both on creation and on each new intent
 * delivered to the running instance.
 */
package com.bd.ad.v.game.center.community.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.bean.home.CommunityScrollToTopEvent;
import com.bd.ad.v.game.center.community.bean.home.ResponseWrapper;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeViewModel;
import com.bd.ad.v.game.center.community.publish.view.PublishTypeSelectView;
import com.bd.ad.v.game.center.databinding.ActivityCommunityHomeBinding;
import com.bd.ad.v.game.center.mission.event.MissionEventBus;
import com.bd.ad.v.game.center.utils.ImmersiveUtils;
import com.bd.ad.v.game.center.utils.ToastUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * V圈首页
 */
public class CommunityHomeActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy check; when a check reports isSupported, the method returns
     * at once without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    private ActivityCommunityHomeBinding binding;
    private CommunityHeaderBean headerBean;
    private CommunityHomeViewModel viewModel;

    /**
     * Plain launch carrying only circle_id; unlike the other two starters it adds no intent flags,
     * so the caller's task is used.
     */
    public static void start(Context context, String circleId) {
        if (PatchProxy.proxy(new Object[]{context, circleId}, null, quickRedirect, true, 5022).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommunityHomeActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets a non-Activity context start the screen, and SINGLE_TOP sends a repeat launch
     * to an instance already on top through onNewIntent instead of creating another.
     */
    public static void startNewTask(Context context, String circleId) {
        if (PatchProxy.proxy(new Object[]{context, circleId}, null, quickRedirect, true, 5025).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommunityHomeActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * from_game_call is always set, but show_back_float and game_package_name are set only for a
     * non-empty package name; null or "" leaves just circle_id and from_game_call, so
     * handleGameLaunch then does nothing.
     */
    public static void startFromGame(Context context, String circleId, String gamePackageName) {
        if (PatchProxy.proxy(new Object[]{context, circleId, gamePackageName}, null, quickRedirect, true, 5034).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommunityHomeActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("from_game_call", true);
        if (!TextUtils.isEmpty(gamePackageName)) {
            intent.putExtra("show_back_float", true);
            intent.putExtra("game_package_name", gamePackageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5019).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then set as content; initViews must run after this
        // because it reads binding.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_community_home, null, false);
        setContentView(binding.getRoot());
        ImmersiveUtils.setLightStatusBar(this, false);
        initViews();
        // observeData must follow initViews, which assigns viewModel; swapping them would
        // dereference a null viewModel.
        observeData();
        EventBus.getDefault().register(this);

        // 处理多个小游跳转到同一个圈子页的场景，保持游戏按钮是最新的
        handleGameLaunch(this);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onCreate", false);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5018).isSupported) {
            return;
        }
        binding.d.bindAppBar(binding.a);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(CommunityHomeViewModel.class);
        binding.setViewModel(viewModel);

        // getStringExtra returns null when the intent lacks circle_id; "-1" is used only when
        // there is no intent at all.
        String circleId = getIntent() == null ? "-1" : getIntent().getStringExtra("circle_id");
        // The circle id is set before the observer is attached and loadData() is called, so the first
        // load uses it.
        viewModel.setCircleId(circleId);
        // The lambda captures the id read above, so every header emission, not just the first,
        // reaches onHeaderLoaded with that same id.
        viewModel.getHeaderData().observe(this, wrapper -> onHeaderLoaded(circleId, wrapper));
        viewModel.loadData();

        binding.c.setOnClickListener(this::onPublishClick);
        binding.e.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 5017).isSupported) {
                    return;
                }
                // binding.c is made visible first and hidden only when the selected tab's name
                // equals the literal; a null tab list or an out-of-range position, such as 3 with
                // three tabs, leaves tabBean null and binding.c visible.
                List<TabBean> value = viewModel.getTabs().getValue();
                binding.c.setVisibility(View.VISIBLE);
                TabBean tabBean = null;
                if (position >= 0 && value != null && position < value.size()) {
                    tabBean = value.get(position);
                }
                if (tabBean != null && "创意工坊".equals(tabBean.getName())) {
                    binding.c.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 5027).isSupported) {
            return;
        }
        onBackPressed();
    }

    private void onHeaderLoaded(String circleId, ResponseWrapper<CommunityHeaderBean> wrapper) {
        if (PatchProxy.proxy(new Object[]{circleId, wrapper}, this, quickRedirect, false, 5026).isSupported) {
            return;
        }
        // Runs once per header emission, so each load repeats the show log and mission post;
        // headerBean can be null when the wrapper has no data, and onPause and onDestroy pass it
        // on as is.
        headerBean = wrapper.getData();
        binding.setHeader(headerBean);

        CommunityEventLog.logShow(headerBean);

        // 圈子上报
        MissionEventBus.getInstance().post("BROWSE_CIRCLE", circleId);
    }

    private void onPublishClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 5024).isSupported) {
            return;
        }
        // Each guard returns silently when there is no wrapper or no data; a banned account gets a
        // toast with banInfo instead of the publish type picker.
        ResponseWrapper<CommunityHeaderBean> headerWrapper = viewModel.getHeaderData().getValue();
        if (headerWrapper == null) {
            return;
        }
        CommunityHeaderBean headerData = headerWrapper.getData();
        if (headerData == null) {
            return;
        }
        CommunityHeaderBean.AccountStatBean accountStatBean = headerData.account_stat;
        if (accountStatBean != null && accountStatBean.isBanned()) {
            ToastUtils.show(this, accountStatBean.banInfo);
            return;
        }
        PublishTypeSelectView.show(view.getContext(), headerData.getGame(), viewModel.getCircleId(), getSupportFragmentManager());
    }

    private void setupTabs(List<TabBean> tabBeans) {
        if (PatchProxy.proxy(new Object[]{tabBeans}, this, quickRedirect, false, 5030).isSupported) {
            return;
        }
        // Full setup with the pager and fragment manager, whereas refreshTabs below hands
        // binding.b only the new tab list.
        binding.b.setupViewPager(binding.e, tabBeans, getSupportFragmentManager());
    }

    private void observeData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5023).isSupported) {
            return;
        }
        viewModel.getTabs().observe(this, this::setupTabs);
        viewModel.getRefreshedTabs().observe(this, this::refreshTabs);
        // Reads the id that initViews gave the view model, another reason this method must run
        // after initViews.
        binding.b.setCommunityId(viewModel.getCircleId());
    }

    private void refreshTabs(List<TabBean> tabBeans) {
        if (PatchProxy.proxy(new Object[]{tabBeans}, this, quickRedirect, false, 5020).isSupported) {
            return;
        }
        binding.b.setTabs(tabBeans);
    }

    /**
     * Static, so it holds the elapsedRealtime of whichever instance resumed most recently and
     * keeps it after that activity is destroyed.
     */
    public static long lastResumeTime;

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5028).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onResume", false);
            return;
        }
        super.onResume();
        lastResumeTime = SystemClock.elapsedRealtime();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onResume", false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5031).isSupported) {
            return;
        }
        super.onPause();
        // Called on every pause, so one visit that goes to the background twice makes two calls.
        CommunityEventLog.logDuration(headerBean);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5029).isSupported) {
            return;
        }
        super.onDestroy();
        // Matches the register call in onCreate; without it the bus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        CommunityEventLog.logExit(headerBean);
    }

    @Override
    public String getPageName() {
        return "community";
    }

    @Subscribe
    public void scrollToTop(CommunityScrollToTopEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 5021).isSupported) {
            return;
        }
        binding.b.refreshCurrentFragment();
        binding.a.setExpanded(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 5032).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only game_package_name is copied into the stored intent, because handleGameLaunch reads
        // getIntent() and not the new intent; a null name leaves any earlier one in place, so the
        // ball manager runs again with the older package.
        String gamePackageName = intent.getStringExtra("game_package_name");
        if (gamePackageName != null) {
            getIntent().putExtra("game_package_name", gamePackageName);
        }
        handleGameLaunch(this);
    }

    private void handleGameLaunch(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 5033).isSupported) {
            return;
        }
        // Acts only when a package name is present, that is after startFromGame with a non-empty
        // name or after onNewIntent copied one in.
        String gamePackageName = getIntent().getStringExtra("game_package_name");
        if (gamePackageName != null) {
            ReturnGameBallManager.Companion.getInstance().handleIntent(activity);
        }
    }

    @Override
    public void onStart() {
        // Unlike the other lifecycle overrides, onStart has no PatchProxy check and only wraps
        // super.onStart() in trace calls.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityHomeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }


}
