/*
 * Reports the new speed together with the caller's keep-playing flag.
 */
package com.ss.ugc.android.editor.core.api.video

interface SpeedListener {
    fun onSpeedChanged(speed: Float, keepPlay: Boolean)
}
