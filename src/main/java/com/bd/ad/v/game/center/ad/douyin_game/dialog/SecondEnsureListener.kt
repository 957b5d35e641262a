package com.bd.ad.v.game.center.ad.douyin_game.dialog

/**
 * Told when the user confirms leaving the Douyin game video before the reward is unlocked.
 */
interface SecondEnsureListener {
    fun onExit()
}
