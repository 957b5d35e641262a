/*
 * Manages the local copy of a downloaded zip of native libraries, kept under the app's files
 * directory in "editSo". needDownload compares the .so files now present and a stored md5 against
 * the cloud info. verifyAndUnpack checks the zip's md5, replaces the "libs" folder with its
 * contents and records the md5. clearCache wipes both the record and the folder. Every method
 * first calls PatchProxy.proxy with quickRedirect and returns the proxy's result instead whenever
 * isSupported is true.
 */
package com.bd.ad.v.game.center.videoeditor.sodownloader

import android.content.Context
import android.content.SharedPreferences
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ZipUtils
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bd.ad.v.game.center.videoeditor.reflect.FilePermissions
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.File
import java.util.ArrayList

class EditSdkSoStoreManager {

    /**
     * The folder is recreated on each call, so callers get a usable path even after clearCache
     * deleted it.
     */
    fun getEditSoDir(): File {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 32630)
        if (result.isSupported) {
            return result.result as File
        }
        val context = VApplication.getInstance()
        val editSoDir = File(context.filesDir, "editSo")
        editSoDir.mkdirs()
        return editSoDir
    }

    fun getZipFile(): File {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 32628)
        if (result.isSupported) {
            return result.result as File
        }
        return File(getEditSoDir(), "edit_so.zip")
    }

    fun listSoFiles(): List<File> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 32627)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<File>
        }
        val soDirs = getLibsDir()
        // listFiles returns null when "libs" is missing or not a directory, which gives an empty
        // list here.
        if (soDirs.listFiles() == null) {
            return emptyList()
        }
        val listSoFiles = ArrayList<File>()
        // Only top-level entries of "libs" are checked, so .so files inside subfolders are not
        // counted.
        for (cpuArch in soDirs.listFiles()) {
            if (!cpuArch.exists() || !cpuArch.name.endsWith(".so")) {
                continue
            }
            listSoFiles.add(cpuArch)
        }
        return listSoFiles
    }

    private fun getLibsDir(): File {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 32629)
        if (result.isSupported) {
            return result.result as File
        }
        return File(getEditSoDir(), "libs")
    }

    fun needDownload(cloudEditSoInfo: EditSdkSoDownloadInfo): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(cloudEditSoInfo), this, quickRedirect, false, 32631)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Having no .so files forces a download whatever md5 is stored.
        if (listSoFiles().isEmpty()) {
            VLog.d("EditSdkSoStoreManager", "本地无so，需要下载")
            return true
        }
        val currentMd5 = getPrefs().getString("so_md5", "")
        VLog.d("EditSdkSoStoreManager", "cloudSoInfo: $cloudEditSoInfo")
        // The comparison ignores case, so a stored "AB12" matches a cloud "ab12" and skips the
        // download.
        if (currentMd5.equals(cloudEditSoInfo.md5, true)) {
            VLog.d("EditSdkSoStoreManager", "本地so和云端so md5一致，直接使用，skip download")
            return false
        }
        return true
    }

    private fun getPrefs(): SharedPreferences {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 32633)
        if (result.isSupported) {
            return result.result as SharedPreferences
        }
        val context = VApplication.getInstance()
        return KevaSpAopHook.getSharedPreferences(context, "edit_sdk_so_manager", Context.MODE_PRIVATE)
    }

    fun clearCache() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 32632).isSupported) {
            return
        }
        // Prefs are cleared and the folder deleted, so the next needDownload finds no .so files
        // and returns true.
        getPrefs().edit().clear().apply()
        getEditSoDir().deleteRecursively()
    }

    /**
     * Returns an empty string on success, or else a short message saying which step failed.
     */
    fun verifyAndUnpack(md5: String): String {
        val result = PatchProxy.proxy(arrayOf<Any>(md5), this, quickRedirect, false, 32634)
        if (result.isSupported) {
            return result.result as String
        }
        val zipFile = getZipFile()
        if (!zipFile.exists()) return "文件不存在"
        val md5Code = Md5Utils.getFileMd5(zipFile)
        VLog.d("EditSdkSoStoreManager", "releaseSo 检查md5： ${md5Code.lowercase()},cloud: ${md5.lowercase()}")
        if (!md5Code.equals(md5, true)) return "md5不匹配"

        return try {
            val libsDir = getLibsDir()
            // The old folder is removed before unzipping so files from an earlier archive cannot
            // mix with the new ones.
            libsDir.deleteRecursively()
            libsDir.mkdirs()
            ZipUtils.unzip(zipFile.absolutePath, libsDir.absolutePath)
            if (libsDir.listFiles() == null) {
                return "解压缩文件不存在"
            }
            // 只保留so文件
            libsDir.listFiles().forEach {
                // Any non-.so entry, including extracted directories, is deleted, and each kept
                // .so gets its permissions set.
                if (!it.name.endsWith(".so")) {
                    it.deleteRecursively()
                } else {
                    FilePermissions.setDefaultPermissions(it.absolutePath)
                }
            }
            // The md5 is saved only when at least one .so survived, using synchronous commit, so
            // an empty archive is fetched again next time.
            if (listSoFiles().isNotEmpty()) {
                getPrefs().edit().putString("so_md5", md5).commit()
            }
            ""
        } catch (th: Throwable) {
            // Any exception from deleting, unzipping or writing becomes its message, with a fixed
            // fallback text when the message is null.
            th.message ?: "非法异常"
        }
    }

    companion object {
        /**
         * JvmField exposes the redirect as a plain static field that PatchProxy receives on every
         * call.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
