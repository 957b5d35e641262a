package com.bd.ad.v.game.center.gamedetail.adpter

import com.bd.ad.v.game.center.event.game.GameShareEvent

/**
 * Receives a gift's share or invite request in place of the EventBus post.
 */
interface GameShareListener {
    fun onShare(event: GameShareEvent)
}
