/*
 * Lets the overlay report feedback and close button taps to its owner.
 */
package com.bd.ad.v.game.center.ad.douyin_game.video_widget

import android.view.View

interface FeedBackListener {
    fun onFeedBackClick(view: View)
    fun onCloseClick()
}
