package com.bd.ad.v.game.center.login

/**
 * Posted after an account switch so the game with this package checks its signed-in account.
 */
class GameAccountCheckEvent(val gamePn: String)
