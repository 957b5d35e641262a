/*
 * Maps the bar item whose type is exactly "transaction" to a new TransitionFragment, shown through
 * BaseHandler.showFragment on every handle call.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.data.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.filter.TransitionFragment

class TransitionHandler(activity: FragmentActivity, position: Int) : BaseHandler(activity, position) {

    /**
     * This is plain string equality, so spelling and case must match exactly.
     */
    override fun accepts(funcItem: FuncItem): Boolean = funcItem.type == "transaction"

    override fun handle(funcItem: FuncItem) {
        showFragment(TransitionFragment())
    }

}
