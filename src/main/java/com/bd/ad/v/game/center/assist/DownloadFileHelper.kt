/*
 * Gives the two download directories and finds downloaded files. The ctDownload directory sits
 * under internal storage and downloadApks under the app's external files directory. Each getter
 * calls mkdirs on every call, which does nothing if the directory already exists. isDownloaded is
 * simply whether findFile locates fileName under apkPath.
 */
package com.bd.ad.v.game.center.assist

import android.content.Context
import android.text.TextUtils
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.assist.model.CTDownloadModel
import java.io.File
import java.util.LinkedList

/**
 * 处理下载工具和安装包的下载路径
 */
object DownloadFileHelper {
    fun getCtDownloadDir(): File {
        val context: Context = VApplication.getInstance()
        val parent: File = context.getFilesDir()
        val ctDownloadDir = File(parent, "ctDownload")
        // The directory is returned even when it already existed, so callers can use it directly.
        ctDownloadDir.mkdirs()
        return ctDownloadDir
    }

    fun getDownloadApksDir(): File {
        val downloadApps = File(VApplication.getInstance().getExternalFilesDir(null), "downloadApks")
        downloadApps.mkdirs()
        return downloadApps
    }

    fun isDownloaded(info: CTDownloadModel): Boolean {
        val bulk = findFile(info.apkPath, info.fileName)
        return bulk != null
    }

    /**
     * Breadth-first search below [path] for a file named [fileName].
     */
    fun findFile(path: String, fileName: String): File? {
        // An empty path or file name returns null without touching the disk. If path names a
        // regular file rather than a directory, the result is also null, even when the name
        // matches.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            val file = File(path)
            if (file.exists()) {
                val tasks = LinkedList<File>()
                if (file.isDirectory) {
                    // listFiles returns null on an I/O error, which ends the search with null.
                    val files: Array<File>? = file.listFiles()
                    if (files != null) {
                        for (subFile in files) {
                            if (subFile.isDirectory) {
                                tasks.add(subFile)
                            } else if (subFile.name == fileName) {
                                return subFile
                            }
                        }

                        // Subdirectories are taken from the queue in FIFO order, so shallower
                        // matches win. For example, with path/x/a.apk and path/y/z/a.apk both
                        // present, x is searched before y/z and path/x/a.apk is returned.
                        while (!tasks.isEmpty()) {
                            val task = tasks.removeFirst()
                            val taskFiles: Array<File>? = task.listFiles()
                            if (taskFiles != null && taskFiles.size > 0) {
                                for (subFile in taskFiles) {
                                    if (subFile.isDirectory) {
                                        tasks.add(subFile)
                                    } else if (subFile.name == fileName) {
                                        return subFile
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }
}
