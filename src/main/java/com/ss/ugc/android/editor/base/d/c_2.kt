package com.ss.ugc.android.editor.base.d

import android.widget.ImageView

/**
 * How the editor wants an image loaded: a() and b() the target width and height, c() whether to
 * skip the memory cache, d() the placeholder resource, e() the scale type, f() whether to skip the
 * disk cache.
 */
class c_2(
    private val width: Int? = null,
    private val height: Int? = null,
    private val skipMemoryCache: Boolean = false,
    private val placeholderResId: Int? = null,
    private val scaleType: ImageView.ScaleType? = null,
    private val skipDiskCache: Boolean = false
) {
    fun a(): Int? = width

    fun b(): Int? = height

    fun c(): Boolean = skipMemoryCache

    fun d(): Int? = placeholderResId

    fun e(): ImageView.ScaleType? = scaleType

    fun f(): Boolean = skipDiskCache
}
