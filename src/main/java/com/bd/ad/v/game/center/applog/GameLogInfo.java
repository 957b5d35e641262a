/*
 * Holds where and how a game was shown, clicked or downloaded, and turns those fields into event
 * parameters. Callers build one with from() or newInstance() and the chained setters, each of
 * which returns this. toBundle() then flattens it for the reporting calls, leaving out unset
 * values and adding the reports map last. One Gson instance writes and reads the JSON form, and
 * the Parcelable methods carry the object as that JSON string, so a parcel round trip keeps
 * exactly the fields Gson keeps. Positions and ranks use -1 for "unset", which is why those fields
 * start at -1.
 */
package com.bd.ad.v.game.center.applog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a game was shown or clicked: the scene, the card and game positions and the search
 * fields. It goes along with a download so later events carry the same fields.
 */
public class GameLogInfo implements Parcelable {
    private static final String TAG = "GameLogInfo";
    /**
     * This single Gson has the scene adapter registered, so source is written and read through
     * GameShowScene's own adapter rather than field by field. toJsonString, fromJson and the
     * parcel methods all use it, which keeps both directions matching.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(GameShowScene.class, new GameShowScene.GameShowSceneNameAdapter())
            .create();

    /** The game the last recommend video card showed. */
    public static long recommendGameId;

    /** The raw json kept by Converters when parsing is put off. */
    public transient String gameLogInfoStr;

    /**
     * Gson skips static and transient fields by default, so recommendGameId and gameLogInfoStr
     * never reach the JSON, the parcel or the bundle. The fields from here on are serialized under
     * their SerializedName keys, or else under their field names.
     */
    @SerializedName("game_id")
    private long gameId;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("pkg_name")
    private String packageName;
    @SerializedName("game_version")
    private String gameVersion;
    @SerializedName("game_type")
    private String gameType;
    /**
     * source, from, tag, query, launch, adskip and reports have no SerializedName, so Gson writes
     * them under the Java field names.
     */
    private GameShowScene source;
    private String from;
    private String tag;
    @SerializedName("card_id")
    public long cardId;
    @SerializedName("card_title")
    private String cardTitle;
    /**
     * -1 marks a position as unset, as it does for the other positions and ranks. The int putIfSet
     * keeps 0 and above, so a first-row position of 0 is still reported.
     */
    @SerializedName("card_position")
    public int cardPosition = -1;
    @SerializedName("game_position")
    public int gamePosition = -1;
    @SerializedName("from_c_position")
    public int fromCPosition = -1;
    @SerializedName("from_g_position")
    public int fromGPosition = -1;
    @SerializedName("video_id")
    private String videoId;
    /**
     * -1 means no duration; toBundle writes it, as a long, only when it is 0 or more.
     */
    @SerializedName("video_duration")
    private long videoDuration = -1;
    private String query;
    @SerializedName("query_attached_info")
    private String queryAttachedInfo;
    @SerializedName("search_result_from")
    private String searchResultFrom;
    @SerializedName("search_rank")
    public int searchRank = -1;
    @SerializedName("install_type")
    private String installType;
    @SerializedName("download_type")
    public String downloadType;
    @SerializedName("notification_type")
    private String notificationType;
    @SerializedName("status_info")
    private String statusInfo;
    @SerializedName("install_date")
    private String installDate;
    @SerializedName("launcher_page")
    private int launcherPage = -1;
    @SerializedName("launcher_status")
    private String launcherStatus;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("feed_rank")
    private int feedRank = -1;
    @SerializedName("feed_page")
    public String feedPage;
    @SerializedName("from_channel_id")
    private String fromChannelId;
    /**
     * This and the boolean flags below go into the bundle as "1" only when true and are left out
     * when false.
     */
    @SerializedName("silent_download")
    public boolean silentDownload;
    @SerializedName("open_from_ball")
    private boolean openFromBall;
    @SerializedName("hide_desktop_icon")
    private boolean hideDesktopIcon;
    @SerializedName("ad_show")
    private boolean adShow;
    private boolean launch;
    public boolean adskip;
    /**
     * Extra report params, merged from the game and from callers. addReports creates the map
     * lazily, so it stays null until something is added.
     */
    private Map<String, String> reports;

    public static GameLogInfo newInstance() {
        return new GameLogInfo();
    }

    /** A log info filled from the game, the scene and the card it sits in. */
    public static GameLogInfo from(GameShowScene source, BaseCardBean card, int cardPosition, int gamePosition,
                                   GameSummaryBean game, String videoId) {
        // fillBasicInfo runs first, so the game's own reports are already in the map before any
        // caller adds more. A null game leaves gameId 0 and the names null, and toBundle then
        // omits them.
        GameLogInfo info = newInstance().fillBasicInfo(game).setSource(source)
                .setCardPosition(cardPosition).setGamePosition(gamePosition).setVideoId(videoId);
        // With no card, cardId stays 0 and cardTitle null, so toBundle leaves out card_id (which
        // needs a value above 0) and card_title.
        if (card != null) {
            info.cardId = card.id;
            info.cardTitle = card.header_title;
        }
        return info;
    }

    /** Parses a log info written by toJsonString; null when the text is not one. */
    public static GameLogInfo fromJson(String json) {
        // Checked before Gson so that both null and an empty text return null without reaching the
        // parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Any exception, malformed JSON included, is logged and turned into null; callers such as
        // the parcel creator must handle that null.
        try {
            return GSON.fromJson(json, GameLogInfo.class);
        } catch (Exception e) {
            VLog.e(TAG, "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Copies the id, name and package from the game, takes the version only when the game has an
     * apk entry, and merges the game's reports. Fields it does not cover keep their values, so
     * calling it on a filled instance overwrites only these.
     */
    public GameLogInfo fillBasicInfo(GameSummaryBean game) {
        if (game != null) {
            gameId = game.getId();
            gameName = game.getName();
            packageName = game.getPackageName();
            if (game.getApk() != null) {
                gameVersion = game.getApk().getVersionName();
            }
            if (game.getReports() != null) {
                addReports(game.getReports());
            }
        }
        return this;
    }

    /**
     * Merges into the existing map, so keys already present take the new value: {"a":"1"} plus
     * {"a":"2","b":"3"} gives {"a":"2","b":"3"}. A null argument changes nothing.
     */
    public GameLogInfo addReports(Map<String, String> more) {
        if (more != null) {
            if (reports == null) {
                reports = new HashMap<>();
            }
            reports.putAll(more);
        }
        return this;
    }

    public long getGameId() {
        return gameId;
    }

    public GameLogInfo setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    public String getGameName() {
        return gameName;
    }

    public GameLogInfo setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public GameLogInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public GameLogInfo setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
        return this;
    }

    public String getGameType() {
        return gameType;
    }

    public GameLogInfo setGameType(String gameType) {
        this.gameType = gameType;
        return this;
    }

    public GameShowScene getSource() {
        return source;
    }

    public GameLogInfo setSource(GameShowScene source) {
        this.source = source;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public GameLogInfo setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public GameLogInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public GameLogInfo setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
        return this;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public GameLogInfo setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    public int getGamePosition() {
        return gamePosition;
    }

    public GameLogInfo setGamePosition(int gamePosition) {
        this.gamePosition = gamePosition;
        return this;
    }

    public GameLogInfo setFromCardPosition(int position) {
        this.fromCPosition = position;
        return this;
    }

    public GameLogInfo setFromGamePosition(int position) {
        this.fromGPosition = position;
        return this;
    }

    public String getVideoId() {
        return videoId;
    }

    public GameLogInfo setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public GameLogInfo setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public GameLogInfo setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getQueryAttachedInfo() {
        return queryAttachedInfo;
    }

    public GameLogInfo setQueryAttachedInfo(String queryAttachedInfo) {
        this.queryAttachedInfo = queryAttachedInfo;
        return this;
    }

    public String getSearchResultFrom() {
        return searchResultFrom;
    }

    public GameLogInfo setSearchResultFrom(String searchResultFrom) {
        this.searchResultFrom = searchResultFrom;
        return this;
    }

    public String getInstallType() {
        return installType;
    }

    public GameLogInfo setInstallType(String installType) {
        this.installType = installType;
        return this;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public GameLogInfo setDownloadType(String downloadType) {
        this.downloadType = downloadType;
        return this;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public GameLogInfo setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        return this;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public GameLogInfo setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
        return this;
    }

    public String getInstallDate() {
        return installDate;
    }

    public GameLogInfo setInstallDate(String installDate) {
        this.installDate = installDate;
        return this;
    }

    public GameLogInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public GameLogInfo setFeedRank(int feedRank) {
        this.feedRank = feedRank;
        return this;
    }

    public GameLogInfo setFeedPage(String feedPage) {
        this.feedPage = feedPage;
        return this;
    }

    /** The launcher page the game sits on. */
    public GameLogInfo setLauncherPage(int launcherPage) {
        this.launcherPage = launcherPage;
        return this;
    }

    /** The game's launch state as the launcher reports it. */
    public GameLogInfo setLauncherStatus(String launcherStatus) {
        this.launcherStatus = launcherStatus;
        return this;
    }

    public String getFromChannelId() {
        return fromChannelId;
    }

    public GameLogInfo setFromChannelId(String fromChannelId) {
        this.fromChannelId = fromChannelId;
        return this;
    }

    public boolean isOpenFromBall() {
        return openFromBall;
    }

    public GameLogInfo setOpenFromBall(boolean openFromBall) {
        this.openFromBall = openFromBall;
        return this;
    }

    public boolean isHideDesktopIcon() {
        return hideDesktopIcon;
    }

    public GameLogInfo setHideDesktopIcon(boolean hideDesktopIcon) {
        this.hideDesktopIcon = hideDesktopIcon;
        return this;
    }

    public GameLogInfo setAdShow(boolean adShow) {
        this.adShow = adShow;
        return this;
    }

    public GameLogInfo setLaunch(boolean launch) {
        this.launch = launch;
        return this;
    }

    public Map<String, String> getReports() {
        return reports;
    }

    /**
     * Stores the given map itself rather than a copy, so later addReports calls write into the
     * caller's map. Passing null clears the reports.
     */
    public GameLogInfo setReports(Map<String, String> reports) {
        this.reports = reports;
        return this;
    }

    /** Takes the bundle's entries as the report params, each value as its string; null clears them. */
    public GameLogInfo setReports(Bundle reports) {
        // The cast picks the Map overload; a bare null would be ambiguous between the two
        // setReports methods.
        if (reports == null) {
            return setReports((Map<String, String>) null);
        }
        // Each value becomes its String.valueOf text, so an int 3 becomes "3". A null value stays
        // a null entry.
        Map<String, String> map = new HashMap<>();
        for (String key : reports.keySet()) {
            Object value = reports.get(key);
            map.put(key, value == null ? null : String.valueOf(value));
        }
        return setReports(map);
    }

    /** The fields as event parameters; unset positions and empty texts are left out. */
    public Bundle toBundle() {
        // A value is written only when it is set: ids above 0, non-empty strings, ints of 0 or
        // more, and flags that are true.
        Bundle bundle = new Bundle();
        if (gameId > 0) {
            bundle.putString("game_id", String.valueOf(gameId));
        }
        putIfSet(bundle, "game_name", gameName);
        putIfSet(bundle, "pkg_name", packageName);
        putIfSet(bundle, "game_version", gameVersion);
        putIfSet(bundle, "game_type", gameType);
        if (source != null) {
            // The scene is written as GameShowScene's getValue() text.
            bundle.putString("source", source.getValue());
        }
        putIfSet(bundle, "from", from);
        putIfSet(bundle, "tag", tag);
        if (cardId > 0) {
            bundle.putString("card_id", String.valueOf(cardId));
        }
        putIfSet(bundle, "card_title", cardTitle);
        putIfSet(bundle, "card_position", cardPosition);
        putIfSet(bundle, "game_position", gamePosition);
        putIfSet(bundle, "from_c_position", fromCPosition);
        putIfSet(bundle, "from_g_position", fromGPosition);
        putIfSet(bundle, "video_id", videoId);
        // Not handled by putIfSet because the duration is a long; 0 is kept and -1 is dropped.
        if (videoDuration >= 0) {
            bundle.putLong("video_duration", videoDuration);
        }
        putIfSet(bundle, "query", query);
        putIfSet(bundle, "query_attached_info", queryAttachedInfo);
        putIfSet(bundle, "search_result_from", searchResultFrom);
        putIfSet(bundle, "search_rank", searchRank);
        putIfSet(bundle, "install_type", installType);
        putIfSet(bundle, "download_type", downloadType);
        putIfSet(bundle, "notification_type", notificationType);
        putIfSet(bundle, "install_date", installDate);
        putIfSet(bundle, "launcher_page", launcherPage);
        putIfSet(bundle, "launcher_status", launcherStatus);
        putIfSet(bundle, "device_id", deviceId);
        putIfSet(bundle, "feed_rank", feedRank);
        putIfSet(bundle, "feed_page", feedPage);
        putIfSet(bundle, "from_channel_id", fromChannelId);
        if (silentDownload) {
            bundle.putString("silent_download", "1");
        }
        if (openFromBall) {
            bundle.putString("open_from_ball", "1");
        }
        // adShow is written under "is_ad_show" and launch under "is_launch", which are different
        // keys from their JSON names ("ad_show" and "launch").
        if (adShow) {
            bundle.putString("is_ad_show", "1");
        }
        if (launch) {
            bundle.putString("is_launch", "1");
        }
        if (adskip) {
            bundle.putString("adskip", "1");
        }
        // The reports go in last, so an entry whose key matches a field above replaces it. For
        // example, a report "game_id" -> "7" wins over the game_id written from the field, and a
        // report "card_position" replaces the int with a string.
        if (reports != null) {
            for (Map.Entry<String, String> entry : reports.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both are left out.
     */
    private static void putIfSet(Bundle bundle, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /**
     * Any negative number is dropped and 0 is kept, matching the -1 default of the int fields.
     */
    private static void putIfSet(Bundle bundle, String key, int value) {
        if (value >= 0) {
            bundle.putInt(key, value);
        }
    }

    /** The fields as an org.json object, or an empty one when the JSON cannot be read back. */
    public JSONObject toJsonObject() {
        // The text comes from the Gson string, so the keys match toJsonString. A parse error gives
        // an empty object rather than null, so callers can always add to the result.
        try {
            return new JSONObject(toJsonString());
        } catch (JSONException e) {
            VLog.e(TAG, "toJsonObject failed: " + e.getMessage());
            return new JSONObject();
        }
    }

    /**
     * By default Gson omits null fields, so unset strings do not appear in this text.
     */
    public String toJsonString() {
        return GSON.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as one JSON string, and the CREATOR reads it back with
        // fromJson, so any field Gson skips is lost across the parcel.
        dest.writeString(toJsonString());
    }

    public static final Creator<GameLogInfo> CREATOR = new Creator<GameLogInfo>() {
        @Override
        public GameLogInfo createFromParcel(Parcel source) {
            // A missing or unreadable string gives a fresh instance with default values instead of
            // null.
            GameLogInfo info = fromJson(source.readString());
            return info != null ? info : new GameLogInfo();
        }

        @Override
        public GameLogInfo[] newArray(int size) {
            return new GameLogInfo[size];
        }
    };

    @Override
    public String toString() {
        return "GameLogInfo" + toJsonString();
    }
}
