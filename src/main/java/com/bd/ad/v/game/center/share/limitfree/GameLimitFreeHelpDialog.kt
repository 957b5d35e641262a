/*
 * Dialog telling an invited user that a friend asks for help to claim a game for free, naming the
 * game from the invitation detail. Tapping the text closes it, and every dismissal notifies the
 * helper. The static show() never creates the dialog for a finishing or destroyed activity, but it
 * still notifies the helper in that case.
 */
package com.bd.ad.v.game.center.share.limitfree

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bd.ad.v.game.center.databinding.DialogGameLimitFreeHelpOtherLayoutBinding
import com.bd.ad.v.game.center.home.model.bean.InvitationShareDetailBean

/**
 * Tells an invited user that a friend asks for help to unlock a paid game for free; a tap closes it.
 */
class GameLimitFreeHelpDialog(
    private val activity: Activity,
    private val detailBean: InvitationShareDetailBean,
    private val helper: GameLimitFreeHelpDialogHelper
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogGameLimitFreeHelpOtherLayoutBinding.inflate(LayoutInflater.from(activity))
        val game = detailBean.invitationGame?.game
        val text = TextView(activity).apply {
            gravity = Gravity.CENTER
            // A missing invitation game or game name leaves the brackets empty, as 《》.
            text = "好友邀请你为TA助力，免费领取《${game?.name ?: ""}》"
        }
        (binding.root as ViewGroup).addView(
            text,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        setContentView(binding.root)
        text.setOnClickListener { dismiss() }
        // Every dismissal lets the dialog queue offer its next item.
        setOnDismissListener { helper.notifyDismissed() }
    }

    companion object {
        fun show(activity: Activity, detailBean: InvitationShareDetailBean, helper: GameLimitFreeHelpDialogHelper) {
            // The dialog is never shown here, so the helper is notified directly, as it would be
            // on dismissal; otherwise it would never hear back for this item.
            if (activity.isDestroyed || activity.isFinishing) {
                helper.notifyDismissed()
                return
            }
            GameLimitFreeHelpDialog(activity, detailBean, helper).apply {
                // Outside taps do not close the dialog; tapping the text or pressing back does.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }
}
