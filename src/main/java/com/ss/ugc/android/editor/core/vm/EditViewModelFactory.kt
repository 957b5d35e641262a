package com.ss.ugc.android.editor.core.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * View models of the editor, kept per activity so its panels share them.
 */
object EditViewModelFactory {

    @JvmStatic
    fun getInstance(activity: FragmentActivity): ViewModelProvider =
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))
}
