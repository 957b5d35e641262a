/*
 * Returns one handler per type code and caches it in a lazily built map: 0 gives SdkSilentHandler,
 * 1 gives CloudGameSilentHandler, and any other code gives a NoopSilentHandler. Repeated calls
 * with the same code return the same instance.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.download.silent.impl.CloudGameSilentHandler
import com.bd.ad.v.game.center.download.silent.impl.NoopSilentHandler
import com.bd.ad.v.game.center.download.silent.impl.SdkSilentHandler

object SilentDownloadHandlerFactory {

    private val handlerMapLazy = lazy {
        mutableMapOf<Int, SilentDownloadHandler2>()
    }

    fun getHandler(type: Int) : SilentDownloadHandler2 {
        var handler = getHandlerMap()[type]
        if (handler == null) {
            handler = when(type) {
                0 -> {
                    SdkSilentHandler().apply {
                        getHandlerMap()[type] = this
                    }
                }
                1 -> {
                    CloudGameSilentHandler()
                }
                else -> {
                    NoopSilentHandler()
                }
            }
            // Every unknown code gets its own cached no-op instance, so codes 5 and 7 keep
            // separate entries.
            getHandlerMap()[type] = handler
        }

        return handler
    }

    private fun getHandlerMap(): MutableMap<Int, SilentDownloadHandler2> {
        return handlerMapLazy.value
    }
}
