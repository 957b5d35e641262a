/*
 * Queue entry that shows GameLimitFreeHelpErrDialog with the given type and detail bean. It uses
 * the Activity passed in at construction rather than the host's, and passes itself so the dialog
 * can report its dismissal back.
 */
package com.bd.ad.v.game.center.share.limitfree

import android.app.Activity
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.home.model.bean.InvitationShareDetailBean

class GameLimitFreeHelpErrDialogHelper(
    private val activity: Activity,
    private val type: Int,
    private val detailBean: InvitationShareDetailBean
) : DialogItem {

    override fun getPriority(): Int {
        return 210
    }

    override fun getCategory(): String {
        return "undertake"
    }

    override fun getName(): String {
        return "app_launch"
    }

    override fun getDescription(): String {
        return "为他人助力失败弹窗"
    }

    override fun onDismiss2(reason: Int, host: DialogHost?) {
        GameLimitFreeHelpErrDialog.show(activity, type, detailBean, this)
    }

    override fun onBackPressed(reason: Int, host: DialogHost?): Boolean {
        // Back presses are always consumed for this entry.
        return true
    }
}
