/*
 * Extensions on Context that turn a color or drawable resource id into its value through
 * ContextCompat. Each first defers to PatchProxy with the file-private quickRedirect.
 */
package com.bd.ad.v.game.center.ext

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/** Hotfix patch redirect. */
private var quickRedirect: ChangeQuickRedirect? = null

/**
 * @return Color (Int)
 */
fun Context.compatColor(@ColorRes id: Int): Int {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, id), null, quickRedirect, true, 19230)
    if (patchRedirect.isSupported) {
        return patchRedirect.result as kotlin.Int
    }
    // An id that names no color resource makes this throw Resources.NotFoundException rather than
    // return a default.
    return ContextCompat.getColor(this, id)
}

fun Context.compatDrawable(@DrawableRes id: Int): Drawable? {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, id), null, quickRedirect, true, 19231)
    if (patchRedirect.isSupported) {
        return patchRedirect.result as android.graphics.drawable.Drawable?
    }
    // The result is nullable, so callers must handle a missing drawable.
    return ContextCompat.getDrawable(this, id)
}
