package com.v.raltavan.ad.api

import com.v.raltavan.model.AdInfo

/**
 * The bidding side of an ad: whether it was bid for, the bid's id and details, and the request.
 */
interface MYBaseBidding {
    val biddingId: String
    val isBidding: Boolean
    val extra: AdInfo.Extra
    val biddingInfo: AdInfo.BiddingInfo?

    fun requestID(): String
}
