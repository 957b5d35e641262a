/*
 * Manages download behaviour while downloads run in the background. It toggles the downloader's
 * notification flag, turns speed limits on or off for every URL of the given games, and looks up
 * cached notification icons. It also counts finished downloads into the app-icon badge. The
 * companion's state is shared: onDownloadFinished registers one BadgeClearCallback, raises
 * badgeCount and shows the badge. When the app next comes to the foreground, the callback
 * unregisters itself, resets both fields and clears the badge.
 */
package com.bd.ad.v.game.center.download.alive

import android.graphics.Bitmap
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.base.handler.MainThreadExecutor
import com.bd.ad.v.game.center.common.util.getContext
import com.bd.ad.v.game.center.download.DownloadTaskController
import com.bd.ad.v.game.center.download.notification.NotificationResumePusher
import com.bd.ad.v.game.center.download.notification.VNotificationIconCache
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.ss.android.newmedia.redbadge.RedBadgerManager
import com.ss.android.socialbase.downloader.downloader.SpeedLimitManager
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager

class ResumeUtils {
    companion object {
        private const val TAG = "VGame_Resume_Utils"
        /**
         * True while a BadgeClearCallback is registered, so repeated finishes add only one
         * callback until the app next comes to the foreground.
         */
        var callbackRegistered = false
        /**
         * Number of downloads finished since the app was last brought to the foreground; shown on
         * the badge and reset to zero by BadgeClearCallback.
         */
        var badgeCount = 0

        @JvmStatic
        fun setEnableNotification(enable: Boolean) {
            DownloadNotificationManager.sEnableNotification = enable
        }

        fun setUseTTNetOnly(useTTNetOnly: Boolean) {
            SpeedLimitManager.setUseTTNetOnly(useTTNetOnly)
        }

        /**
         * Switches SpeedLimitManager to TTNet-only first, then applies the same fixed limit to the
         * primary URL and each backup URL of every model, skipping null URLs; an empty list only
         * changes the flag.
         */
        fun startLimitSpeed(list: List<GameDownloadModel>) {
            VLog.d(TAG, "startLimitSpeed")
            setUseTTNetOnly(true)
            for (model in list) {
                VLog.d(TAG, "startLimitSpeed->model=$model")
                val downloadUrl = model.downloadUrl
                if (downloadUrl != null) {
                    DownloadTaskController.getInstance().limitSpeed(downloadUrl, 133120L)
                }
                val backupUrls = model.backupUrls
                if (backupUrls != null) {
                    for (url in backupUrls) {
                        DownloadTaskController.getInstance().limitSpeed(url, 133120L)
                    }
                }
            }
        }

        /**
         * Mirrors startLimitSpeed: it clears the TTNet-only flag and removes limits from the same
         * set of URLs, so calling it with the same list undoes that call.
         */
        fun stopLimitSpeed(list: List<GameDownloadModel>) {
            VLog.d(TAG, "stopLimitSpeed")
            setUseTTNetOnly(false)
            for (model in list) {
                VLog.d(TAG, "stopLimitSpeed->model=$model")
                val downloadUrl = model.downloadUrl
                if (downloadUrl != null) {
                    DownloadTaskController.getInstance().removeSpeedLimit(downloadUrl)
                }
                val backupUrls = model.backupUrls
                if (backupUrls != null) {
                    for (url in backupUrls) {
                        DownloadTaskController.getInstance().removeSpeedLimit(url)
                    }
                }
            }
        }

        @JvmStatic
        fun createNotificationBitmap(gameId: Long, gameIconResId: Int): Bitmap? {
            // Returns the cached icon for this game, or null on a cache miss; nothing here builds
            // a bitmap.
            var icon = VNotificationIconCache.getInstance().getIcon(gameId)
            if (icon != null) {
                return icon
            }
            return null
        }

        @JvmStatic
        fun onDownloadFinished(model: GameDownloadModel) {
            if (!callbackRegistered) {
                VActivityManager.addAppLifecycleCallback(BadgeClearCallback())
                callbackRegistered = true
            }

            // Example: three downloads finish while the app is in the background, so badgeCount
            // becomes 3 and the badge shows 3.
            badgeCount++
            VLog.d(TAG, "notifyDownloadFinish： redBadgeCount=$badgeCount")

            NotificationResumePusher.getInstance().notifyDownloadFinish(model)

            // show red dot
            try {
                // The finish notification has already been sent, so a badge failure is only logged
                // and does not stop the notification.
                RedBadgerManager.inst().applyCount(getContext(), badgeCount)
            } catch (e: Throwable) {
                VLog.d(TAG, "展示红点失败：" + e.message)
            }
        }

        // Clears the red dot once the app comes back to the foreground
        internal class BadgeClearCallback : VActivityManager.VAppLifecycleCallback {
            /**
             * Unregistering first means this runs once per registration, and resetting
             * callbackRegistered lets the next finished download register a fresh callback.
             */
            override fun onAppForeground() {
                VActivityManager.removeAppLifecycleCallback(this)
                callbackRegistered = false
                badgeCount = 0

                // clear the red dot
                try {
                    // Chooses the background executor or the main thread for clearing. Either way
                    // the badge is cleared later, not inside this call, so the catch only covers
                    // scheduling errors. The log records what applyCount returned.
                    if (ThreadOptConstant.isThreadOpt()) {
                        VThreadExecutor.obtainBackgroundExecutor().submit(Runnable {
                            VLog.d(TAG, "clearBadger async -> "
                                    + RedBadgerManager.inst().applyCount(GlobalApplicationHolder.get(), 0))
                        })
                    } else {
                        MainThreadExecutor.getInstance().post(Runnable {
                            VLog.d(TAG, "clearBadger async -> "
                                    + RedBadgerManager.inst().applyCount(GlobalApplicationHolder.get(), 0))
                        })
                    }
                } catch (e: Throwable) {
                    VLog.d(TAG, "清除红点失败：" + e.message)
                }
            }

            /**
             * Background events need no action; only the return to the foreground clears the
             * badge.
             */
            override fun onAppBackground() {
            }
        }

        /**
         * Sorts later start times first; for start times 5 and 9, the model with 9 comes before
         * the one with 5.
         */
        private val descendingStartTimeComparator: Comparator<GameDownloadModel> = Comparator { o1, o2 ->
            when {
                o1.gameInfo.downloadStartTime < o2.gameInfo.downloadStartTime -> 1
                o1.gameInfo.downloadStartTime ==
                        o2.gameInfo.downloadStartTime -> 0
                else -> -1
            }
        }

        /**
         * The reverse order, with earlier start times first: 5 comes before 9, and equal times
         * compare as 0.
         */
        private val ascendingStartTimeComparator: Comparator<GameDownloadModel> = Comparator { o1, o2 ->
            when {
                o1.gameInfo.downloadStartTime < o2.gameInfo.downloadStartTime -> -1
                o1.gameInfo.downloadStartTime ==
                        o2.gameInfo.downloadStartTime -> 0
                else -> 1
            }
        }
    }
}
