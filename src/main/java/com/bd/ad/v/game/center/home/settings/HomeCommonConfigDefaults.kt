/*
 * Supplies the fallback home config: overall score 8, no auto refresh.
 */
package com.bd.ad.v.game.center.home.settings

class HomeCommonConfigDefaults {
    fun createDefaultConfig(): HomeCommonConfig {
        return HomeCommonConfig(8f,false)
    }
}
