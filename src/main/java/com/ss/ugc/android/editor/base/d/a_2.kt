package com.ss.ugc.android.editor.base.d

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/** The image loader the host app gives the editor. */
interface a_2 {
    /** Loads the image at path into imageView. */
    fun b(context: Context, path: String, imageView: ImageView, option: c_2)

    /** Loads the animated image at path into imageView. */
    fun a(context: Context, path: String, imageView: ImageView, option: c_2)

    /** The bitmap resized to width x height, or null when that fails. */
    fun a(context: Context, bitmap: Bitmap, width: Int, height: Int): Bitmap?

    /** The bitmap at path, or null when it cannot be loaded. */
    fun a(context: Context, path: String, option: c_2): Bitmap?
}
