package com.bd.ad.v.game.center.catower.strategy

import org.json.JSONObject

/** A device strategy that the server's catower config switches on with its own data. */
abstract class BaseStrategy {
    abstract fun init(strategyData: JSONObject)
}
