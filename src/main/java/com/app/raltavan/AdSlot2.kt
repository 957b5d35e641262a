package com.app.raltavan

import com.v.raltavan.ad.api.MYAdSlot

/**
 * One feed ad request: the ad network's slot id, the style, how many ads, whether video plays
 * by itself, and the in-app slot (extra) the server places the ad for.
 */
class AdSlot2(
    override val codeId: String,
    override val adType: Int,
    override val adCount: Int,
    override val autoPlay: Boolean,
    extra: String?
) : MYAdSlot {
    /** The slot id a request must have. */
    val id: String
        get() = codeId

    override val mmyRit: String = extra ?: ""
}
