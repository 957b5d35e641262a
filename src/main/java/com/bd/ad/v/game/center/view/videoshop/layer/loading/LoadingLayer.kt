/*
 * A video layer that wraps one DefaultLoadingView and drives it from player events. Event 100
 * starts the spinner, and events 104, 105, 106, 102 and 115 each stop it. With showAtOnce the
 * view's visibility is set directly, skipping the delayed show. hide still cancels any pending
 * show and sets the view gone.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.loading

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Shows a spinner from engine start until the first frame. With showAtOnce the spinner appears
 * right away; otherwise only if the start takes longer than a moment.
 */
class LoadingLayer @JvmOverloads constructor(private val showAtOnce: Boolean = false) : BaseVideoLayer() {

    /**
     * Null until onCreateView runs; events before that return false and change nothing.
     */
    private var loadingView: DefaultLoadingView? = null

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val view = DefaultLoadingView(context)
        loadingView = view
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(view, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.LOADING

    private val supportEvents = arrayListOf(100, 104, 105, 106, 102, 115)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val view = loadingView ?: return false
        when (event?.type) {
            // Setting visibility directly skips the 300 ms wait that show applies.
            100 -> if (showAtOnce) view.visibility = View.VISIBLE else view.show()
            // One hide call covers all five event types.
            104, 105, 106, 102, 115 -> view.hide()
            else -> return false
        }
        return true
    }
}
