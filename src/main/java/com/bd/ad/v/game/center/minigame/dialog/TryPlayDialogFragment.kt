package com.bd.ad.v.game.center.minigame.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Asks before a mini game starts whether to log in or to try the game as a guest.
 */
class TryPlayDialogFragment : DialogFragment() {

    interface OnClickListener {
        fun onTryPlayClick()

        fun onLoginClick()
    }

    var onClickListener: OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage("登录后游戏进度可同步保存")
            .setPositiveButton("去登录") { _, _ -> onClickListener?.onLoginClick() }
            .setNegativeButton("试玩") { _, _ -> onClickListener?.onTryPlayClick() }
            .create()
    }

    companion object {
        const val TAG = "TryPlayDialogFragment"

        fun newInstance(extras: Bundle?, listener: OnClickListener): TryPlayDialogFragment {
            val fragment = TryPlayDialogFragment()
            fragment.arguments = extras
            fragment.onClickListener = listener
            // Kept through a recreation such as a rotation, so the buttons still reach the listener.
            fragment.retainInstance = true
            return fragment
        }
    }
}
