package com.bd.ad.v.game.center.common.dialog

/**
 * A dialog waiting in DialogQueue. The queue shows one at a time, and the next only after the
 * shown one calls onDialogFinished.
 */
interface DialogCallback {

    /** Lower values are shown first. */
    fun priority(): Int

    /** Name used in logs. */
    fun dialogName(): String

    /** Maps the scene id the queue offers to the id passed to canShow and showIn. */
    fun resolveId(id: Int): Int

    fun canShow(id: Int, dialogHost: DialogHost?): Boolean

    fun showIn(id: Int, dialogHost: DialogHost?)

    /** Tells the queue this dialog is gone, so the next one may show. */
    fun onDialogFinished() {
        DialogQueue.onFinished(this)
    }
}
