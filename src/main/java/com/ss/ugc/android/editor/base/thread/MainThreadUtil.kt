/*
 * Runs blocks on the main thread through one Handler on the main Looper. postOnMainThread always
 * queues the block, while runOnMainThread runs it inline when already on the main thread and no
 * delay is given.
 */
package com.ss.ugc.android.editor.base.thread

import android.os.Handler
import android.os.Looper

/**
 * lazyOf takes an already built value, so the Handler is created when this property is
 * initialized, not on first use.
 */
private val mainHandler: Handler by lazyOf(Handler(Looper.getMainLooper()))

/**
 * 是否在主线程
 */
fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * 在主线程执行
 */
fun postOnMainThread(delayMs: Long = 0, block: () -> Unit) {
    if (delayMs > 0) {
        mainHandler.postDelayed({
            block()
        }, delayMs)
    } else {
        mainHandler.post {
            block()
        }
    }
}

/**
 * 如果在主线程则在当前线程执行 如果不是在主线程 则切换到主线程执行
 * 注意: 如果有设置delay 参数值大于0的话 那肯定也会切换到主线程执行
 */
fun runOnMainThread(delayMs: Long = 0, block: () -> Unit) {
    if (delayMs > 0) {
        mainHandler.postDelayed({
            block()
        }, delayMs)
    } else {
        if (isMainThread()) {
            block()
        } else {
            mainHandler.post {
                block()
            }
        }
    }
}
