/*
 * Contract for reading a volume and setting one, where setVolume reports success as a Boolean.
 */
package com.ss.ugc.android.editor.core.api.d

interface VolumeControl {
    fun getVolume(): Float

    fun setVolume(volume: Float): Boolean
}
