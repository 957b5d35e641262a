/*
 * Holds one game's basic record. The name and package are fixed at construction, status also comes
 * from the constructor, and everything else is filled in through setters. The bootMode string
 * drives the type checks, and getLaunchType combines those checks in a fixed order to produce a
 * launch label. Instances sort through compareTo by download start time, most recent first. Each
 * method that calls PatchProxy.proxy first offers the call to the static changeQuickRedirect hook
 * and returns the hook's result when it reports isSupported; it runs its own body only otherwise.
 */
package com.bd.ad.v.game.center.api.bean;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 游戏基础信息
 */
public final class GameShortInfo implements Comparable<GameShortInfo> {
    /**
     * Static hook shared by every instance; the proxied methods pass it to PatchProxy.proxy on
     * each call, each with its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String name;//名称
    /**
     * Package-private with no setter, so after construction only this class and code in the same
     * package can change it; the status checks below compare it with fixed codes.
     */
    int status;//状态
    /**
     * Compared by calling equals on each BOOT_MODE_ constant, so a null value matches none of them
     * and every boot-mode check returns false.
     */
    private String bootMode;//启动方式：NATIVE/PLUGIN/MICRO_GAME/CLOUD_GAME/MICRO_CLOUD_GAME
    private long gameId;//game id
    private String microApplicationId; //小游戏应用id
    /**
     * Must be non-empty for isCloudGame, isMicroCloudGame or isNonMicroCloud to return true,
     * whatever bootMode says; TextUtils.isEmpty treats null and an empty string alike.
     */
    private String cloudApplicationId; //云游戏应用id
    private final String packageName; //game packageName
    private long apkSize;//包大小
    private long versionCode;//版本号
    private long curVersionCode;//当前版本号
    private String versionName;
    private String downloadApkUrl;//下载链接
    private String iconUrl;//图标
    private String intro;//描述
    /**
     * Sort key for compareTo; larger values order first.
     */
    private long downloadStartTime;//下载开始时间
    /**
     * Read by both isDefaultBitMode and is32Bit, which give the same answer for every value.
     */
    private int bitMode;//0为默认
    /**
     * Kept apart from bitMode and read only by isBit32Compatible, so setting one does not change
     * the other.
     */
    private int bitModeOriginalValue;
    private boolean hidden;// 是否隐藏
    private boolean visible;// 是否可见
    private boolean silentInstall;//是否静默安装
    private boolean autoStart;//是否自动启动
    private int slot;//槽位，1: primary 2: meta 其他: normal
    private String tag; //标签
    private SkipAdConfigBean skipAdConfig;//跳过广告配置

    private int priority; //优先级
    private int sortOrder; //排序
    private String extraInfo; //扩展信息
    /**
     * Separate from status; it defaults to 0 and is only read back through getState.
     */
    private int state = 0;//状态
    private static final String BOOT_MODE_NATIVE = "NATIVE";
    private static final String BOOT_MODE_PLUGIN = "PLUGIN";
    private static final String BOOT_MODE_MICRO_GAME = "MICRO_GAME";
    private static final String BOOT_MODE_CLOUD = "CLOUD_GAME";
    private static final String BOOT_MODE_MICRO_CLOUD = "MICRO_CLOUD_GAME";

    /**
     * Only the three identity values are set here; numeric fields start at 0, flags at false and
     * strings at null until the setters run.
     */
    public GameShortInfo(int status, String packageName, String name) {
        this.status = status;
        this.packageName = packageName;
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntro() {
        return intro;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public int getStatus() {
        return status;
    }

    public long getGameId() {
        return gameId;
    }

    public String getMicroApplicationId() {
        return microApplicationId;
    }

    public String getCloudApplicationId() {
        return cloudApplicationId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public long getApkSize() {
        return apkSize;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isPlugin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6178);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : BOOT_MODE_PLUGIN.equals(bootMode);
    }

    public boolean isNative() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6174);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : BOOT_MODE_NATIVE.equals(bootMode);
    }

    public boolean isMicroGame() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6170);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : BOOT_MODE_MICRO_GAME.equals(bootMode);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Needs both a cloud application id and the MICRO_CLOUD_GAME mode; a MICRO_CLOUD_GAME mode
     * with an empty id returns false.
     */
    public boolean isMicroCloudGame() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6176);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !TextUtils.isEmpty(cloudApplicationId) && BOOT_MODE_MICRO_CLOUD.equals(bootMode);
    }

    public boolean isCloudGame() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6172);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !TextUtils.isEmpty(cloudApplicationId) && BOOT_MODE_CLOUD.equals(bootMode);
    }

    /**
     * True for any game with a cloud application id whose mode is not MICRO_CLOUD_GAME, including
     * a null or NATIVE mode, so it matches more games than isCloudGame.
     */
    public boolean isNonMicroCloud() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6175);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !TextUtils.isEmpty(cloudApplicationId) && !BOOT_MODE_MICRO_CLOUD.equals(bootMode);
    }


    public boolean isStatusNineteen() {
        return this.status == 19;
    }

    // The status codes are the download model's: 1 downloading, 3 pending.
    public boolean isDownloading() {
        return this.status == 1;
    }

    public boolean isPending() {
        return this.status == 3;
    }

    // Status 5: the package is downloaded and is being installed.
    public boolean isInstalling() {
        return this.status == 5;
    }

    /** A game in the default bit mode is a 32-bit game, as in the download model. */
    public boolean is32Bit() {
        return this.bitMode == 0;
    }

    public String getDownloadApkUrl() {
        return downloadApkUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getBootMode() {
        return bootMode;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Same test as is32Bit: bitMode 0 gives true for both.
     */
    public boolean isDefaultBitMode() {
        return this.bitMode == 0;
    }

    public int getSlot() {
        return slot;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setBootMode(String bootMode) {
        this.bootMode = bootMode;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setMicroApplicationId(String microApplicationId) {
        this.microApplicationId = microApplicationId;
    }

    public void setCloudApplicationId(String cloudApplicationId) {
        this.cloudApplicationId = cloudApplicationId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDownloadApkUrl(String downloadApkUrl) {
        this.downloadApkUrl = downloadApkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setCurVersionCode(long curVersionCode) {
        this.curVersionCode = curVersionCode;
    }

    public void setBitMode(int bitMode) {
        this.bitMode = bitMode;
    }

    public void setBitModeOriginalValue(int bitModeOriginalValue) {
        this.bitModeOriginalValue = bitModeOriginalValue;
    }

    /** Original bit mode 3: the 64-bit game also has its 32-bit files, so it runs without the 64-bit plugin. */
    public boolean isBit32Compatible() {
        return this.bitModeOriginalValue == 3;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSkipAdConfig(SkipAdConfigBean skipAdConfig) {
        this.skipAdConfig = skipAdConfig;
    }

    public SkipAdConfigBean getSkipAdConfig() {
        return skipAdConfig;
    }

    /**
     * The natural order is compareByDownloadStart, so Collections.sort puts the latest download
     * start first.
     */
    public int compareTo(GameShortInfo info) {
        return compareByDownloadStart(info);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    //启动类型
    public String getLaunchType() {
        // The checks run in a fixed order and the first match wins: cloud, plugin, native, then
        // micro cloud. A CLOUD_GAME or MICRO_CLOUD_GAME mode without a cloud id, a MICRO_GAME
        // mode, or a null mode all end at unknown.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6177);
        if (proxy.isSupported) return (String) proxy.result;
        if (isCloudGame()) {
            return "cloud";
        }
        if (isPlugin()) {
            return "plugin";
        }
        if (isNative()) {
            // Native games report hide when hidden is set and install otherwise; visible plays no
            // part here.
            return hidden ? "hide" : "install";
        }
        if (isMicroCloudGame()) {
            return "micro";
        }
        return "unknown";
    }

    //slot字段标签
    public String getSlotLabel() {
        // Any slot other than 1 or 2 is labelled normal, such as 0 for a game whose slot was never
        // set.
        return slot == 1 ? "primary" : (slot == 2 ? "meta" : "normal");
    }

    public boolean isSilentInstall() {
        return silentInstall;
    }

    public void setSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6173);
        // Lists the identity, version, download and bit-mode fields plus silentInstall; hidden,
        // visible, slot, tag, priority, sortOrder, extraInfo and state are left out.
        return proxy.isSupported ? (String) proxy.result : "GameShortInfo{name='" + this.name + '\'' + ", status=" + this.status + ", bootMode=" + this.bootMode + ", gameId=" + this.gameId + ", microApplicationId=" + this.microApplicationId + ", cloudApplicationId=" + this.cloudApplicationId + ", packageName='" + this.packageName + '\'' + ", apkSize=" + this.apkSize + ", versionCode=" + this.versionCode + ", curVersionCode=" + this.curVersionCode + ", versionName='" + this.versionName + '\'' + ", downloadApkUrl='" + this.downloadApkUrl + '\'' + ", iconUrl='" + this.iconUrl + '\'' + ", intro='" + this.intro + '\'' + ", downloadStartTime=" + this.downloadStartTime + ", bitMode=" + this.bitMode + ", isSilentInstall=" + this.silentInstall + '}';
    }

    /**
     * Compares the other game's start time against this one's, which reverses the usual order.
     * With this game at 100 and the other at 200, Long.compare(200, 100) is 1, so this game sorts
     * after the more recent one. A null argument gives 1.
     */
    public int compareByDownloadStart(GameShortInfo gameShortInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 6171);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return gameShortInfo != null ? Long.compare(gameShortInfo.getDownloadStartTime(), getDownloadStartTime()) : 1;
    }
}
