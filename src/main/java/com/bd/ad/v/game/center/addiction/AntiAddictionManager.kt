package com.bd.ad.v.game.center.addiction

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * What the real-name and limit screens ask of the anti-addiction check: the game it stopped, the
 * strict flag, the time left, and the answer that lets the game go on or not.
 */
class AntiAddictionManager private constructor() {

    companion object {
        private val instance = AntiAddictionManager()

        @JvmStatic
        fun getInstance(): AntiAddictionManager = instance
    }

    private val logic: AntiAddictionLogic
        get() = AntiAddictionLogic.getInstance()

    /** The game whose check opened the current screen. */
    val pullGameModel: GameDownloadModel?
        get() = logic.getDownloadModel()

    fun getTopGame(): GameDownloadModel? = logic.getDownloadModel()

    fun getCurrentGameModel(): GameDownloadModel? = logic.getDownloadModel()

    /** The game asks for real name with no way to skip it. */
    fun isStrictMode(): Boolean = logic.isIdentifyStrictPopup()

    /** Seconds of play left; -1 until the server answered. */
    fun getRemainingTime(): Long = logic.getRemainingGameTime()

    /** The user is now identified: the limits are fetched again and the waiting screen refreshed. */
    fun onCertifySuccess() {
        logic.resetOnLogin()
        logic.triggerCallbackIfTrue(true)
    }

    /** The real-name screen closed and the game may go on. */
    fun continueGame() {
        logic.onRealNameUiClosed()
    }

    /** The real-name screen closed and the game stays stopped. */
    fun cancelGame() {
        logic.clearCallback()
    }

    /** Checks the running game again from the top screen, showing a limit tip when one applies. */
    fun checkInGameTip() {
        logic.checkGameOpenFromTop(logic.getDownloadModel())
    }
}
