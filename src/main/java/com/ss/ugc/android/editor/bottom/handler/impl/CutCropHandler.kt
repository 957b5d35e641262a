/*
 * Sends the "type_cut_crop" bar item to CutViewModel.crop(), and looks up the view model from
 * EditViewModelFactory only on first use.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.viewmodel.CutViewModel
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

class CutCropHandler(activity: FragmentActivity, position: Int) :
    BaseHandler(activity, position) {
    private val cutViewModelLazy: Lazy<CutViewModel> = lazy {
        EditViewModelFactory.getInstance(activity).get(CutViewModel::class.java)
    }

    override fun accepts(funcItem: FuncItem): Boolean = funcItem.type == "type_cut_crop"

    override fun handle(funcItem: FuncItem) {
        cutViewModel.crop()
    }

    /**
     * This must come after cutViewModelLazy, because properties are initialized in declaration
     * order and the delegate reads that field when it is constructed.
     */
    private val cutViewModel by cutViewModelLazy
}
