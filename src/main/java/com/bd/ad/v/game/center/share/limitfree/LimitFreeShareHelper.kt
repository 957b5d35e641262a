/*
 * Handles two flows around an invitation. share fetches the game's invitation from the server and
 * opens the share dialog on the activity's fragment manager. checkShareState reads the clipboard,
 * and when its first item holds an invitation code it clears the clipboard and passes the text to
 * ShareLimitFreeManager, which loads the invitation and queues the help dialog.
 */
package com.bd.ad.v.game.center.share.limitfree

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean

/**
 * Shares a free-with-help game's invitation, and picks up an invitation a friend shared.
 */
class LimitFreeShareHelper(private val activity: FragmentActivity) {

    /** Loads the game's invitation and opens its share dialog. */
    fun share(gameId: Long) {
        VHttpUtils.create(API::class.java).getInvitationShare(gameId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<InvitationShareBean>>() {
                override fun onSuccess(model: WrapperResponseModel<InvitationShareBean>) {
                    // A response without data shows nothing, not even a toast.
                    val bean = model.data ?: return
                    // The request can finish after the activity is closing, and showing a dialog
                    // on a finishing or destroyed activity's fragment manager can fail, so the
                    // result is dropped here.
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    GameLimitFreeShareInfoDialog.showDialog(activity.supportFragmentManager, bean, bean.shareUrl)
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failure shows the server message as a toast; nothing retries.
                    ToastUtils2.showToast(msg)
                }
            })
    }

    companion object {
        /**
         * An invitation text on the clipboard is handed on once; the clipboard is then cleared so it
         * is not taken again.
         */
        @JvmStatic
        fun checkShareState(activity: Activity) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            val clip = clipboard.primaryClip ?: return
            if (clip.itemCount == 0) {
                return
            }
            val text = clip.getItemAt(0).coerceToText(activity)?.toString() ?: return
            // Only text holding an invitation code is taken, so any other clipboard content is
            // left untouched.
            if (ShareLimitFreeManager.findInvitationCode(text) == null) {
                return
            }
            // The clipboard is cleared before the text is handled, so a later call finds no code
            // and does not queue the dialog twice.
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", ""))
            ShareLimitFreeManager.getInstance().handleShareText(text)
        }
    }
}
