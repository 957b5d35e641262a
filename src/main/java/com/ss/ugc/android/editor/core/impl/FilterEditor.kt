/*
 * Applies named adjustment filters in two places: revertAdjust works on model-level filter tracks
 * found by adjust type, and applyAdjust works on filters attached to the selected slot. Both
 * update an existing filter's intensity and resource file in place. When none exists, they build a
 * new NLESegmentFilter named after the adjust type. Both then commit.
 */
package com.ss.ugc.android.editor.core.impl

import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.EditorContext
import com.ss.ugc.android.editor.core.api.a.AdjustHandler
import com.ss.ugc.android.editor.core.api.a.AdjustParam
import com.ss.ugc.android.editor.core.findFilterSegment

class FilterEditor(editorContext: EditorContext) : BaseEditor(editorContext), AdjustHandler {
    override fun revertAdjust(param: AdjustParam): Boolean {
        //try to find the specific nleFilter by adjustType
        val nleFilter = nleModel.findFilterSegment(param.adjustType)
        // An existing filter of this type is changed in place instead of a second one being added.
        if (nleFilter != null) {
            nleFilter.setIntensity(param.intensity)
            nleFilter.effectSDKFilter.resourceFile = param.filterPath
            nleEditor.commit()
        }
        if (nleFilter == null) {
            // No filter of this type exists yet, so a new filter track with a single slot is added
            // to the model, with the adjust type stored as the filter name.
            val track = NLETrack().apply {
                extraTrackType = NLETrackType.FILTER
            }
            val videoTrackSlot = NLETrackSlot()
            val segmentFilter = NLESegmentFilter().apply {
                effectSDKFilter = NLEResourceNode().apply {
                    resourceFile = param.filterPath
                }
                intensity = param.intensity
                filterName = param.adjustType
            }
            videoTrackSlot.setMainSegment(segmentFilter)
            track.addSlot(videoTrackSlot)
            nleModel.addTrack(track)
            nleEditor.commit()
            return true
        }
        return false
    }

    override fun applyAdjust(adjustRequest: AdjustParam): Boolean {
        // Without a selected track nothing changes and false is returned, even when a slot is
        // selected.
        selectedNleTrack ?: return false
        selectedNleTrackSlot?.also { slot ->
            //try to find the specific nleFilter by adjustType
            val nleFilter = slot.getFilterByName(adjustRequest.adjustType)
            nleFilter?.also {
                it.segment.intensity = adjustRequest.intensity
                it.segment.effectSDKFilter.resourceFile = adjustRequest.filterPath
                nleEditor.commit()
            }
            when {
                nleFilter == null -> {
                    val customFilter = NLEFilter()
                    val segmentFilter = NLESegmentFilter().apply {
                        effectSDKFilter = NLEResourceNode().apply {
                            resourceFile = adjustRequest.filterPath
                        }
                        intensity = adjustRequest.intensity
                        filterName = adjustRequest.adjustType
                    }
                    customFilter.segment = segmentFilter
                    // The new filter is attached to the selected slot itself rather than placed on
                    // a separate filter track.
                    slot.addFilter(customFilter)
                    nleEditor.commit()
                }
                else -> {
                    nleEditor.commit()
                }
            }
            return true
        }
        // Reached only when no slot is selected.
        return false
    }


}
