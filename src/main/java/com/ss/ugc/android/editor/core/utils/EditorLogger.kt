/*
 * Logging contract with four levels; error also takes an optional throwable.
 */
package com.ss.ugc.android.editor.core.utils

interface EditorLogger {

    fun info(msg: String)

    fun debug(msg: String)

    fun warn(msg: String)

    fun error(msg: String?,  throwable: Throwable?)
}
