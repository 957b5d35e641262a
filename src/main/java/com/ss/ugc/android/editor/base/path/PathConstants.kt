package com.ss.ugc.android.editor.base.path

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import java.io.File

/** Folders the editor keeps its files in, under the app's external or internal files folder. */
object PathConstants {

    fun getMusicDir(): String {
        val context = GlobalApplicationHolder.getContext()
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, "editor" + File.separator + "music").absolutePath
    }
}
