/*
 * Shows one zone of upcoming games: a banner carousel above a paged game list, both fed by a view
 * model keyed by the zone id from the launching intent. onCreate reads the id, builds the tracker,
 * sets up views, then wires the app bar listener and the view model observers. Each LiveData from
 * the view model drives one view change, and the list grows only through load-more, not
 * pull-to-refresh. Banner auto-scroll is started and stopped from the app bar offset, onResume and
 * onStop, which share the bannerVisible flag. Most methods first ask PatchProxy whether the call
 * is handled elsewhere and return without running their body if so.
 */
package com.bd.ad.v.game.center.game.upcoming;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.ActivityUpComingGameZoneBinding;
import com.bd.ad.v.game.center.game.upcoming.adapter.UpComingGameZoneAdapter;
import com.bd.ad.v.game.center.game.upcoming.bean.BannerBean;
import com.bd.ad.v.game.center.search.LineItemDecoration;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.BannerView;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.android.standard.tools.ui.ScreenUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ss.android.common.util.NetworkUtils;

import java.util.List;
import java.util.Map;

public class UpComingGameZoneActivity extends BaseActivity {

    /**
     * Shared by the PatchProxy.proxy calls of the activity's own methods; the anonymous banner
     * adapter declares its own field of this name, which its methods use instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in initViews; later view access goes through it, so initViews has to run before
     * initAppBarListener and observeViewModel.
     */
    private ActivityUpComingGameZoneBinding binding;
    private UpComingGameZoneAdapter adapter;
    /**
     * Read from the intent extra "zone_id" and handed to the tracker, view model and adapter; it
     * is null if the extra is absent.
     */
    private String zoneId;
    /**
     * Result of the last app bar offset check; it starts false, keeps its value when the scroll
     * range is zero, and onResume reads it before restarting auto-scroll.
     */
    private boolean bannerVisible;
    /**
     * Built in onCreate before views and observers, because the adapter, title updates and banner
     * callbacks all report through it.
     */
    private UpComingGameZoneTracker tracker;

    private static void onPlaceholder(Boolean aBoolean) {
    }

    @Override
    public String getPageName() {
        return "operation_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onCreate", true);
        // When PatchProxy handles the call, the closing trace is still emitted before returning,
        // so the start and end traces stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9228).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_coming_game_zone);
        zoneId = getIntent().getStringExtra("zone_id");
        tracker = new UpComingGameZoneTracker(zoneId);
        // initViews comes first because initAppBarListener and observeViewModel dereference
        // binding, which initViews assigns.
        initViews();
        initAppBarListener();
        observeViewModel();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onCreate", false);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9225).isSupported) {
            return;
        }
        // DataBindingUtil inflates the layout and returns the binding that this class uses for
        // every view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_up_coming_game_zone);

        binding.titleBar.ivBack.setOnClickListener(this::onBackClicked);
        // Pull-to-refresh is off; the refresh layout serves only load-more, which observeViewModel
        // wires.
        binding.refreshLayout.setEnableRefresh(false);


        int width = ScreenUtils.getScreenWidth(this);
        // Half of the screen width minus 32dp: on a 1080px screen where dp2px(32f) gives 96, the
        // height is (1080 - 96) / 2 = 492px.
        int bannerHeight = (int) ((width - DensityUtils.dp2px(32f)) * 1f / 2f);
        ViewGroup.LayoutParams layoutParams = binding.bannerView.getLayoutParams();
        layoutParams.height = bannerHeight;
        binding.bannerView.setLayoutParams(layoutParams);
    }

    private void onBackClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9241).isSupported) {
            return;
        }
        finish();
    }

    private void initAppBarListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9238).isSupported) {
            return;
        }
        // The cast selects the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the method reference.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 9233).isSupported) {
            return;
        }
        // Offsets are ignored while the banner is hidden, so bannerVisible changes only when
        // banners are shown.
        if (binding.bannerView.getVisibility() != View.VISIBLE) return;
        int scrollRange = appBarLayout.getTotalScrollRange();
        // Guards the division; with no scroll range the previous bannerVisible is reused.
        if (scrollRange > 0) {
            // Visible while under 70% of the range is scrolled away: range 300 with offset -150
            // gives 0.5 (auto-scroll runs), offset -240 gives 0.8 (auto-scroll stops).
            bannerVisible = Math.abs(verticalOffset) * 1.f / scrollRange < 0.7f;
        }
        if (bannerVisible) {
            binding.bannerView.startAutoScroll();
        } else {
            binding.bannerView.stopAutoScroll();
        }
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9232).isSupported) {
            return;
        }
        // The view model is scoped to this activity through ViewModelProvider and the shared
        // factory; the zone id is set before any load starts below.
        UpcomingGameZoneViewModel viewModel = new ViewModelProvider(this, APIViewModelFactory.getInstance()).get(UpcomingGameZoneViewModel.class);
        viewModel.setZoneId(zoneId);

        // The adapter is built here rather than in initViews, and onDestroy calls release on it,
        // so it relies on this method having run.
        adapter = new UpComingGameZoneAdapter(binding.recyclerView, tracker);
        adapter.setZoneId(zoneId);
        binding.recyclerView.setAdapter(adapter);

        viewModel.getFooterVisible().observe(this, this::updateFooterVisibility);
        viewModel.getListVisible().observe(this, this::updateListVisibility);
        // Each load-more gesture asks the view model for the next page; finishRefresh ends the
        // indicator when loadFinished emits.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onRefresh(viewModel, refreshLayout));
        viewModel.getPlaceholder().observe(this, UpComingGameZoneActivity::onPlaceholder);
        viewModel.getColumnCount().observe(this, this::updateColumnCount);
        viewModel.getTitle().observe(this, this::updateTitle);
        viewModel.getLoadFinished().observe(this, this::finishRefresh);
        viewModel.getLoadMoreEnabled().observe(this, this::setLoadMoreEnabled);
        viewModel.getToastMessage().observe(this, UpComingGameZoneActivity::showToast);
        viewModel.getBannerList().observe(this, this::onBannerListChanged);
        // The lambda carries the view model so onGameListChanged can read and update its loaded
        // count.
        viewModel.getGameList().observe(this, gameList -> onGameListChanged(viewModel, gameList));

        // Offline, only the error state is set and nothing loads; the retry button below starts
        // the first load later.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            viewModel.setNetworkError(true);
        } else {
            viewModel.setNetworkError(false);
            viewModel.loadData();
        }
        binding.networkError.btnRetry.setOnClickListener(v -> onRetryClick(viewModel, v));
    }

    private void updateFooterVisibility(Boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 9237).isSupported) {
            return;
        }
        // visible is unboxed, so a null value posted by the view model would throw here.
        binding.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateListVisibility(Boolean show) {
        if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 9227).isSupported) {
            return;
        }
        // The tracker is told before the content is hidden; showing the list makes no tracker
        // call.
        if (!show) {
            tracker.onListHidden();
        }
        binding.contentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, so the listener lambda passes the view model in and PatchProxy receives null as the
     * instance.
     */
    private static void onRefresh(UpcomingGameZoneViewModel viewModel, RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{viewModel, refreshLayout}, null, changeQuickRedirect, true, 9236).isSupported) {
            return;
        }
        viewModel.loadMore();
    }

    private void updateColumnCount(Integer columnCount) {
        if (PatchProxy.proxy(new Object[]{columnCount}, this, changeQuickRedirect, false, 9230).isSupported) {
            return;
        }
        int count = binding.recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            binding.recyclerView.removeItemDecorationAt(i);
        }
        // The decoration gets columnCount, and the adapter receives the same count right after, so
        // dividers and item layout follow one value.
        binding.recyclerView.addItemDecoration(new LineItemDecoration(ContextCompat.getColor(this, R.color.v_hex_1a2b2318), 1, DensityUtils.dp2px(80f), DensityUtils.dp2px(16f), columnCount));
        if (adapter != null) {
            adapter.setColumnCount(columnCount);
        }
    }

    private void updateTitle(String title) {
        // Null or empty titles are ignored, so the title bar and tracker keep the last non-empty
        // title.
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 9231).isSupported || TextUtils.isEmpty(title)) {
            return;
        }
        binding.setTitle(title);
        tracker.setTitle(title);
    }

    private void finishRefresh(Boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{isSuccess}, this, changeQuickRedirect, false, 9240).isSupported) {
            return;
        }
        // The emitted value is not read; the load-more indicator ends on every emission.
        binding.refreshLayout.finishLoadMore();
    }

    private void setLoadMoreEnabled(Boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled}, this, changeQuickRedirect, false, 9234).isSupported) {
            return;
        }
        binding.refreshLayout.setEnableLoadMore(enabled);
    }

    private static void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 9239).isSupported) {
            return;
        }
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils2.show(msg);
    }

    private void onBannerListChanged(List bannerBeans) {
        if (PatchProxy.proxy(new Object[]{bannerBeans}, this, changeQuickRedirect, false, 9243).isSupported) {
            return;
        }
        // A null or empty list hides the banner, which also makes onAppBarOffsetChanged ignore
        // offsets; setupBanners runs only for a non-empty list.
        boolean show = bannerBeans != null && bannerBeans.size() > 0;
        binding.bannerView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            setupBanners(bannerBeans);
        }
    }

    private void onGameListChanged(UpcomingGameZoneViewModel viewModel, List gameList) {
        if (PatchProxy.proxy(new Object[]{viewModel, gameList}, this, changeQuickRedirect, false, 9235).isSupported) {
            return;
        }
        boolean show = gameList != null && gameList.size() > 0;
        // An empty list makes the refresh layout INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        binding.refreshLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) {
            adapter.setGameList(gameList);
            // loadedCount is the size the adapter last received: zero means a first fill,
            // otherwise only the new tail is inserted.
            int count = viewModel.getLoadedCount();
            if (count == 0) {
                adapter.notifyDataSetChanged();
                // Posted so refreshAdapter runs on a later pass of the main thread, after
                // notifyDataSetChanged has been issued.
                binding.recyclerView.post(this::refreshAdapter);
            } else {
                // With loadedCount 20 and a list of 30, this inserts 10 items starting at position
                // 20; it assumes the new list extends the previous one.
                adapter.notifyItemRangeInserted(count, gameList.size() - count);
            }
            // Recording the size makes the next emission insert only the items beyond it.
            viewModel.setLoadedCount(gameList.size());
        }
    }

    private void refreshAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9229).isSupported) {
            return;
        }
        adapter.refreshItems((Map) null);
    }

    private static void onRetryClick(UpcomingGameZoneViewModel viewModel, View v) {
        if (PatchProxy.proxy(new Object[]{viewModel, v}, null, changeQuickRedirect, true, 9245).isSupported) {
            return;
        }
        // Clearing the error flag before loadData follows the same order as the online path in
        // observeViewModel.
        viewModel.setNetworkError(false);
        viewModel.loadData();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9242).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onResume", false);
            return;
        }
        super.onResume();
        // Auto-scroll restarts only if the banner is shown and the last offset check left more
        // than 30% of the range unscrolled; onStop stops it unconditionally.
        if (binding.bannerView.getVisibility() == View.VISIBLE && bannerVisible) {
            binding.bannerView.startAutoScroll();
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9226).isSupported) {
            return;
        }
        super.onStop();
        binding.bannerView.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9244).isSupported) {
            return;
        }
        super.onDestroy();
        // adapter is assigned in observeViewModel during onCreate, so this call depends on that
        // having run.
        adapter.release();
    }

    /**
     * Called for each non-empty banner list, so the indicator styling is reapplied and a new
     * adapter over the given list is set every time.
     */
    private void setupBanners(List<BannerBean> bannerBeans) {
        if (PatchProxy.proxy(new Object[]{bannerBeans}, this, changeQuickRedirect, false, 9246).isSupported) {
            return;
        }
        binding.bannerView.setIndicatorDotMargin(DensityUtils.dp2px(6f));
        binding.bannerView.setIndicatorDotRadius(DensityUtils.dp2px(2f));
        binding.bannerView.setIndicatorSelectionWidth(DensityUtils.dp2px(10f));
        binding.bannerView.setIndicatorDotColor(Color.parseColor("#80ffffff"));
        binding.bannerView.setIndicatorSelectionColor(Color.parseColor("#e6ffffff"));
        binding.bannerView.setIndicatorGravity(Gravity.END);
        binding.bannerView.setIndicatorHorizontalMargin(DensityUtils.dp2px(24f));
        binding.bannerView.setIndicatorBottomMargin(DensityUtils.dp2px(8f));
        binding.bannerView.setBannerAdapter(new BannerView.BannerAdapter<BannerBean>() {
            // Shadows the activity's field of the same name inside this adapter's methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<BannerBean> getItems() {
                // Returns the same list object that was passed to setupBanners.
                return bannerBeans;
            }

            @Override
            public View createView(ViewGroup parent, int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 9224);
                if (proxy.isSupported) {
                    return (View) proxy.result;
                }

                // attachToRoot is false, so the view comes back unattached and parent is used only
                // for its layout params.
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming_game_zone_banner_item, parent, false);
            }

            @Override
            public void bindView(int position, View view, BannerBean data) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), view, data}, this, changeQuickRedirect, false, 9221).isSupported) {
                    return;
                }
                ImageView imageView = view.findViewById(R.id.iv_banner);
                BindingAdapter.setImageBean(imageView, data);
            }

            @Override
            public void onItemSelected(int position, BannerBean data) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 9222).isSupported) {
                    return;
                }
                // Reports a banner show with the selected position and the banner's id.
                tracker.reportBannerShow(position, data.getId());
            }

            @Override
            public void onItemClick(int position, BannerBean data) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 9223).isSupported) {
                    return;
                }
                // Navigation opens before the click is reported; routerUrl is passed to Router as
                // it stands.
                Router.open(binding.bannerView.getContext(), data.routerUrl);
                tracker.reportBannerClick(position, data.getId());
            }
        });
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onStart", true);
        // Only ActivityAgent traces wrap super.onStart; this method makes no PatchProxy check.
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
