/*
 * Contract for creating stickers of several kinds and then editing one of them. Each apply method
 * returns the resulting NLETrackSlot. The result is non-null for text and image stickers and
 * nullable for the path-based ones. The setters and removeSticker take no slot argument, so the
 * implementation decides which sticker they change, and each reports success as a Boolean.
 */
package com.ss.ugc.android.editor.core.api.sticker

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface StickerEditor {
    fun getSelectedSlot(): NLETrackSlot?
    fun applyTextSticker(
        styleInfo: TextStyleInfo = TextStyleInfo.defaultStyle(),
        stickerParam: InfoStickerParam? = null,
        text: String? = null
    ): NLETrackSlot
    fun applyImageSticker(param: ImageStickerParam): NLETrackSlot
    fun applyStickerWithType(stickerPath: String, panelType: String, stickerParam: InfoStickerParam): NLETrackSlot?
    fun applyStickerPath(stickerPath: String): NLETrackSlot?
    fun setStickerPosition(posX: Float?, posY: Float?): Boolean
    fun setStickerScale(scale: Float?): Boolean
    /**
     * flipY is non-null while flipX is nullable, so callers must always pass a vertical flip
     * value.
     */
    fun setStickerFlip(flipX: Boolean?, flipY: Boolean): Boolean
    fun setStickerRotate(rotate: Float?): Boolean
    fun setStickerTimeRange(start: Long?, duration: Long?): Boolean
    fun removeSticker(): Boolean
    fun setStickerSize(width: Float?, height: Float?): Boolean
}
