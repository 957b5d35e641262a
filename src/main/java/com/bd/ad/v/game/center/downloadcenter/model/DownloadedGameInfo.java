package com.bd.ad.v.game.center.downloadcenter.model;

import android.text.TextUtils;

import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.downloadcenter.json.ExtraGameInfoConverter;
import com.bd.ad.v.game.center.downloadcenter.json.SkipAdConfigBeanConverter;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the download_game table: a game the user downloaded, its apk, its download state
 * and the JSON columns (game log, extra info, skip-ad config).
 */
public class DownloadedGameInfo implements Serializable {
    public static final String BOOT_MODE_NATIVE = "NATIVE";
    public static final String BOOT_MODE_PLUGIN = "PLUGIN";
    /** Values of game64InstallStatus; 0 means not checked yet. */
    public static final int GAME64_INSTALLED = 1;
    public static final int GAME64_UNINSTALLED = 2;

    private long gameId;
    private String name;
    private String packageName;
    private String iconUrl;
    private String intro;
    private String apkDownloadUrl;
    private String apkName;
    private long apkSize;
    private long versionCode;
    private String versionName;
    private long curVersionCode;
    private String bootMode;
    private String pluginType;
    private int status;
    private float progress;
    private long currentByte;
    private double speed;
    private long downloadStartTime;
    private long lastLaunchTime;
    private int topPriority;
    private int bitMode;
    private int bitModeOriginalValue;
    private int game64InstallStatus;
    private long installDate;
    private long playTime;
    private long realDownloadTime;
    private int notificationActivateTimes;
    private int notificationContinueTimes;
    private boolean open;
    private boolean pluginToNative;
    private boolean silentDownload;
    private boolean reDownload;
    private boolean needNativeUpdate;
    private boolean promptInstall;
    private GameLogInfo gameLogInfo;
    private ExtraGameInfo extraGameInfo;
    private SkipAdConfigBean skipAdConfigBean;

    public DownloadedGameInfo() {
        curVersionCode = Integer.MIN_VALUE;
    }

    /**
     * Builds the record for a game shown by the server; the download state starts empty.
     */
    public static DownloadedGameInfo fromGameSummary(GameSummaryBean summary) {
        DownloadedGameInfo info = new DownloadedGameInfo();
        info.gameId = summary.getId();
        info.name = summary.getName();
        info.packageName = summary.getPackageName();
        info.iconUrl = summary.getIcon() != null ? summary.getIcon().getUrl() : null;
        info.intro = summary.getIntro();
        info.bootMode = summary.getBootMode();
        info.pluginType = summary.getPluginType();
        info.skipAdConfigBean = summary.getSkipAdConfig();
        GameSummaryBean.ApkBean apk = summary.getApk();
        if (apk != null) {
            info.apkName = apk.name;
            info.apkSize = apk.getSize();
            info.versionCode = apk.getVersionCode();
            info.versionName = apk.getVersionName();
            info.bitMode = apk.getBit();
            info.bitModeOriginalValue = apk.getBit();
        }
        ExtraGameInfo extra = new ExtraGameInfo();
        extra.setCloudApplicationId(summary.getCloudApplicationId());
        extra.setMicroApplicationId(summary.getMicroApplicationId());
        extra.setShowMmyAd(summary.isShowMmyAd());
        extra.setHideDesktopIcon(summary.isHideDesktopIcon());
        extra.setAllowNonAdult(summary.isAllowNonAdult());
        extra.setIdentifyStrictPopup(summary.isIdentifyStrictPopup());
        extra.setSupportInternalRecord(summary.isSupportInternalRecord());
        extra.setBusinessStatus(summary.getBusinessStatus());
        extra.setRawBusinessStatus(summary.getRawBusinessStatus());
        extra.setModelVmType(summary.getModeVmType());
        extra.setAppFlag(summary.getAppFlag());
        info.extraGameInfo = extra;
        return info;
    }

    /**
     * The summary the detail page and launcher show for this record.
     */
    public GameSummaryBean toGameSummaryBean() {
        GameSummaryBean summary = new GameSummaryBean();
        summary.setId(gameId);
        summary.setName(name);
        summary.setPackageName(packageName);
        summary.setBootMode(bootMode);
        ImageBean icon = new ImageBean();
        icon.setUrl(iconUrl);
        summary.setIcon(icon);
        summary.setShowMmyAd(isShowMmyAd());
        return summary;
    }

    /**
     * Parses the JSON columns that the db optimisation left raw.
     */
    public void fromDBStr() {
        if (gameLogInfo != null && gameLogInfo.gameLogInfoStr != null) {
            gameLogInfo = Converters.toRealBean(gameLogInfo.gameLogInfoStr);
        }
        if (extraGameInfo != null && extraGameInfo.extraGameInfoStr != null) {
            String raw = extraGameInfo.extraGameInfoStr;
            extraGameInfo = TextUtils.isEmpty(raw) ? null : new ExtraGameInfoConverter().parseExtraGameInfoCached(raw);
        }
    }

    public boolean isNative() {
        return BOOT_MODE_NATIVE.equals(bootMode);
    }

    public boolean isPlugin() {
        return BOOT_MODE_PLUGIN.equals(bootMode);
    }

    /** Set when a plugin game is installed as a native app instead. */
    public boolean isPluginToNative() {
        return pluginToNative;
    }

    public void setPluginToNative(boolean pluginToNative) {
        this.pluginToNative = pluginToNative;
    }

    /** bitMode 1 is the 64-bit build. */
    public boolean isGame64() {
        return bitMode == 1;
    }

    public boolean isGame64StatusOk() {
        return game64InstallStatus == GAME64_INSTALLED;
    }

    public boolean isApp64Uninstalled() {
        return game64InstallStatus == GAME64_UNINSTALLED;
    }

    public boolean isSubGame() {
        return getParentInfo() != null;
    }

    /** A game that is neither a sub game nor a mini or cloud game. */
    public boolean isOriginalGame() {
        return !isSubGame() && (isNative() || isPlugin());
    }

    public ParentGameInfo getParentInfo() {
        return extraGameInfo != null ? extraGameInfo.getParentGame() : null;
    }

    public String getParentIntro() {
        ParentGameInfo parent = getParentInfo();
        return parent != null ? parent.intro : intro;
    }

    public String getMicroApplicationId() {
        return extraGameInfo != null ? extraGameInfo.getMicroApplicationId() : null;
    }

    public String getCloudApplicationId() {
        return extraGameInfo != null ? extraGameInfo.getCloudApplicationId() : null;
    }

    public int getMetaType() {
        return extraGameInfo != null ? extraGameInfo.getMetaType() : 0;
    }

    public int getFlags() {
        return extraGameInfo != null ? extraGameInfo.getFlags() : 0;
    }

    public boolean isHideDesktopIcon() {
        return extraGameInfo != null && extraGameInfo.isHideDesktopIcon();
    }

    public boolean isShowMmyAd() {
        return extraGameInfo != null && extraGameInfo.isShowMmyAd();
    }

    public boolean isSupportInternalRecord() {
        return extraGameInfo != null && extraGameInfo.isSupportInternalRecord();
    }

    public boolean isUseMmyInstaller() {
        return extraGameInfo != null && extraGameInfo.isUseMmyInstaller();
    }

    public List<ImageBean> getLabelImages() {
        return extraGameInfo != null ? extraGameInfo.getLabelImages() : null;
    }

    /** The ad download's event labels, rebuilt from the JSON kept in the extra info. */
    public DownloadEventConfig getDownloadEventConfig() {
        JSONObject json = parse(extraGameInfo != null ? extraGameInfo.getAdDownloadEventConfig() : null);
        if (json == null) {
            return null;
        }
        AdDownloadEventConfig.Builder builder = new AdDownloadEventConfig.Builder();
        builder.setClickButtonTag(json.optString("click_button_tag"))
                .setClickStartLabel(json.optString("click_start_label"))
                .setClickPauseLabel(json.optString("click_pause_label"))
                .setClickContinueLabel(json.optString("click_continue_label"))
                .setClickInstallLabel(json.optString("click_install_label"))
                .setOpenLabel(json.optString("open_label"))
                .setDownloadFailedLabel(json.optString("download_failed_label"))
                .setIsEnableClickEvent(json.optBoolean("enable_click_event"))
                .setIsEnableCompletedEvent(json.optBoolean("enable_completed_event"))
                .setIsEnableV3Event(json.optBoolean("enable_v3_event"))
                .setIsEnableNoChargeClickEvent(json.optBoolean("enable_no_charge_click_event"));
        DownloadEventConfig config = builder.build();
        ((AdDownloadEventConfig) config).setExtraJson(json.optJSONObject("extra"));
        return config;
    }

    /** The ad download's controller, rebuilt from the JSON kept in the extra info. */
    public DownloadController getDownloadController() {
        JSONObject json = parse(extraGameInfo != null ? extraGameInfo.getAdDownloadController() : null);
        if (json == null) {
            return null;
        }
        AdDownloadController controller = new AdDownloadController.Builder()
                .setLinkMode(json.optInt("link_mode"))
                .setDownloadMode(json.optInt("download_mode"))
                .setIsEnableBackDialog(json.optBoolean("enable_back_dialog"))
                .build();
        controller.setExtraJson(json.optJSONObject("extra"));
        return controller;
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getCurVersionCode() {
        return curVersionCode;
    }

    public void setCurVersionCode(long curVersionCode) {
        this.curVersionCode = curVersionCode;
    }

    public String getBootMode() {
        return bootMode;
    }

    public void setBootMode(String bootMode) {
        this.bootMode = bootMode;
    }

    public String getPluginType() {
        return pluginType;
    }

    public void setPluginType(String pluginType) {
        this.pluginType = pluginType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getCurrentByte() {
        return currentByte;
    }

    public void setCurrentByte(long currentByte) {
        this.currentByte = currentByte;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public long getLastLaunchTime() {
        return lastLaunchTime;
    }

    public void setLastLaunchTime(long lastLaunchTime) {
        this.lastLaunchTime = lastLaunchTime;
    }

    public int getTopPriority() {
        return topPriority;
    }

    public void setTopPriority(int topPriority) {
        this.topPriority = topPriority;
    }

    public int getBitMode() {
        return bitMode;
    }

    public void setBitMode(int bitMode) {
        this.bitMode = bitMode;
    }

    public int getBitModeOriginalValue() {
        return bitModeOriginalValue;
    }

    public void setBitModeOriginalValue(int bitModeOriginalValue) {
        this.bitModeOriginalValue = bitModeOriginalValue;
    }

    public int getGame64InstallStatus() {
        return game64InstallStatus;
    }

    public void setGame64InstallStatus(int game64InstallStatus) {
        this.game64InstallStatus = game64InstallStatus;
    }

    public long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    /** Time the download really took, in ms. */
    public long getDownloadTime() {
        return realDownloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.realDownloadTime = downloadTime;
    }

    /** Last play time, kept in the extra game info; 0 when there is none. */
    public long getLastPlayTime() {
        return extraGameInfo != null ? extraGameInfo.getLastPlayTime() : 0L;
    }

    public void setLastPlayTime(long lastPlayTime) {
        if (extraGameInfo == null) {
            extraGameInfo = new ExtraGameInfo();
        }
        extraGameInfo.setLastPlayTime(lastPlayTime);
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public int getNotificationActivateTimes() {
        return notificationActivateTimes;
    }

    public void setNotificationActivateTimes(int notificationActivateTimes) {
        this.notificationActivateTimes = notificationActivateTimes;
    }

    public int getNotificationContinueTimes() {
        return notificationContinueTimes;
    }

    public void setNotificationContinueTimes(int notificationContinueTimes) {
        this.notificationContinueTimes = notificationContinueTimes;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isPromptInstall() {
        return promptInstall;
    }

    public void setPromptInstall(boolean promptInstall) {
        this.promptInstall = promptInstall;
    }

    public GameLogInfo getGameLogInfo() {
        return gameLogInfo;
    }

    public void setGameLogInfo(GameLogInfo gameLogInfo) {
        this.gameLogInfo = gameLogInfo;
    }

    public ExtraGameInfo getExtraGameInfo() {
        return extraGameInfo;
    }

    public void setExtraGameInfo(ExtraGameInfo extraGameInfo) {
        this.extraGameInfo = extraGameInfo;
    }

    public SkipAdConfigBean getSkipAdConfigBean() {
        return skipAdConfigBean;
    }

    public void setSkipAdConfigBean(SkipAdConfigBean skipAdConfigBean) {
        this.skipAdConfigBean = skipAdConfigBean;
    }

    public boolean isSilentDownload() {
        return silentDownload;
    }

    public void setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
    }

    public boolean isReDownload() {
        return reDownload;
    }

    public void setReDownload(boolean reDownload) {
        this.reDownload = reDownload;
    }

    public boolean isNeedNativeUpdate() {
        return needNativeUpdate;
    }

    public void setNeedNativeUpdate(boolean needNativeUpdate) {
        this.needNativeUpdate = needNativeUpdate;
    }

    @Override
    public String toString() {
        return "DownloadedGameInfo{gameId=" + gameId + ", name=" + name + ", packageName=" + packageName
                + ", status=" + status + ", bootMode=" + bootMode + "}";
    }
}
