/*
 * Routes the two adjust function items to a fresh AdjustFragment, telling it whether it was opened
 * from the main menu or from the clip-cut menu.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.adjust.AdjustFragment

class AdjustHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "adjust",
        "type_cut_adjust"
    )

    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        val fragment = AdjustFragment()
        // Main mode is true only for "adjust"; "type_cut_adjust" gives false.
        fragment.setMainMode(funcItem.type == "adjust")
        showFragment(fragment)
    }
}
