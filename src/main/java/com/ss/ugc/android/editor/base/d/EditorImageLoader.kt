package com.ss.ugc.android.editor.base.d

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/** The image loader the host app gives the editor. */
interface EditorImageLoader {
    /** Loads the image at path into imageView. */
    fun loadImage(context: Context, path: String, imageView: ImageView, option: ImageLoadOption)

    /** Loads the animated image at path into imageView. */
    fun loadAnimatedImage(context: Context, path: String, imageView: ImageView, option: ImageLoadOption)

    /** The bitmap resized to width x height, or null when that fails. */
    fun resizeBitmap(context: Context, bitmap: Bitmap, width: Int, height: Int): Bitmap?

    /** The bitmap at path, or null when it cannot be loaded. */
    fun loadBitmap(context: Context, path: String, option: ImageLoadOption): Bitmap?
}
