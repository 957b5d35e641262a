/*
 * Non-strict edit of the real-name record: one confirm dialog, then the form for the new record,
 * with no server call and no re-entry of the old details.
 */
package com.bd.ad.v.game.center.addiction.realname

import com.bd.ad.v.game.center.addiction.dialog.ConfirmDialog
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.addiction.model.RealNameInfo
import com.bd.ad.v.game.center.addiction.report.EventTracker

/** Non-strict mode: after one confirmation the user goes straight to the form for the new record. */
class NonStrictRealNameHandler {

    fun handle(activity: RealNameCertificationActivity?, info: RealNameInfo) {
        RealNameDialogs.showEditConfirmDialog(activity, object : ConfirmDialog.ConfirmListener {
            override fun onConfirm(dialog: ConfirmDialog) {
                dialog.dismiss()
                // The edit is logged as a success with strict false as soon as the user confirms,
                // before anything is submitted.
                EventTracker.trackModifyResult(EditRealNameLogic.getActivityKey(activity), "success", null, null, false)
                RealNameDialogs.showModifyInfoDialog(activity, null)
            }
        })
    }
}
