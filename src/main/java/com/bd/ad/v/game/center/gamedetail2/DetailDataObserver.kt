/*
 * Observes loaded game detail data and puts it at the top of the activity's card list, then merges
 * logging info, reports show events and starts render-time monitoring. An empty list gets the
 * detail as its first item; a non-empty one first marks a pending first load and then inserts at
 * position 0. Report keys from before fillBasicInfo are copied back where the new map lacks them,
 * and every view-model log info after the first takes the current channel id. Network and cached
 * results split: only a network result reports the feed-show event, may open the dialog and
 * uploads render times.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.performance.render.PageRenderMonitor
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import java.util.HashMap

/**
 * @description: 详情页面数据观察
 */
class DetailDataObserver(private val activity: GameDetailActivity2) : Observer<GameDetailBean> {

    override fun onChanged(detailBean: GameDetailBean?) {
        handleDetailLoaded(detailBean)
    }
    /**
     * 处理详情数据。由于且仅当存量数据为 0 的情况直接当做第一条数据，必须要同存量数据数量一同处理。
     *
     * @param detailBean 详情数据
     */
    fun handleDetailLoaded(detailBean: GameDetailBean?) {
        // A null emission is ignored; the list and the logging info stay untouched.
        if (null == detailBean) {
            return
        }
        if (activity.adapter.getData().isNullOrEmpty()) {
            activity.adapter.addItem(0, detailBean)
        } else {
            activity.adapter.markFirstLoadPending()
            activity.adapter.insertItem(0, detailBean)
        }
        activity.adapter.getLoadMoreModule().loadMoreComplete()
        // Captured before fillBasicInfo, because that call can replace the reports map.
        val sourceReports = activity.gameLogInfo.reports
        activity.gameLogInfo.fillBasicInfo(detailBean)
        // 覆盖完成
        val trueReport = activity.gameLogInfo.reports ?: HashMap()
        // 把可能丢失的上一次页面上报的信息重新添加回去
        sourceReports?.let {
            // Only keys missing from trueReport are restored, so new values win; for example, old
            // {a:1, b:2} and new {b:3} give {a:1, b:3}.
            it.forEach { (key, value) ->
                if (trueReport.containsKey(key).not()) {
                    trueReport[key] = value
                }
            }
        }
        // 重新上报数据对齐 channelId
        activity.viewModel.gameLogInfoList.forEachIndexed { index, it ->
            if (index > 0) {
                // Index 0 is skipped; each later entry copies channel_id from this game's reports,
                // or null when there are no reports.
                it.fromChannelId = activity.gameLogInfo.reports?.get("channel_id")
            }
        }
        // Only fresh network data reports events, opens the index dialog and uploads render time;
        // cached data only records its render times.
        if (activity.viewModel.isFromCache().not()) {
            EventTracker.builder().event("detailpage_feed_show").params(activity.gameLogInfo.toBundle()).toThirdParty().toAppLog().withCommonParams().report()
            activity.intent?.apply {
                // The intent's index extra defaults to -1; 0 or 1 is passed as the third argument
                // to the dialog, and any other value opens no dialog.
                if (getIntExtra("index", -1) == 0) {
                    GameDetail2DialogFragment.show(0, detailBean.id, 0, activity.supportFragmentManager)
                } else if (getIntExtra("index", -1) == 1) {
                    GameDetail2DialogFragment.show(0, detailBean.id, 1, activity.supportFragmentManager)
                }
            }
            // 监控渲染耗时
            PageRenderMonitor.monitorRenderTime(activity.binding.root, { }, { startTime, endTime ->
                activity.netRenderStartTime = startTime
                activity.netRenderEndTime = endTime
                // Duration is end minus start; for example, start 1000 and end 1350 log 350.
                VLog.v("GameDetailActivity2", "net   render -> duration = ${endTime - startTime}, start = $startTime, end = $endTime")
                VLog.v("GameDetailActivity2", "net   render -> 点击到完全渲染 duration = ${endTime - activity.viewClickTime}")
                // Upload comes after both net render times are stored on the activity.
                activity.uploadRenderTime()
            })
        } else {
            // 监控渲染耗时
            PageRenderMonitor.monitorRenderTime(activity.binding.root, { }, { startTime, endTime ->
                activity.cacheRenderStartTime = startTime
                activity.cacheRenderEndTime = endTime
                VLog.v("GameDetailActivity2", "cache render -> duration = ${endTime - startTime}, start = $startTime, end = $endTime")
                VLog.v("GameDetailActivity2", "cache render -> 点击到缓存渲染 duration = ${endTime - activity.viewClickTime}")
            })
        }
        // Runs on both the network and cache paths, after the adapter change.
        activity.showEventHelper.checkShow()
        GameTagReporter.report(GameTagReporter.instance)
    }
}
