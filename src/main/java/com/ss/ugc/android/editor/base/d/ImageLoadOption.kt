package com.ss.ugc.android.editor.base.d

import android.widget.ImageView

/**
 * How the editor wants an image loaded: the target width and height, whether to skip the memory
 * cache, the placeholder resource, the scale type, whether to skip the disk cache.
 */
class ImageLoadOption(
    private val width: Int? = null,
    private val height: Int? = null,
    private val skipMemoryCache: Boolean = false,
    private val placeholderResId: Int? = null,
    private val scaleType: ImageView.ScaleType? = null,
    private val skipDiskCache: Boolean = false
) {
    fun width(): Int? = width

    fun height(): Int? = height

    fun skipMemoryCache(): Boolean = skipMemoryCache

    fun placeholderResId(): Int? = placeholderResId

    fun scaleType(): ImageView.ScaleType? = scaleType

    fun skipDiskCache(): Boolean = skipDiskCache
}
