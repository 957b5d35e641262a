/*
 * A one-item list dialog for a post. The post id travels in the arguments, and choosing the item
 * hands it to UgcReportHelper as a string.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bd.ad.v.game.center.ugc.UgcReportHelper

/**
 * The menu of a user-made game's post on the detail feed: reporting the post.
 */
class UgcGameOperatorDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(postId: Long): UgcGameOperatorDialog {
            val dialog = UgcGameOperatorDialog()
            val bundle = Bundle()
            bundle.putLong("post_id", postId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives -1. Any id of 0 or below makes the item only close the dialog,
        // without reporting.
        val postId = arguments?.getLong("post_id", -1L) ?: -1L
        return AlertDialog.Builder(requireContext())
            .setItems(arrayOf("举报")) { _, _ ->
                if (postId > 0) UgcReportHelper.reportVideo(activity, postId.toString())
            }
            .create()
    }
}
