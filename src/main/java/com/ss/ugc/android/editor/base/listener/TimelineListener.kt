/*
 * Declares callbacks for a timeline: slot changes, refresh, segment text, panel display, segment
 * selection, frame updates and release. updateFrame's isUserSelected defaults to false when
 * omitted.
 */
package com.ss.ugc.android.editor.base.listener

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.data.SlotTextData
import com.ss.ugc.android.editor.base.data.TextPanelTab

interface TimelineListener {
    fun onTrackSlot(trackSlot: NLETrackSlot?)
    fun onRefresh()
    fun setSegment(segmentData: SlotTextData?)
    fun showPanel(tab: TextPanelTab?, segmentText: SlotTextData?)
    fun selectSegment(segmentId: String)
    fun updateFrame(frameTime: Long, isUserSelected: Boolean = false)
    fun release()
}
