/*
 * View extensions that resolve colors, drawables and formatted strings through the view's context,
 * convert dp to pixels, and widen a view's touch area. The widening works by installing a
 * TouchDelegate on the view's parent. Every function, and the runnable that expandClickRange
 * posts, checks its own redirect with PatchProxy before running.
 */
package com.bd.ad.v.game.center.ext

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/** Hotfix patch redirect. */
private var quickRedirect: ChangeQuickRedirect? = null

/** Hotfix patch redirect for the runnable posted by [expandClickRange]. */
private var runnableQuickRedirect: ChangeQuickRedirect? = null

/**
 * @param id 颜色资源ID
 * @return Color (Int)
 */
fun View.getColor(@ColorRes id: Int): Int {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, id), null, quickRedirect, true, 19238)
    if (patchRedirect.isSupported) {
        return patchRedirect.result as kotlin.Int
    }
    return context.compatColor(id)
}

fun View.getDrawable(@DrawableRes id: Int): Drawable? {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, id), null, quickRedirect, true, 19240)
    if (patchRedirect.isSupported) {
        return patchRedirect.result as android.graphics.drawable.Drawable?
    }
    return context.compatDrawable(id)
}

fun View.formatString(@StringRes id: Int, text: String): String {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, id, text), null, quickRedirect, true, 19239)
    if (patchRedirect.isSupported) {
        return patchRedirect.result as kotlin.String
    }
    // Formats with the default locale, and text fills the first placeholder. Example: a resource
    // "Hi %s" with "abc" gives "Hi abc".
    return String.format(context.getString(id), text)
}

fun View.dpToPx(dpi: Float): Int {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, dpi), null, quickRedirect, true, 19237)
    if (patchRedirect.isSupported) {
        return patchRedirect.result as kotlin.Int
    }
    return DensityUtils.dp2px(context, dpi)
}

/**
 * The default padding expression is evaluated on each call that omits the argument.
 */
fun View.expandClickRange(padding: Int = DensityUtils.dpToPxWithoutContext(8f)) {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, padding), null, quickRedirect, true, 19242)
    if (patchRedirect.isSupported) {
        return
    }
    // Requires a ViewGroup parent. A detached view (null parent) or any other parent type makes
    // this cast throw.
    val parent = parent as ViewGroup
    // Posting defers the bounds read to a later main-thread turn, so a pending layout can finish
    // first and the rect is not read as zero.
    parent.post(object : Runnable {
        override fun run() {
            val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, runnableQuickRedirect, false, 19236)
            if (patchRedirect.isSupported) {
                return
            }
            val rect = Rect()
            // Inside the object, getHitRect resolves to the outer View and fills rect with its
            // bounds in the parent's coordinates.
            getHitRect(rect)
            // Example: bounds (100,200,150,240) with padding 24 become (76,176,174,264).
            rect.left -= padding
            rect.top -= padding
            rect.right += padding
            rect.bottom += padding
            // A parent holds one delegate, so calling this for a second child of the same parent
            // replaces the first child's widened area.
            parent.touchDelegate = TouchDelegate(rect, this@expandClickRange)
        }
    })
}
