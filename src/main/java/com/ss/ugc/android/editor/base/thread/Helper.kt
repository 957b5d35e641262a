/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.ss.ugc.android.editor.base.thread

object Helper
