/*
 * Holds one TextOperationType value, fixed when the event is created.
 */
package com.ss.ugc.android.editor.base.event

class TextOperationEvent(val operation: TextOperationType)
