/*
 * Shows the user's exchange order history in a pull-to-refresh, load-more list and logs clicks and
 * on-screen impressions of each order. onCreate wires the view binding, the adapter and the
 * refresh callbacks to an ExchangeRecordViewModel, then observes its LiveData. The order list
 * feeds the adapter. The loading, error and empty flags all funnel into applyState. The refresh,
 * load-more and no-more-data flags drive the SmartRefreshLayout. The first load starts at the end
 * of onCreate, and the error view's retry button repeats the same call.
 */
package com.bd.ad.v.game.center.exchange

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.ActivityExchangeRecordBinding
import com.bd.ad.v.game.center.exchange.adapter.ExchangeRecordAdapter
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.viewmodel.ExchangeRecordViewModel
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil
import com.bd.ad.v.game.center.search.LineItemDecoration
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.view.ItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ExchangeRecordActivity : BaseActivity() {
    /**
     * A singleton that holds no reference to the activity: it takes the context from the clicked
     * view, opens the result page for the tapped order and logs the click.
     */
    object OrderItemClickListener : ItemClickListener {
        override fun onItemClick(view: View, data: Any?, extra: Int) {
            // The adapter hands row data as Any?, and it is cast to a nullable order, so a null
            // row reaches onOrderClick and every logged field becomes null.
            onOrderClick(view, data as ExchangeOrder?, extra)
        }

        private fun onOrderClick(view: View, order: ExchangeOrder?, extra: Int) {
            ExchangeResultActivity.startByOrderNum(view.context, order?.orderNo)
            AppLogger.builder().event("order_record_click")
                .put("order_id", order?.orderNo)
                .put("reward_id", order?.sku?.let { it.id.toString() })
                .put("reward_name", order?.sku?.name)
                .put("reward_type", order?.sku?.rewardType)
                .apply {
                    // Game fields are added only when the game name is non-empty. For example, a
                    // sku with gameName "" logs neither game_id nor game_name.
                    if (order?.sku?.gameName.isNullOrEmpty().not()) {
                        put("game_id", order?.sku?.gameId.toString())
                        put("game_name", order?.sku?.gameName)
                    }
                }
                .build().send()
        }
    }

    private lateinit var viewModel: ExchangeRecordViewModel
    /**
     * Inflation waits until binding is first read in onCreate, because layoutInflater cannot be
     * used while the activity is still being constructed.
     */
    private val bindingLazy = lazy { ActivityExchangeRecordBinding.inflate(layoutInflater) }
    private val adapter = ExchangeRecordAdapter().apply { setOnItemClickListener(OrderItemClickListener) }
    private val visibleUtil = ViewVisibleUtil()

    override fun getPageName(): String {
        return GameShowScene.ORDER_RECORD.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding performs the lazy inflation.
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressed() }
        StatusBarUtils.fitStatusBar(binding.titleBar)
        binding.tvCustomerService.setOnClickListener {
            // Fallback customer-service QQ group key when settings provide none
            val key = AppContext.getInstance().getSettingModel()?.data?.customerServiceQq?.key
                ?: "QQ_GROUP_KEY_PLACEHOLDER"
            // The key, from settings or the fallback, is appended as the last query parameter of
            // the QQ deep link that handleUrl receives together with this activity.
            ClipboardUtil.handleUrl(
                this@ExchangeRecordActivity,
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"
            )

            AppLogger.builder().event("customer_service_click").withCommonParams().build().send()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            LineItemDecoration(
                ContextCompat.getColor(this, R.color.v_hex_eaeaea),
                1, DensityUtils.dpToPx(88f), DensityUtils.dpToPx(16f)
            )
        )
        // Only the batch callback is used. Each reported position is logged as an impression with
        // the same fields as the click event. Single-item callbacks do nothing.
        visibleUtil.setVisibilityListener(binding.recyclerView, object : ViewVisibleUtil.VisibleItemListener {
            override fun onItemVisible(view: View?, position: Int) {}
            override fun onVisibleItems(visibleItems: Map<Int, View?>?) {
                visibleItems?.forEach {
                    // getItem may yield null for a position, and then nothing is logged for it.
                    adapter.getItem(it.key)?.let { order ->
                        AppLogger.builder().event("order_record_show")
                            .put("order_id", order.orderNo)
                            .put("reward_id", order.sku?.let { sku -> sku.id.toString() })
                            .put("reward_name", order.sku?.name)
                            .put("reward_type", order.sku?.rewardType)
                            .apply {
                                if (order.sku?.gameName.isNullOrEmpty().not()) {
                                    put("game_id", order.sku?.gameId.toString())
                                    put("game_name", order.sku?.gameName)
                                }
                            }
                            .build().send()
                    }
                }
            }
        })

        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh()
            }
        })
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // A load-more gesture after the last page finishes at once, which stops the footer
                // spinner without sending a request.
                val noMoreData = viewModel.noMoreData.value
                if (noMoreData == true) {
                    refreshLayout.finishLoadMore()
                } else {
                    viewModel.loadMore()
                }
            }
        })

        // The view model comes from the activity's store, so it is assigned here, before any
        // observer attaches. The refresh listeners above reach it only on a later user gesture.
        viewModel = ViewModelProvider(
            viewModelStore, APIViewModelFactory.getInstance()
        ).get(ExchangeRecordViewModel::class.java)
        viewModel.orderList.observe(this, object : Observer<List<ExchangeOrder>> {
            override fun onChanged(orders: List<ExchangeOrder>?) {
                adapter.setData(orders)
                // A one-shot pre-draw listener waits until the new rows are laid out, so
                // dispatchVisibleItems reports positions in the new list rather than the old one.
                binding.recyclerView.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing the listener first keeps it from firing again on every later
                        // frame.
                        binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                        visibleUtil.dispatchVisibleItems(binding.recyclerView)
                        return false
                    }
                })
            }
        })
        viewModel.isLoading.observe(this, object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
                // Each of the three state observers passes its own new value together with the
                // other two current values, so applyState sees the latest combination whichever
                // flag changed last.
                applyState(loading, viewModel.isNetError.value, viewModel.isEmpty.value)
            }
        })
        viewModel.isNetError.observe(this, object : Observer<Boolean?> {
            override fun onChanged(netError: Boolean?) {
                applyState(viewModel.isLoading.value, netError, viewModel.isEmpty.value)
            }
        })
        viewModel.isEmpty.observe(this, object : Observer<Boolean?> {
            override fun onChanged(empty: Boolean?) {
                applyState(viewModel.isLoading.value, viewModel.isNetError.value, empty)
            }
        })
        viewModel.isRefreshing.observe(this, object : Observer<Boolean?> {
            override fun onChanged(refreshing: Boolean?) {
                // Only a change to false ends the pull-to-refresh animation. True and null need no
                // action here.
                if (refreshing == null) return
                else if (!refreshing) {
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
        })
        viewModel.isLoadingMore.observe(this, object : Observer<Boolean?> {
            override fun onChanged(loadingMore: Boolean?) {
                if (loadingMore == null) return
                else if (!loadingMore) {
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }
        })
        viewModel.noMoreData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(noMoreData: Boolean?) {
                // The footer's no-more-data state and load-more are toggled together, so reaching
                // the end blocks further load-more gestures and a later false value enables them
                // again.
                if (noMoreData == null) return
                else if (noMoreData) {
                    binding.refreshFooter.setNoMoreData(true)
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshFooter.setNoMoreData(false)
                    binding.smartRefreshLayout.setEnableLoadMore(true)
                }
            }
        })

        viewModel.loadData(false)
        binding.layoutError.btnRetry.setOnClickListener { viewModel.loadData(false) }

        AppLogger.builder().event("order_record_page_show")
            .build().send()
    }

    /**
     * Shows exactly one of four views, in the priority loading, then error, then empty, then the
     * list. It does nothing until all three flags have a value. For example, isLoading=false,
     * isNetError=false and isEmpty=true hides the spinner, the error view and the list, and shows
     * the empty view.
     */
    private fun applyState(isLoading: Boolean?, isNetError: Boolean?, isEmpty: Boolean?) {
        if (isLoading == null) return
        else if (isNetError == null) return
        else if (isEmpty == null) return

        val loadingLayout = binding.pbLoading
        // The error layout is looked up by id here, while onCreate reaches its retry button
        // through binding.layoutError.
        val errorLayout = findViewById<View>(R.id.layout_error)
        val nonEmptyLayout = binding.smartRefreshLayout
        val emptyLayout = binding.layoutEmpty

        if (isLoading) {
            loadingLayout.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE

            nonEmptyLayout.visibility = View.GONE
            emptyLayout.visibility = View.GONE

            // Each early return after a view is shown keeps the lower-priority flags from changing
            // visibility again.
            return
        } else {
            loadingLayout.visibility = View.GONE
        }

        if (isNetError) {
            errorLayout.visibility = View.VISIBLE
            nonEmptyLayout.visibility = View.GONE
            emptyLayout.visibility = View.GONE

            return
        } else {
            errorLayout.visibility = View.GONE
        }

        if (isEmpty) {
            nonEmptyLayout.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE

            return
        } else {
            nonEmptyLayout.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE

            return
        }
    }

    /**
     * Every access goes through the lazy, so the first read inflates the layout and later reads
     * return the same binding.
     */
    private val binding: ActivityExchangeRecordBinding
        get() = bindingLazy.value

    /**
     * Returns false, while onCreate passes the title bar to StatusBarUtils.fitStatusBar.
     */
    override fun isStatusBarEnabled(): Boolean {
        return false
    }
}
