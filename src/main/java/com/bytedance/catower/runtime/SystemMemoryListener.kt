package com.bytedance.catower.runtime

/** Told the device's available, total and low-memory threshold bytes. */
internal interface SystemMemoryListener {
    fun onSystemMemory(availMem: Long, totalMem: Long, threshold: Long, lowMemory: Boolean)
}
