/*
 * Reports a download-button click for the bound game, labelling it by the download model's status,
 * and then leaves the click to the button. The no-argument constructor lets the listener be
 * created before a detail exists, with bind supplying it later; until then no clicks are reported.
 */
package com.bd.ad.v.game.center.gamedetail2.report

import android.view.View

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.helper.GameDetailImageStatHelper
import com.bd.ad.v.game.center.view.DownloadButton
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DownloadClickListener(private var gameDetail: GameDetailBean?) : DownloadButton.ButtonExtraClickListener {

    constructor(): this(null)

    fun bind(gameDetail: GameDetailBean?) {
        this.gameDetail = gameDetail
    }

    override fun onClick(view: View?, model: GameDownloadModel?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(view, model), this, redirect, false, 22627)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Statuses not listed below keep this empty string and are still reported with it.
        var block = ""
        if (model != null) {
            // Map the download status code to the reported action
            when (model.status) {
                0, 2 -> {
                    block = "download"
                }
                22 -> {
                    block = "reverse"
                }
                11, 12 -> {
                    block = "open"
                }
                34, 35 -> {
                    block = "download"
                }
                17, 18, 19 -> {
                    block = "open"
                }
            }
            // Nothing is reported when the model or the bound detail is null; the id is sent as a
            // string.
            gameDetail?.let {
                GameDetailImageStatHelper.reportButtonClick(it.id.toString(), block)
            }
        }
        // The body returns false in every case, whatever was reported.
        return false
    }

    companion object {
        public var redirect: ChangeQuickRedirect? = null
    }
}
