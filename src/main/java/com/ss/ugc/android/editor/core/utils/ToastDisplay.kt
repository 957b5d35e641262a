/*
 * Toast-showing contract that AppContext2 calls through, with an optional duration.
 */
package com.ss.ugc.android.editor.core.utils

import android.content.Context

interface ToastDisplay {
    fun show(context: Context, message: String, duration: Int?)
}
