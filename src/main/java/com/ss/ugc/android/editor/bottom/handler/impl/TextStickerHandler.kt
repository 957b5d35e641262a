/*
 * Opens a fresh TextStickerFragment through BaseHandler.showFragment whenever the "text_sticker"
 * bar item is handled, and keeps no view model.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.data.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.sticker.text.TextStickerFragment

class TextStickerHandler(activity: FragmentActivity, position: Int) : BaseHandler(activity, position) {

    private val types = mutableListOf("text_sticker")

    override fun accepts(funcItem: FuncItem): Boolean = types.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        // A new fragment instance is built on every call.
        showFragment(TextStickerFragment())
    }

}
