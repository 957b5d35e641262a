package com.bytedance.catower.runtime

/** Told the app's heap use: share of the maximum, used and available bytes. */
internal interface MemoryListener {
    fun onMemoryChanged(pct: Float, usedMemory: Long, availMemory: Long, force: Boolean)
}
