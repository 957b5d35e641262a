/*
 * Callback pair notified when playback stops and when it starts.
 */
package com.bd.ad.v.game.center.video.listener

interface PlaybackListener {
    fun onPlayStopped()
    fun onPlayStarted()
}
