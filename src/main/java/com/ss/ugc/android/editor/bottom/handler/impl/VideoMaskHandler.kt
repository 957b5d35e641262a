/*
 * Answers only the "type_video_mask" item, showing a newly created VideoMaskFragment through
 * BaseHandler.showFragment and holding no state of its own.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.data.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.mask.VideoMaskFragment

class VideoMaskHandler(activity: FragmentActivity, position: Int) : BaseHandler(activity, position) {

    override fun accepts(funcItem: FuncItem): Boolean = funcItem.type == "type_video_mask"

    override fun handle(funcItem: FuncItem) {
        showFragment(VideoMaskFragment())
    }

}
