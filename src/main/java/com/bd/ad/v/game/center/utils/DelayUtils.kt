/*
 * Runs a Runnable once after a delay on an RxJava io thread. runDelayed emits a single value,
 * delays it and hands it to DelayedObserver. Its onNext runs the task and passes anything thrown
 * to the optional onError callback, so the exception does not reach the stream.
 */
package com.bd.ad.v.game.center.utils

import com.bd.ad.v.game.center.common.simple.SimpleObserver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DelayUtils {
    companion object DelayHelper {
        @JvmStatic
        fun runDelayed(
            delay: Long,
            timeUnit: TimeUnit,
            runnable: Runnable,
            onError: ((err: Throwable) -> Unit)?
        ) {
            Observable.just(1)
                .delay(delay, timeUnit)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(DelayedObserver(runnable, onError))
        }

        private class DelayedObserver constructor(
            private val runnable: Runnable,
            private val onError: ((err: Throwable) -> Unit)?
        ) : SimpleObserver<Int>() {
            override fun onNext(o: Int) {
                super.onNext(o)
                try {
                    runnable.run()
                } catch (tr: Throwable) {
                    // With a null onError, a Throwable from the runnable is caught and dropped.
                    onError?.invoke(tr)
                }
            }
        }
    }
}
