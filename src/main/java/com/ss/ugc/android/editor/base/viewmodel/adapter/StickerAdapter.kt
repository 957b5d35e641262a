package com.ss.ugc.android.editor.base.viewmodel.adapter

import android.util.SizeF
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.viewmodel.StickerGestureViewModel

/**
 * What the sticker gesture view asks of the editor: the stickers, their sizes, the play position,
 * the selection and the sticker panels.
 */
interface StickerAdapter {
    val gestureViewModel: StickerGestureViewModel
    val stickerUIViewModel: StickerUIViewModel

    fun attachObservers()

    fun detachObservers()

    fun getStickerSlots(): List<NLETrackSlot>

    /** The sticker's size as fractions of the preview, or null when it is not known. */
    fun getBoundingBox2(id: String): SizeF?

    fun getPlayPosition(): Long

    fun showTextPanel()

    fun showPanelForSlot(slot: NLETrackSlot?)

    /** A null id clears the selection. */
    fun onStickerSelected(id: String?, fromUser: Boolean = false)

    fun isPanelsHidden(): Boolean
}
