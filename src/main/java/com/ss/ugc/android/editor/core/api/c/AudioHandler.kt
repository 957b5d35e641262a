/*
 * Contract to apply an AudioParam and to report readiness, with both results given as Booleans.
 */
package com.ss.ugc.android.editor.core.api.c

interface AudioHandler {
    fun applyAudio(audioEffectParam: AudioParam): Boolean

    fun isReady(): Boolean
}
