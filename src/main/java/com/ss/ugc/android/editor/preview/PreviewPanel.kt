package com.ss.ugc.android.editor.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.ugc.android.editor.preview.infosticker.InfoStickerGestureView
import com.ss.ugc.android.editor.preview.subvideo.SubVideoViewHolder
import com.ss.ugc.android.editor.preview.subvideo.VideoGestureLayout

/**
 * The editor's preview area. It tells its gesture callbacks about each gesture layer it holds:
 * the ones already there when a callback is added, and each one added later.
 */
class PreviewPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val gestureCallbacks = mutableListOf<PreviewGestureCallback>()

    fun addGestureCallback(callback: PreviewGestureCallback) {
        gestureCallbacks.add(callback)
        for (i in 0 until childCount) {
            dispatch(callback, getChildAt(i))
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        gestureCallbacks.forEach { dispatch(it, child) }
    }

    private fun dispatch(callback: PreviewGestureCallback, child: View) {
        if (child is InfoStickerGestureView) {
            callback.onInfoStickerGestureView(child)
        } else if (child is VideoGestureLayout) {
            callback.onSubVideoHolder(SubVideoViewHolder(child))
        }
    }
}
