/*
 * Callback the scheduler fires when a prepare task finishes, carrying the task's source URL.
 */
package com.bd.ad.v.game.center.cutsame.prepare

interface GlobalTaskListener {
    fun onComplete(task: PrepareTask?, success: Boolean, sourceUrl: String)
}
