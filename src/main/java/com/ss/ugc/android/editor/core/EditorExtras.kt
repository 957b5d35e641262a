package com.ss.ugc.android.editor.core

import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * Extra values kept beside editor objects (slots, contexts), and the checks built on them.
 */
object EditorExtras {
    private const val KEY_EFFECT = "effect"
    private const val KEY_RESTRICTED = "restricted"

    private val extras = WeakHashMap<Any, MutableMap<String, String>>()

    @Synchronized
    fun put(owner: Any, key: String, value: String) {
        extras.getOrPut(owner) { HashMap() }[key] = value
    }

    @Synchronized
    fun get(owner: Any, key: String): String? = extras[owner]?.get(key)

    /** A slot whose main segment is a text sticker. */
    fun isText(slot: NLETrackSlot): Boolean =
        NLESegmentTextSticker.dynamicCast(slot.mainSegment) != null

    fun isTextSticker(slot: NLETrackSlot): Boolean = isText(slot)

    fun hasEffect(slot: NLETrackSlot): Boolean = !get(slot, KEY_EFFECT).isNullOrEmpty()

    /** A slot marked restricted keeps its sticker within the scale limits. */
    fun isRestrictedSlot(slot: NLETrackSlot): Boolean = get(slot, KEY_RESTRICTED) == "1"

    fun getSlotScale(slot: NLETrackSlot): Float = slot.scale

    /** The kind name a track was given with setType, or null. */
    fun trackTypeName(track: NLETrack): String? = track.getExtra(EXTRA_TRACK_TYPE)

    /** The text of a text sticker's content: its "text" field when the content is JSON. */
    fun decodeContent(content: String): String {
        val trimmed = content.trim()
        if (!trimmed.startsWith("{")) return content
        return try {
            JSONObject(trimmed).optString("text", content)
        } catch (e: Exception) {
            content
        }
    }
}
