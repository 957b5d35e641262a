/*
 * Shows toasts through one Toast field, so a new message takes the place of the previous toast.
 */
package com.ss.ugc.android.editor.core.utils

import android.content.Context
import android.os.Build
import android.widget.Toast

object ToastManager : ToastDisplay {
    private var toast: Toast? = null

    override fun show(context: Context, message: String, duration: Int?) {
        // A null duration becomes 0, which is Toast.LENGTH_SHORT.
        var duration = duration ?: 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (toast == null) {
                // Below P the duration is used only when the toast is first made; later calls just
                // change its text.
                toast = Toast.makeText(context, "", duration)
            }

            toast?.setText(message)
        } else {
            if (toast != null) {
                toast?.cancel()
                toast = null
            }
            // From P on, a fresh short toast is made each time and the duration argument is not
            // used.
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
            toast?.setText(message)
        }

        toast?.show()
    }
}
