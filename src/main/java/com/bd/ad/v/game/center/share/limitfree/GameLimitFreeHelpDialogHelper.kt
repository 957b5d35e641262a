/*
 * Queue entry for the paid limit-free "help him" dialog. When onDismiss2 is invoked, it shows
 * GameLimitFreeHelpDialog on the host's Activity and passes itself along. If no Activity is
 * available, it calls notifyDismissed right away instead.
 */
package com.bd.ad.v.game.center.share.limitfree

import android.app.Activity
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.home.model.bean.InvitationShareDetailBean

class GameLimitFreeHelpDialogHelper(private val detailBean: InvitationShareDetailBean) :
    DialogItem {

    override fun getPriority(): Int = 210

    override fun getCategory(): String {
        return "undertake"
    }

    override fun getName(): String = "app_launch"

    override fun getDescription(): String = "付费限免游戏为他助力弹窗"

    override fun onDismiss2(reason: Int, host: DialogHost?) {
        (host?.getActivityContext() as? Activity)?.let {
            GameLimitFreeHelpDialog.show(it, detailBean, this)
        } ?: kotlin.run {
            notifyDismissed()
        }
    }

    override fun onBackPressed(reason: Int, host: DialogHost?): Boolean {
        // Back presses are consumed only while the host can supply an Activity.
        return host?.getActivityContext() as? Activity != null
    }
}
