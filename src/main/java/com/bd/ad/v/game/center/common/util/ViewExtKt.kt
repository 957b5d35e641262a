/*
 * Helpers for views: a text-color setter that falls back to a default for missing or malformed
 * color strings, and two showPic overloads that pass either a URL with holder resources or a
 * resource id on to ImageLoader.
 */
package com.bd.ad.v.game.center.common.util

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

@JvmField
var viewExtQuickRedirect: ChangeQuickRedirect? = null

fun TextView.setTextColorSafe(colorStr: String?, default: Int = Color.WHITE) {
    if (PatchProxy.proxy(arrayOf<Any?>(this, colorStr, default), null, viewExtQuickRedirect, true, 10840).isSupported) {
        return
    }
    // A null or empty string uses default, which is Color.WHITE unless the caller passes one.
    if (colorStr.isNullOrEmpty()) {
        this.setTextColor(default)
    } else {
        try {
            // A bare hex value gets a # added in front, so "FF0000" is parsed as "#FF0000".
            if (!colorStr.startsWith("#")) {
                this.setTextColor(Color.parseColor("#$colorStr"))
            } else {
                this.setTextColor(Color.parseColor(colorStr))
            }
        } catch (e: Exception) {
            VLog.e("setTextColor", e.message)
            this.setTextColor(default)
        }
    }
}

/**
 * placeHolder and failHolder default to 0 and are passed unchanged to ImageLoader.
 */
fun ImageView.showPic(url: String?, placeHolder: Int = 0, failHolder: Int = 0) {
    if (PatchProxy.proxy(arrayOf<Any?>(this, url, placeHolder, failHolder), null, viewExtQuickRedirect, true, 10842).isSupported) {
        return
    }
    ImageLoader.load(this, url, placeHolder, failHolder)
}

fun ImageView.showPic(res: Int) {
    if (PatchProxy.proxy(arrayOf<Any>(this, res), null, viewExtQuickRedirect, true, 10839).isSupported) {
        return
    }
    ImageLoader.load(this, res)
}
