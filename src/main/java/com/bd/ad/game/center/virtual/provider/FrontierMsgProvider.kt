/*
 * Keeps a registry of client binders sent with INIT and uses it to query or set their enabled
 * state through FrontierMsgInterface. isForeground asks each registered binder in turn and reports
 * true on the first enabled one, while dispatchToastState sets every binder enabled on an io
 * thread. Each binder is dropped from the registry when its process dies.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import android.os.IBinder
import com.bd.ad.mira.frontier.FrontierMsgInterface as IFrontierMsgInterface
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.common.simple.SimpleObserver
import com.bd.ad.v.game.center.frontier.toast.WsToastQueue
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

class FrontierMsgProvider private constructor() : LegacyVirtualProvider {
    companion object {
        val instance = FrontierMsgProvider()
        /**
         * Copy-on-write, so loops walk a snapshot while death callbacks remove entries; a binder
         * sent twice is stored twice, each copy with its own recipient that removes one entry.
         */
        private val binders = CopyOnWriteArrayList<IBinder>()
        private const val WSS_TAG = "WSS_FrontierMsgProvider"
    }

    class FrontierDeathRecipient(private val binder: IBinder) : IBinder.DeathRecipient {
        override fun binderDied() {
            instance.removeBinder(binder, this)
        }
    }

    private fun addBinder(binder: IBinder) {
        binders.add(binder)
        binder.linkToDeath(FrontierDeathRecipient(binder), 0)
    }

    private fun removeBinder(binder: IBinder, recipient: IBinder.DeathRecipient) {
        binders.remove(binder)
        try {
            binder.unlinkToDeath(recipient, 0)
        } catch (ignored: Exception) {
            //do nothing
        }
    }

    /**
     * 检查是否在前台
     */
    fun isForeground(): Boolean {
        // A binder whose call throws is logged and skipped; with no binders, or none enabled, the
        // result is false.
        for (binder in binders) {
            try {
                if (IFrontierMsgInterface.Stub.asInterface(binder).isEnabled) {
                    return true
                }
            } catch (e: Exception) {
                VLog.w(WSS_TAG, "isForeground fail：", e)
            }
        }
        return false
    }

    fun dispatchToastState() {
        Observable.create(ToastStateEmitter.instance)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(SimpleObserver<String>())
    }

    class ToastStateEmitter private constructor() : ObservableOnSubscribe<String> {
        companion object {
            val instance = ToastStateEmitter()
        }

        /**
         * The single empty string only completes the stream, and it is emitted after every binder
         * has been tried.
         */
        override fun subscribe(emitter: ObservableEmitter<String>) {
            for (binder in binders) {
                try {
                    IFrontierMsgInterface.Stub.asInterface(binder).isEnabled = true
                } catch (e: Exception) {
                    VLog.w(WSS_TAG, "onWSToastState fail：", e)
                }
            }
            emitter.onNext("")
            emitter.onComplete()
        }
    }

    override fun call(method: String?, extras: Bundle?): Bundle? {
        if ("SHOW_TOAST" == method) {
            WsToastQueue.showToast()
        } else if ("INIT" == method && extras != null) {
            // INIT without a binder returns early without registering; null extras and unknown
            // methods do nothing, and SHOW_TOAST needs no extras.
            val binder = extras.getBinder("INIT_BINDER") ?: return null
            instance.addBinder(binder)
        }
        return null;
    }
}
