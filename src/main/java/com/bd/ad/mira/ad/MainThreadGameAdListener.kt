/*
 * Receives GameAdInterface calls, which may arrive on any thread, and replays each one on the main
 * thread through a single Handler bound to the main Looper, calling the matching AdEventListener
 * method. Every override has the same two-step shape. First, a PatchProxy check on the incoming
 * call can skip posting. Second, a posted Runnable runs its own PatchProxy check, which can skip
 * delivery. Because all Runnables go to one Handler, the listener sees events in the order they
 * were posted. Each override fixes which listener method it calls, and that pairing is not by
 * name; it is noted at each one.
 */
package com.bd.ad.mira.ad

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bd.ad.mira.ad.listener.AdEventListener
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.GameDurationBean
import com.bd.ad.mira.d.GameAdInterface
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 把[GameAdInterface.GameAdInterfaceStub]的回调切换到主线程后转发给[AdEventListener]
 */
class MainThreadGameAdListener(private val iGameAd: AdEventListener) : GameAdInterface.Stub() {

    companion object {
        /**
         * Shared by the outer call and every posted Runnable in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Bound to the main Looper at construction. Because post always enqueues, the listener never
     * runs inside the incoming call, even when the caller is already on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns right after posting, so the calling thread never waits for the listener.
     */
    override fun onAdEvent(code: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(code),
                this,
                changeQuickRedirect,
                false, 421
            ).isSupported
        ) {
            return
        }
        // The Runnable captures the arguments, so the listener receives the values passed in this
        // call.
        mainHandler.post(object : Runnable {
            override fun run() {
                // Inside the Runnable, this refers to the Runnable itself, so PatchProxy sees the
                // anonymous object, while changeQuickRedirect still comes from the companion.
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 417)
                        .isSupported
                ) {
                    return
                }
                // The event code reaches onCodeReceived unchanged.
                iGameAd.onCodeReceived(code)
            }
        })
    }

    override fun setSoundEnabled(isSound: Boolean) {
        // Boolean arguments are handed to PatchProxy as a byte: 1 for true and 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isSound) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false, 429
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 418)
                        .isSupported
                ) {
                    return
                }
                // setSoundEnabled feeds onReadyChanged with the flag unchanged.
                iGameAd.onReadyChanged(isSound)
            }
        })
    }

    override fun setCountdown(countdown: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(countdown), this, changeQuickRedirect, false, 432)
                .isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 412)
                        .isSupported
                ) {
                    return
                }
                // The countdown value is delivered to onHeightChanged.
                iGameAd.onHeightChanged(countdown)
            }
        })
    }

    override fun setProgress(progress: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(progress),
                this,
                changeQuickRedirect,
                false, 431
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 415)
                        .isSupported
                ) {
                    return
                }
                // Progress is forwarded to onProgress without any range check.
                iGameAd.onProgress(progress)
            }
        })
    }

    override fun showGameAd(gameAdInfo: GameAdInfo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameAdInfo),
                this,
                changeQuickRedirect,
                false, 426
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 414)
                        .isSupported
                ) {
                    return
                }
                // A null GameAdInfo is passed on as null without a check.
                iGameAd.onAdInfoLoaded(gameAdInfo)
            }
        })
    }

    override fun setSkippable(isSkippable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isSkippable) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false, 428
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 407)
                        .isSupported
                ) {
                    return
                }
                // setSkippable is delivered as onVisibilityChanged.
                iGameAd.onVisibilityChanged(isSkippable)
            }
        })
    }

    override fun setGameDuration(gameDurationBean: GameDurationBean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDurationBean),
                this,
                changeQuickRedirect,
                false, 423
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 416)
                        .isSupported
                ) {
                    return
                }
                // A null GameDurationBean reaches onDurationLoaded unchecked.
                iGameAd.onDurationLoaded(gameDurationBean)
            }
        })
    }

    override fun startActivity(action: String, bundle: Bundle) {
        if (PatchProxy.proxy(
                arrayOf(action, bundle),
                this,
                changeQuickRedirect,
                false, 420
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 419)
                        .isSupported
                ) {
                    return
                }
                // Both action and bundle are non-null by signature, and both go to the listener's
                // startActivity on the main thread.
                iGameAd.startActivity(action, bundle)
            }
        })
    }

    override fun onFinish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 424)
                .isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 410)
                        .isSupported
                ) {
                    return
                }
                // onFinish is delivered as onClose. Any events posted earlier are handled before
                // it.
                iGameAd.onClose()
            }
        })
    }

    override fun setClickable(isClickable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isClickable) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false, 422
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 411)
                        .isSupported
                ) {
                    return
                }
                // setClickable is delivered as onFullScreenChanged.
                iGameAd.onFullScreenChanged(isClickable)
            }
        })
    }

    override fun setVisible(isVisible: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isVisible) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false, 425
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 409)
                        .isSupported
                ) {
                    return
                }
                // setVisible is delivered as onEnabledChanged.
                iGameAd.onEnabledChanged(isVisible)
            }
        })
    }

    override fun setLoading(isLoading: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isLoading) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false, 427
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 408)
                        .isSupported
                ) {
                    return
                }
                // setLoading is delivered as onMuteChanged.
                iGameAd.onMuteChanged(isLoading)
            }
        })
    }

    override fun reportEvent(requestId: String, success: Boolean, errCode: Int, message: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestId, if (success) 1.toByte() else 0.toByte(), errCode, message),
                this,
                changeQuickRedirect,
                false, 430
            ).isSupported
        ) {
            return
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 413)
                        .isSupported
                ) {
                    return
                }
                // message may be null and is passed on as it is, along with requestId, success and
                // errCode from this call.
                iGameAd.onReportEvent(requestId, success, errCode, message)
            }
        })
    }
}
