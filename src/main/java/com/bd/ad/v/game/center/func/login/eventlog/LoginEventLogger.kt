/*
 * Sends the login flow's analytics events through the app's EventTracker. Every event goes through
 * one private builder, which adds the cloud game's ids and name when a game is given. Each public
 * method then adds its own parameters and sends once. @JvmStatic and @JvmOverloads let Java
 * callers leave out the trailing cloud game.
 */
package com.bd.ad.v.game.center.func.login.eventlog

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.func.login.model.CloudGameModel
import org.json.JSONObject

/**
 * Sends the login screens' events: page shows, clicks, results, code sends and logouts.
 */
object LoginEventLogger {

    /**
     * A null cloudGame leaves out all three game parameters, so events without a game only carry
     * their own fields.
     */
    private fun builder(event: String, cloudGame: CloudGameModel?): EventTracker.EventBuilder {
        val builder = EventTracker.getInstance().event(event)
        if (cloudGame != null) {
            builder.param("cloud_game_id", cloudGame.cloudGameId)
                .param("game_name", cloudGame.gameName)
                .param("game_id", cloudGame.gameId)
        }
        return builder
    }

    @JvmStatic
    @JvmOverloads
    fun logPageShow(page: String?, cloudGame: CloudGameModel? = null) {
        builder("login_page_show", cloudGame).param("login_page", page).send()
    }

    @JvmStatic
    @JvmOverloads
    fun logLoginClick(source: Any?, loginType: Any?, cloudGame: CloudGameModel? = null) {
        builder("login_click", cloudGame).param("login_source", source).param("login_type", loginType).send()
    }

    @JvmStatic
    @JvmOverloads
    fun logLoginResult(
        result: String?, source: Any?, loginType: Any?, errorCode: String?, errorMsg: String?,
        cloudGame: CloudGameModel? = null
    ) {
        builder("login_result", cloudGame).param("result", result).param("login_source", source)
            .param("login_type", loginType).param("error_code", errorCode).param("error_msg", errorMsg).send()
    }

    @JvmStatic
    fun logSendCodeResult(result: String?, errorCode: String?, errorMsg: String?) {
        builder("send_code_result", null).param("result", result).param("error_code", errorCode)
            .param("error_msg", errorMsg).send()
    }

    @JvmStatic
    fun logLogout() {
        builder("logout", null).send()
    }

    /** Forwards an event raised by the sign-in SDK with its own params. */
    fun logEvent(event: String, params: JSONObject?) {
        // No cloud game parameters are added here; the given params are merged in only when
        // non-null, so a null still sends the bare event.
        val builder = builder(event, null)
        if (params != null) {
            builder.params(params)
        }
        builder.send()
    }
}
