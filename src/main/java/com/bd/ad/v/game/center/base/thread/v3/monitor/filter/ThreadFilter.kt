/*
 * Holds monitor switches and substring rules: flags packs one switch per bit, and matchesFilter
 * checks a thread message against the rules.
 */
package com.bd.ad.v.game.center.base.thread.v3.monitor.filter

import android.text.TextUtils

object ThreadFilter {
    //标志位，每一位对应一个开关
    @Volatile
    var flags: Int = 0

    var enabled: Boolean = false

    //规则列表
    var filters: List<String> = ArrayList()
        set(value) {
            field = value
        }

    var maxWaitMs: Long = 0

    var intervalMs: Long = 0

    var startTime: Long = 0

    /**
     * Bit 0 is trace, bit 1 memory, bit 2 network; flags 5 enables trace and network but not
     * memory.
     */
    fun isTraceEnabled(): Boolean {
        return (flags and 0x1) == 1
    }

    fun isMemoryEnabled(): Boolean {
        return (flags and 0x2) == 2
    }

    fun isNetworkEnabled(): Boolean {
        return (flags and 0x4) == 4
    }

    /**
     * A null or empty message never matches; otherwise the first rule found inside the message
     * returns true.
     */
    fun matchesFilter(threadMsg: String?): Boolean {
        if (TextUtils.isEmpty(threadMsg)) {
            return false
        }

        for (filter in filters) {
            if (threadMsg?.contains(filter) == true) {
                return true
            }
        }

        return false
    }
}
