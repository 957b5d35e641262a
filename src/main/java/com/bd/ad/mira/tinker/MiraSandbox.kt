package com.bd.ad.mira.tinker

import android.os.Bundle
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster
import com.vellenor.runtime.PhantomRuntime

/**
 * Watches the game process's exit: once an exit mode is set, a shutdown hook reports the exit
 * with that mode to the host.
 */
object MiraSandbox {
    @Volatile
    private var exitMode = 0
    private var exitHook: Thread? = null

    @JvmStatic
    fun setProcessExitCallback(mode: Int) {
        exitMode = mode
        installExitHook()
    }

    /** Puts the exit hook back when it was removed since the mode was set. */
    @JvmStatic
    fun recoverProcessKillHook() {
        if (exitMode != 0) {
            installExitHook()
        }
    }

    @Synchronized
    private fun installExitHook() {
        val hook = exitHook ?: Thread {
            val bundle = Bundle()
            bundle.putInt("exit_mode", exitMode)
            bundle.putString("package_name", PhantomRuntime.getInstance().packageName)
            GameLogBroadcaster.logEvent("game_process_exit", bundle)
        }.also { exitHook = it }
        try {
            Runtime.getRuntime().addShutdownHook(hook)
        } catch (e: IllegalArgumentException) {
            // Already registered.
        } catch (e: IllegalStateException) {
            // The process is already shutting down.
        }
    }
}
