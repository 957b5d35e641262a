package com.bd.ad.v.game.center.ad.douyin_game.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks whether to leave the video while the reward countdown still runs: "continue" closes the
 * dialog, "exit" tells the listener.
 */
class DouYinSecondEnsureDialog : DialogFragment() {

    private var ensureListener: SecondEnsureListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    // Seconds left until the reward unlocks.
    private var countDown = 0L

    fun setOnEnsureListener(listener: SecondEnsureListener) {
        ensureListener = listener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    /** Updates the remaining seconds, also in the dialog already showing. */
    fun setCountDown(second: Long) {
        countDown = second
        (dialog as? AlertDialog)?.setMessage(message())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(message())
            .setPositiveButton("继续观看", null)
            .setNegativeButton("坚持退出") { _, _ -> ensureListener?.onExit() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    private fun message() = "再看${countDown}s即可解锁奖励，确定要退出吗？"
}
