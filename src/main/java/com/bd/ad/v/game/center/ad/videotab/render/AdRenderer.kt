package com.bd.ad.v.game.center.ad.videotab.render

import android.app.Activity
import android.view.View
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction

/**
 * Binds a video-tab ad into its views.
 */
interface AdRenderer {

    fun showDislikeDialog(activity: Activity?, model: AdInfoModel)

    /** Binds the ad of model into action; list holds the views that show the action label. */
    fun bindAd(
        activity: Activity,
        model: AdInfoModel,
        action: AdViewAction,
        list: List<View>,
        callback: AdInvokeMmyCallback
    )
}
