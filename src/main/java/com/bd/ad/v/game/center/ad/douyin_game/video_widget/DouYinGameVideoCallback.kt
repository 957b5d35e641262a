/*
 * Defines the events a host receives from the head-video widget: countdown progress, close, error
 * text and feedback.
 */
package com.bd.ad.v.game.center.ad.douyin_game.video_widget

import android.view.View

interface DouYinGameVideoCallback {
    fun onCountDown(currentSecond: Long, totalSecond: Long, finish: Boolean)

    fun onClose()
    fun onMessage(message: String)

    fun onFeedBack(view: View) {
    }
}
