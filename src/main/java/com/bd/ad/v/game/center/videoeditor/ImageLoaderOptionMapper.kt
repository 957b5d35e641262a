package com.bd.ad.v.game.center.videoeditor

import android.widget.ImageView
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener
import com.bd.ad.v.game.center.base.imageloader.options.ImageResize
import com.ss.ugc.android.editor.base.d.ImageLoadOption

/**
 * Copies ImageLoadOption fields onto a fresh ImageLoadListener; null fields leave its defaults untouched.
 */
fun ImageLoadOption.toImageLoaderOption(): ImageLoadListener {
    val imageLoaderOption = ImageLoadListener()
    if (this.skipDiskCache()) {
        imageLoaderOption.diskCacheStrategy(2)
    }
    // A resize needs both width() and height(); either one alone is ignored.
    if (null != this.width() && null != this.height()) {
        imageLoaderOption.resize(ImageResize(this.width()!!, this.height()!!))
    }
    this.placeholderResId()?.let { imageLoaderOption.placeholderResId(it) }
    imageLoaderOption.skipMemoryCache(this.skipMemoryCache())
    val scaleType = this.scaleType()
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
