package com.bd.ad.mira.virtual.floating.v2.b;

import android.animation.Animator;
import android.view.View;

import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallControl;
import com.bd.ad.v.game.center.common.floating.animation.ViewAnimationHelper;

/**
 * Runs the game ball's content animations for FloatAnimationController: shows and hides the
 * drag-down content, pulses and dims the ball, and keeps the presenter's fold flags in step.
 */
public class FloatAnimationDelegate {

    /** The ball dims this long after it settled on an edge. */
    private static final long IDLE_DELAY = 3000L;

    private FloatingBallView floatView;
    private FloatAnimationListener animationListener;
    private FloatBallControl ballControl;
    private Animator pivotAnimator;
    private final Runnable idleDim = this::dim;
    private Runnable pendingHide;

    public void setFloatView(FloatingBallView floatView) {
        this.floatView = floatView;
    }

    public void setAnimationListener(FloatAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public FloatBallControl getBallControl() {
        return ballControl;
    }

    public void setBallControl(FloatBallControl ballControl) {
        this.ballControl = ballControl;
    }

    /** True when the ball is folded onto its edge, false when it opened. */
    public void updateFoldState(boolean folded) {
        if (ballControl == null) {
            return;
        }
        ballControl.setBallDocked(folded);
        ballControl.setBallExpanded(!folded);
        if (folded) {
            createIdleAnimator();
        }
    }

    /** Fades the drag-down content in and shows the missions. */
    public void expandView(int duration) {
        View bottom = bottomView();
        if (bottom == null) {
            return;
        }
        if (pendingHide != null) {
            bottom.removeCallbacks(pendingHide);
            pendingHide = null;
        }
        bottom.setVisibility(View.VISIBLE);
        ViewAnimationHelper.animateAlphaFromTo(bottom, 0f, 1f, duration);
        if (ballControl != null) {
            ballControl.setBallExpanded(true);
            ballControl.showMissionPanel();
        }
    }

    /** Fades the drag-down content out and hides it at the end. */
    public void shrinkView(int duration) {
        View bottom = bottomView();
        if (bottom == null) {
            return;
        }
        ViewAnimationHelper.animateAlphaTo(bottom, 0f, duration);
        if (pendingHide != null) {
            bottom.removeCallbacks(pendingHide);
        }
        pendingHide = () -> bottom.setVisibility(View.GONE);
        bottom.postDelayed(pendingHide, duration);
        if (ballControl != null) {
            ballControl.setBallExpanded(false);
            ballControl.hideMissionPanel();
        }
    }

    /** Pulses the logo once, out to 1.2 and back, over duration ms. */
    public void createPivotAnimator(int duration) {
        if (floatView == null) {
            return;
        }
        View logo = floatView.getLogoView();
        if (pivotAnimator != null) {
            pivotAnimator.cancel();
        }
        pivotAnimator = ViewAnimationHelper.animateScaleFromTo(logo, 1f, 1.2f, duration / 2, null);
        logo.postDelayed(() -> ViewAnimationHelper.animateScaleFromTo(logo, 1.2f, 1f, duration / 2, null), duration / 2);
    }

    /** Starts the presenter's task countdown. */
    public void scheduleTimers() {
        if (ballControl != null) {
            ballControl.startTaskTimer();
        }
    }

    /** Dims the ball after it has stayed on its edge for a while. */
    public void createIdleAnimator() {
        if (floatView == null) {
            return;
        }
        View root = floatView.getRootContainer();
        root.removeCallbacks(idleDim);
        root.postDelayed(idleDim, IDLE_DELAY);
    }

    private void dim() {
        if (ballControl != null && ballControl.isBallExpanded()) {
            return;
        }
        ViewAnimationHelper.animateAlphaTo(floatView.getRootContainer(), 0.5f, 300);
    }

    /** Drops the pending dim and pulse and gives the ball full alpha back. */
    public void dismissHost() {
        if (floatView == null) {
            return;
        }
        View root = floatView.getRootContainer();
        root.removeCallbacks(idleDim);
        root.setAlpha(1f);
        if (pivotAnimator != null) {
            pivotAnimator.cancel();
            pivotAnimator = null;
        }
    }

    private View bottomView() {
        return floatView == null ? null : floatView.getBottomContainer();
    }
}
