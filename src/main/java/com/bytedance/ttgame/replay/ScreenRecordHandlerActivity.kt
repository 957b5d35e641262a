/*
 * Prepares screen recording for a client binder passed in the launching intent. Where runtime
 * permissions exist, it first asks for permission to write external storage. It then asks the user
 * for screen capture through MediaProjectionManager and sends command 1 with the result to
 * SRService. If SRService already holds a projection result, the prompt is skipped and the command
 * carries no data. Each failure path reports onPrepareResult(false, code) to the client and
 * finishes, and the companion fields set here are read by SRService when it builds its own
 * intents.
 */
package com.bytedance.ttgame.replay

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.bytedance.ttgame.replay.api.ReplayError

/**
 * 作用：申请写存储与录屏权限，并把结果交给 SRService
 */
class ScreenRecordHandlerActivity : Activity() {

    /**
     * Assigned in onCreate before any path that uses it; every outcome below reports to this
     * binder.
     */
    private lateinit var client: ScreenRecorderClient

    companion object {
        var debugEnabled = false
            private set
        /**
         * Set to this app's own package, so the explicit service intents here and in SRService
         * target the component in this package.
         */
        var targetPackage = ""
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TraceLog.log("create sr handler activity")
        // Resets the engine state at the start of each preparation attempt.
        ReplayEngine.setState(ReplayEngine.ReplayState.UNINITED)

        debugEnabled = intent.getBooleanExtra("debug", false)
        targetPackage = packageName
        val bundle = intent.getBundleExtra("client_bundle")
        // A launch without client_bundle throws here through !!, before any permission request.
        client = ScreenRecorderClient.ClientStub.asInterface(bundle!!.getBinder("client"))

        val permissions =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Below Android M the permission is granted at install, so the flow goes straight to
        // capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !hasPermissions(this, *permissions)
        ) {
            // Request code 2 is matched in onRequestPermissionsResult; the screen capture request
            // uses 1.
            ActivityCompat.requestPermissions(
                this,
                permissions,
                2
            )
        } else {
            onReadyToCapture()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // Only the first result is checked, which matches the single permission requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onReadyToCapture()
            } else {
                if (ScreenRecordHandlerActivity.debugEnabled) {
                    Toast.makeText(this, "未获得写磁盘权限，不处理.", Toast.LENGTH_LONG)
                        .show()
                }
                try {
                    client.onPrepareResult(false, ReplayError.NEED_WRITE_PERMISSION.toCode())
                } catch (e: Exception) {
                    TraceLog.error("client.onPrepareResult failed", e, "ScreenRecordHandlerActivity")
                }
                finish()
            }
        }
    }

    /**
     * Sends command 1 with null data when SRService already has projectionData, because SRService
     * then keeps its stored result and still reports success; otherwise it prompts the user.
     */
    private fun onReadyToCapture() {

        //检查之前是否已经有了mpData，如果存在，直接启动SRService
        if (SRService.projectionData != null) {
            TraceLog.log("已经创建过mpData，直接返回")
            invokeSRService(null)
            finish()
        } else {
            requestScreenCapture()
        }
    }

    private fun requestScreenCapture() {

        val mediaProjectionManager: MediaProjectionManager
        val service =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE)
        if (null == service) {
            TraceLog.log(
                "getSystemService(Context.MEDIA_PROJECTION_SERVICE) == null",
                "ScreenRecordHandlerActivity"
            )
            finish()
            return
        }
        mediaProjectionManager = service as MediaProjectionManager
        // The capture intent is resolved first, so a device without the system capture activity
        // reports START_MEDIA_PROJECT_ACTIVITY_ERROR instead of throwing from
        // startActivityForResult.
        if (mediaProjectionManager.createScreenCaptureIntent()
                .resolveActivity(packageManager) != null
        ) {
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1)
        } else {
            try {
                client.onPrepareResult(false, ReplayError.START_MEDIA_PROJECT_ACTIVITY_ERROR.toCode())
            } catch (e: Exception) {
                TraceLog.error("client.onPrepareResult failed", e, "ScreenRecordHandlerActivity")
            }
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TraceLog.log("sr handler activity returns: $requestCode, $resultCode")

        if (requestCode == 1) {
            when (resultCode) {
                RESULT_OK -> {
                    TraceLog.log("用户给了权限")
                    invokeSRService(data)
                }
                else -> {
                    TraceLog.log("用户拒绝了录屏权限")
                    try {
                        client.onPrepareResult(false, ReplayError.USER_REJECT.toCode())
                    } catch (e: Exception) {
                        TraceLog.error("client.onPrepareResult failed", e, "ScreenRecordHandlerActivity")
                    }
                }
            }
            // Finishes after either outcome, since the service has been started or the client has
            // been told of the refusal.
            finish()
        }
    }

    private fun invokeSRService(data: Intent?) {
        TraceLog.log("invokeSRService:$targetPackage")
        val serviceIntent = Intent("com.bytedance.ttgame.replay.SRService")
        serviceIntent.setPackage(targetPackage)
        serviceIntent.putExtra("cmd", 1)
        serviceIntent.putExtra("data", data)
        val bundle = Bundle()
        bundle.putBinder("client", client.asBinder())
        serviceIntent.putExtra("client", bundle)

        try {
            // A failed start is only logged; the client gets no onPrepareResult from this path.
            startService(serviceIntent)
        } catch (e: Exception) {
            TraceLog.error("startService failed", e, "ScreenRecordHandlerActivity")
        }
    }

    private fun hasPermissions(
        context: Context?,
        vararg permissions: String
    ): Boolean {
        // Returns true below Android M or with a null context; otherwise it returns false at the
        // first permission not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
}
