package com.bd.ad.v.game.center.floating.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.floating.model.FloatBallItemData

/**
 * A row of the floating-ball list. The adapter binds it, tells it when it comes on and off
 * screen, and recycles it; rows with a video or an ad override the steps they need.
 */
abstract class BaseFloatBallViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: FloatBallItemData, position: Int)

    // A row without a video has nothing to start, stop, set up or report.
    open fun onItemShown() {}

    open fun onItemHidden() {}

    open fun setupVideo() {}

    open fun releaseVideo() {}

    open fun reportShow() {}

    /** A row leaving the list gives up its video. */
    open fun recycle() {
        releaseVideo()
    }
}
