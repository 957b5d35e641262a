package com.ss.ugc.android.editor.main

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * The video editor screen.
 */
class EditorActivity : AppCompatActivity() {

    /**
     * Goes on with publishing after the publish-limit warning: the editor closes and hands its
     * start intent back with an OK result.
     */
    fun a() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
