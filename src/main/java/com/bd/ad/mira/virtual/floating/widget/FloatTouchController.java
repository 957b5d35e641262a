/*
 * Turns touch events on the float window into drags, taps and edge snapping. onTouchEvent records
 * the down position, drags the shadow view horizontally (when allowed) and the root vertically
 * once movement passes the touch slop, and on release either treats the gesture as a tap or
 * animates to the nearer side through moveToEdge. When that animation ends, the root's Y and the
 * side are saved through FloatViewManager, and expandToEdge shows the edge handle, docks the
 * countdown and schedules the controller's runnables a second later. All delayed work, including
 * what FloatController posts through postDelayed, shares one DelayHandler, so clearing it cancels
 * everything at once.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.FloatReportHelper;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;

import java.lang.ref.SoftReference;

@Deprecated
public class FloatTouchController implements FloatTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    private FloatController controller;
    private FloatViewHolder viewHolder;
    /**
     * View positions at ACTION_DOWN; a drag places the views at these values plus the finger's
     * travel.
     */
    private float startViewX;
    private float startViewY;
    /**
     * Raw screen coordinates at ACTION_DOWN; downRawX is only updated when horizontal movement is
     * allowed, so in vertical-only mode it keeps an earlier value.
     */
    private float downRawX;
    private float downRawY;
    private Context context;
    /**
     * Scaled touch slop in pixels, the threshold that separates a drag or snap from a tap.
     */
    private int touchSlop;
    private Handler handler;
    /**
     * Optional; may be null, in which case a tap only resets the handler, delay and icon.
     */
    private FloatHideCallback layoutHelper;

    /**
     * The holder must already be bound, since rootView supplies the context; registering as
     * scheduler routes the controller's runnables onto this object's handler.
     */
    public FloatTouchController(FloatViewHolder viewHolder, FloatController controller, FloatHideCallback layoutHelper) {
        this.viewHolder = viewHolder;
        this.controller = controller;
        this.layoutHelper = layoutHelper;

        context = viewHolder.rootView.getContext();
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();

        handler = new DelayHandler(this);
        this.controller.setScheduler(this);
    }

    /**
     * Snaps to a side without animation; the layout changes are posted to the root view so they
     * run after the current pass, and the show report passes true as its first argument where drag
     * snaps pass false.
     */
    @Override
    public void onSnapToEdge(boolean isLeft) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2238).isSupported) {
            return;
        }
        controller.setLeftEdge(isLeft);
        viewHolder.countDownLayout.setAlpha(0);
        if (isLeft) {
            viewHolder.shadowView.setMoveType(FloatShadowView.FloatMoveType.LEFT);
            viewHolder.rootView.post(this::applyLeftState);
        } else {
            viewHolder.shadowView.setMoveType(FloatShadowView.FloatMoveType.RIGHT);
            viewHolder.rootView.post(this::applyRightState);
        }
        FloatReportHelper.reportFloatShow(true, isLeft, viewHolder);
    }

    /**
     * Applies the left arrangement to the main views, then docks the countdown on the left.
     */
    private void applyLeftState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2237).isSupported) {
            return;
        }
        EdgeLayoutHelper.resetEdgeState(viewHolder);
        EdgeLayoutHelper.attachToLeftEdge(viewHolder);
    }

    /**
     * Applies the right arrangement to the main views, then docks the countdown on the right.
     */
    private void applyRightState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2241).isSupported) {
            return;
        }
        EdgeLayoutHelper.applyEdgeState(viewHolder);
        EdgeLayoutHelper.attachToRightEdge(viewHolder);
    }

    /**
     * Picks the side by comparing the shadow view's centre with half the screen's long side, then
     * animates its X there over the given duration. Example: long side 2000 and width 200; at x
     * 850 the centre is 950, under 1000, so it slides to 0 and the side becomes left; at x 950 the
     * centre is 1050, so with a root left of 0 it slides to 2000 - 200 - 0 = 1800.
     */
    public void moveToEdge(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, patchRedirect, false, 2230).isSupported) {
            return;
        }

        ObjectAnimator animator;
        // shadow view 中心点的X坐标
        float centerX = viewHolder.shadowView.getX() + viewHolder.shadowView.getWidth() / 2f;
        // 如果中心点在容器左边，那么执行往左边移动动画
        if (centerX < FloatViewManager.getInstance().getLongSide() / 2f) {
            animator = ObjectAnimator.ofFloat(viewHolder.shadowView, "x",
                    viewHolder.shadowView.getX(), 0)
                    .setDuration(duration);
            // The side is stored before the animation starts, so isLeftEdge already holds the new
            // side when the end listener runs.
            controller.setLeftEdge(true);
        } else {
            animator = ObjectAnimator.ofFloat(viewHolder.shadowView, "x",
                    viewHolder.shadowView.getX(),
                    FloatViewManager.getInstance().getLongSide() -
                            viewHolder.shadowView.getWidth() -
                            viewHolder.rootView.getLeft()).setDuration(duration);
            controller.setLeftEdge(false);
            Log.d("FloatMovement", "mmm moveToEdge: screenWidth:" + FloatViewManager.getInstance().getLongSide() +
                    " screenHeight:" + FloatViewManager.getInstance().getShortSide());
            Log.d("FloatMovement", "mmm moveToEdge: x:" + (FloatViewManager.getInstance().getLongSide()
                    - viewHolder.shadowView.getWidth() - viewHolder.rootView.getLeft())
                    + " from:" + viewHolder.shadowView.getX() + " Y:" + viewHolder.rootView.getY());
        }

        animator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 2228).isSupported) {
                    return;
                }
                // Runs once the slide ends; onAnimationEnd is also called if the animator is
                // cancelled, so the position is saved either way.
                FloatViewManager.getInstance().saveMarginRate((int) viewHolder.rootView.getY(), 0);
                FloatViewManager.getInstance().setAttachLeft(controller.isLeftEdge());
                expandToEdge();
            }
        });
        animator.start();

        // Runs right after the animation starts, not when it ends.
        viewHolder.iconImage.setBackgroundResource(R.drawable.shape_float_icon);
    }

    /**
     * Called on every MOVE past the slop, so removeCallbacksAndMessages(null) repeatedly drops all
     * pending work on the shared handler, including the runnables expandToEdge scheduled.
     */
    private void hideControls() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2231).isSupported) {
            return;
        }
        handler.removeCallbacksAndMessages(null);

        if (viewHolder.edgeRightView.getVisibility() != View.GONE) {
            viewHolder.edgeRightView.setVisibility(View.GONE);
        }
        if (viewHolder.edgeLeftView.getVisibility() != View.GONE) {
            viewHolder.edgeLeftView.setVisibility(View.GONE);
        }

        controller.hideView(viewHolder.shadowView);
        controller.restoreView(viewHolder.shadowView);
        // Both icon-dependent steps are skipped when the controller reports the icon as not
        // visible.
        if (controller.isVisibleIcon()) {
            viewHolder.iconImage.setBackgroundResource(R.drawable.shape_float_icon_cc);
        }
        controller.showTips(viewHolder.tipsLayout);

        viewHolder.countDownLayout.setVisibility(View.GONE);

        if (controller.isVisibleIcon()) {
            viewHolder.shadowView.setMoveType(FloatShadowView.FloatMoveType.MOVE);
        }
    }

    /**
     * Shows the edge handle and docks the countdown for the stored side; only the right side also
     * marks the tip as dismissed.
     */
    private void expandToEdge() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2234).isSupported) {
            return;
        }

        switchIcon();
        controller.setMoving(false);
        if (controller.isLeftEdge()) {
            viewHolder.shadowView.setMoveType(FloatShadowView.FloatMoveType.LEFT);
            EdgeLayoutHelper.attachToLeftEdge(viewHolder);
        } else {
            FloatViewManager.getInstance().markTipDismissed();
            viewHolder.shadowView.setMoveType(FloatShadowView.FloatMoveType.RIGHT);
            EdgeLayoutHelper.attachToRightEdge(viewHolder);
        }
        // The edge, move and countdown runnables are each created fresh and all fire one second
        // later, unless a new drag or tap clears the handler first.
        if (controller.isVisibleIcon()) {
            handler.postDelayed(controller.createEdgeRunnable(viewHolder.shadowView), 1000);
            handler.postDelayed(controller.createMoveRunnable(viewHolder.shadowView), 1000);
            handler.postDelayed(controller.createCountDownRunnable(viewHolder.countDownLayout), 1000);
            if (controller.isCountDownShown()) {
                viewHolder.countDownLayout.setVisibility(View.VISIBLE);
                controller.updateFloatState();
            } else {
                viewHolder.countDownLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows only the stored side's edge view and fades its alpha to 1 over 300ms; a view already
     * at alpha 1 shows no fade.
     */
    private void switchIcon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2239).isSupported) {
            return;
        }
        if (controller.isLeftEdge()) {
            viewHolder.edgeRightView.setVisibility(View.GONE);
            viewHolder.edgeLeftView.setVisibility(View.VISIBLE);
            viewHolder.edgeLeftView.animate().alpha(1).setDuration(300).start();
        } else {
            viewHolder.edgeLeftView.setVisibility(View.GONE);
            viewHolder.edgeRightView.setVisibility(View.VISIBLE);
            viewHolder.edgeRightView.animate().alpha(1).setDuration(300).start();
        }
    }

    /**
     * Cancels all pending handler work before setting a 300ms delay and notifying the optional
     * callback.
     */
    private void onTapAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2233).isSupported) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
        controller.setDelay(300);
        if (layoutHelper != null) {
            layoutHelper.onTap();
        }
        viewHolder.iconImage.setBackgroundResource(R.drawable.shape_float_icon);
    }

    /**
     * Returns true for every non-null event so this listener keeps receiving the whole gesture;
     * with canMoveX false only vertical movement is tracked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, boolean canMoveX) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event, new Byte((byte) (canMoveX ? 1 : 0))}, this, patchRedirect, false, 2236);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }

        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (canMoveX) {
                    startViewX = viewHolder.shadowView.getX();
                    downRawX = event.getRawX();
                }
                startViewY = viewHolder.rootView.getY();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only once the finger passes the system touch slop on either
                // axis (on Y alone in vertical-only mode, where the down X is not recorded).
                // hideControls then runs on every such MOVE event, not just the first one.
                if ((canMoveX && Math.abs(event.getRawX() - downRawX) > touchSlop) ||
                        Math.abs(event.getRawY() - downRawY) > touchSlop) {
                    hideControls();
                    dragFloat(event, canMoveX);
                }
                break;
            case MotionEvent.ACTION_UP:
                // When DisplayUtils.isFastClick() reports true, the release only re-shows the edge
                // view and skips the arrangement, tap and snap handling.
                if (DisplayUtils.isFastClick()) {
                    switchIcon();
                    break;
                } else if (controller.isLeftEdge()) {
                    EdgeLayoutHelper.resetEdgeState(viewHolder);
                } else {
                    EdgeLayoutHelper.applyEdgeState(viewHolder);
                }
                if (canMoveX) {
                    // Both axes must stay strictly under the slop to count as a tap. Example with
                    // slop 24: travel of 10 and 5 is a tap, 30 on either axis snaps; travel of
                    // exactly 24 is not a tap, yet MOVE needs more than 24 to start a drag, so it
                    // snaps without ever dragging.
                    if (Math.abs(event.getRawX() - downRawX) < touchSlop
                            && Math.abs(event.getRawY() - downRawY) < touchSlop) {
                        onTapAction();
                    } else {
                        moveToEdge(300);
                        FloatReportHelper.reportFloatShow(false, controller.isLeftEdge(), viewHolder);
                    }
                } else {
                    // In vertical-only mode a short release only sets the 300ms delay; onTapAction
                    // and the callback are not used.
                    if (Math.abs(event.getRawY() - downRawY) < touchSlop) {
                        controller.setDelay(300);
                    } else {
                        moveToEdge(300);
                        FloatReportHelper.reportFloatShow(false, controller.isLeftEdge(), viewHolder);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * X is not limited; Y is clamped to between 0 and the screen's short side minus the shadow
     * view's height. Example: short side 1080, height 200, start Y 800 and 150 of finger travel
     * give 950, which is clamped to 880.
     */
    private void dragFloat(MotionEvent event, boolean canMoveX) {
        if (PatchProxy.proxy(new Object[]{event, new Byte(canMoveX ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2235).isSupported) {
            return;
        }

        if (canMoveX) {
            float moveX = event.getRawX() - downRawX + startViewX;
            viewHolder.shadowView.setX(moveX);
        }
        float moveY = event.getRawY() - downRawY + startViewY;
        if (moveY > FloatViewManager.getInstance().getShortSide() - viewHolder.shadowView.getHeight()) {
            moveY = FloatViewManager.getInstance().getShortSide() - viewHolder.shadowView.getHeight();
        } else if (moveY < 0) {
            moveY = 0;
        }
        viewHolder.rootView.setY(moveY);
        viewHolder.shadowView.requestLayout();
        viewHolder.rootView.requestLayout();
    }

    /**
     * Posts to the same handler that hideControls and onTapAction clear, so runnables posted here
     * are cancelled with the rest.
     */
    @Override
    public void postDelayed(Runnable runnable, int delayMills) {
        if (PatchProxy.proxy(new Object[]{runnable, new Integer(delayMills)}, this, patchRedirect, false, 2240).isSupported) {
            return;
        }
        handler.postDelayed(runnable, delayMills);
    }

    /**
     * Notified from onTapAction when a tap is recognised in horizontal-movement mode.
     */
    public interface FloatHideCallback {
        void onTap();
    }

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * created on a thread that has one. The soft reference keeps it from holding the controller
     * strongly; messages with any what other than 1 are ignored.
     */
    public static class DelayHandler extends Handler {

        public static ChangeQuickRedirect patchRedirect;
        private SoftReference<FloatTouchController> controllerRef;

        public DelayHandler(FloatTouchController controller) {
            controllerRef = new SoftReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2229).isSupported) {
                return;
            }
            FloatTouchController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            if (msg.what == 1) {
                controller.moveToEdge(300);
            }
        }
    }
}
