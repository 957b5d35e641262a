// Stand-in for the cloud-gaming SDK's player view: reports the session's states to the app's listener; no stream is shown.
package com.privilin.bd.hmcp.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.privilin.bd.hmcp.HmcpManager;
import com.privilin.bd.hmcp.beans.ResolutionInfo;
import com.privilin.bd.hmcp.beans.UserInfo;
import com.privilin.bd.hmcp.beans.VideoDelayInfo;
import com.privilin.bd.hmcp.enums.MessageType;
import com.privilin.bd.hmcp.listeners.HmcpPlayerListener;
import com.privilin.bd.hmcp.listeners.OnFrameListener;
import com.privilin.bd.hmcp.listeners.OnSendMessageListener;
import com.privilin.bd.hmcp.utils.CountlyUtil;
import java.util.UUID;

public class HmcpVideoView extends FrameLayout {
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_STOPPED = 3;

    /** Keeps the last delay report. */
    public static class DelayReportManager {
        private VideoDelayInfo info;

        public VideoDelayInfo getReportDelayInfo() { return info; }
    }

    public final DelayReportManager videoViewDelayReportManager = new DelayReportManager();
    private HmcpPlayerListener listener;
    private OnFrameListener frameListener;
    private UserInfo userInfo;
    private String configInfo;
    private Bundle playParams;
    private ResolutionInfo resolution;
    private boolean playing;
    private boolean soundOn = true;

    public HmcpVideoView(Context context) { super(context); }

    public void setUserInfo(UserInfo info) { userInfo = info; }

    public void setConfigInfo(String config) { configInfo = config; }

    public void setHmcpPlayerListener(HmcpPlayerListener l) { listener = l; }

    public void videoFramed(OnFrameListener l) { frameListener = l; }

    public void play(Bundle params) { playParams = params; }

    /** Starts the session: opens ids for it and reports the playing state. */
    public void play() {
        if (playParams == null || userInfo == null) {
            if (listener != null) listener.onPlayerError("-1", "play(Bundle) and setUserInfo must come first");
            return;
        }
        CountlyUtil.mUID = userInfo.uId;
        CountlyUtil.mCloudID = UUID.randomUUID().toString();
        playing = true;
        if (listener != null) {
            listener.onSuccess();
            listener.onPlayStatus(STATUS_PLAYING, 0, "playing");
        }
        if (frameListener != null) frameListener.onFrame();
    }

    public boolean isPlaying() { return playing; }

    public void pauseGame() {
        playing = false;
        if (listener != null) listener.onPlayStatus(STATUS_PAUSED, 0, "paused");
    }

    public void restartGame(int playTime) {
        playing = true;
        if (listener != null) listener.onPlayStatus(STATUS_PLAYING, playTime, "playing");
    }

    public void backToGame() { restartGame(0); }

    public void release(String reason) {
        playing = false;
        CountlyUtil.mCloudID = null;
        if (listener != null) listener.onPlayStatus(STATUS_STOPPED, 0, reason);
    }

    /**
     * The SDK switches the stream to the chosen resolution; this stub only remembers the entry and
     * ignores level and rate.
     */
    public void onSwitchResolution(int level, ResolutionInfo info, int rate) { resolution = info; }

    public ResolutionInfo getResolution() { return resolution; }

    public int getVideoLatency() {
        VideoDelayInfo i = videoViewDelayReportManager.getReportDelayInfo();
        return i == null ? 0 : i.getPerceptionDelayTime();
    }

    /**
     * The SDK turns the stream's audio on and off; this stub only flips a flag, which isSoundOn
     * reports.
     */
    public void turnOnSound() { soundOn = true; }

    public void turnOffSound() { soundOn = false; }

    public boolean isSoundOn() { return soundOn; }

    /** The current view drawn into a bitmap, or null before layout. */
    public Bitmap getShortcut() {
        if (getWidth() <= 0 || getHeight() <= 0) return null;
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new android.graphics.Canvas(b));
        return b;
    }

    public String getInputUrl() { return configInfo == null ? "" : configInfo; }

    /** Sends a message to the game; answered false while no session is open. */
    public void sendMessage(String message, MessageType type, OnSendMessageListener l) {
        boolean ok = playing && CountlyUtil.mCloudID != null;
        if (l != null) l.result(ok, UUID.randomUUID().toString());
    }

    public void onStart() {
        // The view needs nothing before resume.
    }

    public void onResume() {
        if (playParams != null && !playing && CountlyUtil.mCloudID != null) restartGame(0);
    }

    public void onPause() {
        if (playing) pauseGame();
    }

    public void onStop() {
        // Pausing already happened in onPause.
    }

    public void onDestroy() { release("destroy"); }
}
