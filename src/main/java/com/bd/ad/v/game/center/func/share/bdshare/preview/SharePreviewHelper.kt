package com.bd.ad.v.game.center.func.share.bdshare.preview

import android.app.Activity
import android.view.ViewGroup

/**
 * Shows a preview of what is shared above the share panel's channels.
 */
interface SharePreviewHelper {
    fun attachPreview(activity: Activity, container: ViewGroup)

    fun loadPreview(activity: Activity)
}
