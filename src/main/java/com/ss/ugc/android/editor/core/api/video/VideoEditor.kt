package com.ss.ugc.android.editor.core.api.video

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.io.IOException

/**
 * video editor
 */
interface VideoEditor {

    /**
     * 获取当前时间轴sessionId
     */
    fun getSessionId(): String

    /**
     * easy export api
     */
    fun export(context: Context, filePath: String, tempDir: String, listener: ExportListener?): Boolean

    /**
     * easy add media api
     */
    @Throws(IOException::class)
    fun addMedia(list: List<EditMedia?>)

    /**
     * easy add media at api
     */
    @Throws(IOException::class)
    fun addMediaAt(list: List<EditMedia?>?, index: Int)

    /**
     * add slot api
     */
    @Throws(IOException::class)
    fun addTrackSlot(mediaList: List<EditMedia>, relativeStart: Long = 0): NLETrackSlot?

    /**
     * 更改时间轴速度主入口
     * @param param
     */
    fun changeSpeed(param: ChangeSpeedParam)

    /**
     * 主时间轴，素材库裁剪入口
     * @param param
     */
    fun applyCrop(param: CropParam)

    /**
     * Registers the callback for position, state, error and completion events.
     */
    fun setPlayerListener(playerListener: PlayerListener)

    /**
     * 定位当前画面到某个点
     */
    fun onSeek(seekTime: Float): Boolean

    /**
     * 蒙版应用入口
     * @param param
     */
    fun applyMask(param: MaskParam)

    /**
     * Duration and position return Long, while onSeek takes Float and PlayerListener.onPosition
     * reports Double.
     */
    fun getDuration(): Long
    fun getCurrentPosition(): Long
    fun isPlaying(): Boolean
    fun isStopped(): Boolean
    fun isPaused(): Boolean
    /**
     * State queries; PlayerListener.onState reports state changes as an Int code.
     */
    fun isReady(): Boolean
    fun isRecording(): Boolean

    /**
     * Current playback rate, the same type as ChangeSpeedParam.speed.
     */
    fun getPlaybackSpeed(): Float

    /**
     * 销毁视频编辑器
     */
    fun release()
}
