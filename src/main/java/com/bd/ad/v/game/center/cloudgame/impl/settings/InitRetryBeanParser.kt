package com.bd.ad.v.game.center.cloudgame.impl.settings

import com.bd.ad.v.game.center.cloudgame.impl.model.InitRetryBean
import com.bd.ad.game.center.common.settings.GsonDecoder

/**
 * [InitRetryBean] 的自定义解析器
 */
class InitRetryBeanParser : GsonDecoder<InitRetryBean>() {
}
