/*
 * Drives the slide, fold and unfold animations of a floating ball that sits against the left or
 * right screen edge. setMode is the tap entry point. It first undoes any dimming or shrink, then
 * picks one of four paths from leftAligned and folded: an unfolded ball shrinks to its edge
 * through animateToEdge, and a folded one widens back to expandedWidth and reveals its handle
 * through showHandles. The folded flag changes asynchronously through tasks posted on the root
 * view: markFolded runs after the fold duration, and expandHandles runs partway through an expand.
 * A completed fold also starts postAutoHide, which chains an idle shrink and a dim through
 * delayedTasks; reset, setMode and animateFold cancel that chain.
 */
package com.bd.ad.v.game.center.common.floating.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.floating.hint.HintHelper;
import com.bd.ad.v.game.center.common.floating.listener.FloatCallback;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 悬浮球动画
 */
public class FloatAnimation implements FloatController {

    /**
     * Hotfix redirect shared by every method below. Each method passes it to PatchProxy.proxy with
     * its own index, and when the result reports isSupported it returns, or returns the result's
     * value, without running its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Must be set through setHost before any animation method is called, because most of them use
     * it without a null check.
     */
    protected AnimationHost host;
    protected FloatCallback callback;
    protected boolean leftAligned = true; /// 是否靠左
    /**
     * Set to true only by markFolded, after a fold's full duration, and back to false only by
     * expandHandles, midway through an expand, so it lags the visible state and checks made
     * mid-animation see the old value.
     */
    protected boolean folded = false; /// 是否折叠

    /**
     * Holds only the latest width animator; animateExpand, animateCollapse and animateToEdge
     * return early while it runs, and isAnimating reports on it alone.
     */
    protected ValueAnimator floatAnimator;
    /**
     * Initialized at construction, so the first interval logged by setMode counts from when this
     * object was created.
     */
    protected long lastClickTime = System.currentTimeMillis();
    protected final int expandedWidth = ViewUtil.dp2px(202.0F);
    public final int collapsedWidth = ViewUtil.dp2px(44.0F);
    /**
     * Equals expandedWidth minus collapsedWidth (202 - 44 = 158 dp), the width given to the bottom
     * container when the ball expands.
     */
    protected final int handleWidth = ViewUtil.dp2px(158.0F);
    /**
     * Cancellable delayed work: dismissal, auto dim, idle shrink and alpha restore. Tasks posted
     * through postDelayedOnHost go to the root view's queue instead and are not cleared by
     * cancelAll.
     */
    protected final AnimatorQueue delayedTasks = new AnimatorQueue();
    protected final HintHelper hintHelper = new HintHelper();

    public void setHost(AnimationHost host) {
        this.host = host;
    }

    public void setListener(FloatCallback callback) {
        this.callback = callback;
    }


    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10475).isSupported) {
            return;
        }

        // Cancelling first keeps a pending dim or shrink from reapplying after the alpha is forced
        // back to 1.
        delayedTasks.cancelAll();

        ViewGroup root = host.getRootContainer();
        if (root != null){
            // Alpha snaps to 1 at once here, unlike the 300 ms fade in scheduleAlphaRestore.
            host.getRootContainer().setAlpha(1f);
            resetScale(root);
        }
    }

    private void resetScale(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeRedirect, false, 10452).isSupported) {
            return;
        }

        // Only scaleX is tested because the idle animator shrinks only X; Y is reset along with it
        // anyway.
        if (root.getScaleX() != 1f) {
            root.setScaleX(1f);
            root.setScaleY(1f);
        }

    }

    private void dismissHost() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10450).isSupported) {
            return;
        }

        host.hide();
    }

    @Override
    public void dismissDelayed(long delay) {
        if (PatchProxy.proxy(new Object[]{new Long(delay)}, this, changeRedirect, false, 10465).isSupported) {
            return;
        }

        // Queuing through delayedTasks lets reset or setMode cancel the dismissal before it fires.
        delayedTasks.postDelayed(this::dismissHost, delay);
    }

    @Override
    public void setMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeRedirect, false, 10458).isSupported) {
            return;
        }

        // mode is used as the duration in ms of whichever animation is chosen below.
        VLog.d("FloatAnimation", "两次点击时间间隔是:" + (System.currentTimeMillis() - lastClickTime));
        lastClickTime = System.currentTimeMillis();

        VLog.d("FloatAnimation", "isFold111:" + isFolded());

        // For a folded ball, folded stays true through the branch choice below, because only
        // expandHandles clears it, and that runs later.
        if (isFolded()) {
            //处于折叠状态时点击回弹恢复透明度及scale
            this.delayedTasks.cancelAll();
            // These undo the dim to alpha 0.5 and the idle shrink to scaleX 8/11 that
            // postAutoHide's timers may have applied.
            scheduleAlphaRestore();
            restoreScale();
            //在展开放下处于折叠状态时，需要展开
            host.setMode(expandedWidth);
            if (callback != null) {
                callback.onFoldStateChanged(false, leftAligned);
            }
        }
        ViewGroup root = host.getRootContainer();
        // The root container is used unchecked here, so it must exist when setMode is called.
        root.setX(0);

        // The four cases are: left and folded expands; left and unfolded folds with an optional
        // hint; right and folded expands with the right edge held fixed; right and unfolded folds
        // without a hint.
        if (leftAligned) {
            if (isFolded()) {
                animateExpand(mode);
            } else {
                animateShowWithHint(mode);
            }
        } else {
            if (isFolded()) {
                animateCollapse(mode);
            } else {
                animateSettle(mode);
            }
        }
        VLog.d("FloatAnimation", "isFold222:" + isFolded());
        // This hides any hint already shown; a hint scheduled by animateShowWithHint is posted
        // later and is not affected.
        hideHint();
    }

    public void animateExpand(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10467).isSupported) {
            return;
        }

        // A call made while a width animation runs is dropped, so two animators never fight over
        // the root's width.
        if (floatAnimator != null && floatAnimator.isRunning()) {
            return;
        }

        ViewGroup root = host.getRootContainer();
        if (root == null) {
            return;
        }

        // Width grows from its current value to expandedWidth while x is pinned at 0 on every
        // frame, so the ball grows rightward from the left edge.
        floatAnimator = ViewAnimationHelper.animateWidthTo(root, root.getWidth(), expandedWidth,
                duration, value -> resetPositionX(root, value));

        // The left-side expansion leaves the handle unselected; animateCollapse, the right-side
        // expansion, selects it.
        setTabSelected(false);

        showHandles(duration);
    }

    private static void resetPositionX(View root, int value) {
        if (PatchProxy.proxy(new Object[]{root, new Integer(value)}, null, changeRedirect, true, 10479).isSupported) {
            return;
        }

        root.setX(0);
    }

    public void animateCollapse(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10463).isSupported) {
            return;
        }

        if (floatAnimator != null && floatAnimator.isRunning()) {
            return;
        }

        ViewGroup root = host.getRootContainer();
        if (root == null) {
            return;
        }

        // Same width target as animateExpand, but updateCollapseX moves x on each frame instead of
        // pinning it.
        floatAnimator = ViewAnimationHelper.animateWidthTo(root, root.getWidth(), expandedWidth,
                duration, value -> updateCollapseX(root, value));

        setTabSelected(true);

        showHandles(duration);
    }

    private void updateCollapseX(View root, int value) {
        if (PatchProxy.proxy(new Object[]{root, new Integer(value)}, this, changeRedirect, false, 10453).isSupported) {
            return;
        }

        // Setting x to expandedWidth minus the width keeps the right edge at expandedWidth. At
        // width collapsedWidth, x equals handleWidth; at full width, x is 0.
        root.setX((expandedWidth - value));
        if (expandedWidth == value) {
            root.setX(0);
        }
    }

    public void animateShowWithHint(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10480).isSupported) {
            return;
        }

        // The fold starts first, and the hint is shown only once the fold's duration has passed.
        animateToEdge(duration);

        if (FloatViewManager.getInstance().shouldShowTip() && host.getParentContainer() != null) {
            // With a duration of 300, the hint shows at 300 ms and is hidden at 300 + 3000 + 300 =
            // 3600 ms. Both tasks sit in the root's queue, so cancelAll does not stop them.
            postDelayedOnHost(() -> showHint(), duration);
            postDelayedOnHost(this::hideHint, duration + 3000 + 300);
        }

    }

    private void showHint() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10448).isSupported) {
            return;
        }

        // The hint appears only for a left-aligned ball; on the right side the posted task does
        // nothing.
        if (leftAligned) {
            hintHelper.show(host.getParentContainer(), host.getRootContainer());
        }
    }

    public void animateSettle(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10445).isSupported) {
            return;
        }

        animateToEdge(duration);
    }

    public void animateToEdge(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10457).isSupported) {
            return;
        }

        if (floatAnimator != null && floatAnimator.isRunning()) {
            return;
        }

        ViewGroup root = host.getRootContainer();
        if (root == null) {
            return;
        }

        // Left side: the root shrinks to collapsedWidth where it stands, and the bottom container
        // shrinks to zero width.
        if (leftAligned) {
            floatAnimator = ViewAnimationHelper.animateWidthWithListener(root, root.getWidth(), collapsedWidth,
                    duration, null, null);
            animateWidth(0, duration);
        } else {
            // Right side: the root's width is not animated directly. Each value from the current
            // width down to collapsedWidth is passed to host.setVisibility, and
            // host.setMode(collapsedWidth) is applied 100 ms after the animation ends.
            host.prepareCollapse();
            floatAnimator = ViewAnimationHelper.animateIntValue(root.getWidth(), collapsedWidth,
                    duration,
                    value -> {
                        notifyHostSlide(value);
                    }, new AnimatorListenerAdapter() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 10444).isSupported) {
                                return;
                            }

                            super.onAnimationEnd(animation);

                            // The 100 ms wait is measured from the animation's end, not from its
                            // start.
                            postDelayedOnHost(this::applyCollapsedWidth, 100);
                        }

                        private void applyCollapsedWidth() {
                            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10443).isSupported) {
                                return;
                            }

                            host.setMode(collapsedWidth);
                        }
                    });
        }

        View iconView = host.getIconView();
        // The buttons fade out over a fifth of the duration, for example 60 ms of a 300 ms fold,
        // well before the width finishes shrinking.
        int alphaHideDuration = duration / 5;
        ViewAnimationHelper.animateAlphaTo(iconView, 0.0f, alphaHideDuration);
        ViewAnimationHelper.animateAlphaTo(host.getCloseView(), 0.0f, alphaHideDuration);
        ViewAnimationHelper.animateAlphaTo(host.getBallView(), 0.0f, alphaHideDuration);

        // folded flips only after the full duration; until then isFolded still reports false.
        postDelayedOnHost(this::markFolded, duration);

        shrinkView(duration);

        // Starts the idle shrink and dim chain, which takes effect only if folded is true when its
        // timers run.
        postAutoHide();
    }

    private void notifyHostSlide(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeRedirect, false, 10455).isSupported) {
            return;
        }

        host.setVisibility(value, false);
    }

    private void markFolded() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10471).isSupported) {
            return;
        }

        // The left side gets its collapsed mode here; the right side gets it from the end listener
        // above.
        if (leftAligned) {
            host.setMode(collapsedWidth);
        }

        // Also set for the right side, even though that side's setMode comes 100 ms after its
        // animation ends.
        folded = true;
    }

    public void setTabSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 10460).isSupported) {
            return;
        }

        // A missing handle view is tolerated.
        if (host.getHandleView() != null) {
            host.getHandleView().setSelected(selected);
        }
    }

    public void expandView(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10466).isSupported) {
            return;
        }

        View handleView = host.getHandleView();
        if (handleView == null) {
            return;
        }

        if (handleView.getVisibility() != View.VISIBLE) {
            handleView.setVisibility(View.VISIBLE);
        }

        // The grow runs only when the handle is not already at full height. It restarts from
        // scaleY 0 and grows down from the top, anchored at the left edge when leftAligned and at
        // the right edge otherwise.
        if (handleView.getScaleY() != 1f) {
            if (leftAligned) {
                handleView.setPivotX(0);
            } else {
                handleView.setPivotX(handleView.getWidth());
            }
            handleView.setPivotY(0);
            handleView.setScaleY(0f);
            ViewAnimationHelper.animateScaleTo(handleView, 1, duration, null);
        }

        // The callback fires even when no grow animation ran.
        if (callback != null) {
            callback.onHandleExpanded();
        }
    }

    public void shrinkView(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10481).isSupported) {
            return;
        }

        View handleView = host.getHandleView();

        if (handleView == null) {
            return;
        }

        // The pivot is the top-left corner on the left side and the top-right corner otherwise,
        // matching expandView's anchor.
        if (leftAligned) {
            handleView.setPivotY(0);
            handleView.setPivotX(0);
        } else {
            handleView.setPivotY(0);
            handleView.setPivotX(handleView.getWidth());
        }

        // Scale is forced to 1 first, so the shrink always starts from full size even if an
        // earlier grow was interrupted.
        handleView.setScaleX(1f);
        handleView.setScaleY(1f);

        // The view turns GONE once the scale reaches 0, so the shrunk handle takes no layout
        // space.
        ViewAnimationHelper.animateScaleTo(handleView, 0, duration, scale -> hideWhenZero(handleView, scale));
    }

    private static void hideWhenZero(View handleView, float scale) {
        if (PatchProxy.proxy(new Object[]{handleView, new Float(scale)}, null, changeRedirect, true, 10454).isSupported) {
            return;
        }

        if (scale <= 0) {
            handleView.setVisibility(View.GONE);
        }
    }

    public void showHandles(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10468).isSupported) {
            return;
        }

        animateWidth(handleWidth, duration);

        // These are set to alpha 0 and scale 0 at once, so expandHandles can fade and scale them
        // up from zero.
        hideViews(host.getIconView(), host.getCloseView(), host.getBallView());

        // With a duration of 300, expandHandles runs at 170 ms and its own 150 ms animations end
        // around 320 ms, just after the root's 300 ms width change.
        postDelayedOnHost(() -> expandHandles(duration), duration / 2 + 20);
    }

    private void expandHandles(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10470).isSupported) {
            return;
        }

        int animDuration = duration / 2;

        ViewAnimationHelper.animateAlphaFromTo(host.getIconView(), 0.0f, 1.0f, animDuration);
        ViewAnimationHelper.animateAlphaFromTo(host.getCloseView(), 0.0f, 1.0f, animDuration);
        ViewAnimationHelper.animateAlphaFromTo(host.getBallView(), 0.0f, 1.0f, animDuration);

        ViewAnimationHelper.animateScaleXFromTo(host.getIconView(), 0.0f, 1.0f, animDuration);
        ViewAnimationHelper.animateScaleXFromTo(host.getCloseView(), 0.0f, 1.0f, animDuration);
        ViewAnimationHelper.animateScaleXFromTo(host.getBallView(), 0.0f, 1.0f, animDuration);

        expandView(animDuration);

        // folded clears here, about duration/2 + 20 ms after the expand began, not when it
        // finishes.
        folded = false;
    }

    public void animateWidth(int width, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(duration)}, this, changeRedirect, false, 10459).isSupported) {
            return;
        }

        View bottomView = host.getBottomContainer();

        if (bottomView == null) {
            return;
        }

        ViewAnimationHelper.animateWidthTo(bottomView, bottomView.getWidth(), width, duration, null);
    }

    public void hideViews(View... views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeRedirect, false, 10478).isSupported) {
            return;
        }

        for (View v : views) {
            // These changes apply instantly, with no animation.
            v.setAlpha(0);
            v.setScaleX(0);
            v.setScaleY(0);
        }
    }

    private void postDelayedOnHost(Runnable task, long delay) {
        if (PatchProxy.proxy(new Object[]{task, new Long(delay)}, this, changeRedirect, false, 10446).isSupported) {
            return;
        }

        View root = host.getRootContainer();
        // With no root container the task is dropped, not retried.
        if (root == null) {
            return;
        }
        root.postDelayed(task, delay);
    }

    @Override
    public boolean isFolded() {
        return folded;
    }

    @Override
    public boolean isLeftAligned() {
        return leftAligned;
    }

    @Override
    public boolean isAnimating() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10482);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only the width animator counts; alpha and scale animators started elsewhere are not
        // reflected here.
        return floatAnimator != null && floatAnimator.isRunning();
    }

    @Override
    public void setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
    }

    @Override
    public void scheduleAutoFold(int delay) {
        if (PatchProxy.proxy(new Object[]{new Integer(delay)}, this, changeRedirect, false, 10477).isSupported) {
            return;
        }

        if (host.getRootContainer() == null) {
            return;
        }

        // Does nothing if the ball is unfolded; the queued task checks folded again when it runs.
        if (folded) {
            delayedTasks.startDelayed(this::createDimAnimator, delay);
        }
    }

    private Animator createDimAnimator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10483);
        if (result.isSupported) {
            return (Animator) result.result;
        }


        // If the ball was unfolded during the delay, null is returned and nothing dims.
        if (folded) {
            // Fades the whole root to half opacity over 300 ms; scheduleAlphaRestore or reset
            // undoes this.
            return ViewAnimationHelper.animateAlphaTo(host.getRootContainer(), 0.5f, 300);
        }

        return null;

    }

    @Override
    public void scheduleAnimator(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10449).isSupported) {
            return;
        }

        // Unlike scheduleAutoFold, this also tolerates a null host.
        if (host != null && host.getRootContainer() != null && folded) {
            delayedTasks.startDelayed(this::createIdleAnimator, duration);
        }
    }

    private Animator createIdleAnimator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10464);
        if (result.isSupported) {
            return (Animator) result.result;
        }


        // Skipped while the width animator runs, or if the ball was unfolded during the wait.
        if (!isAnimating() && folded) {

            return createPivotAnimator(300);
        }

        return null;
    }

    public void restoreScale() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10476).isSupported) {
            return;
        }
        ViewGroup root = host.getRootContainer();

        if (root == null) {
            return;
        }
        // Animates only scaleX, over 150 ms, undoing createPivotAnimator.
        if (root.getScaleX() != 1) {

            ViewAnimationHelper.animateScaleXTo(root, 1f, 150);
        }
    }

    private Animator createPivotAnimator(int duration) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10474);
        if (result.isSupported) {
            return (Animator) result.result;
        }

        ViewGroup root = host.getRootContainer();

        if (root == null) {
            return null;
        }
        // The pivot sits on the screen-edge side: the left edge, or x = collapsedWidth, which is
        // the right edge of a collapsed root.
        if (leftAligned) {
            root.setPivotX(0);
        } else {
            root.setPivotX(collapsedWidth);
        }
        root.setPivotY(root.getHeight() / 2.0f);
        // 8/11 of the 44 dp collapsed width is 32 dp, so the ball narrows horizontally toward its
        // edge, centred vertically.
        return ViewAnimationHelper.animateScaleXTo(root, 8.0f / 11.0f, duration);
    }

    public void postAutoHide() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10469).isSupported) {
            return;
        }

        // This first step runs 300 ms after the fold starts.
        delayedTasks.startDelayed(this::scheduleTimers, 300);

    }

    private Animator scheduleTimers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10447);
        if (result.isSupported) {
            return (Animator) result.result;
        }

        // Both only queue work if folded is already true, which requires markFolded, posted at the
        // fold duration, to have run. With a 300 ms fold, the shrink lands near 600 ms and the dim
        // near 2300 ms.
        scheduleAnimator(300);
        scheduleAutoFold(2000);
        // Returns null because this step only schedules the two timers and supplies no animator of
        // its own.
        return null;
    }

    @Override
    public void hideHint() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10472).isSupported) {
            return;
        }

        hintHelper.hide(host.getParentContainer());
    }

    public void animateFold(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeRedirect, false, 10456).isSupported) {
            return;
        }

        // Acts only on a folded ball: it cancels any pending dim or shrink, then animates the
        // scale back to 1.
        if (null != host.getRootContainer() && folded) {
            if (delayedTasks != null) {
                delayedTasks.cancelAll();
            }
            ViewGroup root = host.getRootContainer();
            if (leftAligned) {
                // Left side: pivot on the left edge, vertically centred, scaling X only.
                root.setPivotX(0.0f);
                root.setPivotY(root.getHeight() / 2.0f);

                ViewAnimationHelper.animateScaleXTo(root, 1f, duration);
            } else {
                root.setPivotY(root.getHeight() / 2.0f);
                // Right side: both axes scale to 1, and the pivot is recomputed on every frame.
                ViewAnimationHelper.animateScaleTo(root, 1f, duration, value -> setPivotForScale(root, value));
            }
        }
    }

    private static void setPivotForScale(View root, float value) {
        if (PatchProxy.proxy(new Object[]{root, new Float(value)}, null, changeRedirect, true, 10451).isSupported) {
            return;
        }

        // pivotX = (width + 30) * scaleX. For example, a width of 100 px gives 65 at scale 0.5 and
        // 130 at scale 1, so the pivot moves right as the ball grows.
        root.setPivotX((root.getWidth() + 30.0f) * root.getScaleX());
    }

    public void scheduleAlphaRestore() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10462).isSupported) {
            return;
        }
        View root = host.getRootContainer();
        if (root != null && delayedTasks != null) {
            // Runs only when alpha is not 1, for example after the dim to 0.5. The 300 ms fade
            // goes through delayedTasks, so a later cancelAll can stop it.
            if (root.getAlpha() != 1f) {
                delayedTasks.startAnimator(() -> createAlphaRestoreAnimator(root));
            }
        }
    }

    private static Animator createAlphaRestoreAnimator(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeRedirect, true, 10461);
        if (result.isSupported) {
            return (Animator) result.result;
        }

        return ViewAnimationHelper.animateAlphaTo(root, 1f, 300);
    }
}
