package com.bd.ad.v.game.center.videoeditor

import android.widget.ImageView
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener
import com.bd.ad.v.game.center.base.imageloader.options.ImageResize
import com.ss.ugc.android.editor.base.d.c_2

/**
 * Copies c_2 fields onto a fresh ImageLoadListener; null fields leave its defaults untouched.
 */
fun c_2.toImageLoaderOption(): ImageLoadListener {
    val imageLoaderOption = ImageLoadListener()
    if (this.f()) {
        imageLoaderOption.diskCacheStrategy(2)
    }
    // A resize needs both a() and b(); either one alone is ignored.
    if (null != this.a() && null != this.b()) {
        imageLoaderOption.resize(ImageResize(this.a()!!, this.b()!!))
    }
    this.d()?.let { imageLoaderOption.placeholderResId(it) }
    imageLoaderOption.skipMemoryCache(this.c())
    val scaleType = this.e()
    // A null scale type sets nothing. Each code below equals the enum constant's ordinal plus one.
    if (null != scaleType) {
        // ImageView scale types map to the image loader's numeric scale type codes
        when (scaleType) {
            ImageView.ScaleType.MATRIX -> {
                imageLoaderOption.mode(1)
            }
            ImageView.ScaleType.FIT_XY -> {
                imageLoaderOption.mode(2)
            }
            ImageView.ScaleType.FIT_START -> {
                imageLoaderOption.mode(3)
            }
            ImageView.ScaleType.FIT_CENTER -> {
                imageLoaderOption.mode(4)
            }

            ImageView.ScaleType.FIT_END -> {
                imageLoaderOption.mode(5)
            }
            ImageView.ScaleType.CENTER -> {
                imageLoaderOption.mode(6)
            }
            ImageView.ScaleType.CENTER_CROP -> {
                imageLoaderOption.mode(7)
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                imageLoaderOption.mode(8)
            }
        }
    }
    return imageLoaderOption
}
