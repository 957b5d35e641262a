/*
 * Keeps the application context and shows toasts through ToastManager; show throws until init has
 * set the lateinit context.
 */
package com.ss.ugc.android.editor.core.utils

import android.content.Context

object AppContext2 {
    private var toastDisplay: ToastDisplay = ToastManager

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun show(message: String, duration: Int? = null) {
        toastDisplay.show(context, message, duration)
    }

    lateinit var context: Context
}
