/*
 * Receives a page of game reviews and counts those whose text contains any of
 * NegativeReviewHelper's keywords, then reports the tally with source "comment". Each review
 * counts once, at its first matching keyword, and that keyword is appended with a trailing comma.
 * Nothing is reported when no review matches or when the data or review list is null, and onFail
 * does nothing.
 */
package com.bd.ad.v.game.center.gamedetail

import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class NegativeReviewCallback internal constructor(private val gameId: Long, private val pkgName: String?, private val gameName: String?) : BaseObserver<GameReviewModel>() {
    override fun onSuccess(model: GameReviewModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(model),  /* this */this, patchRedirect,  /* isStatic */false, 21303).isSupported) {
            return
        }
        var count = 0
        val sb = StringBuilder()
        val reviews = model.getData()?.getReviews()
        if (reviews != null) {
            for (bean_inner in reviews) {
                for (keyword in NegativeReviewHelper.getNegativeKeywords(NegativeReviewHelper)) {
                    if (bean_inner.getContent().getText().contains(keyword)) {
                        // For example, two matching reviews give count 2 and a string such as
                        // "k1,k2," that keeps its trailing comma.
                        sb.append(keyword).append(",")
                        count++
                        break
                    }
                }
            }
        }
        if (count > 0) {
            NegativeReviewHelper.report(NegativeReviewHelper, gameId, pkgName, count, gameName, sb.toString(), "comment")
        }
    }

    override fun onFail(code: Int, msg: String?) {}

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
