/*
 * Builds the dialogs of the real-name edit flow from the edit settings obtained through
 * SettingsManager. Each function returns early, with null where it returns a dialog, when the
 * activity is null, finishing or destroyed. It also shows nothing when editRealCertificateSettings
 * is null, and missing title, content or button texts become empty strings. The confirm and verify
 * dialogs report a show event keyed by the activity's source, while the modify dialog instead
 * notifies the activity.
 */
package com.bd.ad.v.game.center.addiction.realname

import com.bd.ad.v.game.center.addiction.dialog.CannotEditDialog
import com.bd.ad.v.game.center.addiction.dialog.ConfirmDialog
import com.bd.ad.v.game.center.addiction.dialog.ModifyInfoDialog
import com.bd.ad.v.game.center.addiction.dialog.VerifyInfoDialog
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.addiction.report.EventTracker
import com.bd.ad.v.game.center.settings.ISetting
import com.bytedance.news.common.settings.SettingsManager
import kotlin.jvm.JvmStatic

/**
 * 修改实名流程相关的弹窗
 */
object RealNameDialogs {

    @JvmStatic
    fun showCannotEditDialog(activity: RealNameCertificationActivity?, remainDays: Int) {
        // Keeps a dialog from being attached to an activity that is gone; every function in this
        // object opens with the same check.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // 获取配置信息
        val settingService = SettingsManager.obtain(ISetting::class.java)
        val config = settingService.editRealCertificateSettings
        // With no config the user sees no dialog, although EditRealNameLogic still reports the
        // failed modify result.
        if (config != null) {
            val title = config.canNotEditRealDialogTitle ?: ""
            val contentTemplate = config.canNotEditRealDialogContent ?: ""
            val buttonText = config.canNotEditRealDialogBtnText ?: ""
            // The content string is handed over together with remainDays rather than being
            // formatted here.
            CannotEditDialog(
                activity,
                title,
                contentTemplate,
                buttonText,
                remainDays
            ).show()
        }
    }

    @JvmStatic
    fun showEditConfirmDialog(activity: RealNameCertificationActivity?,  listener: ConfirmDialog.ConfirmListener) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val settingService = SettingsManager.obtain(ISetting::class.java)
        val config = settingService.editRealCertificateSettings
        if (config != null) {
            val title = config.editRealConfirmDialogTitle ?: ""
            val content = config.editRealConfirmDialogContent ?: ""
            val btnText = config.editRealConfirmDialogBtnText ?: ""
            // Apart from the settings keys, this 1 and the 2 in showDeleteConfirmDialog are the
            // only difference in how the two confirm dialogs are built.
            ConfirmDialog(
                activity,
                1,
                title,
                content,
                btnText
            ).apply {
                // The listener is set before show(), so it is in place when the dialog appears;
                // the show event follows, with true marking this edit confirm.
                setListener(listener)
                show()
                EditRealNameLogic.getActivityKey(activity).let {
                    EventTracker.trackDialogShow("notify", it, true) }
            }
        }
    }

    @JvmStatic
    fun showDeleteConfirmDialog(activity: RealNameCertificationActivity?, listener: ConfirmDialog.ConfirmListener): ConfirmDialog? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        val settingService = SettingsManager.obtain(ISetting::class.java)
        val config = settingService.editRealCertificateSettings
        // Stays null when the config is missing, so a null return covers both a gone activity and
        // absent settings.
        var dialog: ConfirmDialog? = null
        if (config != null) {
            val title = config.editRealDeleteConfirmDialogTitle ?: ""
            val content = config.editRealDeleteConfirmDialogContent ?: ""
            val btnText = config.editRealDeleteConfirmDialogBtnText ?: ""
            dialog = ConfirmDialog(
                activity,
                2,
                title,
                content,
                btnText
            ).apply {
                setListener(listener)
                show()
                EditRealNameLogic.getActivityKey(activity).let {
                    // Reports the same "notify" event as the edit confirm, told apart by false.
                    EventTracker.trackDialogShow("notify", it, false) }
            }
        }
        return dialog
    }

    @JvmStatic
    fun showVerifyInfoDialog(activity: RealNameCertificationActivity?, listener: VerifyInfoDialog.VerifyInfoListener): VerifyInfoDialog? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        val settingService = SettingsManager.obtain(ISetting::class.java)
        val config = settingService.editRealCertificateSettings
        var dialog: VerifyInfoDialog? = null
        if (config != null) {
            val title = config.verifyCurRealInfoDialogTitle ?: ""
            val content = config.verifyCurRealInfoDialogContent ?: ""
            val btnText = config.verifyCurRealInfoDialogBtnText ?: ""
            dialog = VerifyInfoDialog(
                activity,
                title,
                content,
                btnText
            ).apply {
                // 设置监听器
                setListener(listener)
                show()
                // Reported as an "alter" event with true, unlike the two "notify" confirm dialogs.
                EditRealNameLogic.getActivityKey(activity).let {
                    EventTracker.trackDialogShow("alter", it, true) }
            }
        }
        return dialog
    }

    @JvmStatic
    fun showModifyInfoDialog(activity: RealNameCertificationActivity?, listener: ModifyInfoDialog.ModifyInfoListener?): ModifyInfoDialog? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        val settingService = SettingsManager.obtain(ISetting::class.java)
        val config = settingService.editRealCertificateSettings
        var dialog: ModifyInfoDialog? = null
        if (config != null) {
            val title = config.modifyRealInfoDialogTitle ?: ""
            val content = config.modifyRealInfoDialogContent ?: ""
            val btnText = config.modifyRealInfoDialogBtnText ?: ""
            // Unlike the other dialogs, this one receives the activity's source directly.
            dialog = ModifyInfoDialog(
                activity,
                title,
                content,
                btnText,
                activity.getSource()
            ).apply {
                // A null listener is accepted here and simply left unset.
                if (listener != null) {
                    setListener(listener)
                }
                show()
                // Instead of tracking an event, this dialog tells the activity it was shown, once
                // show() has run.
                activity.onModifyDialogShown()
            }
        }
        return dialog
    }
}
