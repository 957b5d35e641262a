/*
 * Implements FloatBallControl over one FloatingBallView and one animation. The show methods store
 * the task, RD and game models and update the matching views. refreshTask turns the task into an
 * mm:ss countdown and a progress ring of claimable missions. A main-thread Handler ticks the
 * countdown once a second; startTaskTimer starts it, and stopTaskTimer, a finished countdown,
 * pause, exit, reset and dismiss stop it. The dock, expand and drag flags are only stored here for
 * callers to set and read.
 */
package com.bd.ad.mira.virtual.floating.v2.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bd.ad.mira.ad.config.FloatBallControlHolder;
import com.bd.ad.mira.virtual.floating.model.FloatRdGameModel;
import com.bd.ad.mira.virtual.floating.model.FloatRdModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallActModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.mira.virtual.floating.v2.anim.FloatAnimationBase;
import com.bd.ad.mira.virtual.floating.v2.b.FloatAnimationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the game ball: keeps the task, RD and ball states and shows them in the ball's
 * countdown, progress, entry and mission list views. Mission status 0 is in progress, 1
 * claimable and 2 claimed.
 */
public class FloatBallController implements FloatBallControl {

    /**
     * Each tick removes one second from the countdown and adds one second to play_time.
     */
    private static final long TICK_MILLIS = 1000L;

    private final FloatingBallView view;
    private final FloatAnimationBase animation;
    /**
     * Uses the main looper, so ticks run on the UI thread and refreshTask can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks in stopTaskTimer can find and drop the pending
     * tick.
     */
    private final Runnable tick = this::onTick;

    private VirtualFloatTaskModel taskModel;
    private FloatRdModel rdModel;
    private FloatRdGameModel gameModel;
    private boolean floatEnabled = true;
    private boolean missionVisible;
    private boolean ballDocked = true;
    private boolean ballExpanded;
    private boolean ballDragging;
    private boolean rdShowing;
    private boolean gameRunning;
    /**
     * Prevents a second tick chain. startTaskTimer sets it, and stopTaskTimer or a countdown that
     * reaches zero clears it.
     */
    private boolean timerRunning;

    public FloatBallController(Context context, FloatingBallView view, FloatAnimationBase animation) {
        this.view = view;
        this.animation = animation;
        // Registers this presenter only when the animation also implements FloatAnimationListener;
        // otherwise setListener is not called.
        if (animation instanceof FloatAnimationListener) {
            ((FloatAnimationListener) animation).setListener(this);
        }
    }

    @Override
    public void showFloatBall(Context context) {
        // A disabled ball stays hidden; show requests are dropped until setFloatEnabled(true) is
        // called.
        if (floatEnabled) {
            view.show();
        }
    }

    @Override
    public void showGameFloat(Context context, FloatRdGameModel gameModel, boolean isFloat) {
        this.gameModel = gameModel;
        // The entry is hidden when isFloat is false or gameModel is null; the model is stored
        // either way.
        boolean show = isFloat && gameModel != null;
        view.clInFloatViewEntry.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            view.tvInFloatViewEntry.setText(gameModel.name);
        }
    }

    @Override
    public void showRdFloat(FloatRdModel rdModel, boolean isFloat) {
        this.rdModel = rdModel;
        // RD shows only if isFloat is true and the stored model has at least one game. The changed
        // flag that setRdShowing returns is ignored here.
        setRdShowing(isFloat && isRdEnabled());
    }

    @Override
    public void showTask(VirtualFloatTaskModel taskModel) {
        this.taskModel = taskModel;
        refreshTask();
    }

    @Override
    public void setTip(String tipText) {
        view.tvInFloatViewDragDownHint.setText(tipText);
    }

    @Override
    public void setFloatEnabled(boolean enable) {
        floatEnabled = enable;
        // Disabling hides the ball at once. Enabling does not show it again; a later showFloatBall
        // call does.
        if (!enable) {
            hideFloatBall();
        }
    }

    @Override
    public boolean isFloatEnabled() {
        return floatEnabled;
    }

    @Override
    public void setMissionVisible(boolean isShowList) {
        missionVisible = isShowList;
        view.rvListDragDown.setVisibility(isShowList ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isMissionVisible() {
        return missionVisible;
    }

    @Override
    public void setBallDocked(boolean isDocked) {
        ballDocked = isDocked;
    }

    @Override
    public boolean isBallDocked() {
        return ballDocked;
    }

    @Override
    public void setBallExpanded(boolean isExpand) {
        ballExpanded = isExpand;
    }

    @Override
    public boolean isBallExpanded() {
        return ballExpanded;
    }

    @Override
    public void setBallDragging(boolean isDrag) {
        ballDragging = isDrag;
    }

    @Override
    public boolean isBallDragging() {
        return ballDragging;
    }

    @Override
    public boolean isRdShowing() {
        return rdShowing;
    }

    /** Returns true when the value changed. */
    @Override
    public boolean setRdShowing(boolean isCanShow) {
        // Example: with showing false, a call with true returns true, and a second call with true
        // returns false.
        boolean changed = rdShowing != isCanShow;
        rdShowing = isCanShow;
        return changed;
    }

    /** Number of missions whose reward can be claimed. */
    @Override
    public int getTaskProgress() {
        int count = 0;
        for (VirtualFloatTaskMissionModel mission : getTaskMissions()) {
            if (mission.status == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<VirtualFloatTaskMissionModel> getTaskMissions() {
        // Returns a fresh empty list rather than null, so the loops and size checks here need no
        // null test; adding to it does not reach the model.
        if (taskModel == null || taskModel.missions == null) {
            return new ArrayList<>();
        }
        // Returns the model's own list, so the status changes onTick makes go straight into
        // taskModel.
        return taskModel.missions;
    }

    /** True when every mission has been claimed. */
    @Override
    public boolean isTaskFinished() {
        List<VirtualFloatTaskMissionModel> missions = getTaskMissions();
        // No missions means not finished, so an empty task is never reported as done.
        if (missions.isEmpty()) {
            return false;
        }
        for (VirtualFloatTaskMissionModel mission : missions) {
            if (mission.status != 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void resetTask() {
        stopTaskTimer();
        // Stops first so that no queued tick touches the old model; refreshTask then hides the
        // countdown row because taskModel is null.
        taskModel = null;
        refreshTask();
    }

    @Override
    public void refreshTask() {
        // The countdown row shows only for a task that has missions and at least one not yet
        // claimed.
        boolean hasTask = taskModel != null && !getTaskMissions().isEmpty() && !isTaskFinished();
        view.rlCountDown.setVisibility(hasTask ? View.VISIBLE : View.GONE);
        if (!hasTask) {
            return;
        }
        // Whole seconds, rounded down and never negative: 125500 ms gives 125 s, shown as 02:05.
        // Minutes are not capped, so 3700 s shows as 61:40.
        long seconds = Math.max(0L, taskModel.remain_countdown_mills / 1000L);
        view.tvCountDown.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        // Integer percent of claimable missions, so 1 of 3 gives 33. The size is at least one here
        // because hasTask was true.
        view.civProgress.setProgress(getTaskProgress() * 100 / getTaskMissions().size());
    }

    @Override
    public boolean isGameRunning() {
        return gameRunning;
    }

    @Override
    public boolean isRdEnabled() {
        return rdModel != null && rdModel.games != null && !rdModel.games.isEmpty();
    }

    @Override
    public void hideFloatBall() {
        view.hide();
    }

    @Override
    public void showMissionPanel() {
        setMissionVisible(true);
    }

    @Override
    public void hideMissionPanel() {
        setMissionVisible(false);
    }

    /** Counts the task down once a second while a countdown is left. */
    @Override
    public void startTaskTimer() {
        // Does nothing when already running, with no task, or with no time left, so repeated calls
        // from onResume and onGameStart keep a single tick chain.
        if (timerRunning || taskModel == null || taskModel.remain_countdown_mills <= 0) {
            return;
        }
        timerRunning = true;
        // The first tick fires one second after the start, not at once.
        handler.postDelayed(tick, TICK_MILLIS);
    }

    private void stopTaskTimer() {
        timerRunning = false;
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        // A tick that was already queued when the timer stopped returns without changing the
        // model.
        if (!timerRunning || taskModel == null) {
            return;
        }
        // Clamped at zero: 500 ms left becomes 0, not -500, and that tick ends the countdown.
        taskModel.remain_countdown_mills = Math.max(0L, taskModel.remain_countdown_mills - TICK_MILLIS);
        taskModel.play_time += 1;
        // The first mission still in progress becomes claimable when the countdown ends.
        if (taskModel.remain_countdown_mills == 0) {
            // Clearing the flag makes later startTaskTimer calls return at once until
            // remain_countdown_mills is above zero again.
            timerRunning = false;
            for (VirtualFloatTaskMissionModel mission : getTaskMissions()) {
                if (mission.status == 0) {
                    mission.status = 1;
                    break;
                }
            }
        } else {
            // Reposts itself only while time is left, so the chain ends on its own at zero.
            handler.postDelayed(tick, TICK_MILLIS);
        }
        // Runs after the status change, so the progress ring already counts the newly claimable
        // mission.
        refreshTask();
    }

    @Override
    public FloatingBallActModel getActModel() {
        FloatingBallSettingModel setting = FloatBallControlHolder.getInstance().getSetting();
        // Null when the holder has no setting.
        return setting == null ? null : setting.getActivityModel();
    }

    @Override
    public void onGameExit() {
        gameRunning = false;
        // Clearing gameRunning also keeps onResume from restarting the countdown.
        stopTaskTimer();
    }

    @Override
    public void onGameStart() {
        gameRunning = true;
        // The countdown starts only if the task has time left, as startTaskTimer checks.
        startTaskTimer();
    }

    @Override
    public void releaseFloat() {
        view.releaseFloat();
    }

    @Override
    public void setPresenterEnabled(boolean enabled) {
        // Passed on only when the animation implements FloatAnimationListener; otherwise nothing
        // happens.
        if (animation instanceof FloatAnimationListener) {
            ((FloatAnimationListener) animation).setPresenterEnabled(enabled);
        }
    }

    @Override
    public void updateLayout() {
        view.rvListDragDown.requestLayout();
    }

    @Override
    public void dismiss() {
        // Stops the timer and hides the mission list but keeps the task, so a later start
        // continues from the time left.
        stopTaskTimer();
        hideMissionPanel();
    }

    @Override
    public void onResume() {
        // Restarts only while a game runs, so resuming after onGameExit does not restart the
        // countdown.
        if (gameRunning) {
            startTaskTimer();
        }
    }

    @Override
    public void onPause() {
        // The time left stays in taskModel, so onResume continues from it.
        stopTaskTimer();
    }
}
