package com.bd.ad.v.game.center.privacy.global

/**
 * Answer of the basic-mode interceptor: go on with the action or drop it.
 */
interface InterceptCallback {
    fun onContinue()
    fun onCancel()
}
