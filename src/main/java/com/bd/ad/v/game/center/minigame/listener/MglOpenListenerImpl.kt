/*
 * Receives the outcome of opening a mini game. Success and failure both log the reported and the
 * requested app id and close the loading dialog. Only success calls the lifecycle callback, with
 * onLaunchFinish(appId, false).
 */
package com.bd.ad.v.game.center.minigame.listener

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.minigame.api.callback.MiniGameLifeCycleCallback
import com.byted.mgl.service.api.platform.MglOpenListener

/**
 * Result of opening a mini game: closes the loading dialog and reports a finished launch.
 */
class MglOpenListenerImpl(
    private val context: FragmentActivity,
    private val appId: String,
    private val sdkLoadingDialog: Dialog?,
    private val listener: MiniGameLifeCycleCallback?
) : MglOpenListener {

    /**
     * The callback gets the appId the SDK reports; the constructor's appId is used only in the log
     * line.
     */
    override fun onSuccess(appId: String) {
        VLog.d(TAG, "open success: $appId, requested ${this.appId}")
        dismissLoading()
        listener?.onLaunchFinish(appId, false)
    }

    /**
     * A failed open is logged only and the lifecycle callback is not called.
     */
    override fun onFailure(appId: String, code: Int, message: String) {
        VLog.e(TAG, "open failed: $appId, requested ${this.appId}, code = $code, msg = $message")
        dismissLoading()
    }

    private fun dismissLoading() {
        val dialog = sdkLoadingDialog ?: return
        // A dialog of a destroyed activity is already gone.
        if (dialog.isShowing && !context.isDestroyed) {
            dialog.dismiss()
        }
    }

    companion object {
        private const val TAG = "MglOpenListenerImpl"
    }
}
