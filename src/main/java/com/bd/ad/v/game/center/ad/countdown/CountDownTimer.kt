package com.bd.ad.v.game.center.ad.countdown

/**
 * The type of the ad countdowns that CountDownTimerInitializer builds for each strategy.
 */
interface CountDownTimer
