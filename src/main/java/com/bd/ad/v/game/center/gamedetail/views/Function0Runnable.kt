/*
 * Adapts a Kotlin no-argument function to a Runnable, discarding its result.
 */
package com.bd.ad.v.game.center.gamedetail.views

import kotlin.jvm.functions.Function0

class Function0Runnable internal constructor(private val action: Function0<Any>) : Runnable {
    override fun run() {
        this.action.invoke()
    }
}
