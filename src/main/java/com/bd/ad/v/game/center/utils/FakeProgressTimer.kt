/*
 * Emits a made-up progress value to a listener every 50 ms until it reaches maxProgress. The
 * duration is split into three equal stages with precomputed step sizes, and tick chooses the step
 * by the first threshold the current progress is still below. start resets the state and
 * subscribes to an Rx interval. stop, or reaching the cap, sets finished, but only stop disposes
 * the subscription. The listener runs on an IO scheduler thread, not the main thread.
 */
package com.bd.ad.v.game.center.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FakeProgressTimer(
    private val durationMs: Long,
    maxFakeProgress: Float,
    private val onProgressUpdateListener: ProgressListener
) {
    /**
     * Only maxProgress is capped at 1.0; the stage thresholds below use the uncapped argument.
     */
    private val maxProgress = if (maxFakeProgress > 1.0f) 1.0f else maxFakeProgress

    init {
        if (durationMs <= 50) throw IllegalArgumentException("duration too small, must > 50(ms)")
        if (maxFakeProgress == 0.0f) throw IllegalArgumentException("max fake progress mast > 0")
    }
    // Three stages of a third of the duration each: up to 90% of the max, up to 98%, then towards 1.
    private val stage1Threshold = maxFakeProgress * 0.9f
    private val stage2Threshold = maxFakeProgress * 0.98f
    private val interval = 50L
    private val totalStages = 3
    private val stageDuration = durationMs / totalStages
    /**
     * Each stage takes at least one step, even for short durations. Example: 3000 ms and max 0.5
     * give 20 steps per stage, with thresholds 0.45 and 0.49 and steps 0.0225, 0.002 and 0.0255.
     * The first stage-3 step jumps past 0.5, so the value is clamped and the timer finishes.
     */
    private val stage1Steps = (stageDuration / interval).toLong().coerceAtLeast(1)
    private val stage1Step = stage1Threshold / stage1Steps
    private val stage2StageSteps = (stageDuration / interval).toLong().coerceAtLeast(1)
    private val stage2Step = (stage2Threshold - stage1Threshold) / stage2StageSteps
    private val stage3StageSteps = (stageDuration / interval).toLong().coerceAtLeast(1)
    /**
     * Stage 3 aims at 1 rather than maxProgress, and the clamp in tick stops it at the cap.
     */
    private val stage3Step = (1 - stage2Threshold) / stage3StageSteps

    private var progress = 0f
    private var finished = false
    private var disposable: Disposable? = null

    fun start() {
        progress = 0f
        finished = false
        // Disposing the previous subscription stops a restart from running two intervals at once.
        disposable?.dispose()

        Observable.interval(
            0,
            interval,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    tick()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun tick() {
        // After finishing, ticks keep arriving but change nothing.
        if (finished) return
        val delta = when {
            progress < stage1Threshold -> stage1Step
            progress < stage2Threshold -> stage2Step
            else -> stage3Step
        }

        progress += delta

        if (progress >= maxProgress) {
            progress = maxProgress
            // From here on ticks return early, but the interval keeps firing until stop.
            finished = true
        }
        // The final callback carries exactly maxProgress.
        onProgressUpdateListener.onProgress(progress)
    }

    fun stop() {
        finished = true
        disposable?.dispose()
    }
}
