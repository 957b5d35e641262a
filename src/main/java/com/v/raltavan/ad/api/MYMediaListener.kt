/*
 * Callback contract for an ad's video playback events: load, start, progress, pause and resume,
 * errors and completion.
 */
package com.v.raltavan.ad.api

import com.v.raltavan.model.VideoErrorModel

interface MYMediaListener {
    fun onProgressUpdate(current: Long, duration: Long)
    fun onVideoStart()
    fun onVideoLoad()
    fun onVideoError(error: VideoErrorModel)
    fun onContinuePlay()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoComplete()
    fun onVideoAdContinuePlay()
}
