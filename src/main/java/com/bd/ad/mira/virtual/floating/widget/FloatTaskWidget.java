/*
 * Drives a floating task button that switches between a wide panel, holding finish, feedback and
 * record entries, and a narrow icon with a countdown badge, animating each change through
 * ViewAnimationHelper and Lottie. The waiting flag links the two modes: it turns true once the
 * panel has shrunk and false when moveToEdge or moveToOtherEdge widen it again. Most icon
 * animations, setOffset, onResume and dimView do nothing while it is false. Task facts such as
 * completion, edge attachment and pending missions come from the FloatTaskController given to
 * setTaskState, and timed steps run through the view's postDelayed or the RunnableScheduler given
 * to setScheduler.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieDrawable;
import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.FloatReportHelper;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.floating.animation.ViewAnimationHelper;
import com.mira.R;

@Deprecated
public class FloatTaskWidget implements FloatController {
    /**
     * Base time unit in milliseconds: onResume resets its icon animation after 3000 ms and fires
     * its idle follow-ups at 11 times this, 33000 ms, and expand keeps tips up for this plus 300
     * ms.
     */
    private static final int SHOW_TIME = 3000;
    /**
     * Pixel widths from DisplayUtils.dp2px: the shadow grows to widthLarge (190 dp) when opened
     * and shrinks to widthSmall (40 dp) when collapsed, and the background layout grows to
     * widthMedium (170 dp).
     */
    private final int widthLarge;
    private final int widthSmall;
    private final int side;
    private final int widthMedium;
    private RunnableScheduler callback;
    private FloatViewHolder views;
    private FloatTaskController state;
    /**
     * Screen edge the widget sits on; it defaults to left and chooses pivots, x positions, tip
     * display and report flags throughout.
     */
    private boolean left = true;
    /**
     * True only in the collapsed icon mode; startRewardWait sets it, moveToEdge and
     * moveToOtherEdge clear it, and isVisibleIcon returns it.
     */
    private boolean waiting = false;
    /**
     * Mission id passed to the show reports; it stays "0" until trackEvent stores one.
     */
    private String rewardId = "0";
    /**
     * Holds only the shadow widening animation; while it runs, moveToEdge, moveToOtherEdge and
     * startRewardProgress return at once, so a second call cannot start a competing width
     * animation.
     */
    private ValueAnimator animator;


    public FloatTaskWidget(FloatViewHolder views) {
        this.views = views;
        widthLarge = DisplayUtils.dp2px(190);
        widthSmall = DisplayUtils.dp2px(40);
        widthMedium = DisplayUtils.dp2px(170);
        side = 0;
    }

    @Override
    public void setScheduler(RunnableScheduler callback) {
        this.callback = callback;
    }

    @Override
    public void setTaskState(FloatTaskController controller) {
        this.state = controller;
    }

    @Override
    public void trackEvent(String missionId) {
        this.rewardId = missionId;
    }

    /**
     * Toggles between the modes, with delay as the full duration in ms. From icon mode it restores
     * the shadow, fades the badge, shows the default icon and widens. From panel mode it folds the
     * drag-down layout and shrinks after delay. With delay 400 the fold takes 200 ms, the shrink
     * and the badge fade-in start at 400 ms, and the reward icon swap happens at 450 ms.
     */
    @Override
    public void setDelay(int delay) {
        if (isVisibleIcon()) {
            fadeInIfHidden(views.shadowView);
            animateScaleReset(views.shadowView, delay / 2);
            fadeOut(views.countDownLayout);
            restoreIcon();
            views.iconImage.setImageResource(R.mipmap.virtual_icon_v_round);
        } else {
            animateHide(views.rewardHolder.dragDownLayout, delay / 2);
            updateVisibility();
            views.rootView.postDelayed(() -> hideAfterDelay(delay), delay);
            // Passing true keeps updateState from setting the reward icon itself; showRewardIcon
            // does that 450 ms later instead.
            updateState(true);
            views.rootView.postDelayed(() -> showRewardIcon(), 450L);
        }

        // isVisibleIcon is read again here, and nothing above has changed waiting yet, so this
        // check agrees with the first one.
        if (left) {
            views.edgeLeftView.setVisibility(View.VISIBLE);
            if (isVisibleIcon()) {
                moveToEdge(delay);
                // The second argument is true on the left edge and false on the right; progress
                // and the stored mission id go along with it.
                FloatReportHelper.reportRecordButtonShow(false, true, views, state.getProgress(), rewardId);
                FloatReportHelper.reportTaskList(state.getMissions());
            } else {
                views.rootView.postDelayed(() -> expandLater(delay), delay);
            }
        } else {
            views.edgeRightView.setVisibility(View.VISIBLE);
            if (isVisibleIcon()) {
                moveToOtherEdge(delay);
                FloatReportHelper.reportRecordButtonShow(false, false, views, state.getProgress(), rewardId);
                FloatReportHelper.reportTaskList(state.getMissions());
            } else {
                views.rootView.postDelayed(() -> collapseLater(delay), delay);
            }
        }
        // Hides the tips on every mode change; expand may show them again later.
        showTips(views.tipsLayout);
    }

    /**
     * Runs delay ms after the collapse starts: it re-evaluates the badge visibility, then fades
     * the badge in over half the delay.
     */
    private void hideAfterDelay(int delay) {
        updateVisibility();
        animateFadeIn(views.countDownLayout, delay / 2);
    }

    private void showRewardIcon() {
        if (state.hasMissions()) {
            views.iconImage.setImageResource(R.mipmap.virtual_icon_reward);
        }
    }

    private void expandLater(int delay) {
        expand(delay);
    }

    private void collapseLater(int delay) {
        collapseBack(delay);
    }

    /**
     * True when the controller reports pending missions; while true, animatePivotScale and
     * fadeOutIfNotReady leave the shadow untouched.
     */
    public boolean isRewardReady() {
        return state.hasMissions();
    }

    @Override
    public void setMoving(boolean isMoving) {
        // A finished move restores the countdown to full alpha.
        if (!isMoving) {
            resetCountDownAlpha();
        }
    }

    @Override
    public void updateFloatState() {
        updateState(false);
    }

    public void resetCountDownAlpha() {
        views.countDownLayout.setAlpha(1.0f);
    }

    /**
     * Syncs the badge and the reverse-task animation with the controller, and returns if none is
     * set. For a complete task the reverse_task Lottie is queued 900 ms later when the widget is
     * off the edge, or on the edge only once the controller reports finished, and it still plays
     * only if waiting is true then. Pending missions give a highlighted badge of 40 + 6 dp via
     * getSmallWidth; on the edge without missions and with the task not complete, the badge is
     * grey and 38 dp.
     */
    public void updateState(boolean callAnimation) {
        if (state == null) {
            return;
        }


        if (state.isTaskComplete()) {
            if (!state.isEdgeAttached()) {
                callback.postDelayed(createReverseTask(), 900);
            } else {
                if (state.isFinished()) {
                    callback.postDelayed(createReverseTask(), 900);
                }
            }
            if (state.isEdgeAttached() && state.hasMissions()) {
                views.countDownLayout.setVisibility(View.VISIBLE);
                views.countDownText.setBackgroundResource(R.drawable.shape_float_time_bg_highlight);
                views.countDownText.getLayoutParams().width = getSmallWidth();
                views.countDownText.requestLayout();
                // The icon changes here only when callAnimation is false; setDelay passes true and
                // swaps it with a delay.
                if (!callAnimation) {
                    views.iconImage.setImageResource(R.mipmap.virtual_icon_reward);
                }
            }
        } else {
            if (state.isEdgeAttached()) {
                views.countDownLayout.setVisibility(View.VISIBLE);
                if (state.hasMissions()) {
                    views.countDownText.setBackgroundResource(R.drawable.shape_float_time_bg_highlight);
                    views.countDownText.getLayoutParams().width = getSmallWidth();
                    if (!callAnimation) {
                        views.iconImage.setImageResource(R.mipmap.virtual_icon_reward);
                    }
                } else {
                    views.countDownText.setBackgroundResource(R.drawable.shape_float_time_bg_grey);
                    views.countDownText.getLayoutParams().width = getNarrowWidth();
                }
                views.countDownText.requestLayout();
            } else {
                views.countDownLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Widens the shadow from its current width to widthLarge over delay ms, pinning x to 0 on each
     * frame, then widens the background and reveals the entries. If the previous width animation
     * is still running, nothing happens and waiting keeps its value.
     */
    private void moveToEdge(int delay) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ViewAnimationHelper.animateWidthTo(views.shadowView, views.shadowView.getWidth(), widthLarge,
                delay, (ViewAnimationHelper.IntUpdateListener) delay1 -> resetX(delay1));
        runShrinkAnimation(delay);
        views.rewardHolder.dragDownLayout.setX(0);
        waiting = false;
    }

    private void resetX(int delay) {
        views.shadowView.setX(0);
    }

    /**
     * Right-edge version: each frame re-pins the shadow and the drag-down layout so their right
     * edge meets FloatViewManager's long side.
     */
    private void moveToOtherEdge(int delay) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ViewAnimationHelper.animateWidthTo(views.shadowView, views.shadowView.getWidth(),
                widthLarge,
                delay, (ViewAnimationHelper.IntUpdateListener) value -> moveToRightEdge(value));
        runShrinkAnimation(delay);
        waiting = false;
    }

    /**
     * The listener's int argument is ignored; x comes from the shadow's current width. With a long
     * side of 2000 px and a width of 300 px, x is 1700, so x moves left as the width grows.
     */
    private void moveToRightEdge(int delay) {
        views.shadowView.setX(FloatViewManager.getInstance().getLongSide() - views.shadowView.getWidth());
        views.rewardHolder.dragDownLayout.setX(FloatViewManager.getInstance().getLongSide() - views.shadowView.getWidth());
    }


    /**
     * Widens the background to widthMedium over delay ms and starts the entry reveal halfway
     * through, running it for the remaining half; with delay 400 the entries start at 200 ms and
     * finish with the width at 400 ms.
     */
    private void runShrinkAnimation(int delay) {
        animateViewPosition(views.backgroundLayout, views.backgroundLayout.getWidth(), widthMedium, delay);
        views.rootView.postDelayed(() -> animateIconsIn(delay), delay / 2);
    }

    /**
     * Each entry grows horizontally from scale 0 to 1 while its alpha rises to 1.
     */
    private void animateIconsIn(int delay) {
        ViewAnimationHelper.animateAlphaTo(views.finishView, 1.0f, delay / 2);
        ViewAnimationHelper.animateAlphaTo(views.feedbackText, 1f, delay / 2);
        ViewAnimationHelper.animateAlphaTo(views.recordText, 1f, delay / 2);
        ViewAnimationHelper.animateScaleXFromTo(views.finishView, 0, 1, delay / 2);
        ViewAnimationHelper.animateScaleXFromTo(views.feedbackText, 0, 1, delay / 2);
        ViewAnimationHelper.animateScaleXFromTo(views.recordText, 0, 1, delay / 2);
    }

    /**
     * Shrinks to icon mode and, when FloatViewManager asks for a tip, shows it once the shrink
     * ends and hides it SHOW_TIME plus 300 ms later; with delay 400 it shows at 400 ms and hides
     * at 3700 ms.
     */
    private void expand(int delay) {
        startRewardProgress(delay);
        if (FloatViewManager.getInstance().shouldShowTip()) {
            // Show the tip once collapsed, then hide it again after SHOW_TIME
            views.tipsLayout.postDelayed(() -> startExpandTimer(), delay);
            views.tipsLayout.postDelayed(() -> startCollapseTimer(), delay + SHOW_TIME + 300);
        }
    }

    private void startExpandTimer() {
        showWithFade(views.tipsLayout);
    }

    private void startCollapseTimer() {
        showTips(views.tipsLayout);
    }

    /**
     * Right-edge path: the same shrink, but without the tip.
     */
    private void collapseBack(int delay) {
        startRewardProgress(delay);
    }

    /**
     * Collapses the shadow to widthSmall and the background to 0 over delay ms, while the entries
     * fade out in a fifth of that time (delay 500 gives 100 ms), so they are gone before the panel
     * narrows over them. Without missions, the shadow also scales to 0.8 toward its edge.
     */
    private void startRewardProgress(int delay) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animateViewPosition(views.shadowView, views.shadowView.getWidth(), widthSmall, delay);
        animateViewPosition(views.backgroundLayout, views.backgroundLayout.getWidth(), 0, delay);
        ViewAnimationHelper.animateAlphaTo(views.finishView, 0, delay / 5);
        ViewAnimationHelper.animateAlphaTo(views.feedbackText, 0, delay / 5);
        ViewAnimationHelper.animateAlphaTo(views.recordText, 0, delay / 5);
        if (!state.hasMissions()) {
            animatePivotScale(views.shadowView, delay);
        }
        // waiting flips at the moment the shrink animations end, so icon-mode steps start only on
        // a fully collapsed panel.
        views.shadowView.postDelayed(() -> startRewardWait(), delay);
    }

    /**
     * Enters icon mode and dims the idle widget 2 s later; without a scheduler, the dim step is
     * skipped.
     */
    private void startRewardWait() {
        waiting = true;
        if (callback != null) {
            callback.postDelayed(() -> finishRewardWait(), 2000);
        }
    }

    /**
     * With no missions the shadow drops to half alpha, and the badge dims too when the task is
     * also not complete.
     */
    private void finishRewardWait() {
        if (!state.hasMissions()) {
            fadeOutIfNotReady(views.shadowView);
            dimView(views.countDownLayout, 300);
        } else {
            if (!state.isEdgeAttached() && !state.isTaskComplete()) {
                fadeOutIfNotReady(views.shadowView);
            }
        }
    }

    @Override
    public boolean isVisibleIcon() {
        return waiting;
    }

    @Override
    public boolean isLeftEdge() {
        return left;
    }

    @Override
    public void setLeftEdge(boolean toLeft) {
        this.left = toLeft;
    }

    private void scaleBack(View view) {
        animatePivotScale(view, 300);
    }

    /**
     * onResume schedules this to scale the shadow to 0.8 over 300 ms, unless missions are pending.
     */
    @Override
    public Runnable createMoveRunnable(View view) {
        return () -> scaleBack(view);
    }

    private Runnable createHideRunnable() {
        return () -> hideView();
    }

    private void hideView() {
        views.countDownLayout.setVisibility(View.GONE);
    }

    /**
     * Snaps both scales back to 1 at once, unlike animateScaleReset, which animates X only.
     */
    @Override
    public void restoreView(View view) {
        if (view.getScaleX() != 1.0f) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }

    private void animateScaleReset(View view, int delay) {
        if (view.getScaleX() != 1.0f) {
            ViewAnimationHelper.animateScaleXTo(view, 1.0f, delay);
        }
    }

    /**
     * Shrinks the view to 80% width toward the widget's edge, unless missions are pending. On the
     * left the pivot sits at the left edge, so the right side moves in. On the right updatePivotX
     * recomputes the pivot each frame.
     */
    private void animatePivotScale(View view, int delay) {
        if (isRewardReady()) {
            return;
        }
        if (left) {
            view.setPivotX(0.0f);
            view.setPivotY(view.getHeight() / 2.0f);
            ViewAnimationHelper.animateScaleXTo(view, 0.8f, delay);
        } else {
            view.setPivotY(view.getHeight() / 2.0f);
            ViewAnimationHelper.animateScaleTo(view, 0.8f, delay,
                    value -> updatePivotX(view, value));
        }
    }

    // Keeps the right edge in place while the view scales on the right side
    private static void updatePivotX(View view, float value) {
        // With a width of 100 px the pivot is 117 at scale 0.9 and 104 at 0.8.
        view.setPivotX((view.getWidth() + 30) * view.getScaleX());
    }

    /**
     * Folds the view upward to zero height, with the pivot at its top, and sets it GONE when the
     * scale animation ends so it stops taking space.
     */
    private void animateHide(View view, int delay) {
        view.setPivotY(0);
        ViewAnimationHelper.animateScaleYTo(view, 0, delay, () -> hideInstantly(view));
    }

    private static void hideInstantly(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Restores full opacity when the alpha is anything other than 1.
     */
    @Override
    public void hideView(View view) {
        if (view.getAlpha() != 1) {
            view.setAlpha(1);
        }
    }

    private void animateFadeIn(View view, int delay) {
        ViewAnimationHelper.animateAlphaTo(view, 1f, delay);
    }

    private void fadeOut(View view) {
        ViewAnimationHelper.animateAlphaTo(view, 0, 300);
    }

    private void fadeInIfHidden(View view) {
        if (view.getAlpha() != 1) {
            ViewAnimationHelper.animateAlphaTo(view, 1, 300);
        }
    }

    /**
     * Widgets on the right never show the tip; on the left it starts transparent and fades in over
     * 300 ms.
     */
    private void showWithFade(View view) {
        if (left) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
            ViewAnimationHelper.animateAlphaTo(view, 1, 300);
        }
    }

    private void updateVisibility() {
        if (isCountDownShown()) {
            views.countDownLayout.setVisibility(View.VISIBLE);
        } else {
            views.countDownLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isCountDownShown() {
        // By Java precedence this is (not complete and attached) or hasMissions, so pending
        // missions show the badge even off the edge.
        return !state.isTaskComplete() && state.isEdgeAttached() || state.hasMissions();
    }

    @Override
    public void showTips(View view) {

        // A null view is ignored, and GONE is set only when the view is not already GONE.
        if (view == null) {
            return;
        }

        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * In icon mode only, the badge text wobbles between +5 and -5 degrees in 150 ms cycles,
     * repeated 20 more times for 3150 ms in all, while the looping task_open Lottie replaces the
     * icon. At 3000 ms the icon is restored and the reverse_reward_to_icon loop starts. At 33000
     * ms the scheduler dims and scales the shadow, each unless missions are pending, and hides the
     * badge.
     */
    @Override
    public void onResume() {
        if (!waiting) {
            return;
        }
        TextView message = views.countDownText;
        message.setText(R.string.v_float_task_reward_wait_get);
        message.setPivotX(message.getWidth() / 2f);
        message.setPivotY(message.getHeight() / 2f);
        // A local animator, not the field, so it never blocks the width animations.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(message,
                PropertyValuesHolder.ofKeyframe("rotation",
                        Keyframe.ofFloat(0f, 5f),
                        Keyframe.ofFloat(.33f, 0f),
                        Keyframe.ofFloat(.66f, -5f),
                        Keyframe.ofFloat(1f, 0f)));
        animator.setRepeatCount(20);
        animator.setDuration(150);
        animator.start();
        playOpenAnimation();
        views.iconImage.postDelayed(() -> resetAnimations(), SHOW_TIME);
        callback.postDelayed(createEdgeRunnable(views.shadowView), SHOW_TIME * 11);
        callback.postDelayed(createMoveRunnable(views.shadowView), SHOW_TIME * 11);
        callback.postDelayed(createHideRunnable(), SHOW_TIME * 11);
    }

    /**
     * playLottie checks waiting again, so if icon mode has ended by then only the static icon is
     * restored.
     */
    private void resetAnimations() {
        restoreIcon();
        playReverseRewardToIcon();
    }

    private void playOpenAnimation() {
        if (!isVisibleIcon()) {
            return;
        }
        views.iconLottie.setImageAssetsFolder("task_open");
        views.iconLottie.setAnimation("task_open.json");
        views.iconLottie.setRepeatCount(LottieDrawable.INFINITE);
        views.iconLottie.setVisibility(View.VISIBLE);
        views.iconLottie.playAnimation();
        views.iconImage.setVisibility(View.GONE);
    }

    /**
     * Stops and hides the Lottie, shows the static icon and clears any rotation left by the
     * wobble.
     */
    public void restoreIcon() {
        stopAnimation();
        views.iconImage.setVisibility(View.VISIBLE);
        views.countDownText.setRotation(0);
    }

    private void stopAnimation() {
        views.iconLottie.setVisibility(View.GONE);
        views.iconLottie.cancelAnimation();
    }

    private Runnable createReverseTask() {
        return () -> playReverseTask();
    }

    private void playReverseTask() {
        playLottie("reverse_task", "reverse_task.json");
    }

    private void playReverseRewardToIcon() {
        playLottie("reverse_reward_to_icon", "reverse_reward_to_icon.json");
    }

    /**
     * Replaces the static icon with a Lottie loaded from the given asset folder and json file,
     * looping until stopAnimation runs; outside icon mode it does nothing.
     */
    private void playLottie(String dir, String file) {
        if (!isVisibleIcon()) {
            return;
        }
        views.iconLottie.setImageAssetsFolder(dir);
        views.iconLottie.setAnimation(file);
        views.iconLottie.setRepeatCount(LottieDrawable.INFINITE);
        views.iconLottie.setVisibility(View.VISIBLE);
        views.iconLottie.playAnimation();
        views.iconImage.setVisibility(View.GONE);
    }


    /**
     * Like playLottie, but with a repeat count of 0, so it plays once instead of looping.
     */
    private void playFlashReverse() {
        if (!isVisibleIcon()) {
            return;
        }
        views.iconLottie.setImageAssetsFolder("flash_reverse");
        views.iconLottie.setAnimation("flash_reverse.json");
        views.iconLottie.setVisibility(View.VISIBLE);
        views.iconLottie.setRepeatCount(0);
        views.iconLottie.playAnimation();
        views.iconImage.setVisibility(View.GONE);
    }

    /**
     * In icon mode, brings the collapsed shadow back to full scale and opacity and turns the badge
     * into its highlighted small width over delay ms, with one flash_reverse Lottie; outside icon
     * mode it does nothing.
     */
    @Override
    public void setOffset(int delay) {

        if (!isVisibleIcon()) {
            return;
        }
        FloatShadowView view = views.shadowView;
        animatePivotToView(delay, view);
        fadeInIfHidden(view);
        views.countDownText.setBackgroundResource(R.drawable.shape_float_time_bg_highlight);
        animateWidth(views.countDownText, delay);
        animateFadeIn(views.countDownLayout, delay);
        playFlashReverse();
        views.countDownLayout.setVisibility(View.VISIBLE);
    }

    private void animateWidth(View view, int delay) {
        animateViewPosition(view, view.getWidth(), getSmallWidth(), delay);
    }

    /**
     * widthSmall plus 6 dp, each converted separately by dp2px, giving the badge width of about 46
     * dp.
     */
    private int getSmallWidth() {
        return widthSmall + DisplayUtils.dp2px(6.0f);
    }

    private int getNarrowWidth() {
        return DisplayUtils.dp2px(38);
    }

    /**
     * Reverse of animatePivotScale: scales back to 1 around the same edge pivot, and it does not
     * check missions.
     */
    private void animatePivotToView(int delay, View view) {
        if (left) {
            view.setPivotX(0.0f);
            view.setPivotY(view.getHeight() / 2f);
            ViewAnimationHelper.animateScaleXTo(view, 1f, delay);
        } else {
            view.setPivotY(view.getHeight() / 2.0f);
            ViewAnimationHelper.animateScaleTo(view, 1f, delay,
                    value -> updatePivotXScale(view, value));
        }
    }

    private static void updatePivotXScale(View view, float value) {
        // Same formula as updatePivotX; a width of 100 px at scale 1 gives a pivot of 130.
        view.setPivotX((view.getWidth() + 30) * view.getScaleX());
    }

    private void fadeOutAnimated(View view) {

        fadeOutIfNotReady(view);
    }

    /**
     * onResume schedules this to halve the shadow's alpha over 300 ms, unless missions are
     * pending.
     */
    @Override
    public Runnable createEdgeRunnable(View view) {
        return () -> fadeOutAnimated(view);
    }

    public void fadeOutIfNotReady(View view) {
        if (!isRewardReady()) {
            ViewAnimationHelper.animateAlphaTo(view, 0.5f, 300);
        }
    }

    private void fadeOutDelayed(View view) {
        dimView(view, 300);
    }

    /**
     * Dims the view over 300 ms through dimView, under its waiting, completion and mission checks.
     */
    @Override
    public Runnable createCountDownRunnable(View view) {
        return () -> fadeOutDelayed(view);
    }

    /**
     * Dims to half alpha only in icon mode, with the task not complete and no missions pending.
     */
    public void dimView(View view, int delay) {
        if (!isVisibleIcon()) {
            return;
        }
        if (!state.isTaskComplete() && !state.hasMissions()) {
            ViewAnimationHelper.animateAlphaTo(view, 0.5f, delay);
        }
    }

    /**
     * Animates width from the given start to the third argument, whose name shadows the field; the
     * returned animator is dropped, so unlike the shadow widening it never sets the guard in
     * animator.
     */
    private void animateViewPosition(View view, int width, int widthSmall, int delay) {
        ViewAnimationHelper.animateWidthTo(view, width, widthSmall, delay, (ViewAnimationHelper.IntUpdateListener) null);
    }
}
