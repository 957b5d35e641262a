package com.bd.ad.v.game.center.splashad

/**
 * Told how a splash ad ends: clicked (with the click data), closed by its countdown, or skipped.
 */
interface SplashAdListener {
    fun onAdClick(clickData: String)

    fun onAdAutoClose()

    fun onAdQuit()
}
