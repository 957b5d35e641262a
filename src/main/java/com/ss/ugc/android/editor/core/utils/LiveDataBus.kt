package com.ss.ugc.android.editor.core.utils

import androidx.lifecycle.MutableLiveData

/**
 * Named live data channels shared by the editor's parts; one channel per key.
 */
class LiveDataBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun getInstance(): LiveDataBus = instance
    }
}
