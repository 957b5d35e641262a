/*
 * Forwards a record click to the game's TaskInfoCallback binder from a CPU executor thread.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.IBinder
import android.util.Log
import com.bd.ad.mira.game.TaskInfoCallback

class RecordClickRunnable constructor(

    private val binder: IBinder?,) : Runnable {

    override fun run() {
        // A null binder makes this a no-op, and remote exceptions are logged, not thrown.
        try {
            binder?.let {
                TaskInfoCallback.Stub.asInterface(binder).recordClick()
            }
        } catch (ex: Exception) {
            Log.e(
                "GameTaskProvider",
                "call: $ex"
            )
        }
    }

}
