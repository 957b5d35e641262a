/*
 * Callbacks that a listener implements to follow an ad's state and data. They cover flag changes,
 * progress and height updates, loaded duration and ad info, event reports, activity launch
 * requests and closing. The interface holds no state and fixes no order of calls.
 */
package com.bd.ad.mira.ad.listener

import android.os.Bundle
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.GameDurationBean

interface AdEventListener {
    fun onReadyChanged(ready: Boolean)

    fun onFullScreenChanged(isFullScreen: Boolean)

    fun onProgress(progress: Int)

    fun onMuteChanged(mute: Boolean)

    fun onEnabledChanged(enabled: Boolean)

    fun onVisibilityChanged(visible: Boolean)

    /**
     * isSuccess and errorCode travel together with an optional error message describing the
     * failure.
     */
    fun onReportEvent(tag: String, isSuccess: Boolean, errorCode: Int, error: String?)

    fun startActivity(action: String, bundle: Bundle)

    fun onCodeReceived(code: Int)

    fun onDurationLoaded(duration: GameDurationBean?)

    fun onAdInfoLoaded(adInfo: GameAdInfo?)

    fun onHeightChanged(dip: Int)

    fun onClose()
}
