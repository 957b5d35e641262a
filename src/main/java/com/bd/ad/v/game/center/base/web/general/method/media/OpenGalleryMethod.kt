/*
 * Casts the bridge's params to Params, starts ImageGalleryActivity with the images and start
 * index, and finishes with a StatefulResult wrapping opened=true. An empty or absent image list,
 * or a call without a context, finishes with opened=false and starts nothing.
 */
package com.bd.ad.v.game.center.base.web.general.method.media

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bd.ad.v.game.center.image.ImageGalleryActivity
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext
import com.google.gson.annotations.SerializedName

/**
 * media.openGallery: shows the page's pictures full screen, starting at the given index.
 */
class OpenGalleryMethod : BaseStatefulMethod() {

    class Params : IGsonBean {
        @SerializedName("images")
        var images: List<String>? = null

        /**
         * Passed unchecked to ImageGalleryActivity.createIntent; it is 0 when the page omits it.
         */
        @SerializedName("index")
        var index: Int = 0
    }

    class Response(@SerializedName("opened") val opened: Boolean) : IGsonBean

    /**
     * The cast throws ClassCastException if the bridge hands over anything other than Params.
     */
    override fun invoke(params: Any, context: CallContext) {
        openGallery(params as Params, context)
    }

    fun openGallery(params: Params, context: CallContext) {
        val images = params.images
        val ctx = context.context
        if (images.isNullOrEmpty() || ctx == null) {
            finishWithResult(StatefulResult(Response(false)))
            return
        }
        ctx.startActivity(ImageGalleryActivity.createIntent(ctx, params.index, images))
        finishWithResult(StatefulResult(Response(true)))
    }

    override fun onTerminate() {
        // The gallery runs on its own screen; nothing is left to stop.
    }
}
