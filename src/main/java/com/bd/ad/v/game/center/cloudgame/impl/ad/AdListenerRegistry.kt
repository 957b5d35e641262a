/*
 * Keeps one error listener per request id in a process-wide map. Registering again replaces the
 * listener, and dispatchError forwards a code and message to the listener stored for that id.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad

object AdListenerRegistry {

    private val adListenersLazy: MutableMap<String, AdErrorListener> by lazy {
        mutableMapOf()
    }

    fun registerListener(requestId: String?, onAdStateChangedListener: AdErrorListener) {
        // Null or empty ids are never stored, so any dispatch for them finds no listener.
        requestId.takeIf { !it.isNullOrEmpty() }?.also {
            getListeners().put(it, onAdStateChangedListener)
        }
    }

    fun unregisterListener(requestId: String?) {
        requestId.takeIf { !it.isNullOrEmpty() }?.also {
            getListeners().remove(it)
        }
    }

    @JvmStatic
    fun dispatchError(requestId: String?, errorCode: Int, errorMsg: String) {
        requestId?.let {
            getListeners().get(it)?.onAdError(errorCode, errorMsg)
        }
    }

    private fun getListeners(): MutableMap<String, AdErrorListener> {
        return adListenersLazy
    }
}
