/*
 * Base class for mini game ads; loadTime holds a value that is zero until set.
 */
package com.bd.ad.v.game.center.minigame.ad

open class BaseMiniGameAd {
    var loadTime: Long = 0
}
