package com.bd.ad.v.game.center.assist.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.bd.ad.v.game.center.assist.EasyCaptureActivity
import com.bd.ad.v.game.center.assist.InstallStatusListener

/**
 * Opens the QR scanner and passes its result to a listener: the decoded text on success, the
 * error text otherwise.
 */
class ScanCodeLauncher private constructor(private val listener: InstallStatusListener) {

    companion object {
        fun getLauncher(listener: InstallStatusListener) = ScanCodeLauncher(listener)
    }

    /** The activity must be a ComponentActivity, whose result registry receives the scan. */
    fun launch(activity: Activity) {
        val host = activity as? ComponentActivity ?: return
        val key = "cp_tool_scan_" + System.identityHashCode(this)
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = host.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val data = result.data
            val state = data?.getStringExtra("capture_result")
            if (TextUtils.equals(state, "success")) {
                listener.onSucceed(data?.getStringExtra("capture_content"))
            } else {
                listener.onFail(state)
            }
        }
        launcher.launch(Intent(activity, EasyCaptureActivity::class.java))
    }
}
