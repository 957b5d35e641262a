/*
 * Handles two text-sticker edit items: "text_sticker_editor" opens a new TextStickerFragment
 * through showFragment, and "text_sticker_delete" calls removeSticker() on a StickerViewModel that
 * EditViewModelFactory supplies on first use.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.data.FuncItem
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.sticker.text.TextStickerFragment
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

class TextStickerEditHandler(activity: FragmentActivity, position: Int) : BaseHandler(activity, position) {

    private val types = mutableListOf("text_sticker_editor", "text_sticker_delete")

    private val stickerViewModelLazy = lazy {
        EditViewModelFactory.getInstance(activity).get(StickerViewModel::class.java)
    }

    override fun accepts(funcItem: FuncItem): Boolean = types.contains(funcItem.type)

    /**
     * Any type outside the two cases falls to the empty else branch and changes nothing.
     */
    override fun handle(funcItem: FuncItem) {
        when (funcItem.type) {
            "text_sticker_editor" -> showFragment(TextStickerFragment())
            "text_sticker_delete" -> stickerViewModel.removeSticker()
            else -> {
            }
        }
    }

    /**
     * This is declared after stickerViewModelLazy so the delegate captures an already initialized
     * field during in-order initialization.
     */
    private val stickerViewModel by stickerViewModelLazy
}
