/*
 * Replaces, once per process, the ActivityThread list of applications with a copy that drops null
 * elements, reaching the field through the ActivityThreadMirror helpers. The hooked flag is set
 * before the attempt, so a failure is logged and never retried.
 */
package com.vellenor.hook.at

import android.app.Application
import android.util.Log
import com.vellenor.reflect.mirror.app.ActivityThreadMirror

internal object AllApplicationsHooker {
    private var hooked = false

    // 将 AT.mAllApplications 替换为不接受 null 元素的列表
    @Suppress("UNCHECKED_CAST")
    fun hookAllApplications() {
        if (hooked) return
        hooked = true

        try {
            val at = ActivityThreadMirror.currentActivityThread()?.get()
            val value = ActivityThreadMirror.allApplications()?.get(at)

            // A null or differently typed field value fails this cast and lands in the catch
            // block.
            val kotlinList = value as ArrayList<Application?>
            val nonNullList = NotAllowNullArrayList(kotlinList)
            ActivityThreadMirror.allApplications()?.set(at, nonNullList)
        } catch (e: Throwable) {
            Log.w("AllApplicationsHooker", "Failed to hook AT.mAllApplications.", e)
        }
    }

    // 丢弃所有 null 元素的 ArrayList
    private class NotAllowNullArrayList<E>(list: Collection<E>) : ArrayList<E>(list.filterNotNull()) {
        override val size: Int get() = super.size

        override fun add(element: E): Boolean {
            return if (element != null) super.add(element) else false
        }

        override fun add(index: Int, element: E) {
            if (element == null) return
            super.add(index, element)
        }

        /**
         * A null leaves the slot unchanged and returns null rather than the previous element.
         */
        override fun set(index: Int, element: E): E {
            return if (element == null) element else super.set(index, element)
        }

        /**
         * Bulk inserts are filtered too, so the returned flag reflects only the non-null elements
         * added.
         */
        override fun addAll(elements: Collection<E>): Boolean {
            return super.addAll(elements.filterNotNull())
        }

        override fun addAll(index: Int, elements: Collection<E>): Boolean {
            return super.addAll(index, elements.filterNotNull())
        }

        override fun removeAt(index: Int): E {
            return super.removeAt(index)
        }
    }
}
