/*
 * Accepts only the "canvas" function item and answers it by showing a new CanvasFragment on each
 * call, with no arguments.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.canvas.CanvasFragment

class CanvasHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "canvas"
    )

    /**
     * Exact, case-sensitive match against the single entry in supportedTypes.
     */
    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        showFragment(CanvasFragment())
    }
}
