/*
 * Shows the basic-mode feed in a vertical list with pull-to-refresh and load-more. onCreate builds
 * the views and then attaches observers to BasicModeFeedViewModel's LiveData before starting the
 * first refresh. The refresh and load-more listeners only call the view model. The observers hand
 * the results to the adapter, end the refresh or load-more animation and schedule an exposure
 * check. The back button opens a quit dialog, and one of its callbacks starts
 * BasicModeGlobalActivity.
 */
package com.bd.ad.v.game.center.privacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ActivityBasicModeBinding
import com.bd.ad.v.game.center.home.BaseHomeViewModel
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v2.feed.FeedProcessorRegistry
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter
import com.bd.ad.v.game.center.home.v2.feed.card.AdAndVideoCardFactory
import com.bd.ad.v.game.center.home.v2.feed.card.ArticleCardFactory
import com.bd.ad.v.game.center.home.v2.feed.card.BannerAndVideoCardFactory
import com.bd.ad.v.game.center.home.v2.feed.card.DoubleVideoCardFactory
import com.bd.ad.v.game.center.home.v2.feed.card.GameCardFactory
import com.bd.ad.v.game.center.home.v2.feed.card.InterestCardV1Factory
import com.bd.ad.v.game.center.home.v2.feed.card.InterestCardV2Factory
import com.bd.ad.v.game.center.home.v2.feed.card.MixZoneCardFactory
import com.bd.ad.v.game.center.home.v2.feed.card.SelectionCardFactory
import com.bd.ad.v.game.center.privacy.global.BasicModeGlobalActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class BasicModeActivity : AppCompatActivity() {
    /**
     * The first access calls setContentView, so the layout is inflated when initView first touches
     * mBinding.
     */
    private val mBinding: ActivityBasicModeBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_basic_mode)
    }

    private val mFeedModel: BasicModeFeedViewModel? by lazy {
        ViewModelProvider(this).get(BasicModeFeedViewModel::class.java)
    }

    /**
     * The lazy cast is evaluated only once. It must first be read after initView sets the adapter;
     * an earlier read would cache null for the activity's lifetime.
     */
    private val mAdapter: HomeFeedAdapter? by lazy {
        mBinding.rvFeeds.adapter as? HomeFeedAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        doObserve()
    }

    private fun initView() {
        mBinding.lifecycleOwner = this

        mBinding.ivHeaderBack.setOnClickListener(QuitClickListener(this))

        mBinding.rvFeeds.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The basic-mode feed is the v2 home feed: its adapter and card types.
        mBinding.rvFeeds.adapter = HomeFeedAdapter(this)
        // The registry comes from a getInstance singleton, so these factories are registered again
        // each time the activity is created.
        val registry = FeedProcessorRegistry.getInstance()
        registry.register(GameCardFactory())
        registry.register(DoubleVideoCardFactory())
        registry.register(SelectionCardFactory())
        registry.register(MixZoneCardFactory())
        registry.register(BannerAndVideoCardFactory())
        registry.register(AdAndVideoCardFactory())
        registry.register(ArticleCardFactory())
        registry.register(InterestCardV1Factory())
        registry.register(InterestCardV2Factory())
        mBinding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        mBinding.refreshLayout.setOnLoadMoreListener(LoadMoreListener(this))
    }

    private fun doObserve() {
        // The observers are attached before refreshFeed is called, so the first load's results
        // reach them.
        mFeedModel?.isLoading()?.observe(this, LoadingObserver(this))
        mFeedModel?.finishLoadMoreLiveData?.observe(this, RefreshResultObserver(this))
        mFeedModel?.loadMoreStateLiveData?.observe(this, LoadMoreResultObserver(this))

        // The initial load uses the same call as a pull-to-refresh.
        mFeedModel?.refreshFeed(this)
    }

    private class RefreshListener(private val activity: BasicModeActivity) : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            activity.mFeedModel?.refreshFeed(activity)
        }
    }

    private class LoadMoreListener(private val activity: BasicModeActivity) : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            activity.mFeedModel?.loadMoreFeed()
        }
    }

    /**
     * 用于返回按钮点击
     */
    private class QuitClickListener(private val activity: BasicModeActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // The first callback opens BasicModeGlobalActivity. The second callback is empty and
            // does nothing.
            val dialog = QuitBasicModeDialog.create({
                activity.startActivity(Intent(activity, BasicModeGlobalActivity::class.java))
            }, {

            })

            dialog.show(activity.supportFragmentManager, null)
        }
    }

    private class LoadingObserver(private val activity: BasicModeActivity) : Observer<Boolean> {
        override fun onChanged(show: Boolean) {
            updateLoading(show)
        }

        private fun updateLoading(show: Boolean) {
            activity.mBinding.loadingPb.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private class RefreshResultObserver(private val activity: BasicModeActivity) :
        Observer<Boolean> {
        override fun onChanged(suc: Boolean) {
            handleRefreshResult(suc)
        }

        private fun handleRefreshResult(suc: Boolean) {
            // A failed refresh leaves the items untouched and only ends the refresh.
            if (suc) {
                // On success the adapter's contents are replaced with the view model's feedItems
                // before the refresh animation ends.
                activity.mAdapter?.setItems(activity.mFeedModel?.feedItems)
                activity.mBinding.refreshLayout.finishRefresh()
                FeedExposureTracker.getInstance().scheduleCheck()
            } else {
                activity.mBinding.refreshLayout.finishRefresh(false)
            }
        }
    }

    private class LoadMoreResultObserver(private val activity: BasicModeActivity) :
        Observer<BaseHomeViewModel.LoadMoreFinishState> {
        override fun onChanged(state: BaseHomeViewModel.LoadMoreFinishState) {
            handleLoadMoreResult(state)
        }

        private fun handleLoadMoreResult(state: BaseHomeViewModel.LoadMoreFinishState) {
            // Load-more always ends, whatever the state. Items are appended only on SUC, using the
            // same feedItems property that refresh passes to setItems.
            activity.mBinding.refreshLayout.finishLoadMore()
            if (state == BaseHomeViewModel.LoadMoreFinishState.SUC) {
                activity.mAdapter?.addItems(activity.mFeedModel?.feedItems)
                FeedExposureTracker.getInstance().scheduleCheck()
            }
        }
    }
}
