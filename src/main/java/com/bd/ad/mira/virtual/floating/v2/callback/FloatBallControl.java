package com.bd.ad.mira.virtual.floating.v2.callback;

import android.content.Context;

import com.bd.ad.mira.virtual.floating.model.FloatRdGameModel;
import com.bd.ad.mira.virtual.floating.model.FloatRdModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallActModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;

import java.util.List;

/**
 * Control surface for the floating ball. It covers showing the ball, the game and RD floats, the
 * mission panel, the docked, expanded and dragging states, task state, and game start and exit.
 * Implementations keep each flag that the paired setters and getters read back.
 */
public interface FloatBallControl {

    // 显示悬浮球
    void showFloatBall(Context context);

    // 显示游戏悬浮球
    void showGameFloat(Context context, FloatRdGameModel gameModel, boolean isFloat);

    // 显示RD悬浮球
    void showRdFloat(FloatRdModel rdModel, boolean isFloat);

    // 展示任务
    void showTask(VirtualFloatTaskModel taskModel);

    // 设置提示文案
    void setTip(String tipText);

    // 设置悬浮状态
    void setFloatEnabled(boolean enable);

    // 是否开启悬浮
    boolean isFloatEnabled();

    // 设置任务列表
    void setMissionVisible(boolean isShowList);

    // 任务列表是否显示
    boolean isMissionVisible();

    // 设置悬浮球吸附状态
    void setBallDocked(boolean isDocked);

    // 悬浮球是否处于吸附状态
    boolean isBallDocked();

    // 设置悬浮球展开状态
    void setBallExpanded(boolean isExpand);

    // 悬浮球是否展开
    boolean isBallExpanded();

    // 设置是否拖动悬浮球
    void setBallDragging(boolean isDrag);

    // 悬浮球是否正在拖动
    boolean isBallDragging();

    // RD悬浮是否可以显示
    boolean isRdShowing();

    // 设置RD悬浮球可以显示
    boolean setRdShowing(boolean isCanShow);

    // 获取任务完成度
    int getTaskProgress();

    // 获取任务列表
    List<VirtualFloatTaskMissionModel> getTaskMissions();

    /**
     * Yes-or-no view of task completion. It sits beside getTaskProgress, which reports completion
     * as an int.
     */
    boolean isTaskFinished();

    // 重置任务
    void resetTask();

    // 刷新任务
    void refreshTask();

    // 游戏是否正在运行
    boolean isGameRunning();

    // 是否需要加载 RD 悬浮球
    boolean isRdEnabled();

    /**
     * Counterpart of showFloatBall, but it takes no Context.
     */
    void hideFloatBall();

    void showMissionPanel();

    void hideMissionPanel();

    void startTaskTimer();

    FloatingBallActModel getActModel();

    /**
     * onGameExit and onGameStart are the lifecycle hooks that pair with isGameRunning.
     */
    void onGameExit();

    void onGameStart();

    void releaseFloat();

    /** Lets the presenter show the ball's automatic hints again. */
    void setPresenterEnabled(boolean enabled);

    /** Lays the mission list out again after the ball's paddings changed. */
    void updateLayout();

    /** Stops the presenter's timers and hides its panels. */
    void dismiss();

    void onResume();

    void onPause();

}
