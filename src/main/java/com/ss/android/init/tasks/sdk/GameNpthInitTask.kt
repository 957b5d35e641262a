/*
 * An InitTask whose run() hands CrashSetup an AccountInfo callback; the actual Npth setup,
 * NpthInitTask().realRun(), happens only when that callback is invoked, not during run() itself.
 */
package com.ss.android.init.tasks.sdk

import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.lego.init.model.InitTask
import com.vellenor.crash.CrashSetup
import com.vellenor.crash.setting.AccountInfo
import com.vellenor.runtime.PhantomRuntime

/**
 * Registers the Npth crash initialization when running as type 1 with the host installed.
 */
class GameNpthInitTask : InitTask() {

    companion object {
        private const val TAG = "GameNpthInitTask"
    }

    override fun run() {
        // Both checks must pass; otherwise run() returns without registering anything, so this
        // task starts no crash setup.
        if (PhantomRuntime.getInstance().getType() == 1) {
            if (PhantomRuntime.getInstance().isHostInstalled()) {
                CrashSetup.register(
                    object : AccountInfo {
                        override fun run() {
                            VLog.d(TAG, "CrashInitTask run")
                            NpthInitTask().realRun()
                        }
                    }
                )
            }
        }
    }
}
