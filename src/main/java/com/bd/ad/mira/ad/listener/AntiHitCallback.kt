package com.bd.ad.mira.ad.listener

/**
 * Answer of an anti-hit check: successful is true when the request is blocked, with the reason.
 */
interface AntiHitCallback {
    fun onResult(successful: Boolean, code: Int, msg: String)
}
