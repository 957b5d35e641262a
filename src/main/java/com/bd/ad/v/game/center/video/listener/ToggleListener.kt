/*
 * Single callback that reports a new boolean state to its observer.
 */
package com.bd.ad.v.game.center.video.listener

interface ToggleListener {
    fun onStateChanged(value: Boolean)
}
