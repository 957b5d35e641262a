/*
 * Routes the main-menu and clip-cut filter items to a fresh FilterFragment, flagging which menu
 * opened it.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.filter.FilterFragment

class FilterHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "filter",
        "type_cut_filter"
    )

    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        val fragment = FilterFragment()
        // Main mode is true only for "filter"; "type_cut_filter" sets it false, so the fragment
        // can tell the two entry points apart.
        fragment.setMainMode(funcItem.type == "filter")
        showFragment(fragment)
    }
}
