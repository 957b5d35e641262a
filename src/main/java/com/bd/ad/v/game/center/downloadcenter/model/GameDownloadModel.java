/*
 * Represents one game's download task for the download SDK, whose AdDownloadModel base it extends,
 * and answers the SDK's questions from a single DownloadedGameInfo. Nearly every method follows
 * one shape: it first asks PatchProxy whether a replacement result is supported and returns it,
 * and otherwise derives its answer from gameInfo. Ad-sourced games take separate paths for ids,
 * file locations, settings and notifications. Other games get their storage directory chosen by
 * boot mode, plugin-to-native flag and bitness, plus a merged download settings JSON. Status
 * predicates compare the stored integer status with fixed codes, and equality, hashing and
 * ordering use the game id and download start time.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.download.alive.DownloadAliveChecker;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.opt.DownloadOptManager;
import com.bd.ad.v.game.center.download.opt.io.IOConfig;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.plugin.PluginConfig;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载模型
 */
public class GameDownloadModel extends AdDownloadModel implements DownloadItem, IGameDownloadModelGetApi, Serializable, Comparable<GameDownloadModel> {

    /**
     * Hook handed to every PatchProxy.proxy call below; a method runs its own body only when the
     * proxy result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Suffix of the in-progress file that getApkFilePath probes in the external directory when the
     * finished apk is not there yet.
     */
    private static final String TEMP_FILE_SUFFIX = ".tp";
    /**
     * Key read by getBackupUrls and filled in by getDownloadSettings from the segment config;
     * blanked to an empty string when segmenting is disabled for the game.
     */
    public static final String KEY_DOWNLOAD_CDN_HOSTS = "download_cdn_hosts";
    /**
     * 800 MiB in bytes (1024 * 1024 * 800 = 838860800); isLargePackage compares the apk size
     * against it, and the cast makes the product long arithmetic.
     */
    private static final long REMAIN_DOWNLOAD_SIZE_THRESHOLD = (long) 1024 * 1024 * 800;

    /**
     * Single source of truth for every getter; setGameInfo may swap it later, so values are read
     * on each call and never cached.
     */
    private DownloadedGameInfo gameInfo;
    /**
     * Subdirectory name under the app's external files dir; getFilePath also tests a resolved apk
     * path for this substring to tell whether the file sits in external storage.
     */
    public static final String EXTERNAL_FILE_NAME = "downloadApks";

    /**
     * A null gameInfo is tolerated by the guarded getters, which return -1, 0, "" or null, but
     * getName, getAppIcon, getExtra, is32Bit, is64Bit, setStatus, isLargePackage,
     * handleUpdateStatus and compareTo read it directly and need it set.
     */
    public GameDownloadModel(DownloadedGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public DownloadedGameInfo getGameInfo() {
        return this.gameInfo;
    }

    @Override
    public String getDownloadUrl() {
        // Same pattern as every proxied method: the trailing number only identifies the method to
        // PatchProxy, and a supported result replaces the whole body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18283);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty string rather than null, so getId and getBackupUrls can test it with
        // TextUtils.isEmpty.
        return this.gameInfo != null ? this.gameInfo.getApkDownloadUrl() : "";
    }

    @Override
    public List<String> getBackupUrls() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18320);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Ad downloads never receive CDN fallbacks; null here means no backup urls at all.
        if (isAd()) {
            return null;
        }

        // getDownloadSettings returns null for ads or a missing config, and blanks the hosts key
        // to "" when segmenting is disabled, which makes optJSONArray below return null.
        JSONObject downloadSettings = getDownloadSettings();
        if (downloadSettings == null) {
            return null;
        }

        JSONArray hostsArr = downloadSettings.optJSONArray(KEY_DOWNLOAD_CDN_HOSTS);
        if (hostsArr == null || hostsArr.length() == 0) {
            return null;
        }

        // The primary url is the template: each backup keeps its scheme and path and swaps only
        // the host.
        String url = getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Only scheme, host and path are used, so any query string or fragment of the primary url
        // is absent from the backups.
        Uri uri = Uri.parse(url);
        List<String> urls = new ArrayList<>();
        // One url per host entry in order; with two hosts in the array the list has two urls, each
        // differing from the primary only in host.
        for (int i = 0; i < hostsArr.length(); i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(uri.getScheme());
            sb.append("://");
            // A missing entry falls back to the primary url's own host, which yields a copy of the
            // primary url.
            sb.append(hostsArr.optString(i, uri.getHost()));
            sb.append(uri.getPath());
            urls.add(sb.toString());
        }

        return urls;
    }

    @Override
    public long getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18274);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Ads use the absolute ad id, so a negative ad id maps to the same positive task id.
        if (isAd()) {
            return Math.abs(gameInfo.getExtraGameInfo().getAdId());
        } else {
            // Without a url there is nothing to hash, and 0 stands for no id.
            if (TextUtils.isEmpty(getDownloadUrl())) {
                return 0;
            }
            // The id is the String.hashCode of the url's MD5 hex text, an int widened to long, so
            // it can be negative and two urls may collide; the same url always gives the same id.
            String downloadUrl = DownloadUtils.md5Hex(getDownloadUrl());
            if (TextUtils.isEmpty(downloadUrl)) {
                return 0;
            }
            return downloadUrl.hashCode();
        }
    }

    @Override
    @Deprecated
    public String getName() {
        // Sub games report the parent's name when a parent is present; gameInfo must be non-null
        // here.
        if (isSubGame() && gameInfo.getParentInfo() != null) {
            return gameInfo.getParentInfo().getGameName();
        }
        return gameInfo.getName();
    }

    @Override
    public String getGameName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18286);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike getName, this never substitutes the parent's name.
        if (gameInfo == null) {
            return null;
        }
        return gameInfo.getName();
    }

    @Override
    public boolean isShowToast() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18257);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ads show a toast and stay out of the downloads UI; other games are the reverse, as the
        // next method shows.
        return isAd();
    }

    @Override
    public boolean isVisibleInDownloadsUi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18258);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !isAd();
    }

    private String getExternalStorageFilePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18245);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null when external storage is unavailable, and callers pass that null on as a
        // directory.
        if (FileUtils.isExternalStorageAvailable()) {
            //外部存储的游戏安装包目录
            File downloadPath = new File(VApplication.getInstance().getExternalFilesDir(null), EXTERNAL_FILE_NAME);
            // mkdir creates only the last level and its result is ignored; the parent files dir is
            // taken from the application.
            if (!downloadPath.exists()) {
                downloadPath.mkdir();
            }
            return downloadPath.getAbsolutePath();
        }
        return null;
    }

    private String getInternalFilePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18250);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Mini and micro cloud games have no local package and so no internal directory.
        if (isMiniGame() || isMicroCloudGame()) {
            return null;
        }
        // The directory is keyed by package name, so tasks for the same package share it; mkdirs
        // creates any missing parents.
        String appDownloadPath = FileUtils.getAppDownloadPath(VApplication.getInstance(), getGamePackageName());
        File destPath = new File(appDownloadPath);
        if (!destPath.exists()) {
            destPath.mkdirs();
        }
        return destPath.getAbsolutePath();
    }

    @Override
    public String getFilePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18315);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Directory choice, in order: ad save path; none for mini or micro cloud games; internal
        // for plugin-to-native; for 32-bit plugin mode, wherever getApkFilePath found the file;
        // otherwise external storage.
        if (isAd()) {
            return getAdFilePath();
        }
        if (isMiniGame() || isMicroCloudGame()) {
            return null;
        }
        if (isPluginToNative()) {
            return getInternalFilePath();
        }
        // getApkFilePath falls back to the internal path when neither the apk nor its temp file
        // exists externally, so the substring test sends the directory to whichever place the file
        // was resolved in; a null apk path also picks internal.
        if (isPluginMode() && !is64Bit()) {
            String apkFilePath = getApkFilePath();
            if (apkFilePath == null || !apkFilePath.contains(EXTERNAL_FILE_NAME)) {
                return getInternalFilePath();
            }
            return getExternalStorageFilePath();
        }
        return getExternalStorageFilePath();
    }

    @Override
    public String getLogExtra() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18287);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Ads carry their own log extra from the extra game info; others defer to the base class.
        if (isAd()) {
            return gameInfo.getExtraGameInfo().getLogExtra();
        }
        return super.getLogExtra();
    }

    @Override
    public String getFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18253);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Ad tasks take the file name the ad info supplies, "" when absent.
        if (isAd()) {
            return getAdFileName();
        }
        if (gameInfo == null) {
            return null;
        }
        // Plugin-to-native games always download under the fixed name base.apk, whatever the apk
        // name says.
        return isPluginToNative() ? "base.apk" : gameInfo.getApkName();
    }

    @Override
    public String getApkFilePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18296);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same decision order as getFilePath, but this returns the full file path rather than the
        // directory.
        if (isAd()) {
            return getAdApkPath();
        }
        if (isMiniGame() || isMicroCloudGame()) {
            return null;
        }

        // A null file name (no gameInfo) yields no path instead of a path ending in "null".
        final String fileNameTmp = getFileName();
        if (fileNameTmp == null) {
            return null;
        }

        // Plugin-to-native downloads land in the per-package internal directory, matching
        // getFilePath.
        if (isPluginToNative()) {
            return new File(getInternalFilePath(), fileNameTmp).getAbsolutePath();
        }

        // When external storage is unavailable the parent is null and File resolves the bare name
        // alone.
        final File downloaded = new File(getExternalStorageFilePath(), fileNameTmp);
        // Only 32-bit plugin mode probes alternatives, and only when the external apk is absent:
        // first the external temp file (name plus .tp), then the internal directory, which is
        // returned without checking that it exists.
        if (isPluginMode() && !is64Bit()) {
            final File downloaded2 = downloaded;
            if (!downloaded2.exists()) {
                final File tmpFile = new File(getExternalStorageFilePath(), getFileName() + TEMP_FILE_SUFFIX);
                if (tmpFile.exists()) {
                    VLog.d("GameDownloadModel", "getApkFilePath: " + tmpFile.getAbsolutePath());
                    return tmpFile.getAbsolutePath();
                }
                final File internalFile = new File(getInternalFilePath(), getFileName());
                VLog.d("GameDownloadModel", "getApkFilePath: " + internalFile.getAbsolutePath());
                return internalFile.getAbsolutePath();
            }
        }
        VLog.d("GameDownloadModel", "getApkFilePath: " + downloaded.getAbsolutePath());
        return downloaded.getAbsolutePath();
    }

    @Override
    public JSONObject getDownloadSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18289);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // Ads return null so the SDK uses its defaults; getBackupUrls also relies on this null.
        if (isAd()) {
            return null;
        }
        ISetting setting = f.a(ISetting.class);
        // May be null; every step below checks newSettings first, and the method then returns
        // null.
        JSONObject newSettings = setting.getDownloadConfig();
        try {
            // The segment config and CDN hosts come from a separate setting and overwrite the same
            // keys in the download config object.
            JSONObject downloadSdkSegmentConfig = setting.getDownloadSdkSegmentConfig();
            if (downloadSdkSegmentConfig != null && newSettings != null) {
                newSettings.put("segment_config", downloadSdkSegmentConfig.optJSONObject("segment_config"));
                newSettings.put("download_cdn_hosts", downloadSdkSegmentConfig.optJSONArray("download_cdn_hosts"));
            }

            //广告链路
            AdGameBase adGameBase = VApplication.getLogic(AdGameBase.class);
            // When the ad logic disables segmenting for this game and url, a copy made through a
            // JSON string round trip is edited instead, and both keys become "" so later
            // optJSONObject or optJSONArray reads see no object or array.
            if (newSettings != null && adGameBase != null && adGameBase.shouldDisableSegment(getGameId(), getDownloadUrl())) {
                JSONObject json = new JSONObject(newSettings.toString());
                json.put("segment_config", "");
                json.put("download_cdn_hosts", "");
                newSettings = json;
            }
            if (newSettings != null) {
                // Set on every non-ad settings object that reaches this point.
                newSettings.put("notification_opt_new", 1);
            }

            // 提升分片缓冲区大小
            if (newSettings != null && DownloadOptManager.getInstance().isLargeBufferEnabled()) {
                // Skipped when segment_config is missing or was blanked to "", since optJSONObject
                // returns null for a string.
                JSONObject segmentConfig = newSettings.optJSONObject("segment_config");
                if (segmentConfig != null) {
                    segmentConfig.put("buffer_size", 32768);
                    segmentConfig.put("buffer_count", 128);
                }
            }

            // 设置同步间隔
            if (newSettings != null) {
                IOConfig ioConfig = DownloadOptManager.getInstance().getIoConfig();
                // Both intervals must be positive or neither is written, so a partly configured
                // IOConfig leaves the SDK defaults.
                if (ioConfig != null && ioConfig.getForegroundSyncInterval() > 0 && ioConfig.getBackgroundSyncInterval() > 0) {
                    newSettings.put("sync_interval_ms_fg", ioConfig.getForegroundSyncInterval());
                    newSettings.put("sync_interval_ms_bg", ioConfig.getBackgroundSyncInterval());
                }
            }

            // 设置flush buffer size
            if (newSettings != null) {
                int flushBufferSize = DownloadOptManager.getInstance().getFlushBufferSize();
                // Values of 1024 or less, including 0 and negatives, are ignored.
                if (flushBufferSize > 1024) {
                    newSettings.put("flush_buffer_size_byte", flushBufferSize);
                }
            }

            //高性能设备 && 游戏体积大于300M进组：配置线程数
            if (newSettings != null && DownloadOptManager.getInstance().isMultiThreadEnabled()) {
                // Integer division rounds down: 314572800 bytes gives 300 and qualifies, while
                // 314572799 gives 299 and does not.
                if (gameInfo != null && gameInfo.getApkSize() / 1024 / 1024 >= 300) {
                    int threadCount = DownloadOptManager.getInstance().getThreadCount();
                    // A thread count of 2 or less leaves the SDK's own count; the value lands only
                    // in an existing segment_config object.
                    if (threadCount > 2) {
                        JSONObject segmentConfig = newSettings.optJSONObject("segment_config");
                        if (segmentConfig != null) {
                            VLog.d("GameDownloadModel", "高性能设备 && 游戏体积大于300M进组：");
                            segmentConfig.put("thread_count", threadCount);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (AppConstant.DEBUG_BUILD) {
                ToastUtils2.show("下载任务配置异常:" + ex);
            }
            VLog.e("GameDownloadModel", ex.getMessage());
        }
        return newSettings;
    }

    @Override
    public boolean isAutoInstall() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18311);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Plugin-mode games never auto install; the others do only while DownloadAliveChecker is
        // disabled.
        if (isPluginMode()) {
            return false;
        }
        return !DownloadAliveChecker.isEnabled();
    }

    @Override
    public boolean autoInstallWithoutNotification() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18234);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ads reuse isAutoInstall, so a plugin-mode ad also installs with notification handling
        // left to the SDK's flow.
        if (isAd()) {
            return isAutoInstall();
        }
        return super.autoInstallWithoutNotification();
    }

    @Override
    public boolean isShowNotification() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18256);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ad downloads never show the SDK notification.
        if (isAd()) {
            return false;
        }
        return super.isShowNotification();
    }

    @Override
    public int getVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18261);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (gameInfo == null) {
            return -1;
        }
        // Narrows the long version code to int, so values beyond the int range wrap;
        // getLongVersionCode keeps the full value.
        return (int) gameInfo.getVersionCode();
    }

    public long getLongVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18235);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (gameInfo == null) {
            return -1;
        }
        return gameInfo.getVersionCode();
    }

    @Override
    public String getVersionName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18277);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (gameInfo == null) {
            return "";
        }
        return gameInfo.getVersionName();
    }

    @Override
    public boolean isAd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18236);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Each link is null-checked, so a missing gameInfo or extra info counts as not an ad.
        return this.gameInfo != null
                && this.gameInfo.getExtraGameInfo() != null
                && this.gameInfo.getExtraGameInfo().isFromAdSDK();
    }

    //广告相关获取文件路径的方法
    private String getAdFilePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18249);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The four ad helpers share one null chain down to the ad game info and fall back to "" or
        // false when any link is missing.
        if (this.gameInfo != null
                && this.gameInfo.getExtraGameInfo() != null
                && this.gameInfo.getExtraGameInfo().getAdGameInfo() != null) {
            return this.gameInfo.getExtraGameInfo().getAdGameInfo().getSavePath();
        }
        return "";
    }

    private String getAdFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18313);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.gameInfo != null
                && this.gameInfo.getExtraGameInfo() != null
                && this.gameInfo.getExtraGameInfo().getAdGameInfo() != null) {
            return this.gameInfo.getExtraGameInfo().getAdGameInfo().getFileName();
        }
        return "";
    }

    private String getAdApkPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18288);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.gameInfo != null
                && this.gameInfo.getExtraGameInfo() != null
                && this.gameInfo.getExtraGameInfo().getAdGameInfo() != null) {
            return this.gameInfo.getExtraGameInfo().getAdGameInfo().getFilePathFromAdSDK();
        }
        return "";
    }

    private boolean getAdDirDistinct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18276);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.gameInfo != null
                && this.gameInfo.getExtraGameInfo() != null
                && this.gameInfo.getExtraGameInfo().getAdGameInfo() != null) {
            return this.gameInfo.getExtraGameInfo().getAdGameInfo().getDistinctDir();
        }
        return false;
    }

    @Override
    @Deprecated
    public String getPackageName() {
        // Only ads expose a package name through this deprecated getter; everything else gets null
        // and should call getGamePackageName.
        if (isAd()) {
            return getGamePackageName();
        }
        return null;
    }

    @Override
    public String getGamePackageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18251);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty string when gameInfo is null, so getInternalFilePath still builds a directory and
        // Objects.equals in getSameGameCount still compares safely.
        if (gameInfo == null) {
            return "";
        }
        return gameInfo.getPackageName();
    }

    @Override
    public String getMicroApplicationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18252);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.gameInfo != null) {
            return this.gameInfo.getMicroApplicationId();
        }
        return null;
    }

    public String getCloudApplicationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18290);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.gameInfo != null) {
            return this.gameInfo.getCloudApplicationId();
        }
        return null;
    }

    @Override
    public boolean isMiniGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18265);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Boot mode is compared as a constant-first equals, so a null boot mode gives false.
        return gameInfo != null
                && "MICRO_GAME".equals(gameInfo.getBootMode());
    }

    public boolean isMicroCloudGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18291);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Needs both the MICRO_CLOUD_GAME boot mode and a non-empty cloud id; that boot mode with
        // an empty id is neither micro cloud nor cloud.
        return gameInfo != null
                && !TextUtils.isEmpty(gameInfo.getCloudApplicationId())
                && "MICRO_CLOUD_GAME".equals(gameInfo.getBootMode());
    }

    public boolean isCloudGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18312);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any game with a cloud id that is not micro cloud counts as cloud, whatever its boot
        // mode.
        return gameInfo != null
                && !TextUtils.isEmpty(gameInfo.getCloudApplicationId())
                && !isMicroCloudGame();

    }

    public boolean isSilentInstall() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18299);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ExtraGameInfo extraGameInfo;
        // The assignment inside the condition reads the extra info once; a missing gameInfo or
        // extra info means not silent.
        if (gameInfo != null && (extraGameInfo = gameInfo.getExtraGameInfo()) != null) {
            return extraGameInfo.isSilentInstall();
        } else {
            return false;
        }
    }

    @Override
    public String getAppIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18309);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to the game's own icon when the sub game has no parent; gameInfo must be
        // non-null.
        if (isSubGame() && gameInfo.getParentInfo() != null) {
            return gameInfo.getParentInfo().getIconUrl();
        }

        return gameInfo.getIconUrl();
    }

    @Override
    public JSONObject getExtra() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18271);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // Builds a fresh JSON object from the log info on each call; null when there is no log
        // info.
        if (gameInfo.getGameLogInfo() != null) {
            return gameInfo.getGameLogInfo().toJsonObject();
        } else {
            return null;
        }
    }

    public void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 18316).isSupported) {
            return;
        }
        // Writes through to gameInfo, where getProgress reads it back.
        if (gameInfo != null) {
            gameInfo.setProgress(progress);
        }
    }

    @Override
    public float getProgress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18267);
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (gameInfo == null) {
            return 0;
        }
        return gameInfo.getProgress();
    }

    public long getCurrentByte() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18259);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (gameInfo == null) {
            return 0;
        }
        return this.gameInfo.getCurrentByte();
    }

    @Override
    public double getSpeed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18302);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (gameInfo == null) {
            return 0;
        }
        return gameInfo.getSpeed();
    }

    @Override
    public long getGameId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18282);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (gameInfo == null) {
            return -1;
        }
        return gameInfo.getGameId();
    }

    @Override
    public int getStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18240);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (gameInfo == null) {
            return -1;
        }
        return gameInfo.getStatus();
    }

    @Override
    public boolean isMmyGameInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18319);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Statuses 11 and 13 are the ones isPluginInstalled and isPluginUpdate test.
        return getStatus() == 11 ||
                getStatus() == 13;
    }

    @Override
    public boolean isGameInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18300);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Status codes tested one by one by isMmyGameInstalled, isMiniInstalled,
        // isMicroCloudInstalled, isCloudInstalled, isNativeUpdate and isNativeInstalled; 15 and 16
        // from isScInstalled are not included.
        return getStatus() == 11 ||
                getStatus() == 13 ||
                getStatus() == 17 ||
                getStatus() == 18 ||
                getStatus() == 19 ||
                getStatus() == 14 ||
                getStatus() == 12;
    }

    @Override
    public boolean isPluginInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18254);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 11;
    }

    @Override
    public boolean isPluginUpdate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18298);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 13;
    }

    @Override
    public boolean isPluginCleaned() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18278);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Either of two status codes counts as cleaned.
        return getStatus() == 34 || getStatus() == 35;
    }

    @Override
    public boolean isNativeInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18307);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 12;
    }

    @Override
    public boolean isMiniInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18314);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 17;
    }

    public boolean isMicroCloudInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18295);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 18;
    }

    public boolean isCloudInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18243);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 19;
    }

    @Override
    public boolean isFileDeleted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18301);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 31;
    }

    @Override
    public boolean isFileUninstall() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18248);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 33;
    }

    @Override
    public boolean isGameOffline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18242);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 32;
    }

    @Override
    public boolean isFinished() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18268);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 5;
    }

    @Override
    public boolean isPending() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18310);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 3;
    }

    @Override
    public boolean isPause() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18275);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 2;
    }

    @Override
    public boolean isInit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18292);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 0;
    }

    @Override
    public boolean isQueuing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18303);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 8;
    }

    @Override
    public boolean isDownloading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18304);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 1;
    }

    @Override
    public boolean isDownloadFail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18305);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 4;
    }

    @Override
    public boolean isDownloadCancel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18263);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 6;
    }

    @Override
    public boolean isNativeUpdate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18297);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 14;
    }

    public boolean isAdFinish() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18306);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True for status 5, 11 or 12.
        return isFinished() || isPluginInstalled() || isNativeInstalled();
    }

    public boolean isUnReserved() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18244);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getStatus() == 22;
    }

    @Override
    public boolean isLocking() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18284);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getStatus also returns -1 when gameInfo is null, so a model without game info reports
        // locking.
        return getStatus() == -1;
    }

    @Override
    public boolean canDownload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18317);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Statuses 0, 2, 13, 14, 31, 4, 6 and 33 allow a download to start; any other code, such
        // as downloading (1) or pending (3), does not.
        return isInit() || isPause() || isPluginUpdate() || isNativeUpdate() || isFileDeleted()
                || isDownloadFail() || isDownloadCancel() || isFileUninstall();
    }

    @Override
    public long getBindId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18281);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Sub games bind to the parent's id when a parent exists, otherwise to their own id, like
        // every other game.
        if (isSubGame()) {
            return gameInfo.getParentInfo() != null ? gameInfo.getParentInfo().getGameId() : getGameId();
        }

        return getGameId();
    }

    @Override
    public boolean isUpdate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18241);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Integer.MIN_VALUE marks an unknown current version, which never counts as an update;
        // otherwise a target above the current version does.
        return gameInfo != null
                && gameInfo.getCurVersionCode() != Integer.MIN_VALUE
                && gameInfo.getVersionCode() > gameInfo.getCurVersionCode();
    }

    @Override
    public boolean isNativeMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18237);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isNative();
    }

    @Override
    public boolean isPluginMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18324);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Plugin mode needs both the PLUGIN boot mode and plugins enabled in PluginConfig, so
        // turning plugins off moves these games to the non-plugin paths for storage and auto
        // install.
        return gameInfo != null && "PLUGIN".equals(gameInfo.getBootMode()) && PluginConfig.isPluginEnabled();
    }

    // An sc game carries the SCGAME boot mode (the install type the remind dialog reports).
    public boolean isScGame() {
        return gameInfo != null && "SCGAME".equals(gameInfo.getBootMode());
    }

    // Statuses 15 and 16 are the sc game states the download button cannot open itself.
    public boolean isScInstalled() {
        return getStatus() == 15 || getStatus() == 16;
    }

    @Override
    public boolean isOriginalGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18255);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isOriginalGame();
    }

    @Override
    public boolean isSubGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18285);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isSubGame();
    }

    @Override
    public int getSameGameCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18239);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int simCount = 0;
        // Only original or sub games that are not mini, micro cloud or cloud are counted;
        // everything else reports 0.
        if ((isOriginalGame() || isSubGame()) && !isMiniGame() && !isMicroCloudGame() && !isCloudGame()) {
            for (GameDownloadModel info : GameModelManager.getInstance().getSortedModels()) {
                // Package names compare with Objects.equals, so two null names match; this model
                // is counted too if it is in the list and qualifies.
                if (Objects.equals(info.getGamePackageName(), getGamePackageName())) {
                    // Original games always count; sub games count only while their game info says
                    // open.
                    if (info.isOriginalGame() || (info.isSubGame() && info.getGameInfo().isOpen())) {
                        simCount++;
                    }
                }
            }
        }

        return simCount;
    }

    public DownloadEventConfig getDownloadEventConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18264);
        if (result.isSupported) {
            return (DownloadEventConfig) result.result;
        }
        // The event config and controller below are handed back only for ads and are null
        // otherwise.
        if (gameInfo != null && isAd()) {
            return gameInfo.getDownloadEventConfig();
        }
        return null;
    }

    public DownloadController getDownloadController() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18238);
        if (result.isSupported) {
            return (DownloadController) result.result;
        }
        if (gameInfo != null && isAd()) {
            return gameInfo.getDownloadController();
        }
        return null;
    }

    @Override
    public boolean is32Bit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18321);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Bit mode 0 is what this method treats as 32-bit; is64Bit reads a separate flag, so the
        // two are not forced to be opposites.
        return gameInfo.getBitMode() == 0;
    }

    @Override
    public boolean is64Bit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18308);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo.isGame64();
    }

    @Override
    public boolean isApp64Uninstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18318);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isApp64Uninstalled();
    }

    @Override
    public boolean isGame64StatusOk() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18269);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isGame64StatusOk();
    }

    public void setStatus(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 18280).isSupported) {
            return;
        }
        // Writes straight into gameInfo; handleUpdateStatus uses this for statuses it applies
        // itself.
        gameInfo.setStatus(status);
    }

    public void setGameInfo(DownloadedGameInfo gameInfo) {
        // Replaces the backing info; every later getter reads the new object, and equals and
        // hashCode change with its game id.
        this.gameInfo = gameInfo;
    }

    @Override
    public int getGame64InstallStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18246);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (gameInfo != null) {
            return gameInfo.getGame64InstallStatus();
        } else {
            return 0;
        }
    }

    public void setGame64InstallStatus(int installStatus) {
        if (PatchProxy.proxy(new Object[]{new Integer(installStatus)}, this, changeQuickRedirect, false, 18272).isSupported) {
            return;
        }
        if (gameInfo != null) {
            gameInfo.setGame64InstallStatus(installStatus);
        }
    }

    @Override
    public boolean isLargePackage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18322);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True from 838860800 bytes up.
        return gameInfo.getApkSize() >= REMAIN_DOWNLOAD_SIZE_THRESHOLD;
    }

    @Override
    public boolean isShowMmyAd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18325);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isShowMmyAd();
    }

    @Override
    public boolean isSupportInternalRecord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18260);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isSupportInternalRecord();
    }

    public boolean isPluginToNative() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18293);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return gameInfo != null && gameInfo.isPluginToNative();
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18294);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity is the game id alone, so two models for the same game are equal even when other
        // fields differ, and two models without game info (both -1) are equal.
        if (obj instanceof GameDownloadModel) {
            return ((GameDownloadModel) obj).getGameId() == getGameId();
        }

        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18266);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Hashes the boxed game id, consistent with equals.
        return Objects.hashCode(getGameId());
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18279);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fields after pkgName appear only when gameInfo is present; the first four use
        // getters that tolerate null.
        final StringBuilder sb = new StringBuilder();
        sb.append("gameId=").append(getGameId());
        sb.append(", name=").append(getGameName());
        sb.append(", status=").append(getStatus());
        sb.append(", pkgName=").append(getGamePackageName());
        if (gameInfo != null) {
            sb.append(", bootmode=").append(gameInfo.getBootMode());
            sb.append(", metaType=").append(gameInfo.getMetaType());
            sb.append(", curVerCode=").append(gameInfo.getCurVersionCode());
            sb.append(", verCode=").append(gameInfo.getVersionCode());
            sb.append(", isHideDesktopIcon=").append(gameInfo.isHideDesktopIcon());
            sb.append(", flags=").append(gameInfo.getFlags());
            sb.append(", topPriority=").append(gameInfo.getTopPriority());
            sb.append(", lastLaunchTime=").append(gameInfo.getLastLaunchTime());
            if(gameInfo.getGameLogInfo() != null) {
                sb.append(", showScene=").append(gameInfo.getGameLogInfo().getSource());
            }
        }

        return sb.toString();
    }

    @Override
    public int compareTo(GameDownloadModel o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18270);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Arguments are reversed, so later start times sort first: this at 100 and o at 200 gives
        // compare(200, 100) = 1, placing this after o.
        return Long.compare(o.getGameInfo().getDownloadStartTime(), gameInfo.getDownloadStartTime());
    }

    public UpdateBundle handleUpdateStatus(GameStatusInfo gameStatusInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameStatusInfo}, this, changeQuickRedirect, false, 18247);
        if (result.isSupported) {
            return (UpdateBundle) result.result;
        }
        // Progress, speed and current byte are copied every time, before the status decision.
        int newStatus = gameStatusInfo.getStatus();

        gameInfo.setProgress(gameStatusInfo.getProgress());
        gameInfo.setSpeed(gameStatusInfo.getSpeed());
        gameInfo.setCurrentByte(gameStatusInfo.getCurrentByte());

        // A changed status other than 6 is not stored here; it goes back in an UpdateBundle for
        // the caller to apply. A new status of 6, or one equal to the current status, is written
        // directly and null is returned. From status 1, new status 5 yields a bundle and the
        // stored status stays 1; new status 6 is stored as 6.
        if (getStatus() != newStatus && newStatus != 6) {
            UpdateBundle bundle = UpdateBundle.obtain(getGameId());
            bundle.put("status", newStatus);
            return bundle;
        } else {
            setStatus(newStatus);
        }

        return null;
    }

    @Override
    public Intent getExtraLaunchIntent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18323);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Map<String, String> params = getLaunchParams();
        Intent intent = null;
        // No launch params, or an empty map, means no extra intent and null is returned.
        if (params != null && !params.isEmpty()) {
            //跳转主Act
            String mainAct = params.get("main_act");
            //处理deeplink
            String deeplink = params.get("deeplink");
            VLog.d("PackageUtil", "main_act " + mainAct);
            // A main activity wins over a deeplink; every param, including main_act and deeplink
            // themselves, is copied into the intent as a string extra.
            if (!TextUtils.isEmpty(mainAct)) {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(getGamePackageName(), mainAct));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                    VLog.i("PackageUtil", "launch params " + entry.getKey() + ":" + entry.getValue());
                }
            } else if (!TextUtils.isEmpty(deeplink) && getGameInfo() != null && getGameInfo().isNative()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            }
        }

        return intent;
    }

    @Override
    public Map<String, String> getLaunchParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18262);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        Map<String, String> params = null;
        // Plugin params win when the game is a plugin; native params are used otherwise if native;
        // any other game, or missing launch params, gives null.
        if (getGameInfo() != null && getGameInfo().getExtraGameInfo() != null && getGameInfo().getExtraGameInfo().getLaunchParam() != null) {
            if (getGameInfo().isPlugin()) {
                params = getGameInfo().getExtraGameInfo().getLaunchParam().getPluginParams();
            } else if (getGameInfo().isNative()) {
                params = getGameInfo().getExtraGameInfo().getLaunchParam().getNativeParams();
            }
        }

        return params;
    }

    @Override
    public boolean distinctDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18273);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ads follow the ad info's flag, false when it is missing; others keep the base class
        // default.
        if (isAd()) {
            return getAdDirDistinct();
        } else {
            return super.distinctDir();
        }
    }

    @Override
    public int getExecutorGroup() {
        // Same fixed value for every game, independent of gameInfo.
        return 4;
    }

    @Override
    public int getFunnelType() {
        return 0;
    }

    @Override
    public String getNotificationJumpUrl() {
        // Fixed target for every task, so tapping any download notification opens the same
        // download center page.
        return "snssdk5085://download/center";
    }

    @Override
    public boolean isSplitLoading() {
        // Always true and not proxied, so it cannot vary per game.
        return true;
    }

    @Override
    public boolean shouldDownloadWithPatchApply() {
        // Always false for every game.
        return false;
    }

}
