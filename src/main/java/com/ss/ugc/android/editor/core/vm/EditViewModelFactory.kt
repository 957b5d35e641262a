package com.ss.ugc.android.editor.core.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * View models of the editor, kept per activity so its panels share them.
 */
object EditViewModelFactory {

    @JvmStatic
    fun getInstance(activity: FragmentActivity): ViewModelProvider =
        ViewModelProvider(activity, ActivityViewModelFactory(activity))

    /** Builds a view model that takes its activity with that activity; any other as the Android factory does. */
    private class ActivityViewModelFactory(private val activity: FragmentActivity) : ViewModelProvider.Factory {
        private val fallback = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val ctor = modelClass.constructors.firstOrNull {
                it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(activity.javaClass)
            }
            @Suppress("UNCHECKED_CAST")
            return if (ctor != null) ctor.newInstance(activity) as T else fallback.create(modelClass)
        }
    }
}
