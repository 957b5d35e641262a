package com.bd.ad.v.game.center.minigame.ad

class MiniGameAdActivity {
    /**
     * An empty companion still gives the class a target for companion extensions.
     */
    companion object
}
