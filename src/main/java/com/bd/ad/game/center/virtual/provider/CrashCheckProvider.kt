package com.bd.ad.game.center.virtual.provider

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hears the failures that game processes report to the main process (crash, system exit, engine
 * death) and tells the registered process listeners which package's process went down.
 */
object CrashCheckProvider {

    interface ProcessListener {
        fun onProcessCrash(pkgName: String)
    }

    private val listeners = CopyOnWriteArrayList<ProcessListener>()

    fun addProcessListener(listener: ProcessListener) {
        listeners.addIfAbsent(listener)
    }

    /** A failure without a package name names no process, so no listener hears it. */
    fun onGameFail(hash: String?, packageName: String?, failType: Int) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        for (listener in listeners) {
            listener.onProcessCrash(packageName)
        }
    }
}
