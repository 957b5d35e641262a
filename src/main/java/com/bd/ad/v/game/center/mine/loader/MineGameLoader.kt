package com.bd.ad.v.game.center.mine.loader

import android.os.Handler
import com.bd.ad.v.game.center.mine.chain.MineGameChain

/** Loads the "mine" game list from the stored scan and sends it to a handler as the message object. */
object MineGameLoader {

    @JvmStatic
    fun load(handler: Handler) {
        val chain = MineGameChain()
        chain.setOnLoadedListener { games ->
            handler.sendMessage(handler.obtainMessage(0, games))
        }
        chain.load(true)
    }
}
