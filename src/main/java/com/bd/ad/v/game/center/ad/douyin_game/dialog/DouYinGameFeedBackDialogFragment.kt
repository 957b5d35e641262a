package com.bd.ad.v.game.center.ad.douyin_game.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.ToastUtils2

/**
 * Lets the user report a problem with the Douyin game video; one report is taken until a new
 * video screen clears the shared flag.
 */
class DouYinGameFeedBackDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("反馈")
            .setItems(REASONS) { _, which ->
                EventTracker.newEvent("douyin_game_feedback")
                    .param("reason", REASONS[which])
                    .report()
                isReported = true
                ToastUtils2.show("反馈成功")
            }
            .create()
    }

    companion object {
        private const val TAG = "DouYinGameFeedBackDialogFragment"
        private val REASONS = arrayOf("视频无法播放", "内容不感兴趣", "内容低俗", "其他")

        /** Whether a report was sent since the flag was last cleared. */
        var isReported = false

        /** Shows the dialog over the activity; the view is the entry that was tapped. */
        fun show(activity: AppCompatActivity, view: View) {
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                return
            }
            DouYinGameFeedBackDialogFragment().show(activity.supportFragmentManager, TAG)
        }
    }
}
