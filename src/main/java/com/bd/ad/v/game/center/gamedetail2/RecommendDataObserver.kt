/*
 * Appends recommended games to the card list and adds one log info per game to the view model,
 * then checks feed ads and inserts an ad wrapper after a post.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.gamedetail2.adapter.GameCardAdapter
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean

/**
 * @description: 推荐数据订阅者
 */
class RecommendDataObserver(private val activity: GameDetailActivity2) : Observer<List<GameDetailBean>>{

    override fun onChanged(list: List<GameDetailBean>?) {
        handleRecommendList(list)
    }

    fun handleRecommendList(list: List<GameDetailBean>?) {
        // A null or empty list changes nothing, including the ad checks.
        if (null != list && list.isNotEmpty()) {
            activity.adapter.addData(GameCardAdapter.convertToItems(list))
            list.forEach {
                // Position and feed rank both take the list size before the add, so new entries
                // number on; for example, size 3 gives 3, then 4.
                activity.viewModel.gameLogInfoList.add(GameLogInfo.newInstance().fillBasicInfo(it).setFrom(activity.gameLogInfo.from).setSource(activity.gameLogInfo.source).setGamePosition(activity.viewModel.gameLogInfoList.size).setFeedRank(activity.viewModel.gameLogInfoList.size).setFromChannelId(activity.gameLogInfo.reports?.get("channel_id")).setFeedPage("feed").apply {
                    it.headVideo?.video_id?.let { videoId ->
                        if (videoId.isNotEmpty()) {
                            // A video id is set only when the head video's id is non-empty.
                            setVideoId(videoId)
                        }
                    }
                })
            }
            activity.checkFeedAd()
            // Posted so the ad wrapper is inserted after the newly added cards are queued to the
            // RecyclerView.
            activity.binding.gameCardRv.post {
                activity.insertAdWrapper()
            }
        }
    }
}
