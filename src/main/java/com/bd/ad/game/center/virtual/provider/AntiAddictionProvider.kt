/*
 * Takes anti-addiction check requests through call and relays the resulting events back to the
 * requesting process over a binder. A CHECK_ADDICTION request replaces the stored callback binder
 * and package name, then starts AntiAddictionLogic's check with the callback object below. That
 * object forwards each event to whichever binder is stored at that moment. A death recipient
 * clears the binder when its process dies, so later events are dropped. Every other method name is
 * handed to AddictionCallHandler.report.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import com.bd.ad.mira.addiction.AddictionCallback
import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.report.AddictionCallHandler
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.utils.AppUtils

object AntiAddictionProvider : LegacyVirtualProvider {

    /**
     * Each event wraps the current callbackBinder in an AddictionCallback proxy. With no binder
     * the event is silently dropped, and a remote exception is only logged, so a dead client never
     * throws back into AntiAddictionLogic.
     */
    private val callback: AddictionContext = object : AddictionContext {
        override fun onStart() {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onStart()
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onLimit() {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onLimit()
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onExit() {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onExit()
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onTimeUpdate(interval: Long) {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onTimeUpdate(interval)
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onReset() {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onReset()
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onForceExit() {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onForceExit()
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onNotice(reason: String) {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onNotice(reason)
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }

        override fun onTip(text: String) {
            try {
                callbackBinder?.let {
                    AddictionCallback.Stub.asInterface(it)?.onTip(text)
                }
            } catch (e: Exception) {
                VLog.e("AntiAddictionProvider", "call: $e")
            }
        }
    }

    /**
     * binderDied runs on a binder thread, while call changes these fields inside the
     * runOnMainThread block, so they are volatile to keep writes visible across threads.
     */
    @Volatile
    private var pkgName = ""

    @Volatile
    private var callbackBinder: IBinder? = null

    /**
     * A single instance is used for linking and unlinking, so unlinkToDeath matches the recipient
     * linked earlier.
     */
    private val deathRecipient = AntiAddictionDeathRecipient()

    /**
     * Getting the logic instance when the object is first loaded means it exists before the first
     * request arrives.
     */
    init {
        VLog.i("AntiAddictionProvider", "init")
        AntiAddictionLogic.getInstance()
    }

    /**
     * The returned Bundle is always null; check results reach the caller only through the binder
     * callbacks.
     */
    override fun call(method: String?, extras: Bundle?): Bundle? {
        if ("CHECK_ADDICTION" == method) {
            // 放到主线程来处理
            AppUtils.runOnMainThread {
                VLog.i(
                    "AntiAddictionProvider",
                    "call -> method:$method, isMain:${
                        Looper.getMainLooper() == Looper.myLooper()
                    }"
                )
                // A CHECK_ADDICTION request without extras does nothing at all, not even a check.
                if (extras != null) {
                    try {
                        // The recipient nulls callbackBinder whichever binder died. Without
                        // unlinking the old binder first, its later death would wipe out the new
                        // one.
                        callbackBinder?.unlinkToDeath(deathRecipient, 0)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                    // If the extra is missing this stores null, and events are dropped until a
                    // later request supplies a binder.
                    callbackBinder = extras.getBinder("CALL_BACK_BINDER")
                    try {
                        callbackBinder?.linkToDeath(deathRecipient, 0)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                    pkgName = extras.getString("extra.crashreport.arg.pkgname", "")
                    checkAddiction()
                }
            }
        } else {
            // Other method names and their extras go unchanged to AddictionCallHandler.report.
            AppUtils.runOnMainThread { AddictionCallHandler.report(method, extras) }
        }
        return null
    }

    private fun checkAddiction() {
        VLog.i(
            "AntiAddictionProvider",
            "check addiction -> isMain: ${Looper.getMainLooper() == Looper.myLooper()}"
        )
        AntiAddictionLogic.getInstance().checkAddiction(callback, pkgName, 0)
    }

    /**
     * After binderDied, callbackBinder is null, so callback events stop until a new
     * CHECK_ADDICTION links another binder.
     */
    internal class AntiAddictionDeathRecipient : IBinder.DeathRecipient {
        override fun binderDied() {
            callbackBinder?.unlinkToDeath(this, 0)
            callbackBinder = null
        }
    }
}
