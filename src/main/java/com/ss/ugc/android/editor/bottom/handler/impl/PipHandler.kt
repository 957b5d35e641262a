/*
 * Launches an album picker for adding a picture-in-picture clip, using the host's album intent
 * when one is configured and the bundled PickerActivity otherwise, then reports the import click.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dmcbig.mediapicker.PickerActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.base.EditorHolder
import com.ss.ugc.android.editor.base.monitior.EventReporter
import com.ss.ugc.android.editor.bottom.handler.BaseHandler

class PipHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    /**
     * The Long 180 * 1024 * 1024 = 188,743,680, put as a long extra, so the picker has to read it
     * as a long.
     */
    private val maxSelectSize = 180 * 1024 * 1024L

    private val maxSelectCount = 1

    override fun accepts(funcItem: FuncItem) = funcItem.type == "type_cut_pip"

    override fun handle(funcItem: FuncItem) {
        val provider = EditorHolder.getInstance().getConfig().getAlbumIntentProvider()
        val intent: Intent? = if (provider != null) {
            provider.obtainAlbumIntent(activity)
        } else {
            Intent(activity, PickerActivity::class.java)
        }

        // A null intent from the provider skips the launch, the extras and the report; when the
        // provider's intent is used, the limits are added to it too.
        intent?.run {
            putExtra("max_select_size", maxSelectSize)
            putExtra("max_select_count", maxSelectCount)
            startActivityForResult(this, 2)
            EventReporter.report(
                "video_edit_import_click",
                mutableMapOf<String,Any>(
                    "type" to "pip"
                )
            )
        }
    }
}
