/*
 * Downloads music preview files into a folder per item under the music cache directory and reports
 * whether an item is downloading or already on disk, and where its file is. A thread-safe set of
 * in-flight ids backs isDownloading. The file path is always cache dir, then item id, then the
 * last segment of the preview URL, so isDownloaded and getLocalPath rebuild the same path that
 * downloadMusic writes to.
 */
package com.ss.ugc.android.editor.bottom.panel.music

import com.ss.ugc.android.editor.base.download.DownloadManager
import com.ss.ugc.android.editor.base.music.MusicItem
import com.ss.ugc.android.editor.base.path.PathConstants
import com.ss.ugc.effectplatform.util.TextUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MusicDownloadManager {

    /**
     * Copy-on-write set, so reads from any thread see a consistent view while adds and removes
     * happen around the IO work.
     */
    private val pendingIds = CopyOnWriteArraySet<Long>()
    private val musicCacheDir: String = PathConstants.getMusicDir()

    suspend fun downloadMusic(item: MusicItem): Boolean {
        // The id is marked before switching to IO, so isDownloading is true at once. The
        // finally clears it whether the block returns true or false, throws, or is cancelled,
        // even before it starts.
        pendingIds.add(item.id)

        return try {
            withContext(Dispatchers.IO) {
                val previewUrl = item.previewUrl
                if (previewUrl.isNullOrBlank()) return@withContext false

                // Each item gets its own folder named by its id, so files with the same name from
                // different items do not collide.
                val cacheDir = File(musicCacheDir + File.separator + item.id).also {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }

                // The file name is whatever follows the last slash, e.g. "a/b/song.mp3" gives
                // "song.mp3".
                val musicName = previewUrl.substringAfterLast("/")
                DownloadManager.awaitDownload(previewUrl, cacheDir.absolutePath, musicName)
            }
        } finally {
            pendingIds.remove(item.id)
        }
    }

    fun isDownloading(item: MusicItem): Boolean {
        return pendingIds.contains(item.id)
    }

    fun isDownloaded(item: MusicItem): Boolean {
        // An item with no preview URL can never count as downloaded, so the later non-null
        // assertions are only reached with a URL present.
        if (TextUtils.isEmpty(item.previewUrl)) return false
        val musicName = item.previewUrl!!.substringAfterLast("/")
        return File(musicCacheDir + File.separator + item.id, musicName).exists()
    }

    fun getLocalPath(item: MusicItem): String? {
        if (!isDownloaded(item)) return null
        val musicName = item.previewUrl!!.substringAfterLast("/")
        return musicCacheDir + File.separator + item.id + File.separator + musicName
    }
}
