/*
 * Detects negative reviews by keyword and reports them as a comment_negative_monitor event.
 * loadReviews fetches up to 20 reviews for a game and hands the response to
 * NegativeReviewCallback, which scans it and calls report. reportNegativeReviews scans an already
 * loaded community list itself. Both paths end in logNegativeMonitor, which sends one event with
 * the match count and the comma-joined matched keywords.
 */
package com.bd.ad.v.game.center.gamedetail

import com.bd.ad.v.game.center.api.ReviewApi
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean
import com.bd.ad.v.game.center.community.bean.home.TabBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object NegativeReviewHelper {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Matching is plain substring containment, and array order matters because only the first hit
     * in each review is recorded.
     */
    private val negativeKeywords = arrayOf("闪退", "黑屏", "卡顿", "垃圾", "进不去")

    fun loadReviews(gameId: Long, pkgName: String?, gameName: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(gameId, pkgName, gameName), this, patchRedirect, false, 21307).isSupported) {
            return
        }
        // Requests 20 reviews starting at 0. The callback handles the response asynchronously, so
        // this method returns before any report is made.
        VHttpUtils.create(ReviewApi::class.java).getGameReview(gameId, 0, 20, "-1", "update_time").compose(SchedulerTransforms.observableTransformer()).subscribe(NegativeReviewCallback(gameId, pkgName, gameName))
    }

    /*
     * 将评论区负面评论上报
     */
    fun reportNegativeReviews(list: List<CommunityHomeListBean>?, pkgName: String?, bean: TabBean?, gameName: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list, pkgName, bean, gameName), this, patchRedirect, false, 21304).isSupported) {
            return
        }
        if (list != null && !list.isEmpty()) {
            var count = 0
            val sb = StringBuilder()
            // Only the tab whose name equals this literal is scanned; for any other tab or a null
            // bean the count stays 0 and nothing is reported.
            if ("全部" == bean?.name) {
                for (review in list) {
                    for (keyword in negativeKeywords) {
                        if (review.content != null && review.content.text != null) {
                            val content = review.content.text
                            if (content.contains(keyword)) {
                                sb.append(keyword).append(",")
                                count++
                                break
                            }
                        }
                    }
                }
            }
            if (count > 0) {
                // Community lists carry no game id here, so 0 is sent as game_id.
                logNegativeMonitor(0, pkgName, count, gameName, sb.toString(), "community")
            }
        }
    }

    private fun logNegativeMonitor(gameId: Long, pkgName: String?, count: Int, gameName: String?, keywords: String?, source: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(gameId, pkgName, count, gameName, keywords, source), this, patchRedirect, false, 21305).isSupported) {
            return
        }
        // Null package names, game names and keywords are sent as empty strings; source is passed
        // as is.
        EventTracker.create().event("comment_negative_monitor").param("game_id", gameId).param("pkg_name", pkgName ?: "").param("source", source).param("key_word", keywords ?: "").param("game_name", gameName ?: "").param("negative_count", count).build().report()
    }

    @JvmStatic
    fun getNegativeKeywords(helper: NegativeReviewHelper): Array<String> {
        return helper.negativeKeywords
    }

    @JvmStatic
    fun report(helper: NegativeReviewHelper, gameId: Long, pkgName: String?, count: Int, gameTitle: String?, keywords: String?, source: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, gameId, pkgName, count, gameTitle, keywords, source), null, patchRedirect, true, 21306).isSupported) {
            return
        }
        helper.logNegativeMonitor(gameId, pkgName, count, gameTitle, keywords, source)
    }
}
