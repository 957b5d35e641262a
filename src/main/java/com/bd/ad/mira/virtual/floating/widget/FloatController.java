/*
 * Contract the touch controller uses to read and steer the float window: visibility, countdown and
 * edge flags, runnables it schedules, and calls that show, hide or restore views.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.view.View;

@Deprecated
public interface FloatController {
    boolean isVisibleIcon();

    Runnable createCountDownRunnable(View countDownLayout);

    Runnable createMoveRunnable(View shadowView);

    Runnable createEdgeRunnable(View shadowView);

    void showTips(View tipsLayout);

    void restoreView(View shadowView);

    void hideView(View shadowView);

    boolean isCountDownShown();

    void updateFloatState();

    boolean isLeftEdge();

    void setLeftEdge(boolean isLeftEdge);

    void setDelay(int dragDelayInMills);

    void setTaskState(FloatTaskController taskController);

    void setMoving(boolean isMoving);

    void setScheduler(RunnableScheduler scheduler);

    void onResume();

    void setOffset(int delta);

    void trackEvent(String eventName);

    /**
     * setScheduler hands the controller an implementation of this, so its runnables run on the
     * caller's handler.
     */
    interface RunnableScheduler {
        void postDelayed(Runnable runnable, int delayMills);
    }
}
