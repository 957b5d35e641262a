/*
 * Mutable input for applyImageSticker: an image path, a width and height, and optional X and Y
 * transforms.
 */
package com.ss.ugc.android.editor.core.api.sticker

data class ImageStickerParam(
    var imagePath: String,
    var imageWidth: Float,
    var imageHeight: Float,
    var transformX: Float?,
    var transformY: Float?
)
