/*
 * Wraps a non-null slot; as a plain class, not a data class, it compares by identity.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class SlotSelectEvent(val slot: NLETrackSlot)
