/*
 * Declares an empty class with no members, fields or methods.
 */
package com.ss.ugc.android.editor.base.event

class EventBus
