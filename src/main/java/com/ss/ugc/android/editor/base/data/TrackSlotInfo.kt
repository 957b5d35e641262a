package com.ss.ugc.android.editor.base.data

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.EditorExtras

/**
 * Wrapper for {@link NLETrackSlot} and its data extra info
 */
class TrackSlotInfo(val slot: NLETrackSlot?, val info: SlotTextData?) {
    /**
     * False when slot is null; true only for a text slot.
     */
    val type: Boolean = slot?.run(EditorExtras::isText) ?: false
    /**
     * Becomes the string "null" when slot is null.
     */
    val id: String = slot?.id.toString()
}
