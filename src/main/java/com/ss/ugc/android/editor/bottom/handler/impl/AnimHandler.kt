/*
 * Opens an AnimFragment for any of the three animation function items, passing the item's type so
 * one fragment serves all three.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.anim.AnimFragment

class AnimHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "anim_in",
        "anim_out",
        "anim_all"
    )

    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        val fragment = AnimFragment()
        val bundle = Bundle()
        // The fragment gets the chosen type, e.g. "anim_out", under "key_function_type" and has to
        // read that same key from its arguments.
        bundle.putString("key_function_type", funcItem.type)
        fragment.arguments = bundle
        showFragment(fragment)
    }
}
