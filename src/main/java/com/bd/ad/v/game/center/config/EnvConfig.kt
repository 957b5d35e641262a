package com.bd.ad.v.game.center.config

import com.bd.ad.game.center.common.debug.OuterDebugHelper

/**
 * The server environment picked in the debug settings.
 */
object EnvConfig {

    /** True when the debug settings point requests at the BOE test environment. */
    @JvmStatic
    fun isBoeEnv(): Boolean = OuterDebugHelper.getSettings().isBoe
}
