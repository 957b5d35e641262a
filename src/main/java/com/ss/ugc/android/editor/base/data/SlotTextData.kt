/*
 * Builds a read-only view of a track slot's text data, starting from defaults. For a non-null slot
 * it marks effect slots with an empty TextEffectInfo and decodes the text sticker content.
 */
package com.ss.ugc.android.editor.base.data

import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.EditorExtras

class SlotTextData {
    companion object Factory {
        fun create(nleTrack: NLETrack, slot: NLETrackSlot?): SlotTextData {
            // Starts from a fresh instance; the steps below only overwrite fields.
            val result = SlotTextData()
            // A null slot returns the all-default instance.
            slot?.run {
                // a placeholder TextEffectInfo for slots with an effect
                if (EditorExtras.hasEffect(this)) {
                    result.effectInfo = TextEffectInfo("", "", "")
                    result.hasEffect = true
                }
                // The two checks are independent, so one slot can get both effect info and text.
                if (EditorExtras.isText(this)) {
                    val sticker = NLESegmentTextSticker.dynamicCast(mainSegment)
                    // A missing sticker or missing content gives an empty string, so text is never
                    // null.
                    result.text = sticker?.content?.run(EditorExtras::decodeContent).orEmpty()
                }
            }
            return result
        }
    }

    var text: String = ""
        internal set

    var hasSticker: Boolean = false
        private set

    var hasEffect: Boolean = false
        private set

    var effectInfo: TextEffectInfo? = null
}
