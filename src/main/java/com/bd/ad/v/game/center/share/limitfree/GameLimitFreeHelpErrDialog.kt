/*
 * Shows the dialog for a failed attempt to help another user with a limit-free game. The companion
 * show sets the detail bean and helper before calling show(), so the click handlers and the
 * dismiss listener set up in onCreate can read them. Every dismissal, whether by the close button,
 * the action button or otherwise, is reported to the helper.
 */
package com.bd.ad.v.game.center.share.limitfree

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.databinding.DialogGameLimitFreeErrLayoutBinding
import com.bd.ad.v.game.center.home.model.bean.InvitationShareDetailBean

class GameLimitFreeHelpErrDialog(private val activity: Activity, private val type:Int) : Dialog(
    activity
) {
    private var binding: DialogGameLimitFreeErrLayoutBinding? = null

    private var detailBean: InvitationShareDetailBean? = null

    private var helper: GameLimitFreeHelpErrDialogHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_game_limit_free_err_layout,
            null,
            false
        )
        setContentView(
            binding!!.root
        )

        // Type 1 uses the "done" texts and type 2 the "repeat" texts. Any other value keeps the
        // layout's own texts.
        when(type){
            1 -> {
                binding?.tvTitle?.setText(R.string.game_limit_free_err_done)
                binding?.tvSubTitle?.setText(R.string.game_limit_free_err_done_sub_title)
            }
            2 -> {
                binding?.tvTitle?.setText(R.string.game_limit_free_err_repeat)
                binding?.tvSubTitle?.setText(R.string.game_limit_free_err_repeat_sub_title)
            }
        }

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.tvAction?.setOnClickListener {
            // If the destination URL is missing or empty, the tap does nothing and the dialog
            // stays open.
            if (detailBean?.invitationGame?.game?.invitation?.destinationUrl.isNullOrEmpty()){
                return@setOnClickListener
            }
            Router.open(activity, detailBean?.invitationGame?.game?.invitation?.destinationUrl)
            dismiss()
        }

        // Reports each dismissal to the helper through notifyDismissed.
        setOnDismissListener {
            helper?.notifyDismissed()
        }
    }

    companion object {
        fun show(activity: Activity?, type:Int, detailBean: InvitationShareDetailBean, helper: GameLimitFreeHelpErrDialogHelper) {
            if (activity == null) {
                return
            }
            // No dialog is built for a null, finishing or destroyed Activity.
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            GameLimitFreeHelpErrDialog(activity, type).apply {
                this.detailBean = detailBean
                this.helper = helper
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }
}
