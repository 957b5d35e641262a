/*
 * Pushes a cached task model to a newly registered callback binder on a worker thread.
 * GameTaskProvider runs it when GET_TASK finds a stored model.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.IBinder
import android.util.Log
import com.bd.ad.mira.game.TaskInfoCallback
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel

class GetTaskRunnable constructor(

    private val binder: IBinder,

    private val model: VirtualFloatTaskModel,) : Runnable {

    override fun run() {
        // Remote failures are only logged.
        try {
            TaskInfoCallback.Stub.asInterface(binder).setTask(model)
        } catch (ex: Exception) {
            Log.e(
                "GameTaskProvider",
                "call: $ex"
            )
        }
    }

}
