/*
 * Empty open class; of the events here, only TrackSlotEvent extends it.
 */
package com.ss.ugc.android.editor.core.event

open class BaseEvent
