/*
 * Shows the new-games ranking list with pull-to-refresh, a loading view, an error view with retry,
 * exposure reporting and scroll-depth logging. Data comes from RankingNewViewModel: onResume
 * starts the first loadNextPage, and the viewModel answers through two LiveData streams. loadState
 * chooses between showContent and showError. showContent replaces the list with rankingData's
 * games and resets paging, while rankingLiveData appends further pages and advances page. loaded
 * and lastRefreshTime decide when onResume loads again: once per view, and again after thirty
 * minutes without a refresh.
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
import com.bd.ad.v.game.center.databinding.VFragmentRankingNewBinding;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.utils.HomeEventUtil;
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ranking.adapter.RankingNewAdapter;
import com.bd.ad.v.game.center.ranking.model.RankingResponseModel;
import com.bd.ad.v.game.center.ranking.viewmodel.RankingNewViewModel;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RankingNewFragment extends BaseMainFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayoutManager layoutManager;
    private RankingNewAdapter adapter;
    VFragmentRankingNewBinding binding;
    /**
     * Attached again in initExposure each time content is shown, and reset after resume and after
     * a jump to the top.
     */
    private ItemExposureHelper exposureHelper = new ItemExposureHelper();
    /**
     * Handed to the adapter as its starting list. The data shown after loading comes from setGames
     * and appendGames.
     */
    private List<GameSummaryBean> games = new ArrayList<>();
    private NetErrorView errorView;
    private RankingNewViewModel viewModel;
    /**
     * Guards the first load in onResume. It is cleared in onDestroyView so that a rebuilt view
     * loads again.
     */
    private boolean loaded = false;
    /**
     * Starts at 1 and returns to 1 whenever full content is shown. It grows only when an appended
     * page reports that more data exists.
     */
    private int page = 1;
    /**
     * Set at construction and in onRefresh only, so the first timeout check on resume is measured
     * from when the fragment object was created.
     */
    private long lastRefreshTime = System.currentTimeMillis(); // 记录上一次刷新的时间

    public static RankingNewFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28049);
        if (proxyResult.isSupported) {
            return (RankingNewFragment) proxyResult.result;
        }
        return new RankingNewFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_fragment_ranking_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28054);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View contentView = inflater.inflate(getLayoutId(), container, false);
        binding = DataBindingUtil.bind(contentView);
        // Scoped to this fragment's own ViewModelStore, so the same viewModel is returned when the
        // view is rebuilt while the fragment lives.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(RankingNewViewModel.class);
        binding.setViewModel(viewModel);
        // Tying the binding to the view lifecycle stops binding updates once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initRecyclerView();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28052).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28047).isSupported) {
            return;
        }
        // The loading view is shown here and hidden only when loadState reports. The observers are
        // registered after the adapter exists, because their callbacks write to it.
        adapter = new RankingNewAdapter(games);
        adapter.setCardSpec(new GameCardSpec(-1, GameShowScene.NEW_GAME, null));
        binding.loadingView.setVisibility(View.VISIBLE);
        errorView = new NetErrorView(getActivity());
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        initRefreshLayout();
        observeViewModel();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 28037).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Depth is measured only when scrolling stops and rankingData has games. The
                // logged name is looked up in rankingData's list by the adapter position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (viewModel.rankingData.getData() == null || viewModel.rankingData.getData().getGames().size() == 0) {
                        return;
                    }
                    // The try absorbs failed lookups, such as -1 when no item is fully visible, or
                    // a position past the end of rankingData's list.
                    try {
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        GameLogReporter.reportScrollDepth(String.valueOf(lastVisibleItem));
                        VLog.w("NewRanking", "新品榜滑动深度：" + viewModel.rankingData.getData().getGames().get(lastVisibleItem).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 28038).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initRefreshLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28055).isSupported) {
            return;
        }
        // Only pull-to-refresh is active after setup, because both load-more modes are switched
        // off here.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 28039).isSupported) {
                    return;
                }
                // A pull reloads through loadNextPage and restarts the thirty-minute timer that
                // onResume checks.
                viewModel.loadNextPage(100);
                lastRefreshTime = System.currentTimeMillis();
                EventTracker.builder().setEventName("new_game_refresh").withBasicParams().send();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 28040).isSupported) {
                    return;
                }
                // Requests the page after the current one. For example, after content is shown
                // page is 1, so this asks for 2.
                viewModel.refreshPage(page + 1, 100);
            }
        });
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28060).isSupported) {
            return;
        }
        viewModel.loadState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 28041).isSupported) {
                    return;
                }
                // Either outcome ends the first-load spinner and any pull-refresh animation before
                // content or the error is shown.
                binding.loadingView.setVisibility(View.GONE);
                binding.refreshLayout.finishRefresh();
                if (aBoolean) {
                    showContent();
                } else {
                    showError();
                }
            }
        });
        viewModel.rankingLiveData.observe(getViewLifecycleOwner(), new Observer<RankingResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(RankingResponseModel responseModel) {
                if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 28042).isSupported) {
                    return;
                }
                // Ends the load-more animation whether or not a page arrived. A null model only
                // shows a network-error toast and leaves page unchanged.
                binding.refreshLayout.finishLoadMore();
                if (responseModel == null) {
                    ToastUtils2.show("网络异常，请稍后再试");
                } else {
                    adapter.appendGames(responseModel.getData().getGames());
                    // If the reply for page 2 has has_more, page becomes 2 and the next load-more
                    // asks for 3.
                    if (responseModel.getData().isHas_more()) {
                        page++;
                    }
                }
            }
        });
    }

    private void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28062).isSupported) {
            return;
        }
        // The adapter's list is replaced rather than appended to, so a refresh drops previously
        // appended pages, and paging restarts at 1.
        errorView.hide();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        adapter.setGames(viewModel.rankingData.getData().getGames());
        adapter.notifyDataSetChanged();
        page = 1;
        initExposure();
    }

    private void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28056).isSupported) {
            return;
        }
        // Retry shows the loading view again and repeats the first load. Its result arrives
        // through loadState, like the initial one.
        errorView.attach(binding.errorContainer, new NetErrorView.OnRefreshClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefreshClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28043).isSupported) {
                    return;
                }
                binding.loadingView.setVisibility(View.VISIBLE);
                viewModel.loadNextPage(100);
            }
        });
        errorView.show();
        binding.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28059).isSupported) {
            return;
        }
        super.onResume();
        VLog.w("NewRanking", "新品榜展示~onResume");
        GameLogReporter.reportPageShow();
        binding.recyclerView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28044).isSupported) {
                    return;
                }
                exposureHelper.reset(true);
            }
        }, 160);
        // Only the first resume for each view starts a load. Later resumes depend on
        // pull-to-refresh or on the timeout below.
        if (!loaded) {
            viewModel.loadNextPage(100);
            loaded = true;
        }
        shouldLoadData = false;
        // 1800000 ms is 30 minutes since the last pull refresh, or since construction if there was
        // none. The list jumps to the top before the refresh animation starts. lastRefreshTime
        // changes only in onRefresh, so this check keeps firing on later resumes until a refresh
        // reaches that listener.
        if (System.currentTimeMillis() - lastRefreshTime >= 1800000) {
            VLog.d("NewRanking", "超时自动刷新");
            onScrollToTop(false);
            binding.refreshLayout.autoRefresh();
        }
        TabTracker.onTabShown("new_game");
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28061).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pairs with the loaded check in onResume, so the next view created for this fragment
        // loads its data again.
        loaded = false;
    }

    private void initExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28057).isSupported) {
            return;
        }
        exposureHelper.attach(binding.recyclerView, new ItemExposureHelper.ExposureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemVisibilityChanged(View itemView, boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 28045).isSupported) {
                    return;
                }
                // Each item is looked up by adapter position in rankingData's list and reported
                // with that position and the new-game scene.
                GameSummaryBean item = viewModel.rankingData.getData().getGames().get(position);
                GameLogReporter.reportGameShow(GameLogInfo.newInstance()
                        .setGamePosition(position)
                        .fillBasicInfo(item)
                        .setSource(GameShowScene.NEW_GAME));
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {

            }
        });
    }

    @Override
    public void onScrollToTop(boolean userVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(userVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28050).isSupported) {
            return;
        }
        super.onScrollToTop(userVisible);
        // The scroll-to-top event is logged even before the view exists. binding is null until
        // onCreateView runs, so the scroll itself is skipped then.
        HomeEventUtil.reportScrollToTop("new", userVisible);
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
            // The exposure reset is posted so that it runs after the jump to position 0 has been
            // handed to the list, and counts the items now on screen.
            binding.recyclerView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28046).isSupported) {
                        return;
                    }
                    exposureHelper.reset(false);
                }
            });
        }
    }

    @Override
    public void onReselect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28051).isSupported) {
            return;
        }
        super.onReselect();
    }

    @Override
    public String getPageShowScene() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28053);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return GameShowScene.NEW_GAME.getValue();
    }
}
