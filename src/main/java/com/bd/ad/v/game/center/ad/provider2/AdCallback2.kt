/*
 * Per-ad callback with one hook for a show and one for a click, returned by
 * AdProvider.obtainCallback.
 */
package com.bd.ad.v.game.center.ad.provider2

interface AdCallback2 {

    fun onShown()

    fun onClicked()
}
