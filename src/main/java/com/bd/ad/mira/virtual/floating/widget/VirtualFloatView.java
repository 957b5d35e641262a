/*
 * Builds a floating ball overlay that sits above a game's surface: it inflates four layouts into
 * itself, wires click and touch handlers, and hands the bound views to a ball controller, a touch
 * controller and a task panel. Floating ball settings and task info are requested through provider
 * calls that carry binder callbacks. Each callback posts its result to the root view, so the
 * shared fields `setting` and `views` are written and read on the UI thread. The constructor must
 * inflate and bind `views` before the controllers are built, because each of them takes that
 * holder.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bd.ad.mira.game.GameCallBack;
import com.bd.ad.mira.game.GameFloatingBallInterface;
import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.FloatEventListener;
import com.bd.ad.mira.virtual.floating.FloatReportHelper;
import com.bd.ad.mira.virtual.floating.FloatViewCallback;
import com.bd.ad.mira.virtual.floating.FloatingViewControl;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.mira.virtual.game.GameServiceManager;
import com.bd.ad.mira.virtual.record.RecordBallManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;

@Deprecated
public class VirtualFloatView extends RelativeLayout implements FloatTouchController.FloatHideCallback, FloatLifecycle, RecordBallManager.RecordBallListener {
    /**
     * Hook checked at the top of every method; when it reports a call as supported, the method
     * returns the hook's result and skips its own body.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Guards the one-time snap to the saved edge in onSizeChanged, so later resizes don't move the
     * ball again.
     */
    private boolean sizeInitialized = false;

    FloatController ballController;
    FloatTouchListener touchHandler;
    FloatTaskController missionPanel;

    /**
     * Filled by inflateViews from the inflated layouts; every controller shares this one holder.
     */
    private FloatViewHolder views;
    /**
     * Null until the settings callback delivers a model; readers fall back to "0" as circle id or
     * to onClear.
     */
    private FloatingBallSettingModel setting;
    /**
     * Forwards task panel events through the floating listener; it is checked for null, because it
     * is assigned only after the panel has been built.
     */
    private GameServiceManager gameHelper;

    private FloatEventListener floatingListener = new FloatEventListener() {
        public static ChangeQuickRedirect redirect;

        @Override
        public void onCallback(int appId, GameCallBack callBack) {
            if (PatchProxy.proxy(new Object[]{appId, callBack}, this, redirect, false, 2298).isSupported) {
                return;
            }
            // Events that arrive before initGameHelper has run, or when the manager instance is
            // null, are dropped here.
            if (null != gameHelper) {
                gameHelper.forwardToService(appId, callBack);
            }
        }
    };

    public VirtualFloatView(Context context) {
        this(context, null);
    }

    public VirtualFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirtualFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registers this view for record ball callbacks before any child view exists.
        RecordBallManager.getInstance().setListener(this);
        inflateViews(context);

        // Clearing the alpha byte of opaque white gives 0x00FFFFFF, a fully transparent
        // background.
        setBackgroundColor(Color.WHITE & 0x00FFFFFF);

        // The controllers are built in this order because the touch controller and the task panel
        // both take the ball controller.
        ballController = new FloatTaskWidget(views);
        touchHandler = new FloatTouchController(views, ballController, this);

        missionPanel = new FloatTaskPanel(context, views, ballController, floatingListener);

        // 加载 GameHelper
        initGameHelper(context);
    }

    @Override
    public void onBallPositionChanged(boolean isLeftEdge, int x, int y) {
        if (PatchProxy.proxy(new Object[]{isLeftEdge ? (byte) 1 : (byte) 0, new Integer(x), new Integer(y)}, this, redirect, false, 2305).isSupported) {
            return;
        }

        // Shows the shadow while the ball moves; onBallShown hides it again once the ball is
        // visible.
        views.shadowView.setVisibility(VISIBLE);
        ballController.setDelay(300);
    }

    @Override
    public void onBallShown() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2319).isSupported) {
            return;
        }

        if (views.shadowView.getVisibility() == VISIBLE) {
            views.shadowView.setVisibility(GONE);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, redirect, false, 2317).isSupported) {
            return;
        }

        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size pass snaps the ball to the edge that FloatViewManager has stored.
        if (!sizeInitialized) {
            sizeInitialized = true;
            boolean left = FloatViewManager.getInstance().isAttachLeft();
            touchHandler.onSnapToEdge(left);
        }
    }


    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2304).isSupported) {
            return;
        }

        super.onAttachedToWindow();
        // Runs after attach because the search starts from the parent, which is only set once the
        // view is in the hierarchy.
        setSurfaceOverlay();
    }

    private void inflateViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 2320).isSupported) {
            return;
        }

        // All four layouts inflate into this same RelativeLayout, so their order sets their
        // z-order: the drag-down layout is drawn first, underneath the rest.
        inflate(context, R.layout.v_game_float_drag_down, this);
        inflate(context, R.layout.v_game_float, this);
        inflate(context, R.layout.v_game_float_tips, this);
        inflate(context, R.layout.v_game_float_time, this);

        views = new FloatViewHolder();
        views.bind(this);

        views.finishView.setOnClickListener(this::onFloatClick);
        views.feedbackText.setOnClickListener(this::onTipClick);
        views.recordText.setOnClickListener(this::onRecordClick);

        // Touches on the icon go to the touch controller, together with whether the icon is
        // currently visible; a null event is reported as not consumed.
        views.iconLayout.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, redirect, false, 2299);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                if (null == event) {
                    return false;
                }
                return touchHandler.onTouchEvent(event, ballController.isVisibleIcon());
            }
        });
    }

    private void onRecordClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2327).isSupported) {
            return;
        }

        recordFloatPosition();
    }

    private void recordFloatPosition() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2322).isSupported) {
            return;
        }

        // Notifies the current callback of a tag change before recording starts.
        FloatingViewControl.getInstance().getCallback().onTagChanged("");

        // The float position is truncated to int, so an x of 120.7 becomes 120; the edge side is
        // passed along so recording can start from the same side.
        RecordBallManager.getInstance().startRecording((int) getX(), (int) getY(), ballController.isLeftEdge());
    }

    private void initGameHelper(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 2330).isSupported) {
            return;
        }
        gameHelper = GameServiceManager.getInstance();
        if (null != gameHelper) {
            // The settings request is sent first; the refresh is posted, so it runs on a later
            // UI-thread turn, after the constructor has returned.
            getFloatingBallSetting();
            views.rootView.post(() -> startRefresh());
        }
    }

    private void startRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2321).isSupported) {
            return;
        }

        // Starts, refreshes and then detaches the panel, which leaves it with no task shown until
        // a task model is set through setCurrentTask.
        missionPanel.startMission();
        missionPanel.refreshTasks();
        missionPanel.onDetached();
        // Posted, so the idle check runs after the panel changes above have been applied.
        views.rootView.post(this::showBallIfIdle);

        // Reports the show 200 ms later with a task count of 0, as no task list has arrived yet.
        views.rootView.postDelayed(() -> reportFloatShow(), 200);
    }

    private void reportFloatShow() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2325).isSupported) {
            return;
        }

        boolean left = ballController.isLeftEdge();
        FloatViewHolder views = this.views;
        FloatingBallSettingModel setting = this.setting;

        // Sends a circle id of "0" when the settings callback has not delivered a model yet.
        FloatReportHelper.reportRecordButtonShow(true, left, views, 0, null == setting ? "0" : setting.getCircle_id());
    }

    private void getTaskInfo() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2318).isSupported) {
            return;
        }

        // The binder stub travels in the bundle, and the reply arrives in TaskInfoCallback.setTask
        // rather than as a return value.
        TaskInfoCallback callback = new TaskInfoCallback();
        Bundle bundle = new Bundle();
        bundle.putBinder("CALL_BACK_BINDER", callback);
        bundle.putString("PACKAGE_NAME", gameHelper.getPackageName());

        // Sends the "GET_TASK" method to the "GAME_TASK_INFO" provider, keyed by the game's
        // package name.
        ProviderCaller.call(getContext(), "GAME_TASK_INFO", "GET_TASK", bundle);
    }

    private void getFloatingBallSetting() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2310).isSupported) {
            return;
        }

        FloatingBallSettingCallback callback = new FloatingBallSettingCallback();
        Bundle bundle = new Bundle();
        bundle.putBinder("CALL_BACK_BINDER", callback);
        bundle.putString("PACKAGE_NAME", gameHelper.getPackageName());

        // Same pattern as getTaskInfo: the reply comes back through
        // FloatingBallSettingCallback.updateFloatingBall.
        ProviderCaller.call(getContext(), "GAME_FLOATING_BALL_SETTING", "GET_SETTING", bundle);
    }

    public VirtualFloatTaskModel getVirtualFloatTaskModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 2328);
        if (proxyResult.isSupported) {
            return (VirtualFloatTaskModel) proxyResult.result;
        }

        // Returns whatever task the panel holds, which may be none before setCurrentTask has run.
        return missionPanel.getCurrentTask();
    }

    /**
     * Called only from the settings callback with the field itself, so `setting` and
     * `this.setting` refer to the same model here.
     */
    private void applySetting(FloatingBallSettingModel setting) {
        if (PatchProxy.proxy(new Object[]{setting}, this, redirect, false, 2307).isSupported) {
            return;
        }

        if (null != setting) {
            ballController.trackEvent(this.setting.getCircle_id());
            RecordBallManager.getInstance().setSharingWay(this.setting.getUgcSharingWay());
            // The circle option takes precedence over community; when neither is enabled, the tip
            // text and icon keep their layout defaults.
            if (setting.isEnable_circle()) {
                views.feedbackText.setText("游戏圈");
                Drawable drawableRight = ContextCompat.getDrawable(getContext(), R.mipmap.virtual_icon_game_circle);
                views.feedbackText.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null);

            } else if (setting.isEnable_community()) {
                // The game info report is sent only on the community path.
                if (null != gameHelper) {
                    gameHelper.reportGameInfo();
                }
                views.feedbackText.setText(R.string.v_float_user);
                Drawable drawableRight = ContextCompat.getDrawable(getContext(), R.mipmap.virtual_icon_user);
                views.feedbackText.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null);
            }
        }
    }

    private void onFloatClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2316).isSupported) {
            return;
        }
        // The callback is checked at click time. hidePopup reads it again 600 ms later
        // and checks it again.
        if (null == FloatingViewControl.getInstance().getCallback()) {
            return;
        }
        // Rejects rapid repeat taps before any delay is scheduled.
        if (DisplayUtils.isFastClick()) {
            return;
        }

        ballController.setDelay(300);
        // A static method reference is posted, so the delayed task captures no view state and
        // reads the callback again when it runs.
        postDelayed(VirtualFloatView::hidePopup, 600);
    }

    private static void hidePopup() {
        if (PatchProxy.proxy(new Object[0], null, redirect, true, 2323).isSupported) {
            return;
        }

        FloatViewCallback callback = FloatingViewControl.getInstance().getCallback();
        if (null != callback) {
            callback.onStart();
        }
    }

    private void onTipClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2306).isSupported) {
            return;
        }

        // Uses the same debounce as onFloatClick, then waits 300 ms, which matches the controller
        // delay set here.
        if (DisplayUtils.isFastClick()) {
            return;
        }

        ballController.setDelay(300);
        postDelayed(this::updateFloatingBall, 300);
    }

    public void showBallIfIdle() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2313).isSupported) {
            return;
        }

        // Applies the 300 ms delay only when the icon is hidden and the call is not a rapid
        // repeat.
        if (!ballController.isVisibleIcon() && !DisplayUtils.isFastClick()) {
            ballController.setDelay(300);
        }
    }

    private void setSurfaceOverlay() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2331).isSupported) {
            return;
        }
        SurfaceView surfaceView = findSurfaceView((ViewGroup) getParent());

        if (null != surfaceView) {
            // Lets the floating ball draw above the game's surface instead of being covered by it.
            surfaceView.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Depth-first search in child order: a nested group is searched fully before its later
     * siblings, and the first SurfaceView found wins.
     */
    private SurfaceView findSurfaceView(ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, redirect, false, 2314);
        if (proxyResult.isSupported) {
            return (SurfaceView) proxyResult.result;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof SurfaceView) {
                return (SurfaceView) child;
            } else if (child instanceof ViewGroup) {
                SurfaceView found = findSurfaceView((ViewGroup) child);
                if (null != found) {
                    return found;
                }
            }
        }
        return null;
    }

    private void updateFloatingBall() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2312).isSupported) {
            return;
        }

        FloatViewCallback callback = FloatingViewControl.getInstance().getCallback();
        if (null == callback) {
            return;
        }
        // Picks one callback: circle enabled gives onSettingChanged; otherwise community enabled
        // gives onEnabledChanged, true only for grade 1 (grade 2 gives false); anything else, or
        // no setting at all, gives onClear.
        if (null != setting) {
            if (setting.isEnable_circle()) {
                callback.onSettingChanged(setting);
            } else if (setting.isEnable_community()) {
                callback.onEnabledChanged(1 == setting.getCommunity_grade());
            } else {
                callback.onClear();
            }
        } else {
            callback.onClear();
        }
    }

    @Override
    public void onTap() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2326).isSupported) {
            return;
        }
        FloatViewCallback callback = FloatingViewControl.getInstance().getCallback();
        if (callback != null) {
            // Hands this view to the callback on each tap; nothing happens when no callback is
            // registered.
            callback.onViewAttached(this);
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2332).isSupported) {
            return;
        }
        // Both lifecycle hooks forward to the task panel only when it has been built.
        if (missionPanel != null) {
            missionPanel.onAttached();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2308).isSupported) {
            return;
        }
        if (missionPanel != null) {
            missionPanel.onDetached();
        }
    }

    /**
     * As a binder stub, its methods can be called from a binder thread, so UI work is posted to
     * the root view.
     */
    private class TaskInfoCallback extends com.bd.ad.mira.game.TaskInfoCallback.Stub {
        public static ChangeQuickRedirect redirect;

        @Override
        public void setTask(VirtualFloatTaskModel task) {
            if (PatchProxy.proxy(new Object[]{task}, this, redirect, false, 2301).isSupported) {
                return;
            }

            VLog.e("VirtualFloatView", "mmm fetchTaskInfo: " + task);

            Runnable runnable = () -> TaskInfoCallback.this.showTasks(task);
            // The root view's tag holds the last pending show runnable, which is removed here so
            // that, when two tasks arrive before the UI thread runs, only the newer one is shown.
            Object tag = views.rootView.getTag(R.id.tag_float_view);
            if (tag instanceof Runnable) {
                views.rootView.removeCallbacks((Runnable) tag);
            }
            views.rootView.setTag(R.id.tag_float_view, runnable);
            views.rootView.post(runnable);
        }

        private void showTasks(VirtualFloatTaskModel task) {
            if (PatchProxy.proxy(new Object[]{task}, this, redirect, false, 2302).isSupported) {
                return;
            }

            // Fewer than 3 missions counts as no task list: the panel is reset just as in
            // startRefresh. For example, 2 missions take this branch and report a count of 0.
            if (null == task || null == task.missions || task.missions.size() < 3) {
                missionPanel.startMission();
                missionPanel.refreshTasks();
                missionPanel.onDetached();
                views.rootView.post(VirtualFloatView.this::showBallIfIdle);
            } else if (missionPanel.getProgress() != 0) {
                missionPanel.setCurrentTask(task);
                missionPanel.onDetached();
                missionPanel.onAttached();
                return;
            } else {
                missionPanel.setCurrentTask(task);
                missionPanel.onAttached();

                // When the launch tip is due, the idle check waits 4000 ms, so the ball doesn't
                // appear over the tip; otherwise it runs on the next UI turn.
                if (!FloatViewManager.getInstance().shouldShowLaunchTip()) {
                    views.rootView.post(VirtualFloatView.this::showBallIfIdle);
                } else {
                    touchHandler.postDelayed(VirtualFloatView.this::showBallIfIdle, 4000);
                }
            }

            // Reached by the first and third branches only, 200 ms after the panel update.
            views.rootView.postDelayed(() -> TaskInfoCallback.this.reportTasks(task), 200);
        }

        private void reportTasks(VirtualFloatTaskModel task) {
            if (PatchProxy.proxy(new Object[]{task}, this, redirect, false, 2303).isSupported) {
                return;
            }

            // Uses the same 3-mission threshold as showTasks: for example, 5 missions report a
            // count of 5 along with the list, while 2 report 0 and no list.
            if (null == task || null == task.missions || task.missions.size() < 3) {
                FloatReportHelper.reportRecordButtonShow(true, ballController.isLeftEdge(), views, 0, null == setting ? "0" : setting.getCircle_id());
            } else {
                FloatReportHelper.reportRecordButtonShow(true, ballController.isLeftEdge(), views, task.missions.size(), null == setting ? "0" : setting.getCircle_id());
                FloatReportHelper.reportTaskList(task.missions);
            }
        }

        @Override
        public void recordClick() {

        }

        @Override
        public void finishClick() {

        }
    }

    /**
     * Receives the settings model over binder and hands it to the UI thread.
     */
    private class FloatingBallSettingCallback extends GameFloatingBallInterface.Stub {
        public static ChangeQuickRedirect redirect;

        @Override
        public void updateFloatingBall(FloatingBallSettingModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, redirect, false, 2300).isSupported) {
                return;
            }

            views.rootView.post(() -> {
                // Stores the model before applying it, because applySetting and later clicks read
                // the field rather than the argument.
                setting = model;
                applySetting(setting);
            });
        }
    }
}
