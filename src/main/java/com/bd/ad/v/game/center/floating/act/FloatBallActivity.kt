/*
 * Backs the floating-ball menu: it holds a FloatBallViewModel, sends card taps to a
 * FloatBallController, and sends menu clicks to FloatBallReporter. initObserve attaches four
 * observer classes to the view model's LiveData. Each observer keeps a reference to the activity
 * and calls into `adapter`, so that field must be assigned before any LiveData emits. Loading
 * flags toggle progress, header data sets the title and header, item lists fill the list or fall
 * back to an empty state or a toast, and missions go to handleMission along with a source string.
 */
package com.bd.ad.v.game.center.floating.act

import android.content.res.Configuration
import android.os.IBinder
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.floating.logic.FloatBallController
import com.bd.ad.v.game.center.floating.logic.FloatBallConfig
import com.bd.ad.v.game.center.floating.logic.FloatBallReporter
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallData
import com.bd.ad.v.game.center.floating.viewmodel.FloatBallViewModel

class FloatBallActivity : AppCompatActivity() {

    /**
     * Lateinit: every observer and openGameDetail read it, so it must be assigned before
     * initObserve runs or a tap arrives, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FloatBallController

    /**
     * Created on first access through a ViewModelProvider scoped to this activity, so the instance
     * survives configuration changes and is the one shared by homepageNum, requestData and
     * reportMenuClick.
     */
    val viewModel: FloatBallViewModel by lazy {
        ViewModelProvider(this).get(FloatBallViewModel::class.java)
    }

    /** Pages of recommendations loaded in this menu session. */
    val homepageNum: Int
        get() = viewModel.recommendPage

    /**
     * True only for ORIENTATION_LANDSCAPE; square or undefined orientation counts as not
     * landscape.
     */
    fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Asks for the next page of recommendations; [showLoading] shows the loading state. */
    fun requestData(showLoading: Boolean) {
        viewModel.loadRecommendList(showLoading)
    }

    /**
     * Builds a fresh report model with a null constructor argument, tags it with the view model's
     * package name and passes the action string through unchanged.
     */
    fun reportMenuClick(action: String) {
        val model = VirtualFloatReportModel(null)
        model.pkg_name = viewModel.pkgName
        FloatBallReporter.reportMenuButtonClick(model, action)
    }

    /** A card was tapped: the controller opens the game's detail page from [videoPos]. */
    fun openGameDetail(
        item: FloatBallAdItem?, isAd: Boolean, videoPos: Long,
        row: Int, column: Int, rank: Int, pageNum: Int
    ) {
        // A null item is dropped silently, so the controller never sees the tap.
        item ?: return
        adapter.onItemClicked(item, isAd, videoPos, row, column, rank, pageNum)
    }

    /**
     * Overload for taps that carry no video position; passes 0L as videoPos.
     */
    fun openGameDetail(item: FloatBallAdItem?, isAd: Boolean, row: Int, column: Int, rank: Int, pageNum: Int) {
        openGameDetail(item, isAd, 0L, row, column, rank, pageNum)
    }

    private fun handleMission(
        missionModel: VirtualFloatTaskMissionModel,
        awardId: String,
        source: String
    ) {
    }

    /**
     * Maps each loading flag to the controller's showProgress or hideProgress.
     */
    internal class LoadingObserver(private val activity: FloatBallActivity) :
        Observer<Boolean> {
        override fun onChanged(isLoading: Boolean) {
            setLoadingVisible(isLoading)
        }

        private fun setLoadingVisible(vis: Boolean) {
            if (vis) {
                activity.adapter.showProgress()
            } else {
                activity.adapter.hideProgress()
            }
        }
    }

    /**
     * Null data still reaches the controller: setGameTitle receives a null title and updateHeader
     * receives null.
     */
    internal class FloatBallInfoObserver(private val activity: FloatBallActivity) :
        Observer<FloatBallData?> {
        override fun onChanged(data: FloatBallData?) {
            updateFloatBallInfo(data)
        }

        private fun updateFloatBallInfo(data: FloatBallData?) {
            activity.adapter.setGameTitle(data?.title)
            activity.adapter.updateHeader(data)
        }
    }

    internal class ItemsObserver(private val activity: FloatBallActivity) :
        Observer<List<FloatBallAdItem>?> {
        override fun onChanged(items: List<FloatBallAdItem>?) {
            updateItems(items)
        }

        private fun updateItems(items: List<FloatBallAdItem>?) {
            // Runs on every emission, so a pending load-more indicator stops whether or not the
            // page brought items.
            activity.adapter.finishLoadMore()
            // Null or empty page: with no items held yet the empty state shows; otherwise the
            // earlier items stay and only a no-network toast appears.
            if (items == null || items.isEmpty()) {
                if (activity.adapter.getItems().isEmpty()) {
                    activity.adapter.showEmptyState()
                } else {
                    ToastUtils2.show(R.string.common_no_net)
                }
            } else {
                // Items are set and loading finished before clearConfig and refreshItems, the same
                // clear-then-refresh pair the focus listener uses.
                activity.adapter.setItems(items)
                if (FpsOptimizer.isEnabled()) {
                    activity.adapter.showDebugInfo()
                }
                activity.adapter.finishLoading()
                FloatBallConfig.clearConfig()
                activity.adapter.refreshItems()
            }
        }
    }

    /**
     * Carries the source passed to initObserve and forwards it with the mission's own awardId.
     */
    internal class MissionObserver(
        private val activity: FloatBallActivity,
        private val source: String
    ) : Observer<VirtualFloatTaskMissionModel> {
        override fun onChanged(missionModel: VirtualFloatTaskMissionModel) {
            handleMission(missionModel)
        }

        private fun handleMission(missionModel: VirtualFloatTaskMissionModel) {
            activity.handleMission(missionModel, missionModel.awardId, source)
        }
    }

    /**
     * binderDied is delivered on a binder thread, so finish is posted to the UI thread through
     * runOnUiThread.
     */
    internal class BinderDeathHandler(private val activity: FloatBallActivity) :
        IBinder.DeathRecipient {
        override fun binderDied() {
            VLog.e("FloatBall", "adBinder binderDied")
            activity.runOnUiThread { activity.finish() }
        }
    }

    internal class WindowFocusListener(private val activity: FloatBallActivity) :
        ViewTreeObserver.OnWindowFocusChangeListener {
        /**
         * Only gaining focus triggers the clear-and-refresh; losing focus is ignored.
         */
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                FloatBallConfig.clearConfig()
                activity.adapter.refreshItems()
            }
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they receive values only while it is at
     * least started and are removed on destroy; every mission gets the same source string.
     */
    private fun initObserve(viewModel: FloatBallViewModel, source: String) {
        viewModel.isLoading().observe(this, LoadingObserver(this))
        viewModel.floatBallLiveData.observe(this, FloatBallInfoObserver(this))
        viewModel.taskListLiveData.observe(this, ItemsObserver(this))
        viewModel.missionLiveData.observe(
            this,
            MissionObserver(
                this,
                source
            )
        )
    }
}
