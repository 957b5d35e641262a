/*
 * Carries a slot that may be null and extends BaseEvent, unlike the data-class events.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class TrackSlotEvent(val slot: NLETrackSlot?): BaseEvent()
