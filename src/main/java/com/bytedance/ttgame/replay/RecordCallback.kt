package com.bytedance.ttgame.replay

/**
 * Passes recording failures of ReplayEngine to the client that started the recording.
 */
class RecordCallback(private val binder: SRService.ServiceBinder) {

    fun onError(code: Int) {
        try {
            binder.client?.onError(code)
        } catch (e: Exception) {
            TraceLog.error("client.onError failed", e, "RecordCallback")
        }
    }
}
