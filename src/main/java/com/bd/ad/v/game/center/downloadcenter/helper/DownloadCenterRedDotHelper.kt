package com.bd.ad.v.game.center.downloadcenter.helper

import android.view.View
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The red dot of the download center entry: shown while a game downloads or an update waits.
 */
object DownloadCenterRedDotHelper {

    interface RedDotListener {
        /** View.VISIBLE or View.GONE. */
        fun onRedDotVisibilityChanged(redVisibility: Int)
    }

    private val listeners = CopyOnWriteArrayList<RedDotListener>()

    fun addListener(listener: RedDotListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: RedDotListener) {
        listeners.remove(listener)
    }

    fun hasDownloading(): Boolean = GameModelManager.getInstance().sortedModels.any { it.isDownloading }

    fun hasUpdate(): Boolean = DownloadCenterHelper.getUpdatablePackages().isNotEmpty()

    /** Tells the listeners the dot's visibility, on the main thread. */
    fun notifyChanged() {
        val visibility = if (hasDownloading() || hasUpdate()) View.VISIBLE else View.GONE
        MainThreadHandler.post { listeners.forEach { it.onRedDotVisibilityChanged(visibility) } }
    }
}
