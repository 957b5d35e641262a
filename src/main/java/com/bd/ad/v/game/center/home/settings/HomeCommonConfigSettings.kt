/*
 * A GsonDecoder bound to HomeCommonConfig, used to decode the stored home_common_config value.
 */
package com.bd.ad.v.game.center.home.settings

import com.bd.ad.game.center.common.settings.GsonDecoder

class HomeCommonConfigSettings: GsonDecoder<HomeCommonConfig>()
