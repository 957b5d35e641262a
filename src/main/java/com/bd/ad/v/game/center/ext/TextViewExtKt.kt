/*
 * Sets a TextView's text color from a color resource id instead of a raw color value.
 */
package com.bd.ad.v.game.center.ext

import android.widget.TextView

import androidx.annotation.ColorRes

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/** Hotfix patch redirect. */
private var quickRedirect: ChangeQuickRedirect? = null

/**
 * @param colorId 颜色资源ID
 */
fun TextView.setTextColorId(@ColorRes colorId: Int) {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, colorId), null, quickRedirect, true, 19235)
    if (patchRedirect.isSupported) {
        return
    }
    // The id goes through View.getColor, then Context.compatColor, then ContextCompat.getColor, so
    // an unknown id throws there.
    this.setTextColor(getColor(colorId))
}
