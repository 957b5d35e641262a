/*
 * Holds the per-game extras that are written to and read back from a single JSON column, as public
 * fields plus bean-style getters and setters that only read or assign those fields. Gson maps each
 * non-transient field to a JSON key. Fields with @SerializedName use snake_case keys and every
 * other field uses its own camelCase name, so one stored object mixes both styles. The raw-text
 * holder is transient, so neither Gson nor Java serialization writes it. Keys missing from the
 * stored text leave their fields at 0, false or null.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.BootModeConfig;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.ugc.model.AdGameInfo;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extra fields of a downloaded game, stored as one JSON column (extraGameInfo) of download_game.
 * With the db optimisation on, the column is kept raw in extraGameInfoStr until
 * DownloadedGameInfo.fromDBStr parses it.
 */
public class ExtraGameInfo implements Serializable {
    /**
     * Stored under micro_application_id rather than the field name. Renaming the Java field is
     * harmless, but changing this string makes rows saved earlier read back with the value null.
     */
    @SerializedName("micro_application_id")
    public String microApplicationId;
    public UgcPostingInfo ugcPostingInfo;
    /**
     * There is no initializer, so a stored object that lacks the flags key parses with flags equal
     * to 0.
     */
    public int flags;
    public BootModeConfig.BootModeParam launchParam;
    public boolean hasSyncCloudArchive;
    @SerializedName("allow_non_adult")
    public boolean allowNonAdult;
    public int fileTransferStatus;
    public String launchToast;
    /**
     * The is-prefixed booleans keep the prefix in their JSON key (isDevicePlayed), while their
     * accessors drop it (isDevicePlayed(), setDevicePlayed).
     */
    public boolean isDevicePlayed;
    public int metaType;
    @SerializedName("anti_addiction")
    public int antiAddiction;
    public boolean isSilentInstall;
    public long installDuration;
    @SerializedName("cloud_application_id")
    public String cloudApplicationId;
    public long apkId;
    public long keyId;
    public int ageRequire;
    /**
     * No setter exists for this field, so it is assigned through the public field itself, which is
     * also how Gson fills it while parsing.
     */
    public String downloadStatus;
    /**
     * Gson rebuilds this list from a JSON array. When the key is absent it stays null rather than
     * empty, so readers must check for null before iterating.
     */
    public List<ImageBean> labelImages;
    public String cloudGameStatusInfo;
    public int modelVmType;
    public AdGameInfo adGameInfo;
    /**
     * Stored under last_play_time. An older row without that key reads back as 0, which is
     * indistinguishable from an explicit 0.
     */
    @SerializedName("last_play_time")
    public long lastPlayTime;
    public FromIaaGame fromIaaGame;
    public int continueRemindTimes;
    public boolean isShowMmyAd;
    public boolean flowResumeHasShowed;
    public boolean hideDesktopIcon;
    public int keyEnum;
    public String popupContent;
    public boolean isSupportInternalRecord;
    public String popupTitle;
    public boolean official;
    public GameCardBean.MarkGroup markGroup;
    /**
     * This is a separate key from business_status. Nothing in this class derives one value from
     * the other, so each must be set on its own.
     */
    @SerializedName("raw_business_status")
    public int rawBusinessStatus;
    @SerializedName("business_status")
    public int businessStatus;
    public long appFlag;
    public long openCount;
    public ParentGameInfo parentGame;
    public boolean identifyStrictPopup;
    public String gameFlagApkUrl;
    public boolean useMmyInstaller;
    @SerializedName("spam_ad")
    public int spamAd;
    public int adQuality;
    public int activateRemindTimes;
    public long adId;
    public boolean fromAdSDK;
    public String logExtra;
    public String adType;
    public int adSlotType;
    public String ritId;
    public String source;
    public String adDownloadController;
    public String adDownloadEventConfig;
    public String adSavePath;
    public String adFileName;
    public boolean adDirDistinct;
    /** The raw column text, not yet parsed. */
    public transient String extraGameInfoStr;

    /**
     * Returns only what setExtraGameInfoStr or a direct field write put here. Because the field is
     * transient, an instance built by Gson or by Java deserialization starts with it null.
     */
    public String getExtraGameInfoStr() {
        return extraGameInfoStr;
    }

    /**
     * Storing new text does not reparse it. The parsed fields keep their current values until the
     * text is parsed again elsewhere.
     */
    public void setExtraGameInfoStr(String extraGameInfoStr) {
        this.extraGameInfoStr = extraGameInfoStr;
    }

    /**
     * There is no matching setter, so parentGame is assigned through the public field, as Gson
     * does.
     */
    public ParentGameInfo getParentGame() {
        return parentGame;
    }

    public String getMicroApplicationId() {
        return microApplicationId;
    }

    public void setMicroApplicationId(String microApplicationId) {
        this.microApplicationId = microApplicationId;
    }

    public UgcPostingInfo getUgcPostingInfo() {
        return ugcPostingInfo;
    }

    public void setUgcPostingInfo(UgcPostingInfo ugcPostingInfo) {
        this.ugcPostingInfo = ugcPostingInfo;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public BootModeConfig.BootModeParam getLaunchParam() {
        return launchParam;
    }

    public void setLaunchParam(BootModeConfig.BootModeParam launchParam) {
        this.launchParam = launchParam;
    }

    public boolean isAllowNonAdult() {
        return allowNonAdult;
    }

    public void setAllowNonAdult(boolean allowNonAdult) {
        this.allowNonAdult = allowNonAdult;
    }

    public int getFileTransferStatus() {
        return fileTransferStatus;
    }

    public void setFileTransferStatus(int fileTransferStatus) {
        this.fileTransferStatus = fileTransferStatus;
    }

    public String getLaunchToast() {
        return launchToast;
    }

    public void setLaunchToast(String launchToast) {
        this.launchToast = launchToast;
    }

    public boolean isDevicePlayed() {
        return isDevicePlayed;
    }

    /**
     * Writes isDevicePlayed, which is stored under the key isDevicePlayed even though the bean
     * property is named devicePlayed.
     */
    public void setDevicePlayed(boolean DevicePlayed) {
        this.isDevicePlayed = DevicePlayed;
    }

    public int getMetaType() {
        return metaType;
    }

    public void setMetaType(int metaType) {
        this.metaType = metaType;
    }

    public int getAntiAddiction() {
        return antiAddiction;
    }

    public void setAntiAddiction(int antiAddiction) {
        this.antiAddiction = antiAddiction;
    }

    public boolean isSilentInstall() {
        return isSilentInstall;
    }

    public void setSilentInstall(boolean SilentInstall) {
        this.isSilentInstall = SilentInstall;
    }

    public long getInstallDuration() {
        return installDuration;
    }

    public void setInstallDuration(long installDuration) {
        this.installDuration = installDuration;
    }

    public String getCloudApplicationId() {
        return cloudApplicationId;
    }

    public void setCloudApplicationId(String cloudApplicationId) {
        this.cloudApplicationId = cloudApplicationId;
    }

    public long getApkId() {
        return apkId;
    }

    public void setApkId(long apkId) {
        this.apkId = apkId;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public int getAgeRequire() {
        return ageRequire;
    }

    public void setAgeRequire(int ageRequire) {
        this.ageRequire = ageRequire;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object and what it serializes to.
     */
    public List<ImageBean> getLabelImages() {
        return labelImages;
    }

    /**
     * Keeps the caller's list by reference without copying it. Later changes the caller makes to
     * that list show up here.
     */
    public void setLabelImages(List<ImageBean> labelImages) {
        this.labelImages = labelImages;
    }

    public String getCloudGameStatusInfo() {
        return cloudGameStatusInfo;
    }

    public void setCloudGameStatusInfo(String cloudGameStatusInfo) {
        this.cloudGameStatusInfo = cloudGameStatusInfo;
    }

    public int getModelVmType() {
        return modelVmType;
    }

    public void setModelVmType(int modelVmType) {
        this.modelVmType = modelVmType;
    }

    public AdGameInfo getAdGameInfo() {
        return adGameInfo;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    /**
     * Getter only, so fromIaaGame is filled by Gson or by writing the public field.
     */
    public FromIaaGame getFromIaaGame() {
        return fromIaaGame;
    }

    /**
     * There is no getter for this field, so continueRemindTimes is read through the public field.
     */
    public void setContinueRemindTimes(int continueRemindTimes) {
        this.continueRemindTimes = continueRemindTimes;
    }

    public boolean isShowMmyAd() {
        return isShowMmyAd;
    }

    /** Same as isShowMmyAd(); Kotlin callers read it as the property showMmyAd. */
    public boolean getShowMmyAd() {
        return isShowMmyAd;
    }

    /**
     * Sets the single field that both isShowMmyAd() and getShowMmyAd() return, so the two always
     * agree.
     */
    public void setShowMmyAd(boolean ShowMmyAd) {
        this.isShowMmyAd = ShowMmyAd;
    }

    public boolean isHideDesktopIcon() {
        return hideDesktopIcon;
    }

    public void setHideDesktopIcon(boolean hideDesktopIcon) {
        this.hideDesktopIcon = hideDesktopIcon;
    }

    public int getKeyEnum() {
        return keyEnum;
    }

    public void setKeyEnum(int keyEnum) {
        this.keyEnum = keyEnum;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public boolean isSupportInternalRecord() {
        return isSupportInternalRecord;
    }

    public void setSupportInternalRecord(boolean SupportInternalRecord) {
        this.isSupportInternalRecord = SupportInternalRecord;
    }

    /**
     * There is no getter for this field, so popupTitle is read through the public field.
     */
    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    /**
     * Getter only. The stored key is official, and an absent key reads as false.
     */
    public boolean isOfficial() {
        return official;
    }

    public GameCardBean.MarkGroup getMarkGroup() {
        return markGroup;
    }

    public void setMarkGroup(GameCardBean.MarkGroup markGroup) {
        this.markGroup = markGroup;
    }

    public int getRawBusinessStatus() {
        return rawBusinessStatus;
    }

    public void setRawBusinessStatus(int rawBusinessStatus) {
        this.rawBusinessStatus = rawBusinessStatus;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public long getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(long appFlag) {
        this.appFlag = appFlag;
    }

    public long getOpenCount() {
        return openCount;
    }

    public void setOpenCount(long openCount) {
        this.openCount = openCount;
    }

    public boolean isIdentifyStrictPopup() {
        return identifyStrictPopup;
    }

    public void setIdentifyStrictPopup(boolean identifyStrictPopup) {
        this.identifyStrictPopup = identifyStrictPopup;
    }

    public String getGameFlagApkUrl() {
        return gameFlagApkUrl;
    }

    public void setGameFlagApkUrl(String gameFlagApkUrl) {
        this.gameFlagApkUrl = gameFlagApkUrl;
    }

    /**
     * Getter only, so useMmyInstaller is filled by Gson or through the public field.
     */
    public boolean isUseMmyInstaller() {
        return useMmyInstaller;
    }

    public int getSpamAd() {
        return spamAd;
    }

    public void setSpamAd(int spamAd) {
        this.spamAd = spamAd;
    }

    /**
     * Getter only, so adQuality is filled by Gson or through the public field.
     */
    public int getAdQuality() {
        return adQuality;
    }

    /**
     * There is no getter for this field, so activateRemindTimes is read through the public field.
     */
    public void setActivateRemindTimes(int activateRemindTimes) {
        this.activateRemindTimes = activateRemindTimes;
    }

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public boolean isFromAdSDK() {
        return fromAdSDK;
    }

    public void setFromAdSDK(boolean fromAdSDK) {
        this.fromAdSDK = fromAdSDK;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getAdSlotType() {
        return adSlotType;
    }

    public void setAdSlotType(int adSlotType) {
        this.adSlotType = adSlotType;
    }

    public String getRitId() {
        return ritId;
    }

    public void setRitId(String ritId) {
        this.ritId = ritId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdDownloadController() {
        return adDownloadController;
    }

    public void setAdDownloadController(String adDownloadController) {
        this.adDownloadController = adDownloadController;
    }

    public String getAdDownloadEventConfig() {
        return adDownloadEventConfig;
    }

    public void setAdDownloadEventConfig(String adDownloadEventConfig) {
        this.adDownloadEventConfig = adDownloadEventConfig;
    }

    public String getAdSavePath() {
        return adSavePath;
    }

    public void setAdSavePath(String adSavePath) {
        this.adSavePath = adSavePath;
    }

    public String getAdFileName() {
        return adFileName;
    }

    public void setAdFileName(String adFileName) {
        this.adFileName = adFileName;
    }

    public boolean isAdDirDistinct() {
        return adDirDistinct;
    }

    /**
     * Like every setter here, this only assigns the field. It does not by itself rewrite the
     * stored column or the text held in extraGameInfoStr.
     */
    public void setAdDirDistinct(boolean adDirDistinct) {
        this.adDirDistinct = adDirDistinct;
    }
}
