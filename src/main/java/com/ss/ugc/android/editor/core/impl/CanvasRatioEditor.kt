/*
 * Changes the canvas aspect ratio through the VolumeControl methods. setVolume stores the ratio in
 * both the change event and the model. getVolume reads the event back or derives a ratio from the
 * first main track clip.
 */
package com.ss.ugc.android.editor.core.impl

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.ugc.android.editor.core.EditorContext
import com.ss.ugc.android.editor.core.api.d.VolumeControl

class CanvasRatioEditor(editorContext: EditorContext) : BaseEditor(editorContext), VolumeControl {

    private var savedPlayerPosition: Int = 0

    override fun setVolume(ratio: Float): Boolean {
        // The position is saved before pausing and restored after the commit, so the playhead
        // stays where it was.
        savedPlayerPosition = editorContext.videoPlayer.getCurrentPosition()
        this.pausePlayer()
        editorContext.changeRatioEvent.value = ratio
        nleModel.canvasRatio = ratio
        nleEditor.commit()
        editorContext.videoPlayer.setPosition(savedPlayerPosition)
        return true
    }

    override fun getVolume(): Float {
        return editorContext.changeRatioEvent.run {
            value ?: calculateDefaultRatio()
        }
    }

    private fun calculateDefaultRatio(): Float {
        val firstSlotSPtr = mainTrack.getSlots().firstOrNull()
        // 9:16 unless the first main track clip has a usable size
        var volume = 0.5625f
        firstSlotSPtr?.apply {
            NLESegmentVideo.dynamicCast(this.mainSegment).getAVFile()?.apply {
                if (height != 0L) {
                    // For example, a 1920 by 1080 clip gives about 1.78. A zero height keeps the
                    // default instead of dividing by zero.
                    volume = width.toFloat() / height.toFloat()
                }
            }
        }
        return volume
    }
}
