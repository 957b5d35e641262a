package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;
import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean;
import com.bd.ad.v.game.center.gamedetail.model.GameOtherInfo;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The short description of a game that lists, cards and detail pages share.
 */
public class GameSummaryBean implements IGsonBean, Parcelable {
    private long id;
    private String name;
    private ImageBean icon;
    @SerializedName("package_name")
    private String packageName;
    private ApkBean apk;
    private StatBean stat;
    private List<TagsBean> tags;
    private Map<String, String> reports;
    private String intro;
    @SerializedName("business_status")
    private int businessStatus;
    @SerializedName("boot_mode")
    private String bootMode;
    @SerializedName("boot_mode_config")
    private BootModeConfig bootModeConfig;
    @SerializedName("plugin_type")
    private String pluginType;
    @SerializedName("cloud_application_id")
    private String cloudApplicationId;
    @SerializedName("micro_application_id")
    private String microApplicationId;
    @SerializedName("ad_type")
    private String adType;
    @SerializedName("advertise_game")
    private boolean advertiseGame;
    @SerializedName("show_mmy_ad")
    private boolean showMmyAd;
    /** 1 when the game is offline, 2 when it is live. */
    private int status;
    @SerializedName("is_reserve_game")
    private boolean reserveGame;
    @SerializedName("hide_desktop_icon")
    private boolean hideDesktopIcon;
    @SerializedName("allow_non_adult")
    private boolean allowNonAdult;
    @SerializedName("identify_strict_popup")
    private boolean identifyStrictPopup;
    @SerializedName("support_internal_record")
    private boolean supportInternalRecord;
    @SerializedName("plugin_force_flag")
    private boolean pluginForceFlag;
    @SerializedName("mode_vm_type")
    private int modeVmType;
    @SerializedName("app_flag")
    private long appFlag;
    @SerializedName("update_info")
    private UpdateInfoBean updateInfo;
    @SerializedName("content_cloud")
    private ContentCloudBean contentCloudBean;
    @SerializedName("brand_zone_extra")
    private BrandZoneExtraBean brandZoneExtraBean;
    @SerializedName("detail_label_images")
    private List<ImageBean> detailLabelImages;
    @SerializedName("skip_ad_config")
    private SkipAdConfigBean skipAdConfig;
    @SerializedName("game_flag")
    private GameFlag gameFlag;
    private List<GameMissionsBean> missions;
    @SerializedName("show_star")
    private boolean showStar;
    @SerializedName("item_describe")
    private String itemDescribe;
    @SerializedName("mark_group")
    private GameCardBean.MarkGroup markGroup;
    private GameCardBean.Mark mark;
    @SerializedName("reserve_online_show_privacy")
    private boolean reserveOnlineShowPrivacy;
    @SerializedName("legal_info")
    private GameDetailLegalBean gameDetailLegalBean;
    @SerializedName("ugc_posting_info")
    private UgcPostingInfo ugcPostingInfo;
    /** The user's own review and play marks. */
    private GameDetailBean.MyReview mine;
    @SerializedName("play_time")
    private long playTime;
    @SerializedName("spam_ad")
    private int spamAd;
    @SerializedName("meta_type")
    private int metaType;
    @SerializedName("anti_addiction")
    private int antiAddiction;
    @SerializedName("age_require")
    private int ageRequire;
    @SerializedName("launch_toast")
    private String launchToast;
    @SerializedName("compliance_status")
    private int complianceStatus;
    @SerializedName("display_word")
    private String displayWord;
    @SerializedName("display_word_strategy")
    private int displayWordStrategy;
    @SerializedName("common_labels")
    private List<String> commonLabels;
    @SerializedName("developer_name")
    private String developerName;
    @SerializedName("other_info")
    private List<GameOtherInfo> gameOtherInfoList;
    /** Whether the user has reserved this game. */
    @SerializedName("is_reserved")
    private boolean userReserved;
    private transient GameReserveHelper reserveHelper;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageBean getIcon() {
        return icon;
    }

    public void setIcon(ImageBean icon) {
        this.icon = icon;
    }

    /** Takes an image of the api package, copied into this package's bean when needed. */
    public void setIcon(com.bd.ad.v.game.center.api.bean.ImageBean image) {
        if (image == null || image instanceof ImageBean) {
            this.icon = (ImageBean) image;
            return;
        }
        ImageBean copy = new ImageBean();
        copy.id = image.id;
        copy.url = image.url;
        copy.width = image.width;
        copy.height = image.height;
        copy.color = image.color;
        copy.originalSize = image.originalSize;
        this.icon = copy;
    }

    /** The package name, or the apk's when the game has none of its own. */
    public String getPackageName() {
        if ((packageName == null || packageName.isEmpty()) && apk != null) {
            return apk.packageName;
        }
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ApkBean getApk() {
        return apk;
    }

    public void setApk(ApkBean apk) {
        this.apk = apk;
    }

    public StatBean getStat() {
        return stat;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public Map<String, String> getReports() {
        return reports;
    }

    public void setReports(Map<String, String> reports) {
        this.reports = reports;
    }

    public String getIntro() {
        return intro;
    }

    public String getDeveloperName() {
        return developerName;
    }

    /** The extra info rows of the game (permissions, privacy and the like). */
    public List<GameOtherInfo> getGameOtherInfoList() {
        return gameOtherInfoList;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBootMode() {
        return bootMode;
    }

    public void setBootMode(String bootMode) {
        this.bootMode = bootMode;
    }

    public BootModeConfig getBootModeConfig() {
        return bootModeConfig;
    }

    public String getPluginType() {
        return pluginType;
    }

    public String getCloudApplicationId() {
        return cloudApplicationId;
    }

    public String getMicroApplicationId() {
        return microApplicationId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdvertiseGame(boolean advertiseGame) {
        this.advertiseGame = advertiseGame;
    }

    public boolean isAdvertiseGame() {
        return advertiseGame;
    }

    public boolean isShowMmyAd() {
        return showMmyAd;
    }

    public void setShowMmyAd(boolean showMmyAd) {
        this.showMmyAd = showMmyAd;
    }

    public int getStatus() {
        return status;
    }

    /** The business status as the server sent it (4 marks a test game). */
    public int getRawBusinessStatus() {
        return businessStatus;
    }

    /** A test game (raw business status 4) whose card shows a test label. */
    public boolean isTestLabelGame() {
        return businessStatus == 4;
    }

    /** The label image at index, or null when there is none. */
    public ImageBean getLabelImage(int index) {
        return detailLabelImages != null && index >= 0 && index < detailLabelImages.size()
                ? detailLabelImages.get(index) : null;
    }

    /** The event name of the game's kind: "cloud", "mini" or "normal". */
    public String getGameType() {
        if (isCloudGame()) {
            return "cloud";
        }
        return isMiniGame() ? "mini" : "normal";
    }

    /** How the game is installed for events: "plugin" in plugin mode, else "install". */
    public String getInstallType() {
        return "PLUGIN".equals(bootMode) ? "plugin" : "install";
    }

    /** Whether the reserve-online dialog shows the compliance facts in place of the intro. */
    public boolean isReserveOnlineShowPrivacy() {
        return reserveOnlineShowPrivacy;
    }

    public GameDetailLegalBean getGameDetailLegalBean() {
        return gameDetailLegalBean;
    }

    public GameCardBean.Mark getMark() {
        return mark;
    }

    public boolean isReserveGame() {
        return reserveGame;
    }

    /** A mini game runs from its micro application id rather than an apk. */
    public boolean isMiniGame() {
        return microApplicationId != null && !microApplicationId.isEmpty();
    }

    public boolean isHideDesktopIcon() {
        return hideDesktopIcon;
    }

    public boolean isAllowNonAdult() {
        return allowNonAdult;
    }

    public boolean isIdentifyStrictPopup() {
        return identifyStrictPopup;
    }

    public boolean isSupportInternalRecord() {
        return supportInternalRecord;
    }

    public boolean getPluginForceFlag() {
        return pluginForceFlag;
    }

    public int getModeVmType() {
        return modeVmType;
    }

    public long getAppFlag() {
        return appFlag;
    }

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }

    public ContentCloudBean getContentCloudBean() {
        return contentCloudBean;
    }

    public BrandZoneExtraBean getBrandZoneExtraBean() {
        return brandZoneExtraBean;
    }

    public List<ImageBean> getDetailLabelImages() {
        return detailLabelImages;
    }

    public SkipAdConfigBean getSkipAdConfig() {
        return skipAdConfig;
    }

    public GameFlag getGameFlag() {
        return gameFlag;
    }

    public List<GameMissionsBean> getMissions() {
        return missions;
    }

    /** Whether cards show the game's star score. */
    public boolean showStar() {
        return showStar;
    }

    /** The one-line description cards show under the name. */
    public String getItemDescribe() {
        return itemDescribe;
    }

    public GameCardBean.MarkGroup getMarkGroup() {
        return markGroup;
    }

    public UgcPostingInfo getUgcPostingInfo() {
        return ugcPostingInfo;
    }

    public GameDetailBean.MyReview getMine() {
        return mine;
    }

    public long getPlayTime() {
        return playTime;
    }

    public int getSpamAd() {
        return spamAd;
    }

    public int getMetaType() {
        return metaType;
    }

    public int getAntiAddiction() {
        return antiAddiction;
    }

    public int getAgeRequire() {
        return ageRequire;
    }

    public String getLaunchToast() {
        return launchToast;
    }

    public int getComplianceStatus() {
        return complianceStatus;
    }

    public String getDisplayWord() {
        return displayWord;
    }

    public int getDisplayWordStrategy() {
        return displayWordStrategy;
    }

    public List<String> getCommonLabels() {
        return commonLabels;
    }

    /** A cloud game has a cloud application id and boots in cloud mode. */
    public boolean isCloudGame() {
        return cloudApplicationId != null && !cloudApplicationId.isEmpty() && "CLOUD_GAME".equals(bootMode);
    }

    /** Reserve state of the game, built once from its reserve fields. */
    public GameReserveHelper getReserveHelper() {
        if (reserveHelper == null) {
            reserveHelper = new GameReserveHelper(reserveGame, false);
            reserveHelper.setUserReserveState(userReserved);
        }
        return reserveHelper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as its class name and its JSON, so subclasses come back as themselves. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(HttpGsonHolder.getGson().toJson(this));
    }

    public static final Creator<GameSummaryBean> CREATOR = new Creator<GameSummaryBean>() {
        @Override
        public GameSummaryBean createFromParcel(Parcel in) {
            String className = in.readString();
            String json = in.readString();
            Class<? extends GameSummaryBean> type = GameSummaryBean.class;
            try {
                type = Class.forName(className).asSubclass(GameSummaryBean.class);
            } catch (ClassNotFoundException | ClassCastException | NullPointerException e) {
                // An unknown class name is read back as a plain summary.
            }
            return HttpGsonHolder.getGson().fromJson(json, type);
        }

        @Override
        public GameSummaryBean[] newArray(int size) {
            return new GameSummaryBean[size];
        }
    };

    @Override
    public String toString() {
        return "GameSummaryBean{id=" + id + ", name=" + name + ", packageName=" + getPackageName() + "}";
    }

    /** The game's apk: its version, size and 32/64-bit mode. */
    public static class ApkBean implements IGsonBean {
        public long id;
        public String name;
        @SerializedName("package_name")
        public String packageName;
        @SerializedName("version_code")
        public long versionCode;
        @SerializedName("version_name")
        public String versionName;
        public long size;
        /** 0: 32-bit, 1: 64-bit. */
        public int bit;
        /** The server's bit mode as sent: 1 for a 32-bit, 2 for a 64-bit package. */
        @SerializedName("bit_mode")
        public int bitMode;
        @SerializedName("force_update")
        public boolean forceUpdate;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getBitModeValue() {
            return bitMode;
        }

        public long getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public long getSize() {
            return size;
        }

        public int getBit() {
            return bit;
        }

        public boolean getForceUpdate() {
            return forceUpdate;
        }
    }

    /** What the latest version changed. */
    public static class UpdateInfoBean implements IGsonBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    /** The game's group in the content cloud. */
    public static class ContentCloudBean implements IGsonBean {
        @SerializedName("item_id")
        private long itemId;

        public long getItemId() {
            return itemId;
        }
    }

    /** A ranking list the game is on. */
    public static class RankingsBean implements IGsonBean {
        private String name;
        /** The list's own rank order, compared between lists. */
        private int ranking;
        /** The game's place on the list, as text. */
        private String seq;

        public String getName() {
            return name;
        }

        public int getRanking() {
            return ranking;
        }

        public String getSeq() {
            return seq;
        }
    }

    /** Extra marks for games in a brand zone. */
    public static class BrandZoneExtraBean implements IGsonBean {
        private MarkBean mark;

        public MarkBean getMark() {
            return mark;
        }
    }

    /** The download record of this game, built by the download part's converter. */
    public com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel toDownloadModel() {
        return new com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel(
                com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo.fromGameSummary(this));
    }

    /** The download record of this game, carrying a log info filled from the game. */
    public com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel toDownloadModelWithGameLogInfo() {
        com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel model = toDownloadModel();
        model.getGameInfo().setGameLogInfo(
                com.bd.ad.v.game.center.applog.GameLogInfo.newInstance().fillBasicInfo(this));
        return model;
    }

    /** A label picture drawn on the game's card. */
    public static class MarkBean implements IGsonBean {
        @SerializedName("image")
        private ImageBean imageBean;

        public ImageBean getImageBean() {
            return imageBean;
        }
    }
}
