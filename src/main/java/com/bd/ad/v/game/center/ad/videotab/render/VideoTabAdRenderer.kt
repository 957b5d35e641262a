/*
 * Adapts DrawAdService ads to AdRenderer by looking up the GMDrawAd for a model and handing it to
 * one lazily created DrawAdRender. Both methods do nothing when the service's ad for the model is
 * not a GMDrawAd.
 */
package com.bd.ad.v.game.center.ad.videotab.render

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.videotab.DrawAdService
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd

class VideoTabAdRenderer(mViewAction: AdViewAction, videoTabAd: DrawAdService) : AdRenderer {

    private val viewAction: AdViewAction = mViewAction
    private val videoTabAd: DrawAdService = videoTabAd

    /**
     * Created on first use and reused for every later call, so each bindAd replaces the callback
     * set by the one before.
     */
    private val renderLazy: Lazy<DrawAdRender> = lazy {
        DrawAdRender(getViewAction())
    }

    fun getViewAction(): AdViewAction {
        return viewAction
    }

    override fun showDislikeDialog(activity: Activity?, model: AdInfoModel) {
        // No dialog appears for a null or finishing activity, or when the ad has no dislike.
        if (activity == null || activity.isFinishing) return
        val drawAd = videoTabAd.getAd(model)
        if (drawAd !is GMDrawAd) return
        val dialog = renderLazy.value.createDislikeDialog(activity, drawAd, model)
        dialog?.showDislikeDialog()
    }

    override fun bindAd(
        activity: Activity,
        model: AdInfoModel,
        action: AdViewAction,
        list: List<View>,
        callback: AdInvokeMmyCallback
    ) {
        val drawAd = videoTabAd.getAd(model)
        if (drawAd !is GMDrawAd) return

        renderLazy.value.setCallback(callback)
        renderLazy.value.bind(drawAd, model)
        val ad = drawAd
        // The download button is hidden; each TextView in list shows "立即下载" when interactionType
        // is 4, otherwise "查看详情".
        action.btnDown.visibility = View.INVISIBLE
        val actionText = if (ad.interactionType == 4) "立即下载" else "查看详情"
        list.forEach {
            if (it is TextView) {
                it.text = actionText
            }
        }
    }
}
