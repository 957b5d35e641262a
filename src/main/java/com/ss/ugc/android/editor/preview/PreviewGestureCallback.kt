package com.ss.ugc.android.editor.preview

import com.ss.ugc.android.editor.preview.infosticker.InfoStickerGestureView
import com.ss.ugc.android.editor.preview.subvideo.SubVideoViewHolder

/**
 * Told about the gesture layers of the preview panel as they appear; each call by default does
 * nothing with the layer.
 */
interface PreviewGestureCallback {
    fun onSubVideoHolder(subVideoViewHolder: SubVideoViewHolder) {
    }

    fun onInfoStickerGestureView(infoStickerGestureView: InfoStickerGestureView) {
    }
}
