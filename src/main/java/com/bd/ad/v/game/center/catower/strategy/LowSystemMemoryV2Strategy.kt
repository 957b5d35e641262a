/*
 * Pushes a remote strategy into GameLaunchStack. init registers a FactorCallback and then makes
 * two calls on q. Each later factor of type ci makes the callback pass the value from d to
 * handleRealStrategy. handleRealStrategy copies the config, the low-memory flag and the level from
 * l into GameLaunchStack, in that order.
 */
package com.bd.ad.v.game.center.catower.strategy

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.clean.GameLaunchStack
import com.bytedance.catower.ci
import com.bytedance.catower.d
import com.bytedance.catower.f
import com.bytedance.catower.g
import com.bytedance.catower.h
import com.bytedance.catower.l
import com.bytedance.catower.q
import org.json.JSONObject

object LowSystemMemoryV2Strategy : BaseStrategy() {

    // Re-applies the current strategy whenever a memory factor is reported
    class FactorCallback : g {
        override fun a(factor: Any) {
            // A factor of any other type is ignored without logging.
            when (factor) {
                is ci -> {
                    VLog.d(
                        "CatowerStrategy",
                        "LowSystemMemoryV2StrategyImpl 实验组，因子回调： ${f.a.a(factor)}"
                    )
                    handleRealStrategy(d.a.a().a())
                }
            }
        }

    }

    override fun init(strategyData: JSONObject) {

        VLog.d("CatowerStrategy", "LowSystemMemoryV2StrategyImpl init云端策略：${d.a.a().a()}")

        // The callback is registered before the calls on q run.
        h.a().a(FactorCallback())
        q.b.a().a()
        q.b.a().update()
    }

    private fun handleRealStrategy(data: l) {
        VLog.d("CatowerStrategy", "LowSystemMemoryV2StrategyImpl handleRealStrategy: $data")

        GameLaunchStack.getInstance().setStrategyConfig(data.c())
        GameLaunchStack.getInstance().setLowMemoryMode(data.b())
        // The call on q runs only when low-memory mode is off and isHighMemoryDevice returns
        // exactly true; a null or false result skips it. Any throwable is logged and swallowed, so
        // the level below is still set.
        if (!data.b()) {
            try {
                if (GameLaunchStack.getInstance().isHighMemoryDevice() == true) {
                    VLog.d(
                        "CatowerStrategy",
                        "LowSystemMemoryV2StrategyImpl  stopMonitor by: isHighMemoryDevice = true"
                    )
                    q.b.a().b()
                }
            } catch (e: Throwable) {
                VLog.d("CatowerStrategy", "LowSystemMemoryV2StrategyImpl  stopMonitor fail: ${e.message}" )
            }
        }

        // The level is set last, after the config and the mode.
        GameLaunchStack.getInstance().setStrategyLevel(data.a())
    }

}
