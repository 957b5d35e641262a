/*
 * Starts the scan screen for a result and turns that result into listener calls. The host activity
 * must pass its onActivityResult arguments to handleScanResult and set the listener first, or the
 * result is lost.
 */
package com.bd.ad.v.game.center.assist

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

class ScanCaptureHelper {
    companion object {
        /**
         * Links the launch in startCaptureActivity to the check in handleScanResult.
         */
        private const val RequestCodeCapture = 10007
    }

    private var listener: InstallStatusListener? = null

    fun startCaptureActivity(activity: Activity) {
        activity.startActivityForResult(Intent(activity, EasyCaptureActivity::class.java), RequestCodeCapture)
    }

    fun setListener(l: InstallStatusListener?) {
        this.listener = l
    }

    fun handleScanResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RequestCodeCapture -> {
                val result = data?.getStringExtra("capture_result")
                val content = data?.getStringExtra("capture_content")
                // Only the exact value "success" passes the content to onSucceed. Anything else,
                // including null data, calls onFail with the raw result, which may be null.
                if (TextUtils.equals(result, "success")) {
                    listener?.onSucceed(content)
                } else {
                    listener?.onFail(result)
                }
            }
        }
    }
}
