/*
 * Contract for a renderer of one ad type AD, covering bind, unbind, resume, pause and
 * preloadVideo.
 */
package com.bd.ad.v.game.center.ad.homead.v2.render

import com.bd.ad.core.model.AdInfoModel

interface IHomeAdViewRender<AD> {
    fun bind(ad: AD, dataModel: AdInfoModel)
    fun unBind()
    fun resume(ad: AD, dataModel: AdInfoModel)
    fun pause(ad: AD, dataModel: AdInfoModel)
    fun preloadVideo()
}
