/*
 * Activity subclass for mini game ads, with an empty companion object.
 */
package com.bd.ad.v.game.center.minigame.ad

class MiniGameAdActivity : android.app.Activity() {
    companion object
}
