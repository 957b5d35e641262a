/*
 * Drives the floating ball's fold and unfold animations on top of FloatAnimationBase. The
 * constructor creates a FloatAnimationDelegate, gives it the host view and registers this object
 * as its listener; most overrides only forward to that delegate. setMode handles a tap on the
 * ball. When folded it cancels pending tasks, widens the view and reports the show; otherwise it
 * records a switch. It then runs one of four animations, chosen by side and fold state, and
 * notifies FloatingAdManager. Fields such as lastClickTime, folded, leftAligned and delayedTasks
 * are inherited.
 */
package com.bd.ad.mira.virtual.floating.v2.b;

import com.bd.ad.mira.virtual.floating.v2.FloatTaskReporter;
import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.mira.virtual.floating.v2.ad.FloatingAdManager;
import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallControl;
import com.bd.ad.mira.virtual.floating.v2.callback.FloatStats;
import com.bd.ad.mira.virtual.floating.v2.util.FloatDelayHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.mira.virtual.floating.v2.anim.FloatAnimationBase;
import com.bd.ad.v.game.center.common.floating.animation.ViewAnimationHelper;

/**
 * Public facade for float animation control.
 * Delegates detailed animation work to FloatAnimationDelegate.
 */
public class FloatAnimationController extends FloatAnimationBase implements FloatAnimationListener {
  private final FloatingBallView floatView;
  private final FloatAnimationDelegate delegate;
  // Circle info and auto-show state used for reporting.
  private String gameCircleId = "0";
  private boolean circleFollowed = false;
  /**
   * Starts true; a tap that opens a folded ball clears it, and setPresenterEnabled can overwrite
   * it.
   */
  private boolean autoShow = true;

  public FloatAnimationController(FloatingBallView hostView) {
    this.floatView = hostView;
    this.delegate = new FloatAnimationDelegate();
    this.delegate.setFloatView(floatView);
    // Register self as the delegate's listener
    this.delegate.setAnimationListener(this);
  }

  @Override
  public void setCircleInfo(String id, boolean followed) {
    this.gameCircleId = id;
    this.circleFollowed = followed;
  }

  @Override
  public void setPresenterEnabled(boolean enabled) {
    this.autoShow = enabled;
  }

  @Override
  public void setMode(int mode) {
    // 计算时间间隔
    VLog.d("Task|Float|FloatAnimation","两次点击时间间隔是:"+(System.currentTimeMillis()-lastClickTime));
    lastClickTime = System.currentTimeMillis();
    VLog.d("Task|Float|FloatAnimation","isFold111:"+isFolded());
    if (isFolded()) {
      FloatStats.recordClickTime(lastClickTime);
      autoShow = false;
      // Cancels tasks queued in delayedTasks so none of them fires after this tap opens the ball.
      delayedTasks.cancelAll();
      dismissHost();
      scheduleAlphaRestore();
      restoreScale();
      floatView.setMode(expandedWidth);
      // Task progress defaults to 0 when no ball control has been set.
      int currentTaskCount =0;
      if(delegate!=null&&delegate.getBallControl()!=null)
      {
        currentTaskCount =  delegate.getBallControl().getTaskProgress();
      }
      // Passing false makes the report's show_way "click".
      FloatTaskReporter.reportFloatShow(false, leftAligned,floatView, currentTaskCount, gameCircleId, circleFollowed);
    } else {
      // A tap on an open ball only records stats, with the current autoShow and side.
      FloatStats.recordSwitch(lastClickTime,autoShow,leftAligned);
    }


    // Resets the content's x position to 0 before any animation starts.
    floatView.contentLayout.setX(0F);
    // Left and folded runs animateExpand; left and open runs animateShowWithHint. On the right,
    // folded runs animateCollapse and open runs animateSettle. Folded branches notify the ad
    // manager with notifyFloatOpen, the others with notifyFloatClose.
    if (leftAligned) {
      if (isFolded()) {
        animateExpand(mode);
        createDimAnimator();
      } else {
        animateShowWithHint(mode);
        getParentContainer();
      }
    } else {
      if (isFolded()) {
        animateCollapse(mode);
        createDimAnimator();
      } else {
        animateSettle(mode);
        getParentContainer();
      }
    }
    VLog.d("Task|Float|FloatAnimation","isFold222:"+isFolded());
    hideHint();
  }

  /**
   * 打开浮窗(即展开状态)后通知关闭 PA 广告
   */
  private void createDimAnimator() {
    FloatingAdManager.notifyFloatOpen();
  }

  /**
   * 隐藏浮球(即变成边）后通知打开 PA 广告
   */
  private void getParentContainer() {
    FloatingAdManager.notifyFloatClose();
  }

  @Override
  public void showHandles(int duration) {
    // The handles are hidden while the width animates; they reappear in the second half of the
    // duration.
    animateWidth(handleWidth, duration);
    floatView.rlCountDown.setAlpha(0);
    hideViews(floatView.handleStart, floatView.handleMiddle, floatView.handleEnd);
    // E.g. with a duration of 400 ms the handles start at 220 ms and then animate for 200 ms.
    postDelayedOnHost(() -> expandHandles(duration), duration / 2 + 20);
  }

  private void expandHandles(int duration) {
    int half = duration / 2;
    ViewAnimationHelper.animateAlphaFromTo(floatView.handleStart, 0f, 1f, half);
    ViewAnimationHelper.animateAlphaFromTo(floatView.handleMiddle, 0f, 1f, half);
    ViewAnimationHelper.animateAlphaFromTo(floatView.handleEnd, 0f, 1f, half);
    ViewAnimationHelper.animateScaleXFromTo(floatView.handleStart, 0f, 1f, half);
    ViewAnimationHelper.animateScaleXFromTo(floatView.handleMiddle, 0f, 1f, half);
    ViewAnimationHelper.animateScaleXFromTo(floatView.handleEnd, 0f, 1f, half);
    expandView(half);
    // The menu padding is adjusted once the half-duration handle animations have had time to
    // finish.
    postDelayedOnHost(floatView::adjustMenuPadding,  half);
    // folded is cleared only here, at the end of the handle sequence, not when showHandles starts.
    folded = false;
    FloatStats.recordExpand(floatView);
  }

  @Override
  public void animateToEdge(int mode) {
    super.animateToEdge(mode);
    updateFoldState(true);
  }

  public void updateFoldState(boolean isOpenOrClose) {
    // While the ball is being dragged, the fold state is left unchanged.
    if (floatView != null && floatView.isMoving()) {
      return;
    }
    if (delegate != null) {
      delegate.updateFoldState(isOpenOrClose);
    }
  }

  @Override
  public void expandView(int duration) {
    if (delegate != null) {
      delegate.expandView(duration);
    }
  }

  @Override
  public void shrinkView(int duration) {
    if (delegate != null) {
      delegate.shrinkView(duration);
    }
  }

  @Override
  public void setTabSelected(boolean shouldShow) {
    // Nothing happens when no ball control has been set through setListener.
    if (showHint() != null) {
      showHint().setMissionVisible(shouldShow);
    }
  }

  private FloatBallControl showHint() {
    if (delegate == null) {
      return null;
    }
    return delegate.getBallControl();
  }

  @Override
  public void setListener(FloatBallControl listener) {
    if (delegate != null) {
      delegate.setBallControl(listener);
    }
  }

  @Override
  public void createPivotAnimator(int duration) {
    if (delegate != null) {
      delegate.createPivotAnimator(duration);
    }
  }

  @Override
  public void scheduleTimers() {
    if (delegate != null) {
      delegate.scheduleTimers();
    }
  }

  @Override
  public void createIdleAnimator() {
    if (delegate != null) {
      delegate.createIdleAnimator();
    }
  }

  private void dismissHost() {
    if (delegate != null) {
      delegate.dismissHost();
    }
  }

  /**
   * All delayed work is posted on the host view through FloatDelayHelper.
   */
  private void postDelayedOnHost(Runnable action, long delayMs) {
    FloatDelayHelper.postDelayed(floatView, action, delayMs);
  }
}
