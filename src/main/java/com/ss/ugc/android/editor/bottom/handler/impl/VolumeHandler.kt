/*
 * Lets two bar items, "volume" and "type_cut_volume", open the same VolumeFragment. handle ignores
 * which one arrived and builds a new fragment each time.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.data.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.VolumeFragment

class VolumeHandler(activity: FragmentActivity, position: Int) : BaseHandler(activity, position) {

    private val types = mutableListOf("volume", "type_cut_volume")

    override fun accepts(funcItem: FuncItem): Boolean = types.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        showFragment(VolumeFragment())
    }

}
