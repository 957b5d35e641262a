/*
 * Request object for VideoEditor.changeSpeed: an optional speed, an optional tone flag, a
 * keep-playing flag and an optional SpeedListener.
 */
package com.ss.ugc.android.editor.core.api.video

data class ChangeSpeedParam(
    val speed: Float?,
    val changeTone: Boolean?,
    val keepPlay: Boolean,
    val listener: SpeedListener?
){
    override fun toString(): String {
        return "ChangeSpeedParam(speed=$speed, changeTone=$changeTone, keepPlay=$keepPlay, listener=$listener)"
    }
}
