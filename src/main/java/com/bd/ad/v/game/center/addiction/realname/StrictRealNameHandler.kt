/*
 * Strict edit of the real-name record. A verify dialog collects the name and ID number, a second
 * dialog confirms the deletion, and only then is the delete request sent with both values. A
 * successful delete leads to the form for the new record; a failure is logged and shown as a
 * toast, and the flow ends there.
 */
package com.bd.ad.v.game.center.addiction.realname

import com.bd.ad.v.game.center.addiction.dialog.ConfirmDialog
import com.bd.ad.v.game.center.addiction.dialog.VerifyInfoDialog
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.addiction.model.RealNameInfo
import com.bd.ad.v.game.center.addiction.report.EventTracker
import com.bd.ad.v.game.center.api.RealNameCertifyAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils

/**
 * Strict mode: the user re-enters the name and ID number on record, confirms the deletion, and the
 * server deletes the record only if they match. Then the form for the new record follows.
 */
class StrictRealNameHandler {

    fun handle(activity: RealNameCertificationActivity?, info: RealNameInfo) {
        RealNameDialogs.showVerifyInfoDialog(activity, object : VerifyInfoDialog.VerifyInfoListener {
            override fun onVerify(dialog: VerifyInfoDialog, name: String, idCode: String) {
                // The confirm dialog is opened before the verify dialog is dismissed; name and
                // idCode are captured by the inner listener for the request.
                RealNameDialogs.showDeleteConfirmDialog(activity, object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm(dialog: ConfirmDialog) {
                        dialog.dismiss()
                        deleteRecord(activity, idCode, name)
                    }
                })
                dialog.dismiss()
            }
        })
    }

    private fun deleteRecord(activity: RealNameCertificationActivity?, idCode: String, name: String) {
        // The source key is read once, before the request, so both outcomes log the same value.
        val source = EditRealNameLogic.getActivityKey(activity)
        VHttpUtils.create(RealNameCertifyAPI::class.java)
            .deleteIdentifyInfo(idCode, name)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel?) {
                    EventTracker.trackModifyResult(source, "success", null, null, true)
                    RealNameDialogs.showModifyInfoDialog(activity, null)
                }

                // Failures are logged with strict true and the numeric code as a string; the toast
                // gets the same code.
                override fun onFail(code: Int, msg: String?) {
                    EventTracker.trackModifyResult(source, "fail", code.toString(), msg, true)
                    EditRealNameLogic.showErrorToast(code.toString())
                }
            })
    }
}
