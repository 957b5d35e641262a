/*
 * Accepts only "image_sticker" and shows a new ImageStickerFragment for it, passing no arguments.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.sticker.image.ImageStickerFragment

class StickerHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "image_sticker"
    )

    /**
     * Adding another sticker type means adding it to supportedTypes; handle would still open the
     * same fragment for it.
     */
    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        showFragment(ImageStickerFragment())
    }
}
