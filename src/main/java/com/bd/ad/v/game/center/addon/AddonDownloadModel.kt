/*
 * Adapts an AddonInfo to the download library's AdDownloadModel so that an addon package can be
 * fetched as a plain, non-ad download. Only the URL, name, version and storage location come from
 * the AddonInfo. Every other setting is a fixed empty string, zero, false, null or no-op. The
 * download id and the target file name are both derived from the addon data, so the same URL
 * always maps to the same id.
 */
package com.bd.ad.v.game.center.addon

import android.text.TextUtils
import com.ss.android.download.api.model.DeepLink
import com.ss.android.download.api.model.QuickAppModel
import com.ss.android.downloadad.api.download.AdDownloadModel
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider
import com.ss.android.socialbase.downloader.utils.DownloadUtils
import org.json.JSONObject

class AddonDownloadModel(val addonInfo: AddonInfo) : AdDownloadModel() {


    /**
     * The id is the String hash of the URL's MD5 hex digest, widened to Long, so it always stays
     * within the Int range. An empty URL or an empty digest yields 0, and two URLs share an id
     * only if their digest strings share a String hash.
     */
    override fun getId(): Long {
        if (TextUtils.isEmpty(downloadUrl)) {
            return 0L
        }
        val urlMd5 = DownloadUtils.md5Hex(downloadUrl)
        if (!TextUtils.isEmpty(urlMd5)) {
            return urlMd5.hashCode().toLong()
        }
        return 0L
    }

    override fun getDownloadUrl(): String {
        return addonInfo.getDownloadUrl()
    }

    override fun getName(): String {
        // The type's name also serves as the prefix of the file name built in getFileName.
        return addonInfo.type.name
    }

    /**
     * Addon files are stored in the directory given by ShellPluginManager.
     */
    override fun getFilePath(): String {
        return ShellPluginManager.getAddonDir()
    }
    /**
     * For example, a type named X at version code 12 gives "X_12.apk.tmp", placed under the
     * directory from getFilePath.
     */
    override fun getFileName(): String {
        return "${name}_${addonInfo.getVersionCode()}.apk.tmp"
    }

    override fun getPackageName(): String {
        return ""
    }

    override fun getAppIcon(): String {
        return ""
    }

    override fun getNotificationJumpUrl(): String {
        return ""
    }

    override fun getExtraValue(): Long {
        return 0L
    }

    override fun getExpectFileLength(): Long {
        return 0L
    }

    override fun getVersionCode(): Int {
        return addonInfo.getVersionCode()
    }

    override fun getVersionName(): String {
        // The version name is just the numeric version code as text, so 12 becomes "12".
        return addonInfo.getVersionCode().toString()
    }

    override fun getQuickAppModel(): QuickAppModel? {
        return null
    }

    override fun getDeepLink(): DeepLink? {
        return null
    }

    override fun getHeaders(): MutableMap<String, String>? {
        return null
    }

    override fun getBackupUrls(): MutableList<String>? {
        return null
    }

    override fun getModelType(): Int {
        return 0
    }

    override fun getFunnelType(): Int {
        return 0
    }

    override fun getStartToast(): String? {
        return null
    }

    /**
     * From here on, every flag returns false and the force methods do nothing, so this model asks
     * for no toasts, notifications, auto-install, Wi-Fi restriction or separate process.
     */
    override fun isAd(): Boolean {
        return false
    }

    override fun isNeedWifi(): Boolean {
        return false
    }

    override fun forceWifi() {
    }

    override fun shouldDownloadWithPatchApply(): Boolean {
        return false
    }

    override fun isAutoInstall(): Boolean {
        return false
    }

    override fun autoInstallWithoutNotification(): Boolean {
        return false
    }

    override fun isShowToast(): Boolean {
        return false
    }

    override fun isShowNotification(): Boolean {
        return false
    }

    override fun isVisibleInDownloadsUi(): Boolean {
        return false
    }

    override fun forceHideToast() {
    }

    override fun forceHideNotification() {
    }

    /**
     * The executor group is fixed at 4 and passed to the download library unchanged.
     */
    override fun getExecutorGroup(): Int {
        return 4
    }

    override fun getLogExtra(): String? {
        return null
    }

    override fun getSdkMonitorScene(): String? {
        return null
    }

    override fun getExtra(): JSONObject? {
        return null
    }

    override fun getDownloadSettings(): JSONObject? {
        return null
    }

    override fun getClickTrackUrl(): MutableList<String>? {
        return null
    }

    override fun needIndependentProcess(): Boolean {
        return false
    }

    override fun isInExternalPublicDir(): Boolean {
        return false
    }

    override fun getMimeType(): String? {
        return null
    }

    override fun getDownloadFileUriProvider(): IDownloadFileUriProvider? {
        return null
    }

    /**
     * No MD5 is supplied, so this model offers no checksum for the downloaded file.
     */
    override fun getMd5(): String? = null

}
