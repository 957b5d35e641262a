package com.bd.ad.v.game.center.download

import com.ss.android.download.api.download.DownloadModel

/**
 * Fake download progress: while the settings give a ratio range, a running download shows at
 * least the start ratio that DownloadRatioConfig derives from its task id.
 */
object DownloadProgressUtils {

    @JvmStatic
    fun isFakeProgressEnabled(): Boolean = DownloadRatioConfig.isConfigured()

    /** Whether loading pages show fake progress; reported with their events. */
    @JvmStatic
    fun isFakeProgress(): Boolean = isFakeProgressEnabled()

    /** The percent to show for a real percent; 0 and 100 stay as they are. */
    fun getFakePercent(percent: Float, taskId: Long, model: DownloadModel?): Float {
        if (!isFakeProgressEnabled() || percent <= 0f || percent >= 100f) {
            return percent
        }
        return DownloadRatioConfig.adjustRatio(taskId.toLong(), percent).coerceAtMost(100f)
    }
}
