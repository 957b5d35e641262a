/*
 * Runs a screen-recording session for the top game activity. It starts the recorder into a DCIM
 * folder and shows a draggable floating ball with a blinking dot and a running clock. It stops on
 * a tap (when a listener is set), on a recorder error, at a time cap or on a return from
 * background, then shows a finish dialog or jumps straight to the video editor. One singleton
 * holds the shared state, which recorder callbacks, ball window callbacks, a timer thread and
 * activity lifecycle callbacks all read and write. The flow is startRecordSession, onRecordStart
 * (show ball, start clock), stopRecording (report, reset clock, post teardown to main), then
 * onRecordStop leading to showFinishDialog at once or on the next resume.
 */
package com.bd.ad.mira.virtual.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.gamewindow.GameWindow;
import com.bd.ad.gamewindow.callback.WindowStateListener;
import com.bd.ad.gamewindow.core.GameWindowManager;
import com.bd.ad.gamewindow.core.WindowWrapper;
import com.bd.ad.mira.utils.MediaUtils;
import com.bd.ad.mira.utils.ReportBroadcaster;
import com.bd.ad.mira.utils.TimeFormatUtils;
import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.FloatReportHelper;
import com.bd.ad.mira.virtual.floating.model.RecordReportModel;
import com.bd.ad.mira.virtual.floating.v2.panel.FloatPanelManager;
import com.bd.ad.mira.virtual.lifecycle.ActivityLifecycles;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.floating.animation.ViewAnimationHelper;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ttgame.replay.api.ReplayError;
import com.mira.R;
import com.vellenor.runtime.PhantomRuntime;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录屏悬浮球：负责录屏的开始、计时、停止以及录制完成弹窗
 */
public class RecordBallManager extends ActivityLifecycles.ActivityLifecycleListener implements ActivityLifecycles.ActivityStateCallback {
    /**
     * Every method here first asks PatchProxy with this field and a fixed index; when the result
     * reports isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Eagerly created single instance; startRecording routes the session through it, and all
     * session state below lives on it.
     */
    private static RecordBallManager instance = new RecordBallManager();
    /**
     * Told when the ball appears and, after a stop, where the ball last was; a tap on the ball
     * stops recording only while this is non-null.
     */
    private RecordBallListener listener;
    /**
     * floatLayout, redPoint, timeText and leftLayout are bound from the inflated ball layout in
     * bindBallViews and stay null until the first ball window is built.
     */
    private FullFloatLayout floatLayout;
    private View redPoint;
    private TextView timeText;
    /**
     * Last known ball side and position: set by showRecordBall, updated on each drag end, reused
     * when the ball is rebuilt in another activity and handed to the listener after a stop.
     */
    private boolean isLeft;
    private int posX;
    private int posY;
    /**
     * The Timer survives stopTimer so startTimer can reuse it; only the teardown posted by
     * stopRecording cancels it and sets it to null.
     */
    private Timer recordTimer;
    private TimerTask timerTask;
    /**
     * Created in startTimer and repointed at the current clock TextView by bindBallViews; it turns
     * timer ticks into clock text.
     */
    private TimerTextHandler timeHandler;
    /**
     * True from showRecordBall until stopRecording; together with overlayAttached it tells
     * onActivityResumed that a ball should exist.
     */
    private boolean floatingShown;
    private View leftLayout;
    private Activity currentActivity;
    /**
     * Cap of 1200 ticks of the one-second timer, that is 20 minutes; the tick after elapsedSeconds
     * reaches it stops the recording.
     */
    private final int maxDuration = 20 * 60;
    /**
     * Set by callers; the exact value "activity" makes reports, the editor intent and the finish
     * dialog carry the activity id, name and tip.
     */
    public String fromType = "";
    public long activityId = 0;
    public String activityName = "";
    public String activityTip = "";
    /**
     * Set only when the ball window reports a successful creation and cleared by stopRecording; a
     * return from background stops the recording only while it is true.
     */
    private boolean overlayAttached = false;
    /**
     * -1 means no clock is running; the first tick raises it to 0, so it equals the whole seconds
     * counted since startTimer.
     */
    private int elapsedSeconds = -1;
    /**
     * elapsedRealtime when the clock started, or -1; stopRecording subtracts it to report
     * duration_ms.
     */
    private long startTime = -1;
    /**
     * Page type checked by RecordPageTypes.isPagePreview when showFinishDialog decides whether to
     * skip the dialog.
     */
    private String sharingWay = "";
    private volatile boolean stoppedByBackground = false; // 录屏是否被后台停止，用来决定是否自动跳转剪辑页
    private boolean isFirst = true; // 是否是第一次录制（本次app生命周期内）
    /**
     * Set when the recorder stops while the app is in front; the next onActivityResumed turns it
     * into showFinishDialog, which clears it.
     */
    private boolean pendingStop = false;
    /**
     * inBackground and startedCount are kept by onActivityStarted and onActivityStopped: the count
     * rises on each start and falls on each stop, and reaching zero marks the app as in
     * background.
     */
    private boolean inBackground = false;
    private int startedCount = 0;

    public static RecordBallManager getInstance() {
        return instance;
    }

    public RecordBallManager() {
    }

    /**
     * onBallShown runs each time showRecordBall runs, reattachments included;
     * onBallPositionChanged runs once per stop, after teardown, with the last side and
     * coordinates.
     */
    public interface RecordBallListener {
        void onBallPositionChanged(boolean isleft, int posx, int posy);

        void onBallShown();
    }

    public void setListener(RecordBallListener listener) {
        this.listener = listener;
    }


    /**
     * Shows a finish dialog deferred by onRecordStop, then keeps the ball on the foreground
     * activity: if the tagged window is missing or belongs to another activity, it is dismissed
     * and rebuilt on this one at the saved position.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 2666).isSupported) {
            return;
        }
        // Checked before the ball conditions so the deferred dialog appears even when no ball is
        // on screen.
        if (pendingStop) {
            showFinishDialog();
        }
        // No ball should be shown, or its window never finished creating: there is nothing to
        // move.
        if (!floatingShown) {
            return;
        }
        if (!overlayAttached) {
            return;
        }
        WindowWrapper windowView = GameWindowManager.INSTANCE.getWindowMap().get("record_view_tag");
        // Contexts are compared by identity; the window is tied to the activity it was built with,
        // so a different resumed activity needs its own window.
        if (windowView != null && windowView.getContext() == activity) {
            VLog.d("recordTest", "录屏按钮，当前activity已经attach了:" + activity);
        } else {
            // A failed dismissal is only logged, so the rebuild below still happens.
            try {
                GameWindow.dismiss("record_view_tag", true);
            } catch (Exception e) {
                VLog.e("recordTest", "移除录屏窗口失败：" + e.getMessage());
            }
            attachRecordBall(activity, posX, posY, isLeft);
        }
    }

    /**
     * Dismisses the ball window by its tag, with animation enabled as elsewhere in this class.
     */
    private void removeRecordView(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 2662).isSupported) {
            return;
        }
        GameWindow.dismiss("record_view_tag", true);
    }

    /**
     * Drops the ball window only if it lives in the activity being destroyed; overlayAttached and
     * floatingShown stay set, so onActivityResumed rebuilds the ball in the next activity that
     * resumes.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 2663).isSupported) {
            return;
        }
        WindowWrapper windowView = GameWindowManager.INSTANCE.getWindowMap().get("record_view_tag");
        if (windowView == null) {
            return;
        }
        if (windowView.getContext() == activity) {
            // 按钮所在的activity销毁时直接移除按钮窗口
            GameWindow.dismiss("record_view_tag", true);
        }
    }

    /**
     * Stored for showFinishDialog, which reads it when the recording ends.
     */
    public void setSharingWay(String value) {
        sharingWay = value;
    }

    /**
     * 在当前游戏页面开始录屏并展示录屏悬浮球
     */
    public void startRecording(int posX, int posY, boolean isLeft) {
        if (PatchProxy.proxy(new Object[]{new Integer(posX), new Integer(posY), new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2658).isSupported) {
            return;
        }
        // Without a top game activity there is nowhere to record or show the ball, so nothing
        // starts.
        if (GameActivityManager.getInstance().getTopActivity() == null) {
            return;
        }
        // show_tips defaults to false, so the toast appears once per preference store: the first
        // call writes true and later calls skip it.
        SharedPreferences sharedPreferences = KevaSpAopHook.getSharedPreferences(PhantomRuntime.getInstance().getContext(), "record_tips_dialog", Context.MODE_PRIVATE);
        boolean showTips = sharedPreferences.getBoolean("show_tips", false); // 每个安装后悬浮球第一次录屏时显示
        if (!showTips) {
            sharedPreferences.edit().putBoolean("show_tips", true).apply();
            Toast.makeText(GameActivityManager.getInstance().getTopActivity(), "游戏切至后台会停止录屏哦", Toast.LENGTH_SHORT).show();
        }
        getInstance().startRecordSession(GameActivityManager.getInstance().getTopActivity(), posX, posY, isLeft);
    }

    /**
     * Records currentActivity, builds the recorder callback that drives the rest of the session,
     * makes sure the output folder exists and hands both to RecordUtilHelper. Ball position and
     * screen size are captured as finals because the callback fires later.
     */
    public void startRecordSession(Activity ac, int ballX, int ballY, boolean isLeft) {
        if (PatchProxy.proxy(new Object[]{ac, ballX, ballY, new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2668).isSupported) {
            return;
        }
        final int ballX1 = ballX;
        final int ballY1 = ballY;
        final boolean isLeft1 = isLeft;
        final Activity activity = ac;
        // Screen size is sampled once at start; ballH > ballW later labels the report vertical,
        // e.g. 2400 by 1080 gives vertical and 1080 by 2400 horizontal.
        final int ballH = DisplayUtils.getScreenHeight(ac);
        final int ballW = DisplayUtils.getScreenWidth(ac);

        // currentActivity is the target of timer-driven and background stops, so it stays the
        // session's start activity even if the ball later moves elsewhere.
        currentActivity = activity;
        // The recorder callback carries the session: onRecordStart shows the ball and starts the
        // clock, onRecordStop leads to the finish dialog and onRecordError to a stop.
        Recorder.RecordCallback recordCallback = new Recorder.RecordCallback() {
            @Override
            public void onPrepareResult(boolean isSuccess, int code) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(code)}, this, patchRedirect, false, 2634).isSupported) {
                    return;
                }
                // Reported before isFirst is cleared, so the first successful prepare in the
                // process reports is_first=true and later ones false.
                reportPrepareResult(isSuccess, code);
                if (isSuccess) {
                    isFirst = false;
                }
            }

            @Override
            public void onPrepare() {

            }

            @Override
            public void onRecordResult(boolean isSuccess, int code, String message, long fps) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(code), message, new Long(fps)}, this, patchRedirect, false, 2633).isSupported) {
                    return;
                }
                reportRecordResult(isSuccess, code, message, fps);
            }

            @Override
            public void onRecordStop() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2632).isSupported) {
                    return;
                }
                // In background the dialog is posted at once; in front the flag waits for the next
                // onActivityResumed, which shows it.
                if (inBackground) {
                    showFinishDialog();
                } else {
                    pendingStop = true;
                }
            }

            @Override
            public void onRecordError(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 2635).isSupported) {
                    return;
                }
                // Delegates to the outer method, which stops the session through the same
                // stopRecording as a tap.
                RecordBallManager.this.onRecordError(code, msg);
            }

            @Override
            public void onRecordStart(String recordType) {
                if (PatchProxy.proxy(new Object[]{recordType}, this, patchRedirect, false, 2636).isSupported) {
                    return;
                }
                // Report failures are swallowed so they cannot block showing the ball and starting
                // the clock.
                try {
                    RecordReportModel record = new RecordReportModel();
                    record.event_name = "record_ball_show";
                    record.show_type = "first";
                    record.height = ballY1;
                    record.location = isLeft1 ? "left" : "right";
                    record.screen_height = ballH;
                    record.screen_type = ballH > ballW ? "vertical" : "horizontal";
                    record.record_type = recordType;
                    FloatReportHelper.reportRecord(record);
                } catch (Throwable e) {
                }
                // showRecordBall posts its window build to the decor view, so startTimer here runs
                // first and timeHandler exists by the time bindBallViews calls setTextView on it.
                showRecordBall(activity, ballX1, ballY1, isLeft1);
                startTimer();
            }
        };
        // Output goes to the public DCIM directory under mmy_records; mkdir returns false when the
        // folder already exists, so its result is not checked and only the exists log shows the
        // outcome.
        File filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mmy_records");
        try {
            filePath.mkdir();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        VLog.d("LifeCycleForRecordCallbacks", "录屏目录存在: " + filePath.exists());
        RecordUtilHelper.getInstance().startRecord(currentActivity, filePath, recordCallback);
    }

    /**
     * Turns a prepare outcome into the record_sdk_open_result broadcast: success with is_first, or
     * cancel when the code maps to USER_REJECT and fail otherwise, both with the mapped code and
     * message.
     */
    private void reportPrepareResult(boolean isSuccess, int code) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(code)}, this, patchRedirect, false, 2664).isSupported) {
            return;
        }
        // OTHER_ERROR stays when fromCode throws, so an unknown code still reports as fail with
        // OTHER_ERROR's code and message.
        ReplayError errorCode = ReplayError.OTHER_ERROR;
        try {
            errorCode = ReplayError.Companion.fromCode(code);
        } catch (Throwable e) {
            Log.w("recordTest", "reportPrepareResult fromCode==>fail: " + e.getMessage());
        }
        Bundle bundle = new Bundle();
        // 成功 fail/cancel
        if (isSuccess) {
            bundle.putString("result", "success");
            bundle.putBoolean("is_first", isFirst);
        } else {
            if (errorCode.toCode() == ReplayError.USER_REJECT.toCode()) { // 点了取消
                bundle.putString("result", "cancel");
            } else {
                bundle.putString("result", "fail");
            }
            bundle.putString("fail_code", "" + errorCode.toCode());
            bundle.putString("fail_msg", errorCode.toMsg());
        }
        fillReportBundle(bundle);
        ReportBroadcaster.sendRecordEvent("record_sdk_open_result", bundle);
    }

    /**
     * Builds the record_result broadcast; unlike the prepare report, failures carry the raw code
     * and message without mapping through ReplayError.
     */
    private void reportRecordResult(boolean isSuccess, int code, String message, long fps) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(code), message, new Long(fps)}, this, patchRedirect, false, 2676).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // 成功 fail
        if (isSuccess) {
            bundle.putString("result", "success");
        } else {
            bundle.putString("result", "fail");
            bundle.putString("fail_code", "" + code);
            bundle.putString("fail_msg", message);
        }
        if (fps > 0) { // fps没有时不上报
            bundle.putLong("fps", fps);
        }
        fillReportBundle(bundle);
        ReportBroadcaster.sendRecordEvent("record_result", bundle);
    }

    /**
     * Adds the fields both broadcasts share: launch key, current video hash, fromType and record
     * type. equals is called on the literal, so a null fromType simply skips the activity fields.
     */
    private void fillReportBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 2672).isSupported) {
            return;
        }
        bundle.putString("pkg_name", FloatViewManager.getInstance().launchKey);
        bundle.putString("video_uuid", RecordHash.getInstance().getHash());
        bundle.putString("from_type", fromType);
        bundle.putString("record_type", RecordUtilHelper.getInstance().getRecordType());
        if ("activity".equals(fromType)) {
            bundle.putString("activity_id", "" + activityId);
            bundle.putString("activity_name", "" + activityName);
        }
    }

    /**
     * Rebuild path used by onActivityResumed; it goes through the same showRecordBall as the first
     * show, so the listener hears onBallShown again.
     */
    private void attachRecordBall(Activity activity, int x, int y, boolean left) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(x), new Integer(y), new Byte(left ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2653).isSupported) {
            return;
        }

        showRecordBall(activity, x, y, left);
    }

    /**
     * Saves position and marks the ball shown, then on the activity's UI queue replaces any window
     * with the ball tag and builds a new draggable, side-snapping one. The right-side x is the
     * long side minus 110 dp; e.g. a long side of 2400 px at density 3 gives 2400 - 330 = 2070.
     */
    private void showRecordBall(Activity ac, int ballX, int ballY, boolean left) {
        if (PatchProxy.proxy(new Object[]{ac, new Integer(ballX), new Integer(ballY), new Byte(left ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2675).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onBallShown();
        }

        final Activity activity = ac;
        final int ballW = DisplayUtils.getScreenWidth(ac);
        final int ballH = DisplayUtils.getScreenHeight(ac);
        final boolean isLandscape = FloatViewManager.getInstance().landscape;
        final int endX;
        if (isLandscape) {
            // Both orientations use the same formula, so endX does not depend on isLandscape.
            endX = FloatViewManager.getInstance().getLongSide() - DisplayUtils.dp2px(110.0F);
        } else {
            endX = FloatViewManager.getInstance().getLongSide() - DisplayUtils.dp2px(110.0F);
        }

        VLog.d("recordTest", "展示录屏框： isLandscape=" + isLandscape + "，endX=" + endX + "，isLeft=" + left);

        // State is saved before the isFinishing check; on a rebuild, where overlayAttached is
        // already true, a later resume can still recreate the ball from these values.
        isLeft = left;
        posX = ballX;
        posY = ballY;
        floatingShown = true;

        if (activity.isFinishing()) {
            return;
        }
        // Posting to the decor view runs the build later on the UI thread, which also places
        // bindBallViews after the caller's startTimer.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2641).isSupported) {
                    return;
                }
                try {
                    // Keeps at most one ball window under the tag: any earlier one is dismissed
                    // before the new one is built, and a failure here is only logged.
                    Object existingWindow = GameWindowManager.INSTANCE.getWindowMap().get("record_view_tag");
                    if (existingWindow != null) {
                        VLog.e("recordTest", "有重复window：" + activity.getClass().getSimpleName());
                        GameWindow.dismiss("record_view_tag", true);
                    }
                } catch (Throwable e) {
                    VLog.e("recordTest", "重复window移除异常：" + e.getMessage());
                }

                // Location comes from the fields just saved: x is 0 on the left and endX on the
                // right, y is posY.
                GameWindow.with(activity).setDragEnable(true)
                        .setLayout(R.layout.flow_normal_icon, view -> bindBallViews(activity, view))
                        .setLocation(isLeft ? 0 : endX, posY)
                        .setTag("record_view_tag")
                        .setSideSnap(true)
                        .setOffset(0, 0)
                        .setStateListener(new WindowStateListener() {
                            @Override
                            public void onCreated(boolean succeed, String message, View v) {
                                if (PatchProxy.proxy(new Object[]{new Byte(succeed ? (byte) 1 : (byte) 0), message, v}, this, patchRedirect, false, 2637).isSupported) {
                                    return;
                                }
                                // overlayAttached flips only on success; alignment then follows
                                // the saved side.
                                if (succeed) {
                                    overlayAttached = true;
                                }
                                if (RecordBallManager.this.isLeft) {
                                    floatLayout.alignLeft();
                                } else {
                                    floatLayout.alignRight();
                                }
                            }

                            @Override
                            public void onDragStart(View view, MotionEvent event) {
                                if (PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect, false, 2638).isSupported) {
                                    return;
                                }
                                // The side panel is hidden and the layout collapsed while the ball
                                // moves; onDragEnd reverses both.
                                if (leftLayout.getVisibility() == View.VISIBLE) {
                                    leftLayout.setVisibility(View.GONE);
                                    floatLayout.collapse();
                                }
                                floatLayout.setClipHorizon(-1);
                            }

                            @Override
                            public void onDragEnd(View view, boolean isLeft, int x, int y) {
                                if (PatchProxy.proxy(new Object[]{view, new Byte(isLeft ? (byte) 1 : (byte) 0), new Integer(x), new Integer(y)}, this, patchRedirect, false, 2639).isSupported) {
                                    return;
                                }
                                if (leftLayout.getVisibility() == View.GONE) {
                                    leftLayout.setVisibility(View.VISIBLE);
                                    floatLayout.expand();
                                }
                                // The snapped side and coordinates become the saved position used
                                // by rebuilds and by the stop callback.
                                RecordBallManager.this.isLeft = isLeft;
                                RecordBallManager.this.posX = x;
                                RecordBallManager.this.posY = y;

                                if (RecordBallManager.this.isLeft) {
                                    floatLayout.alignLeft();
                                } else {
                                    floatLayout.alignRight();
                                }

                                // Same show event as at start, marked after_move; report errors
                                // are swallowed.
                                try {
                                    RecordReportModel bd = new RecordReportModel();
                                    bd.event_name = "record_ball_show";
                                    bd.show_type = "after_move";
                                    bd.height = ballY;
                                    bd.location = isLeft ? "left" : "right";
                                    bd.screen_height = ballH;
                                    bd.screen_type = ballH > ballW ? "vertical" : "horizontal";
                                    FloatReportHelper.reportRecord(bd);
                                } catch (Throwable e) {
                                }
                            }

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onShow(View view) {
                            }

                            @Override
                            public void onDrag(View view, MotionEvent event) {
                            }

                            @Override
                            public void onHide(View view) {
                            }
                        }).build()
                        .setAnimator(new RecordBallAnimator())
                        .show();
            }

            // Binds the inflated ball: caches its views on the manager, seeds the clock with
            // elapsedSeconds, points the shared timeHandler at the new TextView and starts the red
            // dot blinking. On a rebuild the seeded value keeps the clock continuous across
            // activities.
            private void bindBallViews(Activity activity, View view) {
                if (PatchProxy.proxy(new Object[]{activity, view}, this, patchRedirect, false, 2642).isSupported) {
                    return;
                }
                ViewGroup rootView = (ViewGroup) view;
                // The layout's first child must be a FullFloatLayout, or this cast throws.
                floatLayout = (FullFloatLayout) rootView.getChildAt(0);
                redPoint = rootView.findViewById(R.id.record_red_point);
                timeText = rootView.findViewById(R.id.tv_record_time);
                timeText.setText(TimeFormatUtils.formatDuration(elapsedSeconds));
                // The handler holds the view only weakly, so this repoint is what lets later ticks
                // reach the newly built ball.
                timeHandler.setTextView(timeText);
                leftLayout = view.findViewById(R.id.rl_record_left_layout);
                ViewAnimationHelper.startBlink(redPoint);
                rootView.findViewById(R.id.ivVIcon);
                // A tap on a faded ball (alpha not 1) only restores it and shows the window; a tap
                // on a fully opaque ball stops the recording as a click, and only when a listener
                // is set.
                floatLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2640).isSupported) {
                            return;
                        }
                        if (view.getAlpha() != 1.0f) {
                            view.setAlpha(1.0f);
                            GameWindow.show("record_view_tag");
                        } else if (RecordBallManager.this.listener != null) {
                            stopRecording(activity, false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports record_stop, resets the clock and flags at once, then posts the recorder stop and
     * window teardown to the main thread. Callers are the ball tap, the timer thread at the cap,
     * recorder errors and a return from background.
     */
    private void stopRecording(Activity activity, boolean stoppedByBackground) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(stoppedByBackground ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2659).isSupported) {
            return;
        }
        // Saved for showFinishDialog, which rules out the automatic editor jump for background
        // stops.
        this.stoppedByBackground = stoppedByBackground;
        // 上报
        final long duration = SystemClock.elapsedRealtime() - startTime;
        RecordReportModel record = new RecordReportModel();
        record.event_name = "record_stop";
        record.video_uuid = RecordHash.getInstance().getHash();
        record.duration = elapsedSeconds;
        record.duration_ms = duration;
        record.stop_method = stoppedByBackground ? "backstage" : "click";
        record.record_type = RecordUtilHelper.getInstance().getRecordType();
        FloatReportHelper.reportRecord(record);

        // 执行
        stopTimer();
        // Cleared before the posted teardown runs, so a resume or background return in between
        // neither rebuilds the ball nor stops again.
        overlayAttached = false;
        floatingShown = false;
        // A main-looper handler because this method may run on the timer thread and the teardown
        // touches views and the window.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2643).isSupported) {
                    return;
                }
                Throwable listenerError = null;
                Throwable recordStopError;
                // Stops the recorder, cancels and drops the Timer itself (stopTimer only cancelled
                // the task), removes the window and stops the blink; a failure is kept rather than
                // thrown yet.
                try {
                    RecordUtilHelper.getInstance().stopRecord();
                    if (recordTimer != null) {
                        recordTimer.cancel();
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        elapsedSeconds = -1;
                        timeHandler.removeCallbacksAndMessages(null);
                    }
                    recordTimer = null;
                    timerTask = null;

                    removeRecordView(activity);

                    ViewAnimationHelper.stopBlink(redPoint);
                    recordStopError = null;
                } catch (Throwable e) {
                    recordStopError = e;
                }
                // The listener is told the final position even when the stop steps above failed.
                try {
                    if (listener != null)
                        listener.onBallPositionChanged(isLeft, posX, posY);
                } catch (Throwable e) {
                    listenerError = e;
                }
                // The stop failure is rethrown first, so when both steps fail only that one
                // surfaces on the main thread.
                if (recordStopError != null) {
                    throw new RuntimeException(recordStopError);
                }
                if (listenerError != null) {
                    throw new RuntimeException(listenerError);
                }
            }
        });
    }

    /**
     * Treats a recorder error like a click stop: toast, stopRecording with stoppedByBackground
     * false, and an extra toast for DISPLAY_INTERRUPT_ERROR. With no top activity nothing is
     * stopped, the clock included.
     */
    private void onRecordError(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 2673).isSupported) {
            return;
        }
        // 按正常停止流程处理
        Activity activity = GameActivityManager.getInstance().getTopActivity();
        VLog.e("recordTest", "录屏失败： code=" + code + ",msg=" + msg + ",activity=" + activity);
        if (activity != null) {
            Toast.makeText(activity, "录屏开启失败，请重试，如有问题可在App-设置中反馈", Toast.LENGTH_SHORT).show();
        }
        if (activity != null) {
            stopRecording(activity, false);

            if (code == ReplayError.DISPLAY_INTERRUPT_ERROR.toCode()) {
                Toast.makeText(activity, "因启动系统录屏，当前录制被中断，可关闭系统录制重新开始", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decides, on the main thread, what follows a finished recording: register the file with the
     * media scanner, drop clips whose MediaUtils.getVideoDuration is below 1500 with a toast, then
     * open the editor directly or show the finish dialog. The direct jump needs a preview page
     * type, a stop not caused by background and a network.
     */
    private void showFinishDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2671).isSupported) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2647).isSupported) {
                    return;
                }
                // Clears the deferred flag so a later resume does not show the dialog a second
                // time.
                RecordBallManager.this.pendingStop = false;
                String videoPath = RecordUtilHelper.getInstance().getRecordInfo();

                VLog.e("recordTest", "调用停止录制 录制的视频地址：" + videoPath);
                // Scanning happens before the length check, so even a clip rejected as too short
                // is registered.
                MediaUtils.scanVideoFile(PhantomRuntime.getInstance().getContext(), videoPath);
                VLog.d("recordTest", "ugc_sharing_way: " + sharingWay);

                if (MediaUtils.getVideoDuration(videoPath) < 1500) {
                    Toast.makeText(PhantomRuntime.getInstance().getContext(), "录屏时间过短，建议大于1s", Toast.LENGTH_SHORT).show();
                    return;
                }
                Activity activity = GameActivityManager.getInstance().getTopActivity();
                // Both the dialog and the editor need a host activity; with every game page gone
                // the file is kept but nothing is shown.
                if (activity == null) {
                    VLog.e("recordTest", "游戏所有页面都关闭了，不显示弹框");
                    return;
                }
                final boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(PhantomRuntime.getInstance().getContext());
                boolean sharing = RecordPageTypes.isPagePreview(sharingWay) && !stoppedByBackground && isNetworkAvailable;
                Log.d("recordTest", "isNetworkAvailable=" + isNetworkAvailable + ",ugc_sharing_way=" + sharingWay + ",stopByBackground=" + stoppedByBackground + "autoPreview=" + sharing);
                if (sharing) {
                    //免弹窗跳转剪辑页
                    openVideoEditor(videoPath);
                    FloatPanelManager.INSTANCE.hide();
                } else {
                    // timeText is set only once a ball has been built, so without it no dialog
                    // appears.
                    if (timeText == null) {
                        return;
                    }
                    // The TextView still shows the last tick: stopTimer dropped queued messages
                    // but did not reset the text, so this is the final clock value.
                    String time = timeText.getText().toString();

                    SpannableString dialogContent = new SpannableString("视频时长" + time + "，已保存到本地");
                    // The colour span starts after the four-character prefix and covers exactly
                    // the time; e.g. a time "00:15" spans characters 4 to 9.
                    dialogContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FA9A00")), 4, 4 + time.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    // Tip text only for sessions whose fromType is "activity"; an empty string
                    // otherwise.
                    String activityIdent = "activity".equals(RecordBallManager.this.fromType) ? RecordBallManager.this.activityTip : "";

                    RecordFinishDialog recordFinishDialog = new RecordFinishDialog(activity, true,
                            "录制完成", dialogContent, activityIdent);
                    recordFinishDialog.setListener(new RecordFinishDialog.ShareDialogListener() {

                        @Override
                        public void onShareClick() {
                            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2645).isSupported) {
                                return;
                            }
                            RecordReportModel report = new RecordReportModel();
                            report.event_name = "record_finish_popup_click";
                            report.video_uuid = RecordHash.getInstance().getHash();
                            report.action = "douyin";
                            FloatReportHelper.reportRecord(report);
                            // Opens the host app's finish-dialog activity by an action built from
                            // the host package name, passing the clip, its measured length and the
                            // session hash, then hides the float panel and the dialog.
                            Intent intent = new Intent(AppUtils.getHostPackageName() + ".view.dialog.activity.RecordFinishDialogActivity");
                            intent.putExtra("pkg_name", FloatViewManager.getInstance().launchKey);
                            intent.putExtra("video_path", videoPath);
                            intent.putExtra("share_entrance", "game");
                            intent.putExtra("video_uuid", report.video_uuid);
                            intent.putExtra("direct_to_publish", false);
                            intent.putExtra("video_duration", MediaUtils.getVideoDuration(videoPath));
                            intent.putExtra("record_type", RecordUtilHelper.getInstance().getRecordType());
                            GameActivityManager.getInstance().getTopActivity().startActivity(intent);
                            FloatPanelManager.INSTANCE.hide();
                            recordFinishDialog.dismiss();
                        }

                        @Override
                        public void onPublishClick() {
                            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2646).isSupported) {
                                return;
                            }
                            // Publishing needs a network; without one a centred toast is shown and
                            // the dialog stays open.
                            if (!NetworkUtils.isNetworkAvailable(PhantomRuntime.getInstance().getContext())) {
                                Toast toast = Toast.makeText(PhantomRuntime.getInstance().getContext(), "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            RecordReportModel report = new RecordReportModel();
                            report.event_name = "record_finish_popup_click";
                            report.video_uuid = RecordHash.getInstance().getHash();
                            report.action = "publish";
                            FloatReportHelper.reportRecord(report);
                            openVideoEditor(videoPath);
                            recordFinishDialog.dismiss();
                        }

                        @Override
                        public void onCloseClick() {
                            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2644).isSupported) {
                                return;
                            }
                            recordFinishDialog.dismiss();
                            RecordReportModel report = new RecordReportModel();
                            report.event_name = "record_finish_popup_click";
                            report.video_uuid = RecordHash.getInstance().getHash();
                            report.action = "close";
                            FloatReportHelper.reportRecord(report);
                        }
                    });
                    recordFinishDialog.show();
                    // The show event is reported after show() returns, with has_inner set.
                    RecordReportModel report = new RecordReportModel();
                    report.event_name = "record_finish_popup_show";
                    report.video_uuid = RecordHash.getInstance().getHash();
                    report.has_inner = true;
                    FloatReportHelper.reportRecord(report);
                }
            }
        });
    }

    /**
     * Launches the video editor entry by action name from the top game activity, passing the clip,
     * session hash, source fields and record type. activity_id goes out as a long here, while the
     * report bundles carry it as a string.
     */
    private void openVideoEditor(String videoPath) {
        if (PatchProxy.proxy(new Object[]{videoPath}, this, patchRedirect, false, 2654).isSupported) {
            return;
        }
        Intent intent = new Intent("com.bd.ad.v.game.center.videoeditor.VeSdkInitActivity");
        intent.putExtra("pkg_name", FloatViewManager.getInstance().launchKey);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("video_uuid", RecordHash.getInstance().getHash());
        intent.putExtra("from_type", fromType);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("activity_name", activityName);
        intent.putExtra("template_recommended", "true");
        intent.putExtra("record_type", RecordUtilHelper.getInstance().getRecordType());
        GameActivityManager.getInstance().getTopActivity().startActivity(intent);
    }

    /**
     * Restarts the one-second clock: stopTimer clears any earlier task and counters, the Timer is
     * reused or created, a fresh task is scheduled with no initial delay, and startTime is taken
     * right after scheduling.
     */
    private void startTimer() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2665).isSupported) {
            return;
        }
        VLog.e("recordTest", "记时开始");
        stopTimer();
        // Reused because stopTimer cancels only the task, never the Timer; a cancelled TimerTask
        // cannot be scheduled again, hence the fresh task below.
        if (recordTimer == null) {
            recordTimer = new PthreadTimer("LifeCycleForRecordCallbacks");
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2648).isSupported) {
                        return;
                    }
                    // Tick trace: elapsedSeconds goes from -1 to 0 on the first run at time 0,
                    // reaches 1200 on the run at 1200 s, and the run at 1201 s stops the recording
                    // instead of counting.
                    if (elapsedSeconds < maxDuration) {
                        elapsedSeconds++;
                        Message msg = Message.obtain();
                        // The seconds value travels in msg.what for TimerTextHandler to format.
                        msg.what = elapsedSeconds;
                        //发送到Handler显示
                        if (timeHandler != null) {
                            timeHandler.sendMessage(msg);
                        }
                    } else {
                        //到点结束录制
                        stopRecording(currentActivity, false);
                        VLog.e("recordTest", "到达录制时间节点，停止录制");
                    }
                }
            };
        }
        // A new handler per start, bound to whatever timeText is now (null before the first ball);
        // bindBallViews repoints it once the ball is built.
        timeHandler = new TimerTextHandler(timeText);
        recordTimer.schedule(timerTask, 0, 1000);
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Cancels the task, resets elapsedSeconds and startTime to -1 and drops queued tick messages
     * so no stale value reaches the clock. It acts only when both Timer and task exist and keeps
     * the Timer for reuse.
     */
    private void stopTimer() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2669).isSupported) {
            return;
        }
        if (recordTimer != null && timerTask != null) {
            timerTask.cancel();
            elapsedSeconds = -1;
            startTime = -1;
            timeHandler.removeCallbacksAndMessages(null);
            timerTask = null;
        }
    }

    /**
     * Main-side half of the clock: each message's what is formatted as a duration into the current
     * TextView. The view is held weakly so pending ticks do not keep a dismissed ball alive; a
     * cleared reference just drops the update.
     */
    static class TimerTextHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<TextView> textViewRef;

        public TimerTextHandler(TextView textView) {
            textViewRef = new WeakReference<>(textView);
        }

        public void setTextView(TextView textView) {
            if (PatchProxy.proxy(new Object[]{textView}, this, patchRedirect, false, 2650).isSupported) {
                return;
            }
            textViewRef = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2649).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (textViewRef != null && textViewRef.get() != null) {
                textViewRef.get().setText(TimeFormatUtils.formatDuration(msg.what));
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only this flag is set here, once the last started activity stops. The recording itself
        // is stopped in onActivityStarted.
        if (startedCount > 0) {
            // Never goes below zero, so a stop without a counted start cannot push the count
            // negative.
            startedCount--;
        }
        if (startedCount > 0) {
            return;
        }
        inBackground = true;
    }

    /**
     * A start that brings the game back from the background stops the recording as a background
     * stop while the ball is attached; a start of another activity in front does not. That sets
     * stoppedByBackground, which rules out the automatic jump to the editor in showFinishDialog.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 2660).isSupported) {
            return;
        }
        startedCount++;
        // The old flag is read and cleared together, so only the first start after the count
        // reached zero acts on it.
        boolean wasInBackground = inBackground;
        inBackground = false;
        // Nothing happens for starts that are not returns from background or when no ball window
        // is attached; the stop then comes only from the ball, the timer or an error.
        if (!wasInBackground || !overlayAttached) {
            return;
        }
        //后台时停止录制
        stopRecording(currentActivity, true);
    }
}
