/*
 * Holds one segment identifier as a single read-only value.
 */
package com.ss.ugc.android.editor.base.event

class SegmentIdEvent(val segmentId: String)
