/*
 * Shows a message list in a RecyclerView inside a SmartRefresh layout, using an adapter and a view
 * model that subclasses create, and reports message_item_show for rows that become visible. Pages
 * arrive through the view model's list LiveData and either replace the rows on pull refresh or are
 * appended on load more. Delete and read events from MessageManager pass through
 * messageEventLiveData and are applied to the adapter's rows. The first onResume starts loading,
 * and onDestroyView cancels any pending exposure pass and unregisters the listener.
 */
package com.bd.ad.v.game.center.message.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.common.util.VAppUtil.DisplayUtil;
import com.bd.ad.v.game.center.databinding.MessageCommonFragmentBinding;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.message.core.MessageEventListener;
import com.bd.ad.v.game.center.message.core.MessageEventListener.MessageEvent;
import com.bd.ad.v.game.center.message.core.MessageManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

/*消息页通用Fragment*/
public abstract class MessageCommonFragment<A extends MessageCommonAdapter, VM extends MessageCommonViewModel>
        extends BaseFragment implements MessageEventListener {

    protected VM viewModel;

    protected A adapter;
    private MessageCommonFragmentBinding binding;
    private View emptyView;
    /**
     * Reports the visible rows after the RecyclerView has laid out new data; it is posted from
     * list updates rather than run directly.
     */
    private Runnable exposureRunnable = new Runnable() {
        @Override
        public void run() {
            visibleUtil.dispatchVisibleItems(binding.rvMessage);
        }
    };
    private ViewVisibleUtil visibleUtil = new ViewVisibleUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.message_common_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before binding and before the observers below, since each of
        // them reads viewModel.
        viewModel = createViewModel();
        binding.setViewModel(viewModel);
        // The observers registered below are tied to this view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        initRecyclerView();
        initRefreshLayout();
        observeMessageList();

        // Paired with removeListener in onDestroyView.
        MessageManager.getInstance().addListener(this);

        viewModel.messageEventLiveData.observe(getViewLifecycleOwner(), this::dispatchEvent);
    }

    private void initRecyclerView() {
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        // dispatchPosition is the subclass factory for the adapter.
        adapter = dispatchPosition();
        binding.rvMessage.setAdapter(adapter);
        //消息view曝光上报
        visibleUtil.setCacheEnabled(false);
        visibleUtil.setVisibilityListener(binding.rvMessage, new ViewVisibleUtil.VisibleItemListener() {
            @Override
            public void onItemVisible(View view, int adapterPosition) {

            }

            @Override
            public void onVisibleItems(Map<Integer, View> cacheViews) {
                for (Integer integer : cacheViews.keySet()) {
                    // Visible positions can outlast data changes, so positions beyond the current
                    // list are skipped instead of indexing out of range.
                    if (adapter.getData() == null || adapter.getData().size() <= integer) {
                        continue;
                    }
                    MessageDetailResponseBean.MessagesDetailBean item = adapter.getData().get(integer);
                    if (item == null) {
                        continue;
                    }
                    //消息view曝光上报
                    EventTracker.get()
                            .event("message_item_show")
                            .put("message_status", item.readStatus)
                            .put("message_type", item.messageType)
                            .put("message_id", item.getSystem() == null ? null : item.getSystem().id)
                            .put("message_title", item.getSystem() != null ? item.getSystem().header : null)
                            .prepare()
                            .report();

                }
            }
        });
        emptyView = LayoutInflater.from(hostActivity).inflate(R.layout.v_layout_empty_biz_page, null);
        // Sized explicitly, to the screen width and the screen height minus 120dp, because it is
        // inflated with no parent to supply layout params.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight() - DisplayUtil.dpToPx(120)));
        ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText("当前没有更多消息");
    }

    private void observeMessageList() {
        viewModel.getMessageListLiveData().observe(getViewLifecycleOwner(), this::onMessageListChanged);
    }

    /*消息列表, view卡片收集*/
    private void onMessageListChanged(MessageDetailResponseBean data) {
        // A pull refresh replaces the rows and clears the visibility cache, so rows already
        // reported are reported again; any other page is appended.
        if (data != null) {
            if (viewModel.isPullRefresh) {
                adapter.setList(data.getMessageList());
                visibleUtil.clearVisibleCache();
            } else {
                adapter.addData(data.getMessageList());
            }
        }
        //底部刷新
        if (data != null && data.hasMore) {
            // More pages end the load normally; no more pages with rows present shows the
            // no-more-data footer; a null or final page with no rows leaves the footer as it is
            // and the empty view shows.
            binding.refreshLayout.finishLoadMore();
        } else if (!adapter.getData().isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Load more on a list shorter than the screen is allowed only while the server reports
        // more pages.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(data != null && data.hasMore);
        //view卡片收集
        binding.rvMessage.removeCallbacks(exposureRunnable);
        // Removing before posting merges several updates in one frame into a single exposure pass
        // after layout.
        binding.rvMessage.post(exposureRunnable);
    }

    /*顶部刷新*/
    private void initRefreshLayout() {
        // The loading flag drives the header: true starts the refresh animation through
        // autoRefresh, and false ends it.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::setRefreshing);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Load more always requests a non-refresh page, which the list observer then appends.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.footer.setMsg(R.string.v_message_load_done);
        binding.footer.setTextColor(0x602B2318);
        binding.footer.setTextSize(12);
    }

    private void setRefreshing(Boolean refreshing) {
        if (refreshing) {
            binding.refreshLayout.autoRefresh();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    /*加载更多*/
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.requestNetData(false);
    }

    /**
     * Guards the initial load, so a later return to the page keeps the current list instead of
     * reloading it.
     */
    private boolean firstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        //进页面，拉取数据加载
        if (firstLoad ) {
            firstLoad = false;
            viewModel.setLoading(true);
            // The empty view is attached only from the first resume; BaseQuickAdapter shows it
            // whenever the data list is empty.
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a posted exposure pass from running against the destroyed view and unregisters, so
        // MessageManager no longer reaches this fragment.
        binding.rvMessage.removeCallbacks(exposureRunnable);
        MessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // setValue must run on the main thread, so MessageManager has to call listeners there.
        // Routing events through LiveData also defers them while the view is inactive.
        viewModel.messageEventLiveData.setValue(event);
    }

    private void dispatchEvent(MessageEvent event) {
        handleMessageEvent(event);
    }

    /**
     * Applies a list change by message id: delete removes the first matching row, read clears the
     * unread flag on the first match and redraws it, and read_all clears every row. Other actions
     * are ignored, and an id with no matching row changes nothing.
     */
    public void handleMessageEvent(MessageEvent event) {
        switch (event.action) {
            case "delete":
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).id == event.messageId) {
                        adapter.removeAt(i);
                        break;
                    }
                }
                break;
            case "read":
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).id == event.messageId) {
                        adapter.getData().get(i).setIsUnRead(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
            case "read_all":
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIsUnRead(false);
                    adapter.notifyItemChanged(i);
                }
                break;
        }
    }


    /*创建adapter*/
    public abstract A dispatchPosition();

    /*创建viewModel*/
    public abstract VM createViewModel();
}
