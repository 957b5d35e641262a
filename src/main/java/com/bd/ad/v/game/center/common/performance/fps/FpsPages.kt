/*
 * Lists the fully qualified class names of the pages whose lifecycle FpsMonitor2.monitorLifecycle
 * may trace; any other page is skipped before settings are read.
 */
package com.bd.ad.v.game.center.common.performance.fps

class FpsPages {
    companion object{
        /**
         * Checked with a linear contains on each monitorLifecycle call. Names must match the
         * runtime class exactly, and the list is mutable.
         */
        @JvmStatic
        val pages = arrayListOf(
            "com.bd.ad.v.game.center.home.v2.HomeFeedFragment",
            "com.bd.ad.v.game.center.video.fragment.VideoFeedFragment",
            "com.bd.ad.v.game.center.gamedetail.GameInfoFragment",
            "com.bd.ad.v.game.center.gamedetail.GameReviewFragment",
            "com.bd.ad.v.game.center.classify.ClassifyMainFragment",
            "com.bd.ad.v.game.center.classify.ClassifyTagFragment",
            "com.bd.ad.v.game.center.ranking.RankingHotFragment",
            "com.bd.ad.v.game.center.ranking.RankingNewFragment",
            "com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment",
            "com.bd.ad.v.game.center.video.fragment.LiveMainFragment",
            "com.bd.ad.v.game.center.video.fragment.LiveTabFragment",
            "com.beltaren.havefun.live.LivePreviewFragment",
            "com.bytedance.android.livesdk.preview.FeedLivePreviewFragment",
        )
    }
}
