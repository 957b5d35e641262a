package com.bd.ad.mira.virtual.floating.v2.callback;

import android.content.Context;
import android.os.Bundle;

import com.bd.ad.mira.virtual.floating.model.FloatingBallActModel;
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster;
import com.bd.ad.v.game.center.common.floating.FloatView;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;

/**
 * Times and clicks of the floating ball menu. The times are kept here; clicks, switches and show
 * durations are logged as game events of the running game.
 */
public class FloatStats {

    private static long showTime;
    private static long hideTime;
    private static long clickTime;
    private static long expandTime;

    public static synchronized void recordShowTime(long time) {
        showTime = time;
    }

    public static synchronized void recordHideTime(long time) {
        hideTime = time;
    }

    public static synchronized void recordClickTime(long time) {
        clickTime = time;
    }

    /** A tap on the expanded ball: how long it stayed open, whether it opened by itself, its side. */
    public static synchronized void recordSwitch(long time, boolean autoShow, boolean left) {
        Bundle bundle = baseBundle();
        bundle.putLong("duration", expandTime > 0 ? time - expandTime : 0);
        bundle.putString("show_way", autoShow ? "auto" : "click");
        bundle.putString("location", left ? "left" : "right");
        GameLogBroadcaster.logEvent("game_menu_fold", bundle);
        clickTime = time;
    }

    /** The ball finished expanding; the time since the tap is logged with its height. */
    public static synchronized void recordExpand(FloatView floatView) {
        expandTime = System.currentTimeMillis();
        Bundle bundle = baseBundle();
        bundle.putLong("duration", clickTime > 0 ? expandTime - clickTime : 0);
        if (floatView != null) {
            bundle.putInt("height", (int) floatView.getRootView().getY());
        }
        GameLogBroadcaster.logEvent("game_menu_expand", bundle);
    }

    public static void reportClick(String button) {
        Bundle bundle = baseBundle();
        bundle.putString("button", button);
        GameLogBroadcaster.logEvent("game_menu_buttonclick", bundle);
    }

    public static void reportRecordStart(Context context, String packageName, FloatingBallActModel activity,
                                         String type, String videoUuid) {
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", packageName != null ? packageName
                : context != null ? context.getPackageName() : "");
        bundle.putString("from_type", type);
        bundle.putString("video_uuid", videoUuid);
        if (activity != null) {
            bundle.putLong("activity_id", activity.getId());
            bundle.putString("activity_name", activity.getName());
        }
        GameLogBroadcaster.logEvent("game_record_start", bundle);
    }

    /** How long the menu was shown, up to endTime, and whether it was hidden while open. */
    public static synchronized void reportShowDuration(long endTime, boolean byUser, boolean menuShowing) {
        Bundle bundle = baseBundle();
        bundle.putLong("duration", showTime > 0 ? endTime - showTime : 0);
        bundle.putLong("hidden_for", hideTime > 0 && showTime > hideTime ? showTime - hideTime : 0);
        bundle.putString("hide_way", byUser ? "click" : "auto");
        bundle.putBoolean("menu_showing", menuShowing);
        GameLogBroadcaster.logEvent("game_menu_show_duration", bundle);
    }

    private static Bundle baseBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", FloatViewManager.getInstance().launchKey);
        return bundle;
    }
}
