/*
 * Provides a FIFO queue with an optional size cap. Once the size passes maxSize, offer removes the
 * oldest element and returns it, so the caller can dispose of it. A maxSize of zero or less turns
 * the cap off.
 */
package com.bd.ad.v.game.center.ad.homead.v2

import java.util.LinkedList

class MaxSizeQueue<T>(private val maxSize: Int) {
    private val mQueue = LinkedList<T>()

    // 是否不限制大小了
    private fun noLimit() = maxSize <= 0

    fun offer(e: T?): T? {
        if (e == null) {
            return null
        }

        mQueue.offer(e)
        // For example, with maxSize 4 and four items queued, a fifth offer makes the size 5 and
        // returns the head.
        if (!noLimit() && mQueue.size > maxSize) {
            return mQueue.removeFirst()
        } else {
            return null
        }
    }

    fun removeIfContains(callback: (T) -> Boolean) {
        val iterator = mQueue.iterator()
        var value: T? = null
        while (iterator.hasNext()) {
            val t = iterator.next()
            if (callback.invoke(t)) {
                value = t
                break
            }
        }
        if (value != null) {
            // Only the first element that matches is removed.
            mQueue.remove(value)
        }
    }

    fun poll(): T? {
        return mQueue.poll()
    }

    fun size(): Int {
        return mQueue.size
    }

    fun clear() {
        mQueue.clear()
    }
}
