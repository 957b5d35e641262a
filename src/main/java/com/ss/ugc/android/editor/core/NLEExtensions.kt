package com.ss.ugc.android.editor.core

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType

/** Extra key of a track's kind name ("video", "audio", ...). */
internal const val EXTRA_TRACK_TYPE = "track_type"

/** Extra key of a track's volume in percent. */
internal const val EXTRA_TRACK_VOLUME = "track_volume"

/** Commits the changes made to the model as one finished step. */
fun NLEEditor.commitDone() {
    commit()
}

/** The layer for a new track of this kind: one above the highest layer the kind uses. */
fun NLEModel.getTrackLayer(type: String): Int {
    val layers = tracks.filter { it.getExtra(EXTRA_TRACK_TYPE) == type }.map { it.layer }
    return if (layers.isEmpty()) 0 else layers.maxOrNull()!! + 1
}

fun NLETrack.setType(type: String) {
    setExtra(EXTRA_TRACK_TYPE, type)
}

fun NLETrack.setVolume(volume: Int) {
    setExtra(EXTRA_TRACK_VOLUME, volume.toString())
}

/** A track is valid while it holds at least one slot. */
fun NLETrack.isValid(): Boolean = slots.isNotEmpty()

/** The filter segment of the model's filter tracks that has this name, or null. */
fun NLEModel.findFilterSegment(filterName: String?): NLESegmentFilter? {
    if (filterName == null) return null
    return tracks.asSequence()
        .filter { it.extraTrackType == NLETrackType.FILTER }
        .flatMap { it.slots.asSequence() }
        .mapNotNull { NLESegmentFilter.dynamicCast(it.mainSegment) }
        .firstOrNull { it.filterName == filterName }
}
