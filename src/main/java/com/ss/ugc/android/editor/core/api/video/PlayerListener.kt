/*
 * Callbacks for playback position, integer state codes, errors and completion.
 */
package com.ss.ugc.android.editor.core.api.video

/**
 *
 *
 * 播放器状态.播放控制相关的接口
 */

interface PlayerListener {

    /**
     * 播放位置集合
     * position为当前播放位置的时间戳
     */
    fun onPosition(position: Double)

    /**
     * NLEPlayer状态变化
     */
    fun onState(state: Int)

    fun onError(code: Int, message: String)

    /**
     * 播放完成
     */
    fun onComplete()

    /**
     * An empty companion object still gives companion extension functions somewhere to attach.
     */
    companion object
}
