/*
 * Read-only description of an ad request slot: identifiers, type, count, autoplay.
 */
package com.v.raltavan.ad.api

interface MYAdSlot {
    val mmyRit: String
    val codeId: String
    val adType: Int
    val adCount: Int
    val autoPlay: Boolean
}
