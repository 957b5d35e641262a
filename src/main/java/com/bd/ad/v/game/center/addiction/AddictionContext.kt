package com.bd.ad.v.game.center.addiction

/**
 * The running game's side of an anti-addiction check. The provider forwards each call to the game
 * process; the default methods are the names the checks use for the same calls.
 */
interface AddictionContext {
    fun onStart()
    fun onLimit()
    fun onExit()
    fun onTimeUpdate(interval: Long)
    fun onReset()
    fun onForceExit()
    fun onNotice(reason: String)
    fun onTip(text: String)

    /** The game may go on: the host resumes it. */
    fun refreshCallback() = onStart()

    /** Minutes of play left, sent when five or fewer remain. */
    fun refreshRemainingTime(minutes: Long) = onTimeUpdate(minutes)

    fun notifyTimeLimitShown() = onLimit()

    fun dismissTimeLimitUi() = onReset()

    fun showSubGameToast(text: String) = onTip(text)

    fun showSubGameDialog() = onNotice("sub_game")
}
