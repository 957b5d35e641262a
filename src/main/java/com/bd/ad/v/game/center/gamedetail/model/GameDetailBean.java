package com.bd.ad.v.game.center.gamedetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.FromIaaGame;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game as the detail page shows it: the summary plus media, gifts, activities, notices and
 * the other sections of the page.
 */
public class GameDetailBean extends GameSummaryBean {

    @SerializedName("head_video")
    private VideoBean headVideo;
    private List<VideoBean> videos;
    @SerializedName("screenshots")
    private List<ImageBean> screenShots;
    private ImageBean banner;
    private List<GameSummaryBean> relates;
    private GameSummaryBean parent;
    @SerializedName("game_circle")
    private GameCircle gameCircle;
    private List<ActivityBean> activities;
    @SerializedName("notices")
    private List<NoticeBean> noticeBeans;
    @SerializedName("dispute")
    private DisputeBean disputeBean;
    private List<AwardBean> awards;
    private List<RankingsBean> rankings;
    @SerializedName("redeem_codes")
    private List<RedeemCode> redeemCodes;
    @SerializedName("redeem_code_title")
    private String redeemCodeTitle;
    @SerializedName("reserve_milestones")
    private ReserveMileStoneBean reserveMileStones;
    private InviteGiftBean acquisition;
    private InvitationBean invitation;
    @SerializedName("short_link_text")
    private String shortLinkText;
    /**
     * The comment count arrives as a string and is kept unparsed.
     */
    @SerializedName("comment_count")
    private String commentCount;
    @SerializedName("ad_quality")
    private int adQuality;
    @SerializedName("is_official")
    private boolean official;
    @SerializedName("bullet_screens")
    private List<GameDetailBulletScreen> gameDetailBulletScreens;
    /** The game's genre labels, shown joined under its name. */
    public List<String> labels;
    /** Set on the placeholder card of a game that is no longer offered. */
    private transient boolean offline;
    /** Whether the feed has already reported this card as shown. */
    private transient boolean reported;
    /** The ad game this one was reached from; carried into its download record. */
    private transient FromIaaGame fromIaaGame;

    /**
     * Every bean, including one Gson builds through this constructor, starts with an empty
     * ApkBean, so the apk stays non-null unless parsing or a setter replaces it.
     */
    public GameDetailBean() {
        // The detail page shows an empty bean before the server's arrives, and reads its apk.
        setApk(new ApkBean());
    }

    public FromIaaGame getFromIaaGame() {
        return fromIaaGame;
    }

    public void setFromIaaGame(FromIaaGame fromIaaGame) {
        this.fromIaaGame = fromIaaGame;
    }

    /**
     * Set locally only; the field is transient, so parsing never fills it.
     */
    public void setIsOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * True when the local offline flag is set or the server status is 1. Either alone is enough,
     * so clearing the flag does not bring back a game whose status is 1.
     */
    public boolean isGameOffline() {
        return offline || getStatus() == 1;
    }

    /** A game made by a user, which carries its posting info. */
    public boolean isUgcGame() {
        // Any posting info, even an empty one, marks the game as user-made.
        return getUgcPostingInfo() != null;
    }

    public boolean isReported() {
        return reported;
    }

    /**
     * Transient as well, so a new or freshly parsed bean starts unreported.
     */
    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public VideoBean getHeadVideo() {
        return headVideo;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public List<ImageBean> getScreenShots() {
        return screenShots;
    }

    public ImageBean getBanner() {
        return banner;
    }

    public List<GameSummaryBean> getRelates() {
        return relates;
    }

    public GameSummaryBean getParent() {
        return parent;
    }

    public GameCircle getGameCircle() {
        return gameCircle;
    }

    public List<ActivityBean> getActivities() {
        return activities;
    }

    /** The first activity that opens outside the app, or null. */
    public ActivityBean getFirstOutSideActivity() {
        // A null list gives null. Null entries are skipped, and the first outside activity in list
        // order wins, so later ones are never returned.
        if (activities == null) {
            return null;
        }
        for (ActivityBean activity : activities) {
            if (activity != null && activity.isOutSide()) {
                return activity;
            }
        }
        return null;
    }

    public List<NoticeBean> getNoticeBeans() {
        return noticeBeans;
    }

    public DisputeBean getDisputeBean() {
        return disputeBean;
    }

    public List<AwardBean> getAwards() {
        return awards;
    }

    public List<RankingsBean> getRankings() {
        return rankings;
    }

    public List<RedeemCode> getRedeemCodes() {
        return redeemCodes;
    }

    public String getRedeemCodeTitle() {
        return redeemCodeTitle;
    }

    public ReserveMileStoneBean getReserveMileStones() {
        return reserveMileStones;
    }

    public InviteGiftBean getAcquisition() {
        return acquisition;
    }

    public InvitationBean getInvitation() {
        return invitation;
    }

    public String getShortLinkText() {
        return shortLinkText;
    }

    /**
     * Besides the transient fields, the short link text is the only field of this class with a
     * setter; labels is public.
     */
    public void setShortLinkText(String shortLinkText) {
        this.shortLinkText = shortLinkText;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getAdQuality() {
        return adQuality;
    }

    public boolean isOfficial() {
        return official;
    }

    public List<GameDetailBulletScreen> getGameDetailBulletScreens() {
        return gameDetailBulletScreens;
    }

    /** The download record for this game, carrying a log info filled from the game. */
    public GameDownloadModel toDownloadModelWithGameLogInfo() {
        // The record starts from this bean's summary fields, then gets a fresh log info filled
        // from the same bean.
        DownloadedGameInfo info = DownloadedGameInfo.fromGameSummary(this);
        info.setGameLogInfo(GameLogInfo.newInstance().fillBasicInfo(this));
        // The ad game is carried only when the record has an extra info object to hold it;
        // otherwise it is dropped without error.
        if (fromIaaGame != null && info.getExtraGameInfo() != null) {
            info.getExtraGameInfo().fromIaaGame = fromIaaGame;
        }
        // Each call builds a new record around the filled info.
        return new GameDownloadModel(info);
    }

    /** A gift code of the game; row type 1 of the gift lists. */
    public static class RedeemCode implements IGsonBean, MultiItemEntity, Parcelable {
        /**
         * Every redeem code reports item type 1, the type a multi-item adapter reads for this row.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public RedeemCode() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, so a new field must go at
         * the same place in both. reqCode is not parceled, so a code read here has reqCode 0.
         */
        protected RedeemCode(Parcel in) {
            id = in.readLong();
            name = in.readString();
            description = in.readString();
            instruction = in.readString();
            type = in.readString();
            code = in.readString();
            // Booleans travel as single bytes, and any non-zero byte reads as true.
            receiveStatus = in.readByte() != 0;
            can_receive = in.readByte() != 0;
            mission_type = in.readInt();
            shareGift = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(instruction);
            dest.writeString(type);
            dest.writeString(code);
            // Each boolean is written as 1 or 0, matching the != 0 reads in the parcel
            // constructor.
            dest.writeByte((byte) (receiveStatus ? 1 : 0));
            dest.writeByte((byte) (can_receive ? 1 : 0));
            dest.writeInt(mission_type);
            dest.writeByte((byte) (shareGift ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so no content flags are reported.
            return 0;
        }

        /**
         * Rebuilds redeem codes from a parcel; newArray only allocates an array of the given size.
         */
        public static final Creator<RedeemCode> CREATOR = new Creator<RedeemCode>() {
            @Override
            public RedeemCode createFromParcel(Parcel in) {
                return new RedeemCode(in);
            }

            @Override
            public RedeemCode[] newArray(int size) {
                return new RedeemCode[size];
            }
        };

        /**
         * id is the first value in the parcel, written as a long; a JSON without an id leaves it
         * 0.
         */
        private long id;
        private String name;
        private String description;
        private String instruction;
        /** REDEEMCODE, CDKEY or CP_ISSUE. */
        private String type;
        private String code;
        /**
         * Set from receive_status and changed locally through setReceiveStatus; can_receive and
         * mission_type use their field names as JSON keys.
         */
        @SerializedName("receive_status")
        private boolean receiveStatus;
        private boolean can_receive;
        private int mission_type;
        /**
         * Read from is_share_gift; it has no setter, so only parsing or the parcel sets it.
         */
        @SerializedName("is_share_gift")
        private boolean shareGift;
        /** The response code of the last request for this code; not from the server's JSON. */
        private transient int reqCode;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Name, code, receive state, can_receive and mission_type all have setters, so a code's
         * state can be changed in place after parsing.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(boolean receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public boolean isCan_receive() {
            return can_receive;
        }

        public void setCan_receive(boolean can_receive) {
            this.can_receive = can_receive;
        }

        public int getMission_type() {
            return mission_type;
        }

        public void setMission_type(int mission_type) {
            this.mission_type = mission_type;
        }

        public boolean isShareGift() {
            return shareGift;
        }

        public int getReqCode() {
            return reqCode;
        }

        /**
         * Transient, so Gson neither reads nor writes it, and the parcel skips it too.
         */
        public void setReqCode(int reqCode) {
            this.reqCode = reqCode;
        }
    }

    /** An activity of the game, opened by its url. */
    public static class ActivityBean implements IGsonBean {
        private long id;
        private ImageBean icon;
        private ActivityText text;
        private String url;
        /**
         * Read from is_outside; getFirstOutSideActivity picks activities by this flag.
         */
        @SerializedName("is_outside")
        private boolean outSide;

        public long getId() {
            return id;
        }

        public ImageBean getIcon() {
            return icon;
        }

        public ActivityText getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public boolean isOutSide() {
            return outSide;
        }
    }

    /** The text of an activity. */
    public static class ActivityText implements IGsonBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /** A notice of the game. */
    public static class NoticeBean implements IGsonBean {
        private long id;
        private String title;
        private String url;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A dispute note on the game, with a link to its explanation. */
    public static class DisputeBean implements IGsonBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /** An award the game won. */
    public static class AwardBean implements IGsonBean {
        private String name;
        private ImageBean icon;

        public String getName() {
            return name;
        }

        public ImageBean getIcon() {
            return icon;
        }
    }

    /** The user's own review state for the game. */
    public static class MyReview implements IGsonBean {
        /**
         * played comes from is_played and devicePlayed from is_device_played; both default to
         * false when the keys are absent.
         */
        @SerializedName("is_played")
        private boolean played;
        @SerializedName("is_device_played")
        private boolean devicePlayed;

        public boolean isPlayed() {
            return played;
        }

        public boolean isDevicePlayed() {
            return devicePlayed;
        }
    }
}
