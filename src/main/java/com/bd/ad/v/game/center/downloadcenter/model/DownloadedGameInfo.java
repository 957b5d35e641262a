/*
 * Room maps each field that is neither static, transient nor @Ignore to a column, and the getters
 * and setters are how the rest of the program reads and changes a record. fromGameSummary builds a
 * fresh record from a server summary, and toGameSummaryBean turns a record back into a summary
 * carrying only the name, package, boot mode, icon, ad flag and apk fields. Many values live in
 * the ExtraGameInfo object: their getters return 0, false or null while it is absent, and their
 * setters create it through extra(). Rows read with raw JSON need fromDBStr() before those getters
 * give parsed values.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.download.init.GsonUtil;
import com.bd.ad.v.game.center.downloadcenter.json.ExtraGameInfoConverter;
import com.bd.ad.v.game.center.downloadcenter.json.SkipAdConfigBeanConverter;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.model.GameFlag;
import com.bd.ad.v.game.center.model.GameMissionsBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One row of the download_game table: a game the user downloaded, its apk, its download state
 * and the JSON columns (game log, extra info, skip-ad config). It goes through a Parcel as its
 * JSON form, so a parcel copy is a deep copy.
 */
@Entity(tableName = "download_game")
@TypeConverters({Converters.class, ExtraGameInfoConverter.class, SkipAdConfigBeanConverter.class})
public class DownloadedGameInfo implements Serializable, Parcelable {
    // isNative() and isPlugin() compare bootMode with these; any other value, null included, is
    // neither, and isOriginalGame() then reports false.
    public static final String BOOT_MODE_NATIVE = "NATIVE";
    public static final String BOOT_MODE_PLUGIN = "PLUGIN";
    /** Values of game64InstallStatus; 0 means not checked yet. */
    public static final int GAME64_INSTALLED = 1;
    public static final int GAME64_UNINSTALLED = 2;
    /** Bits of the extra info's flags. */
    public static final int FLAG_NEED_RESUME = 1;
    // Bit value 2, independent of FLAG_NEED_RESUME (value 1); flags 3 means both are set.
    public static final int FLAG_ALIVE_DOWNLOAD = 1 << 1;
    /** Game flag key that locks the game. */
    public static final int KEY_ENUM_LOCK = 2;
    // isComplianceGame() compares the unstored complianceStatus with this, so a record read from
    // the table is not a compliance game until setComplianceStatus(1) is called.
    public static final int COMPLIANCE_STATUS_OK = 1;

    /** Set while the whole table is read at start; the reader then skips per-row checks. */
    public static volatile boolean disableVerify;

    // gameId is the primary key, so the table holds at most one row per game id.
    @PrimaryKey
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
    private String scAppId;
    private int status;
    private float progress;
    private long currentByte;
    private double speed;
    private long downloadStartTime;
    private long lastLaunchTime;
    private int topPriority;
    private int bitMode;
    // Both bit fields take apk.getBit() in fromGameSummary, but updateApkInfo changes only
    // bitMode, so this one keeps the value from when the record was built.
    private int bitModeOriginalValue;
    private int game64InstallStatus;
    private long installDate;
    private long playTime;
    private long downloadTime;
    private int notificationActivateTimes;
    private int notificationContinueTimes;
    private boolean open;
    private boolean pluginToNative;
    // silentDownload and needNativeUpdate are public, so code can change them without going
    // through their setters.
    public boolean silentDownload;
    private boolean reDownload;
    public boolean needNativeUpdate;
    private boolean promptInstall;
    // After a raw table read, gameLogInfo and extraGameInfo may hold only their JSON string until
    // fromDBStr() parses them.
    private GameLogInfo gameLogInfo;
    private ExtraGameInfo extraGameInfo;
    private SkipAdConfigBean skipAdConfigBean;
    /** Server-side fields below are not stored in the table. */
    @Ignore
    private boolean forceUpdate;
    // @Ignore is read only by Room; Gson does not read it, so it does not keep these fields out of
    // the parcel's JSON.
    @Ignore
    private int complianceStatus;
    @Ignore
    private String displayWord;
    @Ignore
    private int displayWordStrategy;
    @Ignore
    private List<String> commonLabels;
    @Ignore
    private List<GameMissionsBean> missions;
    @Ignore
    private Map<String, String> reports;
    @Ignore
    private String updateInfo;
    @Ignore
    private String testInform;
    @Ignore
    private StatBean statBean;
    @Ignore
    private GameDetailLegalBean gameDetailLegalBean;
    @Ignore
    private GameReserveHelper gameReserveHelper;
    /** Set at cold start when a download that was running must be resumed; not stored. */
    private transient boolean codeStartNeedResume;

    // Gson uses a no-argument constructor when one exists, so a record rebuilt from a parcel also
    // starts here before the JSON values are applied.
    public DownloadedGameInfo() {
        // curVersionCode starts at Integer.MIN_VALUE rather than 0; fromGameSummary does not set
        // it, so a new record keeps this value until setCurVersionCode is called.
        curVersionCode = Integer.MIN_VALUE;
    }

    /**
     * Builds the record for a game shown by the server; the download state starts empty.
     */
    public static DownloadedGameInfo fromGameSummary(GameSummaryBean summary) {
        // summary must not be null, since its id is read without a check.
        DownloadedGameInfo info = new DownloadedGameInfo();
        info.gameId = summary.getId();
        info.name = summary.getName();
        info.packageName = summary.getPackageName();
        // A summary without an icon leaves iconUrl null.
        info.iconUrl = summary.getIcon() != null ? summary.getIcon().getUrl() : null;
        info.intro = summary.getIntro();
        info.bootMode = summary.getBootMode();
        info.pluginType = summary.getPluginType();
        info.skipAdConfigBean = summary.getSkipAdConfig();
        info.gameReserveHelper = summary.getReserveHelper();
        info.gameDetailLegalBean = summary.getGameDetailLegalBean();
        GameSummaryBean.ApkBean apk = summary.getApk();
        // Without an apk the apk fields stay 0 or null and no apk id is set.
        if (apk != null) {
            // setApkId goes through extra(), so the extra info is created here when an apk is
            // present.
            info.setApkId(apk.id);
            info.apkName = apk.name;
            info.apkSize = apk.getSize();
            info.versionCode = apk.getVersionCode();
            info.versionName = apk.getVersionName();
            info.bitMode = apk.getBit();
            info.bitModeOriginalValue = apk.getBit();
        }
        // extra() returns the object setApkId created, or creates one when there was no apk, so
        // every record from this method has extra info.
        ExtraGameInfo extra = info.extra();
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
        // Without a game flag the key and popup values stay unset, so isLock() depends on
        // ExtraGameInfo's own default.
        GameFlag gameFlag = summary.getGameFlag();
        if (gameFlag != null) {
            info.setKeyEnum(gameFlag.getKeyEnum());
            info.setKeyId(gameFlag.getKeyId());
            info.setPopupContent(gameFlag.getPopupContent());
            info.setPopupTitle(gameFlag.getPopTitle());
            info.setGameFlagApkUrl(gameFlag.getGameFlagApkUrl());
        }
        return info;
    }

    /**
     * The summary the detail page and launcher show for this record.
     */
    public GameSummaryBean toGameSummaryBean() {
        // Values not copied here, such as the intro, plugin type, cloud and micro ids, bit mode
        // and download state, are absent from the returned summary.
        GameSummaryBean summary = new GameSummaryBean();
        summary.setId(gameId);
        summary.setName(name);
        summary.setPackageName(packageName);
        summary.setBootMode(bootMode);
        // The icon is always a new ImageBean, even when iconUrl is null, so the summary's icon is
        // never null.
        ImageBean icon = new ImageBean();
        icon.setUrl(iconUrl);
        summary.setIcon(icon);
        summary.setShowMmyAd(isShowMmyAd());
        // The package's apk, as fromGameSummary took it; the status check sends its id and version.
        GameSummaryBean.ApkBean apk = new GameSummaryBean.ApkBean();
        // The apk id is 0 when the record has no extra info.
        apk.id = getApkId();
        apk.name = apkName;
        apk.packageName = packageName;
        apk.size = apkSize;
        apk.versionCode = versionCode;
        apk.versionName = versionName;
        // The summary always gets an apk, even for a record that never had one.
        summary.setApk(apk);
        return summary;
    }

    /**
     * Parses the JSON columns that the db optimisation left raw.
     */
    public void fromDBStr() {
        // A non-null gameLogInfoStr marks a bean holding only raw JSON; it is swapped for the
        // parsed bean, and a bean that is already parsed is left alone.
        if (gameLogInfo != null && gameLogInfo.gameLogInfoStr != null) {
            gameLogInfo = Converters.toRealBean(gameLogInfo.gameLogInfoStr);
        }
        if (extraGameInfo != null && extraGameInfo.extraGameInfoStr != null) {
            String raw = extraGameInfo.extraGameInfoStr;
            // An empty raw string becomes null, so the getters fall back to their defaults;
            // otherwise the cached parser supplies the bean.
            extraGameInfo = TextUtils.isEmpty(raw) ? null : new ExtraGameInfoConverter().parseExtraGameInfoCached(raw);
        }
    }

    public boolean isNative() {
        // The constant comes first, so a null bootMode gives false rather than an exception.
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
        // A record is a sub game exactly when its extra info names a parent game.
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
        // A sub game shows its parent's intro, any other game its own.
        return parent != null ? parent.intro : intro;
    }

    public String getMicroApplicationId() {
        // Like the other extra-info getters, this creates nothing and returns the neutral value
        // (null, 0 or false) when there is no extra info.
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
        // A missing, empty or malformed JSON string makes parse() return null, and then there is
        // no config.
        JSONObject json = parse(extraGameInfo != null ? extraGameInfo.getAdDownloadEventConfig() : null);
        if (json == null) {
            return null;
        }
        AdDownloadEventConfig.Builder builder = new AdDownloadEventConfig.Builder();
        // Keys absent from the JSON become "" for the labels and false for the switches, the
        // defaults of optString and optBoolean.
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
        // A missing link_mode or download_mode reads as 0, the default of optInt.
        AdDownloadController controller = new AdDownloadController.Builder()
                .setLinkMode(json.optInt("link_mode"))
                .setDownloadMode(json.optInt("download_mode"))
                .setIsEnableBackDialog(json.optBoolean("enable_back_dialog"))
                .build();
        controller.setExtraJson(json.optJSONObject("extra"));
        return controller;
    }

    // Shared by both ad getters, so empty and malformed JSON are handled the same way in each.
    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Text that is not a JSON object, an array for example, throws JSONException and comes
            // back as null.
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

    public String getScAppId() {
        return scAppId;
    }

    public void setScAppId(String scAppId) {
        this.scAppId = scAppId;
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
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    /** Last play time, kept in the extra game info; 0 when there is none. */
    public long getLastPlayTime() {
        return extraGameInfo != null ? extraGameInfo.getLastPlayTime() : 0L;
    }

    public void setLastPlayTime(long lastPlayTime) {
        // Unlike the getter, the setter creates the extra info when it is missing, so the value is
        // never dropped.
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

    /** Takes the apk fields of a newer server summary. */
    public void updateApkInfo(GameSummaryBean summary) {
        // A null summary, or a summary without an apk, changes nothing.
        GameSummaryBean.ApkBean apk = summary != null ? summary.getApk() : null;
        if (apk == null) {
            return;
        }
        // apkId, bitModeOriginalValue, apkDownloadUrl and curVersionCode are kept; e.g. a record
        // at versionCode 10 given a summary with version 12 ends at 12, with those other fields
        // unchanged.
        apkName = apk.name;
        apkSize = apk.getSize();
        versionCode = apk.getVersionCode();
        versionName = apk.getVersionName();
        bitMode = apk.getBit();
        // forceUpdate is @Ignore, so this value lives only in this object and its parcel copies,
        // not in the table.
        forceUpdate = apk.getForceUpdate();
    }

    // Creates and stores the extra info on first use, so every setter that goes through here works
    // on a non-null object.
    private ExtraGameInfo extra() {
        if (extraGameInfo == null) {
            extraGameInfo = new ExtraGameInfo();
        }
        return extraGameInfo;
    }

    private boolean hasFlag(int flag) {
        // e.g. flags 3 and FLAG_ALIVE_DOWNLOAD (2): 3 & 2 = 2, which is non-zero, so the flag
        // counts as set; with no extra info the flags are 0 and no flag is set.
        return (getFlags() & flag) != 0;
    }

    public String getGamePackageName() {
        return packageName;
    }

    // Afterwards isGame64StatusOk() is true and isApp64Uninstalled() is false.
    public void setApp64Installed() {
        game64InstallStatus = GAME64_INSTALLED;
    }

    public long getApkId() {
        // Kept in the extra info rather than in a column of its own; 0 when there is no extra
        // info.
        return extraGameInfo != null ? extraGameInfo.getApkId() : 0L;
    }

    public void setApkId(long apkId) {
        extra().setApkId(apkId);
    }

    /** The stored flag that a download was running when the app quit and must be resumed. */
    public boolean isNeedResumeFromDB() {
        return hasFlag(FLAG_NEED_RESUME);
    }

    public void setNeedResumeToDB(boolean needResume) {
        int flags = extra().getFlags();
        // extra() has just stored the object in extraGameInfo, so the field is non-null here; e.g.
        // flags 2 with needResume true become 3, and with false stay 2.
        extraGameInfo.setFlags(needResume ? flags | FLAG_NEED_RESUME : flags & ~FLAG_NEED_RESUME);
    }

    // This value is not carried into a parcel copy: Java serialization skips transient fields, and
    // so does Gson by default.
    public void setCodeStartNeedResume(boolean codeStartNeedResume) {
        this.codeStartNeedResume = codeStartNeedResume;
    }

    public boolean isAliveDownload() {
        return hasFlag(FLAG_ALIVE_DOWNLOAD);
    }

    /** Marks a download that finished while the app was in the background. */
    public void setAliveDownload(boolean aliveDownload) {
        int flags = extra().getFlags();
        // e.g. flags 3 with aliveDownload false clear bit value 2 and leave 1, so the resume flag
        // survives.
        extraGameInfo.setFlags(aliveDownload ? flags | FLAG_ALIVE_DOWNLOAD : flags & ~FLAG_ALIVE_DOWNLOAD);
    }

    public boolean isLock() {
        // With no extra info getKeyEnum() is 0, so the game is not locked.
        return getKeyEnum() == KEY_ENUM_LOCK;
    }

    /** A game that can be played in the cloud before it is installed. */
    public boolean isCloudPlayGame() {
        // A null or empty cloud id means the game is not played in the cloud.
        return !TextUtils.isEmpty(getCloudApplicationId());
    }

    public boolean isComplianceGame() {
        return complianceStatus == COMPLIANCE_STATUS_OK;
    }

    public boolean isEnableAgeRequireShow() {
        // Only an age above 0 turns the display on; 0, or no extra info at all, leaves it off.
        return extraGameInfo != null && extraGameInfo.getAgeRequire() > 0;
    }

    /** The install type for logs: the log info's when set, else the boot mode. */
    public String getInstallType() {
        String type = gameLogInfo != null ? gameLogInfo.getInstallType() : null;
        // e.g. an empty log install type and bootMode "NATIVE" give "NATIVE"; with no log info and
        // no bootMode the result is null.
        return TextUtils.isEmpty(type) ? bootMode : type;
    }

    public String getGameType() {
        return gameLogInfo != null ? gameLogInfo.getGameType() : null;
    }

    public String getAdType() {
        return extraGameInfo != null ? extraGameInfo.getAdType() : null;
    }

    public long getAppFlag() {
        return extraGameInfo != null ? extraGameInfo.getAppFlag() : 0L;
    }

    public int getModelVmType() {
        return extraGameInfo != null ? extraGameInfo.getModelVmType() : 0;
    }

    public UgcPostingInfo getUgcPostingInfo() {
        return extraGameInfo != null ? extraGameInfo.getUgcPostingInfo() : null;
    }

    public void setUgcPostingInfo(UgcPostingInfo ugcPostingInfo) {
        extra().setUgcPostingInfo(ugcPostingInfo);
    }

    public FromIaaGame getFromIaaGame() {
        return extraGameInfo != null ? extraGameInfo.getFromIaaGame() : null;
    }

    /** The label image at index, or null. */
    public ImageBean getLabelImage(int index) {
        List<ImageBean> images = getLabelImages();
        // e.g. with two images, index 1 gives the second and index 2 or -1 gives null; a missing
        // list also gives null.
        return images != null && index >= 0 && index < images.size() ? images.get(index) : null;
    }

    public int getKeyEnum() {
        return extraGameInfo != null ? extraGameInfo.getKeyEnum() : 0;
    }

    public void setKeyEnum(int keyEnum) {
        extra().setKeyEnum(keyEnum);
    }

    public void setKeyId(long keyId) {
        extra().setKeyId(keyId);
    }

    public void setPopupContent(String popupContent) {
        extra().setPopupContent(popupContent);
    }

    public void setPopupTitle(String popupTitle) {
        extra().setPopupTitle(popupTitle);
    }

    public void setGameFlagApkUrl(String gameFlagApkUrl) {
        extra().setGameFlagApkUrl(gameFlagApkUrl);
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setStatBean(StatBean statBean) {
        this.statBean = statBean;
    }

    public void setComplianceStatus(int complianceStatus) {
        this.complianceStatus = complianceStatus;
    }

    public void setDisplayWord(String displayWord) {
        this.displayWord = displayWord;
    }

    public void setDisplayWordStrategy(int displayWordStrategy) {
        this.displayWordStrategy = displayWordStrategy;
    }

    public void setCommonLabels(List<String> commonLabels) {
        this.commonLabels = commonLabels;
    }

    public void setMissions(List<GameMissionsBean> missions) {
        this.missions = missions;
    }

    public void setReports(Map<String, String> reports) {
        this.reports = reports;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getTestInform() {
        return testInform;
    }

    public GameDetailLegalBean getGameDetailLegalBean() {
        return gameDetailLegalBean;
    }

    public GameReserveHelper getGameReserveHelper() {
        return gameReserveHelper;
    }

    public void setGameReserveHelper(GameReserveHelper gameReserveHelper) {
        this.gameReserveHelper = gameReserveHelper;
    }

    public static final Creator<DownloadedGameInfo> CREATOR = new Creator<DownloadedGameInfo>() {
        @Override
        public DownloadedGameInfo createFromParcel(Parcel in) {
            // Reads back the single JSON string that writeToParcel wrote and builds a new record
            // from it, so the two methods must stay paired.
            return GsonUtil.getPlainGson().fromJson(in.readString(), DownloadedGameInfo.class);
        }

        @Override
        public DownloadedGameInfo[] newArray(int size) {
            return new DownloadedGameInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, since the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole record goes out as one JSON string, which @Ignore does not shorten; Gson by
        // default leaves static fields such as disableVerify, and transient ones, out of it.
        dest.writeString(GsonUtil.getPlainGson().toJson(this));
    }

    @Override
    public String toString() {
        // Only five fields are printed, so two records can print the same and still differ.
        return "DownloadedGameInfo{gameId=" + gameId + ", name=" + name + ", packageName=" + packageName
                + ", status=" + status + ", bootMode=" + bootMode + "}";
    }
}
