package com.bytedance.catower.runtime

/** Told the used share and free bytes of the external and internal storage. */
internal interface StorageListener {
    fun onExternalStorage(pct: Float, freeSize: Long)

    fun onInternalStorage(pct: Float, freeSize: Long)
}
