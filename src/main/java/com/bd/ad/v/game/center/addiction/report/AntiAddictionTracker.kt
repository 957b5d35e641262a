/*
 * Builds and sends the log events of the real-name certify screen, the real-name notice, the
 * verification result, the limit notices and the settings entry. Popup events share one base built
 * by popup, so the certify screen and the notice send the same event names. They are told apart by
 * the from or game_type field that each one adds.
 */
package com.bd.ad.v.game.center.addiction.report

import com.bd.ad.v.game.center.base.event.EventTracker

/** Log events of the real-name and anti-addiction screens. */
object AntiAddictionTracker {

    /**
     * Starts an event with the four fields shared by every popup event; callers add their own
     * fields and must call send, since this only builds.
     */
    private fun popup(event: String, gameId: String?, gameName: String?, reason: String?, popupType: String?) =
        EventTracker.newEvent(event)
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("reason", reason)
            .put("popup_type", popupType)

    /** The certify screen is shown. */
    @JvmStatic
    fun reportShow(gameId: String?, gameName: String?, reason: String?, popupType: String?, from: String?, strictPopup: Boolean?) {
        // Same event name as reportPopupShow; this one adds from and a nullable is_strict instead
        // of game_type.
        popup("anti_addiction_popup_show", gameId, gameName, reason, popupType)
            .put("from", from)
            .put("is_strict", strictPopup)
            .send()
    }

    /** A button of the certify screen is clicked; [closeWay] says how it was closed. */
    @JvmStatic
    fun reportClick(
        reason: String?, from: String?, popupType: String?, action: String?, gameId: String?,
        gameName: String?, closeWay: String?, strictPopup: Boolean?
    ) {
        // Same event name as reportPopupClick, told apart by from instead of game_type.
        popup("anti_addiction_popup_click", gameId, gameName, reason, popupType)
            .put("from", from)
            .put("action", action)
            .put("close_way", closeWay)
            .put("is_strict", strictPopup)
            .send()
    }

    /** The "real name needed" notice is shown. */
    @JvmStatic
    fun reportPopupShow(gameId: String?, gameName: String?, reason: String?, popupType: String?, gameType: String?, strictPopup: Boolean) {
        popup("anti_addiction_popup_show", gameId, gameName, reason, popupType)
            .put("game_type", gameType)
            .put("is_strict", strictPopup)
            .send()
    }

    /**
     * A button of the real-name notice is clicked; like reportPopupShow, it carries game_type and
     * a non-null is_strict.
     */
    @JvmStatic
    fun reportPopupClick(
        reason: String?, gameType: String?, popupType: String?, action: String?, gameId: String?,
        gameName: String?, closeWay: String?, strictPopup: Boolean
    ) {
        popup("anti_addiction_popup_click", gameId, gameName, reason, popupType)
            .put("game_type", gameType)
            .put("action", action)
            .put("close_way", closeWay)
            .put("is_strict", strictPopup)
            .send()
    }

    /** The answer of a verification: [result] "success" or "fail", with the failure's code and message. */
    @JvmStatic
    fun reportCertifyResult(
        gameId: String?, gameName: String?, from: String?, reason: String?, result: String?,
        failCode: String?, failMessage: String?, strictPopup: Boolean?
    ) {
        // Built without the popup base, so it carries no popup_type.
        EventTracker.newEvent("real_certificate_result")
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("from", from)
            .put("reason", reason)
            .put("result", result)
            .put("fail_code", failCode)
            .put("fail_msg", failMessage)
            .put("is_strict", strictPopup)
            .send()
    }

    /** A limit notice (download, play time or curfew) is shown. */
    @JvmStatic
    fun reportLimitShow(gameId: String?, gameName: String?, limitType: String?, source: String?) {
        // Limit events use their own names and a source field rather than the popup base.
        EventTracker.newEvent("anti_addiction_limit_show")
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("limit_type", limitType)
            .put("source", source)
            .send()
    }

    /**
     * A button of a limit notice is clicked; same fields as reportLimitShow plus the action.
     */
    @JvmStatic
    fun reportLimitClick(gameId: String?, gameName: String?, limitType: String?, source: String?, action: String?) {
        EventTracker.newEvent("anti_addiction_limit_click")
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("limit_type", limitType)
            .put("source", source)
            .put("action", action)
            .send()
    }

    /** The certified-info entry in the settings is shown. */
    @JvmStatic
    fun reportRealNameInfoShow() {
        EventTracker.newEvent("real_certificate_info_show").send()
    }

    /**
     * The certified-info entry in the settings is clicked; sent with no fields.
     */
    @JvmStatic
    fun reportRealNameInfoClick() {
        EventTracker.newEvent("real_certificate_info_click").send()
    }
}
