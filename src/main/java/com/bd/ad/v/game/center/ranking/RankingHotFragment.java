/*
 * Shows the hot-game ranking in a RecyclerView inside a pull-to-refresh layout, fed by
 * RankingViewModel. onCreateView binds the layout, gets the view model, wires the views and
 * observers, and requests a first load of 100. The loadState observer then fills the adapter from
 * rankingData or shows a retry error view, while rankingLiveData appends further pages.
 * Scroll-idle events report scroll depth, and an ItemExposureHelper reports games as they come
 * into view, treating adapter position 0 as the first three games. onResume resets exposure and
 * refreshes once 30 minutes have passed since the last refresh.
 */
package com.bd.ad.v.game.center.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.BaseMainFragment;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.ui.NetErrorView;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClickUtil;
import com.bd.ad.v.game.center.databinding.VFragmentRankingLayoutBinding;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.utils.HomeEventUtil;
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ranking.adapter.RankingHotAdapter;
import com.bd.ad.v.game.center.ranking.model.RankingResponseModel;
import com.bd.ad.v.game.center.ranking.viewmodel.RankingViewModel;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Map;

public class RankingHotFragment extends BaseMainFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Paging counter: reset to 1 whenever a full load is shown, and raised only when an appended
     * page reports has_more.
     */
    private int page = 1;
    /**
     * Set at construction, so the 30-minute check in onResume first counts from fragment creation;
     * after that only a pull-to-refresh updates it.
     */
    private long lastRefreshTime = System.currentTimeMillis();
    private RankingHotAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RankingViewModel viewModel;
    private NetErrorView errorView;
    private VFragmentRankingLayoutBinding binding;
    /**
     * Attached to the list in initExposure and reset in onResume and onUserVisibleChanged.
     */
    private ItemExposureHelper exposureTracker = new ItemExposureHelper();

    public static RankingHotFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                patchRedirect, true, 28015);
        if (proxy.isSupported) {
            return (RankingHotFragment) proxy.result;
        }

        return new RankingHotFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_fragment_ranking_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container,
                savedInstanceState}, this,
                patchRedirect, false, 28008);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        View rootView = inflater.inflate(getLayoutId(), container, false);
        // binding must be set before initViews, which uses it throughout, and the view model
        // before observeViewModel and the first request below.
        binding = DataBindingUtil.bind(rootView);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(RankingViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        initViews();
        // First load of 100; its outcome reaches the loadState observer, which hides the loading
        // view shown in initViews.
        viewModel.loadNextPage(100);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this,
                patchRedirect, false, 28006).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28003).isSupported) {
            return;
        }

        binding.loadingView.setVisibility(View.VISIBLE);

        // Created once here; it is attached to errorContainer only when a load fails.
        errorView = new NetErrorView(getActivity());
        initRefresh();
        adapter = new RankingHotAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The observers write into adapter, so it must exist before this call.
        observeViewModel();
        adapter.setGameCardSpec(new GameCardSpec(-1, GameShowScene.HOT_GAME, null));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this,
                        patchRedirect, false, 27993).isSupported) {
                    return;
                }

                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Skips reporting while no data has loaded or the games list is empty.
                    if (viewModel.rankingData.getData() != null && viewModel.rankingData.getData().getGames().size() != 0) {
                        try {
                            // Adapter position p is read as game index p + 2, since position 0
                            // holds the first three games (see reportTopItems). For example, last
                            // fully visible position 5 reports depth 7, and NO_POSITION (-1) gives
                            // 1. An index past the end makes get throw after the depth has been
                            // reported, and the catch only prints the stack trace.
                            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition() + 2;
                            GameLogReporter.reportScrollDepth(String.valueOf(lastPosition));
                            VLog.w("HotRanking", "热门榜滑动深度：" + viewModel.rankingData.getData().getGames().get(lastPosition).getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this,
                        patchRedirect, false, 27994).isSupported) {
                    return;
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28009).isSupported) {
            return;
        }
        //禁止上拉加载
        binding.refreshLayout.setEnableLoadMore(false);
        // Both load-more switches are turned off, but the OnLoadMoreListener below is still
        // registered.
        binding.refreshLayout.setEnableAutoLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (PatchProxy.proxy(new Object[]{refreshLayout}, this,
                        patchRedirect, false, 27995).isSupported) {
                    return;
                }
                // Reloads from the first request with size 100 and restarts the 30-minute timer
                // that onResume checks.
                viewModel.loadNextPage(100);
                lastRefreshTime = System.currentTimeMillis();

                //热门刷新
                EventTracker.newEvent().setName("hot_game_refresh").addCommonParams().send();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, patchRedirect, false,
                        27996).isSupported) {
                    return;
                }

                // Asks for the page after the counter, e.g. 3 when page is 2; page only advances
                // in onRankingChanged when has_more is true.
                viewModel.refreshPage(page + 1, 100);
            }
        });
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28016).isSupported) {
            return;
        }

        // Hides the initial loading view and ends any refresh animation whatever the result; true
        // then shows the data and false shows the error view.
        viewModel.loadState.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object state) {
                onLoadingChanged((Boolean) state);
            }

            public void onLoadingChanged(Boolean state) {
                if (PatchProxy.proxy(new Object[]{state}, this,
                        patchRedirect, false, 27997).isSupported) {
                    return;
                }

                binding.loadingView.setVisibility(View.GONE);
                binding.refreshLayout.finishRefresh();
                if (state) {
                    showRankingData();
                } else {
                    showNetError();
                }
            }
        });

        // Ends the load-more animation first so it stops even on failure. A null response only
        // shows a toast; otherwise the games are appended and page advances when has_more is true.
        viewModel.rankingLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object data) {
                onRankingChanged((RankingResponseModel) data);
            }

            public void onRankingChanged(RankingResponseModel data) {
                if (PatchProxy.proxy(new Object[]{data}, this,
                        patchRedirect, false, 27998).isSupported) {
                    return;
                }

                binding.refreshLayout.finishLoadMore();
                if (data == null) {
                    ToastUtils2.show("网络异常，请稍后再试");
                    return;
                }
                adapter.addData(data.getData().getGames());
                if (data.getData().isHas_more()) page++;
            }
        });
    }

    //显示正常数据
    private void showRankingData() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 28017).isSupported) {
            return;
        }

        errorView.hide();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // Replaces the whole list from rankingData (not the load-more rankingLiveData), resets
        // paging to 1, then attaches exposure tracking.
        adapter.setData(viewModel.rankingData.getData().getGames());
        adapter.notifyDataSetChanged();
        page = 1;
        initExposure();
    }

    private void showNetError() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28012).isSupported) {
            return;
        }

        // Retry shows the loading view again and repeats the first request; its result comes back
        // through the same loadState observer.
        errorView.attach(binding.errorContainer, new NetErrorView.OnRefreshClickListener() {
            @Override
            public void onRefreshClick() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                        28002).isSupported) {
                    return;
                }

                binding.loadingView.setVisibility(View.VISIBLE);
                viewModel.loadNextPage(100);
            }
        });
        errorView.show();
        // The list stays hidden until a later successful load, where showRankingData makes it
        // visible again.
        binding.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28014).isSupported) {
            return;
        }

        super.onResume();
        VLog.w("HotRanking", "热门榜展示~onResume");
        // Tab show is reported only while ClickUtil.isEnabled() returns true.
        if (ClickUtil.isEnabled()) {
            GameLogReporter.reportTabShow();
        }

        // After 80 ms the exposure tracker is reset with argument true.
        binding.recyclerView.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                                              27999).isSupported) {
                                          return;
                                      }

                                      exposureTracker.reset(true);
                                  }
                              }
                , 80);

        // 30 * 60 * 1000 = 1,800,000 ms. Once that much time has passed since lastRefreshTime,
        // onUserVisibleChanged(false) scrolls to the top and resets exposure, and autoRefresh then
        // starts a refresh through the refresh layout.
        if (System.currentTimeMillis() - lastRefreshTime >= 30 * 60 * 1000) {
            VLog.d("HotRanking", "超时自动刷新");
            onUserVisibleChanged(false);
            binding.refreshLayout.autoRefresh();
        }

        TabTracker.onTabShown("hot_game");
    }

    private void initExposure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28011).isSupported) {
            return;
        }

        // Runs after each successful full load, since showRankingData calls this method.
        exposureTracker.attach(binding.recyclerView, new ItemExposureHelper.ExposureListener() {
            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {

            }

            @Override
            public void onItemVisibilityChanged(View view, boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this,
                        patchRedirect, false, 28000).isSupported) {
                    return;
                }

                // Position 0 reports the first three games through reportTopItems. Any other
                // position p reports game p + 2; for example, position 4 reports game index 6 with
                // game position 6.
                if (position == 0) {
                    reportTopItems();
                } else {
                    int currentPosition = position + 2;
                    GameSummaryBean gameSummaryBean = viewModel.rankingData.getData().getGames().get(currentPosition);
                    GameLogInfo logInfo = GameLogInfo.newInstance()
                            .setGamePosition(currentPosition)
                            .fillBasicInfo(gameSummaryBean)
                            .setSource(GameShowScene.HOT_GAME);
                    VLog.w("HotRanking", "Ranking当前可见位置：" + currentPosition + ", name" + gameSummaryBean.getName());
                    GameLogReporter.reportGameShow(logInfo);
                }
            }
        });
    }

    private void reportTopItems() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28018).isSupported) {
            return;
        }

        // Needs at least three loaded games; with fewer, get throws.
        for (int i = 0; i < 3; i++) {
            GameSummaryBean gameSummaryBean = viewModel.rankingData.getData().getGames().get(i);
            GameLogInfo logInfo = GameLogInfo.newInstance()
                    .setGamePosition(i)
                    .fillBasicInfo(gameSummaryBean)
                    .setSource(GameShowScene.HOT_GAME);
            VLog.w("HotRanking", "Ranking当前可见位置：" + i + ", name" + gameSummaryBean.getName());
            GameLogReporter.reportGameShow(logInfo);
        }
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this,
                patchRedirect, false, 28004).isSupported) {
            return;
        }

        super.onUserVisibleChanged(visible);
        HomeEventUtil.reportScrollToTop("hot", visible);
        // binding is null until onCreateView has run, so an earlier visibility change skips the
        // scroll and the exposure reset.
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
            // Posted to the RecyclerView's queue, so reset(false) runs after the
            // scrollToPosition(0) request above.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28001).isSupported) {
                        return;
                    }

                    exposureTracker.reset(false);
                }
            });
        }
    }

    @Override
    public void onLazyUnload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28005).isSupported) {
            return;
        }

        super.onLazyUnload();
    }

    @Override
    public String getSceneName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 28007);
        // Returns the HOT_GAME scene value, the same scene used as the source in this fragment's
        // game show logs.
        return proxy.isSupported ? (String) proxy.result : GameShowScene.HOT_GAME.getValue();
    }
}
