/*
 * Holds the start parameters and server answers of one cloud play session as plain mutable fields,
 * each with a getter and most with a setter. The sandbox flag, tag and play time are not stored
 * fields but are read on demand from the host's app extra map, and the remaining time is read from
 * the user info. When the map or user info is missing, these derived getters return false, null or
 * 0 instead of failing. Each instance draws a fresh random session id when it is built.
 */
package com.bytedance.xplay.base;

import com.bytedance.xplay.common.model.CoreInfo;
import com.bytedance.xplay.common.model.InitExtra;
import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.model.OpenInfo;
import com.bytedance.xplay.common.model.QueueInfo;
import com.bytedance.xplay.common.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Start parameters and server answers of one cloud play session. Sandbox, tag and play time come
 * from the host's app extra map.
 */
public class GameSession {
    /**
     * One shared instance built with the no-argument constructor, so its fields are null, zero or
     * false apart from its own random session id.
     */
    public static final GameSession EMPTY = new GameSession();

    private String gameId;
    private String channel;
    private int displayWidth;
    private int displayHeight;
    private String xToken;
    private List<InitExtra> extras;
    private Map<String, ?> appExtra;
    private int source;
    private String queueToken;
    /**
     * Assigned at construction for every instance, including EMPTY; setSessionId replaces it.
     */
    private String sessionId = newSessionId();
    private String logId;
    private String uniGameId;
    private int downloadSwitch;
    private String downloadUrl;
    private boolean pcVirtualHandle;
    private OpenInfo openInfo;
    private UserInfo userInfo;
    private boolean login;
    private int scene;
    private CoreInfo coreInfo;
    private QueueInfo queueInfo;

    public GameSession() {
    }

    /**
     * Only these five fields are set here; the rest keep their defaults until the setters fill
     * them.
     */
    public GameSession(String gameId, String channel, int displayWidth, int displayHeight, String xToken) {
        this.gameId = gameId;
        this.channel = channel;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.xToken = xToken;
    }

    /**
     * A random UUID in its standard 36-character hyphenated text form, so two sessions practically
     * never share an id.
     */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A null map gives null for every key, which the derived getters below turn into their
     * defaults.
     */
    private Object appExtraValue(String key) {
        return appExtra == null ? null : appExtra.get(key);
    }

    public String getGameId() { return gameId; }
    public String getChannel() { return channel; }
    public int getDisplayWidth() { return displayWidth; }
    public int getDisplayHeight() { return displayHeight; }
    /**
     * These setters change the same fields that getDisplayWidth and getDisplayHeight return.
     */
    public void setWidth(int width) { displayWidth = width; }
    public void setHeight(int height) { displayHeight = height; }
    public String getXToken() { return xToken; }
    public void setXToken(String xToken) { this.xToken = xToken; }
    /** The token the auth calls send: the session's x token. */
    public String getAuthToken() { return xToken; }
    public List<InitExtra> getExtras() { return extras; }
    public void setExtras(List<InitExtra> extras) { this.extras = extras; }
    public Map<String, ?> getAppExtra() { return appExtra; }
    public void setAppExtra(Map<String, ?> appExtra) { this.appExtra = appExtra; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public String getQueueToken() { return queueToken; }
    public void setQueueToken(String queueToken) { this.queueToken = queueToken; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getLogId() { return logId; }
    public void setLogId(String logId) { this.logId = logId; }
    public String getUniGameId() { return uniGameId; }
    public void setUniGameId(String uniGameId) { this.uniGameId = uniGameId; }
    public int getDownloadSwitch() { return downloadSwitch; }
    public void setDownloadSwitch(int downloadSwitch) { this.downloadSwitch = downloadSwitch; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public boolean isPcVirtualHandle() { return pcVirtualHandle; }
    public void setPcVirtualHandle(boolean pcVirtualHandle) { this.pcVirtualHandle = pcVirtualHandle; }
    public OpenInfo getOpenInfo() { return openInfo; }
    public void setOpenInfo(OpenInfo openInfo) { this.openInfo = openInfo; }
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public boolean isLogin() { return login; }
    public void setLogin(boolean login) { this.login = login; }
    public int getScene() { return scene; }
    public void setScene(int scene) { this.scene = scene; }
    public CoreInfo getCoreInfo() { return coreInfo; }
    public void setCoreInfo(CoreInfo coreInfo) { this.coreInfo = coreInfo; }
    public QueueInfo getQueueInfo() { return queueInfo; }
    public void setQueueInfo(QueueInfo queueInfo) { this.queueInfo = queueInfo; }

    /** True when the app extra map asks for the sandbox environment. */
    public boolean isSandbox() {
        // Only a Boolean true counts: a string "true" or the number 1 under "sandbox" gives false,
        // and so does a missing map or key.
        return Boolean.TRUE.equals(appExtraValue("sandbox"));
    }

    public String getTag() {
        Object tag = appExtraValue("tag");
        // Any non-null value is turned into text, so an Integer 7 gives "7". A missing map or key
        // gives null.
        return tag == null ? null : String.valueOf(tag);
    }

    /** Play time limit from the app extra map, 0 when none. */
    public long getPlayTime() {
        Object playTime = appExtraValue("play_time");
        // Any Number is accepted and cut to a long, so 90.5 gives 90. A string "90" is not a
        // Number and gives 0.
        return playTime instanceof Number ? ((Number) playTime).longValue() : 0L;
    }

    /** Remaining trial time of the signed-in user, 0 before the server sent user info. */
    public long getRemainTime() {
        return userInfo == null ? 0L : userInfo.getRemainTrialTime();
    }

    /** The app extra map as JSON, or null without one. */
    public JsonInfo getExtraInfo() {
        if (appExtra == null) {
            return null;
        }
        // Copies each entry in the map's iteration order, passing keys and values to JsonInfo
        // unchanged. An empty map gives an empty JSON object rather than null.
        JsonInfo info = JsonInfo.create();
        for (Map.Entry<String, ?> entry : appExtra.entrySet()) {
            info.put(entry.getKey(), entry.getValue());
        }
        return info;
    }
}
