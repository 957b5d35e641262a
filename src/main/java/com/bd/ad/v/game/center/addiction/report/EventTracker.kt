package com.bd.ad.v.game.center.addiction.report

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.base.event.EventTracker as AppEventTracker

/** Log events of the anti-addiction checks, the limit dialogs and the real-name record edits. */
object EventTracker {

    /** One anti-addiction check: its outcome [state], [reason] and whether it blocked the game. */
    fun report(
        downloadModel: GameDownloadModel?, interceptTime: String?, isEnterGame: Boolean,
        triggerPoint: String?, hasServerData: Boolean, interceptBlocked: Boolean,
        state: Int, reason: String?, from: String?
    ) {
        AppEventTracker.newEvent("anti_addiction_check")
            .put("game_id", downloadModel?.gameId?.toString())
            .put("game_name", downloadModel?.gameName)
            .put("intercept_time", interceptTime)
            .put("is_enter_game", isEnterGame)
            .put("trigger_point", triggerPoint)
            .put("has_server_data", hasServerData)
            .put("is_blocked", interceptBlocked)
            .put("state", state)
            .put("reason", reason)
            .put("from", from)
            .send()
    }

    /** A limit dialog is shown for the game of [downloadModel]. */
    fun reportShow(downloadModel: GameDownloadModel?, limitType: String?, source: String?) {
        AntiAddictionTracker.reportLimitShow(downloadModel?.gameId?.toString() ?: "", downloadModel?.gameName ?: "", limitType, source)
    }

    fun reportClick(downloadModel: GameDownloadModel?, limitType: String?, source: String?, action: String?) {
        AntiAddictionTracker.reportLimitClick(downloadModel?.gameId?.toString() ?: "", downloadModel?.gameName ?: "", limitType, source, action)
    }

    /** A dialog of the real-name record screen is shown. */
    fun trackDialogShow(popupType: String?, source: String?, isModify: Boolean) {
        AppEventTracker.newEvent("real_certificate_popup_show")
            .put("popup_type", popupType)
            .put("source", source)
            .put("action_type", if (isModify) "modify" else "delete")
            .send()
    }

    /** The result of changing the real-name record. */
    fun trackModifyResult(source: String?, result: String?, failCode: String?, failMessage: String?, strict: Boolean) {
        AppEventTracker.newEvent("real_certificate_modify_result")
            .put("source", source)
            .put("result", result)
            .put("fail_code", failCode)
            .put("fail_msg", failMessage)
            .put("is_strict", strict)
            .send()
    }
}
