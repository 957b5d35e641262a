/*
 * Saves a list of image URLs sent from a web page into the device gallery. handle checks the
 * storage write permission. When it is granted, downloadImages reads data.images and saves each
 * entry on an IO executor. For a network URL, saveImage downloads it through the image loader and
 * copies the cached file into an images folder under the external cache directory. It then deletes
 * the cached copy, inserts the new file into MediaStore and asks the media scanner to scan it. The
 * shared counters downloadedCount and totalCount are guarded by the instance lock and decide when
 * the single saved-count toast appears.
 */
package com.bd.ad.v.game.center.base.web.api

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.base.web.ApiHandler
import com.bd.ad.v.game.center.base.web.JsCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class JsImageDownloadApi : ApiHandler() {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; when the proxy result reports
         * isSupported, the method returns that result early and skips its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "JsDownloadImages"
    }

    /**
     * Number of images in the current batch whose media scan has completed; it is reset to 0 once
     * the toast is shown.
     */
    private var downloadedCount = 0

    /**
     * Set to the array length when a batch starts and lowered by one for each skipped entry, so it
     * ends as the number of images expected to reach the scan callback.
     */
    private var totalCount = 0

    /**
     * Returns null on every path below; without the permission it only requests it, so this call
     * saves nothing.
     */
    override fun handle(activity: AppCompatActivity?, callback: JsCallback?, param: JSONObject?): String? {
        val result = PatchProxy.proxy(arrayOf(activity, callback, param), this, changeQuickRedirect, false, 8100)
        if (result.isSupported) {
            return result.result as String?
        }
        if (activity != null) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadImages(activity, param) // schedules the download on an IO thread
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0x9000)
            }
        }
        return null
    }

    private fun downloadImages(activity: AppCompatActivity?, param: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(activity, param), this, changeQuickRedirect, false, 8098).isSupported) {
            return
        }
        if (activity == null || param == null) {
            return
        }
        // A missing data object or images array ends the call before totalCount is touched.
        val data = param.optJSONObject("data") ?: return
        val images = data.optJSONArray("images") ?: return
        totalCount = images.length()
        val executor = VThreadExecutor.obtainIOExecutor("JsDownloadImages.downloadImg")

        executor.execute(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8096).isSupported) {
                    return
                }
                // The range is fixed when the loop starts, so skipImage lowering totalCount on
                // this thread does not cut the loop short; entries are saved one after another.
                for (i in 0 until totalCount) {
                    VLog.d(TAG, "downloading .... " + images[i])
                    saveImage(activity, images[i].toString())
                }
            }
        })
    }

    private fun saveImage(activity: AppCompatActivity?, url: String?) {
        if (PatchProxy.proxy(arrayOf(activity, url), this, changeQuickRedirect, false, 8102).isSupported) {
            return
        }
        if (activity == null || url == null) {
            return
        }
        // Only network URLs are saved. A skipped entry is never scanned, so it is taken off
        // totalCount instead.
        if (URLUtil.isNetworkUrl(url)) {
            val src = ImageLoader.downloadOnly(activity, url)
            var srcPath: String? = null
            try {
                // get() blocks until the loader finishes. If it fails, the image is skipped and
                // nothing is copied or inserted.
                val cacheFile = src.get()
                srcPath = cacheFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                skipImage()
                return
            }

            // The copy goes to images/<current millis>.jpg under the external cache directory, and
            // the same name is used for the gallery entry.
            val base = activity.externalCacheDir
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val dest = File(File(base, "images"), fileName).absolutePath
            // copyFile also deletes the loader's cached source once the copy step is done.
            copyFile(srcPath, dest)
            // The image only counts as saved when the scan callback inside insertToGallery fires.
            insertToGallery(activity, dest, fileName)
        } else {
            VLog.d(TAG, "未下载图片: 不是一张网络图片")
            skipImage()
        }
    }

    /**
     * Takes a skipped entry out of the expected total and shows the toast here if every remaining
     * image has already been scanned. Example: with 3 URLs, where the third is not a network URL
     * and is handled after the first two scans, downloadedCount is 2 and totalCount drops from 3
     * to 2, so the toast reports 2. The downloadedCount > 0 check keeps a batch with no saved
     * image silent.
     */
    private fun skipImage() {
        synchronized(this) {
            totalCount--
            if (downloadedCount > 0 && downloadedCount == totalCount) {
                ToastUtils2.showToast("$downloadedCount" + "张图片已保存至相册")
                downloadedCount = 0
            }
        }
    }

    private fun copyFile(srcPath: String?, destPath: String?) {
        if (PatchProxy.proxy(arrayOf(srcPath, destPath), this, changeQuickRedirect, false, 8104).isSupported) {
            return
        }
        if (srcPath == null || destPath == null) {
            return
        }

        val srcFile = File(srcPath)
        val destFile = File(destPath)

        // copy file
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null

        try {
            // 检查目标文件夹是否存在, 不存在创建文件夹
            if (!destFile.parentFile.exists()) {
                if (!destFile.parentFile.mkdirs()) {
                    destFile.createNewFile()
                }
            }
            // When the source is missing nothing is written, yet the source path is still passed
            // to deleteFile below.
            if (srcFile.exists()) { //文件存在时
                fis = FileInputStream(srcPath)//读入原文件
                fos = FileOutputStream(destPath)
                val buffer = ByteArray(1444)
                var c: Int
                // read returns the byte count or -1 at end of file; the also block stores it in c
                // before the comparison.
                while (fis.read(buffer).also { c = it } != -1) {
                    fos.write(buffer, 0, c)
                }
            }
        } catch (e: Exception) {
            VLog.e(TAG, "文件流异常！" + e.message)
        } catch (oom: OutOfMemoryError) {
            VLog.e(TAG, "文件流异常！" + oom.message)
        } finally {
            // Each stream is closed in its own try, so a failing close on the output does not stop
            // the input from being closed.
            try {
                fos?.close()
            } catch (e: IOException) {
                VLog.e(TAG, "文件流异常！" + e.message)
            }
            try {
                fis?.close()
            } catch (e: IOException) {
                VLog.e(TAG, "文件流异常！" + e.message)
            }
        }

        // Reached after a successful copy and after any caught exception or OutOfMemoryError
        // alike, so the loader's cached file is removed either way.
        deleteFile(srcPath)
    }

    /**
     * Deletes a plain file, or a directory only when it has no entries; an empty path does
     * nothing.
     */
    private fun deleteFile(path: String) {
        if (PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 8101).isSupported) {
            return
        }
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (!file.isDirectory) {
                // 删除文件
                file.delete()
            } else {
                val files = file.listFiles()
                if (files.size == 0) {
                    file.delete()
                }
            }
        }
    }

    /**
     * A failed insertImage is only logged; the scan below still runs and still counts the image as
     * saved when it completes.
     */
    private fun insertToGallery(activity: AppCompatActivity?, imagePath: String?, imageName: String?) {
        if (PatchProxy.proxy(arrayOf(activity, imagePath, imageName), this, changeQuickRedirect, false, 8099).isSupported) {
            return
        }
        if (activity != null) {
            try {
                // 插入相册
                MediaStore.Images.Media.insertImage(activity.contentResolver, imagePath, imageName, null)
            } catch (oom: OutOfMemoryError) {
                VLog.e(TAG, "插入系统图库异常！" + oom.message)
            } catch (e: Exception) {
                VLog.e(TAG, "插入系统图库异常！" + e.message)
            }

            MediaScannerConnection.scanFile(activity, arrayOf(imagePath), null,
                    object : MediaScannerConnection.OnScanCompletedListener {
                        override fun onScanCompleted(path: String?, uri: Uri?) {
                            if (PatchProxy.proxy(arrayOf(path, uri), this, changeQuickRedirect, false, 8097).isSupported) {
                                return
                            }
                            // The scanned file's Uri is rebroadcast with
                            // ACTION_MEDIA_SCANNER_SCAN_FILE before the image is counted.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = uri
                            activity.sendBroadcast(intent)//告诉手机扫描文件
                            // Locks the outer instance rather than this listener, so it shares a
                            // monitor with skipImage and both counters stay consistent between the
                            // IO thread and the scanner callback.
                            synchronized(this@JsImageDownloadApi) {
                                downloadedCount++
                                VLog.d(TAG, "成功下载图片数量: " + downloadedCount + "; 图片总数: " + totalCount)
                                // No > 0 check is needed because the count was just incremented.
                                // For example, with totalCount 2 the second completed scan shows
                                // the toast and resets the count, while totalCount stays as it is
                                // until the next downloadImages call sets it.
                                if (downloadedCount == totalCount) {
                                    VLog.d(TAG, "成功下载图片数量: " + downloadedCount + "; 图片总数: " + totalCount)
                                    ToastUtils2.showToast("$downloadedCount" + "张图片已保存至相册")
                                    downloadedCount = 0
                                }
                            }
                        }
                    })
        }
    }
}
