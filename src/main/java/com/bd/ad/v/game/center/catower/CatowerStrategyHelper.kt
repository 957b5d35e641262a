package com.bd.ad.v.game.center.catower

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.catower.strategy.BaseStrategy
import com.bd.ad.v.game.center.catower.strategy.LowSystemMemoryV2Strategy
import org.json.JSONObject

/** Starts each strategy that the catower config carries data for, under the strategy's key. */
object CatowerStrategyHelper {
    private val strategies: Map<String, BaseStrategy> = mapOf(
        "low_system_memory_v2" to LowSystemMemoryV2Strategy
    )

    fun applyConfig(config: JSONObject) {
        for ((key, strategy) in strategies) {
            val data = config.optJSONObject(key) ?: continue
            VLog.d("CatowerStrategy", "apply $key")
            strategy.init(data)
        }
    }
}
