/*
 * Declares a single callback, onComplete, with no arguments.
 */
package com.bd.ad.v.game.center

interface RealNameCallback {
    fun onComplete()
}
