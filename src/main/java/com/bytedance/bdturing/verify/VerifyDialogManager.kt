/*
 * Shows verification dialogs for request types 1, 2, 3 and 5, each as a FloatBallScrollHelper.
 * show() refuses a new request while the current dialog is still showing. Otherwise it loads
 * settings and then, on the request activity's UI thread, creates, tracks and shows the dialog. On
 * dismissal a dialog moves from currentDialog into dismissedDialogs, so getLastDialog can still
 * return it until removeDismissedDialog drops it.
 */
package com.bytedance.bdturing.verify

import com.bytedance.bdturing.BdTuringCallback
import com.bytedance.bdturing.BdTuringLog
import com.bytedance.bdturing.BdTuringTracker
import com.bytedance.bdturing.FloatBallScrollHelper
import com.bytedance.bdturing.setting.SettingsLoader
import com.bytedance.bdturing.setting.SettingsManager
import com.bytedance.bdturing.verify.request.BaseRequest

/**
 * 显示验证码
 */
class VerifyDialogManager : VerifyHandler {
    /**
     * Dialogs kept after dismissal; they leave this list only through removeDismissedDialog.
     */
    private val dismissedDialogs = mutableListOf<FloatBallScrollHelper>()
    private var currentDialog: FloatBallScrollHelper? = null

    override fun isSupportedType(type: Int): Boolean {
        // 对应 SmsRequest、ChallengeRequest、QaRequest、SmarterRequest 的 getType()
        return when (type) {
            // Type 4 (TicketRequest) and a RiskVerifyRequest without a delegate (type 0) both
            // return false here.
            1, 2, 3, 5 -> true
            else -> false
        }
    }

    override fun show(request: BaseRequest, callback: BdTuringCallback): Boolean {
        val verifyDialog = currentDialog
        // A busy dialog makes the new request fail with code 998, yet show still returns true.
        if (verifyDialog != null && verifyDialog.isShowing) {
            BdTuringLog.log("BdTuring", "verifyDialog still showing skip this request")
            callback.onFail(998, null)
            return true
        }
        SettingsManager.load(false, object : SettingsLoader.Callback {
            override fun onResult(settingsCode: Int, message: String?, cacheTime: Long) {
                // Stops when the activity is finishing. A null activity passes this check, but the
                // safe call below then skips runOnUiThread, so nothing is shown and the callback
                // is not called.
                if (request.getActivity() != null && (request.getActivity() ?: return).isFinishing) {
                    return
                }
                request.getActivity()?.runOnUiThread(object : Runnable {
                    override fun run() {
                        BdTuringTracker.onVerifyStart()
                        currentDialog = FloatBallScrollHelper(request, callback)
                        currentDialog?.setOnDismissListener {
                            // Compares the dismissed dialog with currentDialog so that a listener
                            // left by an older dialog cannot file away or clear a newer one.
                            if (it == currentDialog) {
                                dismissedDialogs.add(currentDialog!!)
                                currentDialog = null
                            }
                        }
                        currentDialog?.show()
                        BdTuringTracker.onVerifyShow(request.getType())
                    }
                })
            }
        })
        return true
    }

    fun dismissDialog() {
        ((currentDialog)?.takeIf { it.isShowing })?.dismiss()
    }

    fun getLastDialog(): FloatBallScrollHelper? {
        // Prefers the live dialog, then the most recently dismissed one, and returns null when
        // both are empty.
        return currentDialog ?: dismissedDialogs.lastOrNull()
    }

    fun removeDismissedDialog(dialog: FloatBallScrollHelper) {
        dismissedDialogs.remove(dialog)
    }
}
