/*
 * Mutable holder of the audio name, path and play time that is passed to applyAudio.
 */
package com.ss.ugc.android.editor.core.api.c

data class AudioParam(
    var audioName: String,
    var audioPath: String,
    var playTime: Long
)
