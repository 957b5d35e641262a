/*
 * Answers only the "speed" function item by showing a new SpeedNormalFragment; unlike most of
 * these handlers, it compares the type directly instead of keeping a list.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.speed.SpeedNormalFragment

class SpeedHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    override fun accepts(funcItem: FuncItem) = funcItem.type == "speed"

    override fun handle(funcItem: FuncItem) {
        showFragment(SpeedNormalFragment())
    }
}
