package com.ss.ugc.android.editor.bottom.handler

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.fragment.FragmentSwitcher
import com.ss.ugc.android.editor.base.functions.FuncItem

/**
 * Handles the bottom bar functions it accepts, opening their panels in the container view whose
 * id it is given.
 */
abstract class BaseHandler(protected val activity: FragmentActivity, private val containerId: Int) {

    abstract fun accepts(funcItem: FuncItem): Boolean

    abstract fun handle(funcItem: FuncItem)

    protected fun showFragment(fragment: Fragment) {
        FragmentSwitcher(containerId).setHostActivity(activity).showFragment(fragment)
    }

    protected fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
