/*
 * Shows a floating root layout as an application window on top of the current Activity, keeps it
 * inside the screen minus a margin rectangle, and moves it on drags, orientation changes and host
 * layout changes. attach builds the views once, then on every new host picks the margin rect,
 * adapts the position to orientation, switches hosts, clamps and adds the window. detach removes
 * the window and releases animators and posted tasks, but keeps the views for the next attach. The
 * shared state is layoutParams, dragArea and attachActivity; each move changes layoutParams, runs
 * clampPosition, then pushes the result with updateViewLayout. A second part tracks a folded or
 * expanded ball on the left or right side, and switches outside-touch watching with that state.
 */
package com.bd.ad.v.game.center.common.floating

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import com.bd.ad.v.game.center.base.log.VLog
import android.widget.RelativeLayout
import android.widget.TextView
import com.bd.ad.mira.virtual.floating.v2.widget.FloatShadowView
import com.bd.ad.v.game.center.common.R
import com.bd.ad.v.game.center.common.floating.animation.AnimationHost
import com.bd.ad.v.game.center.common.floating.animation.FloatAnimation
import com.bd.ad.v.game.center.common.floating.animation.FloatViewState
import com.bd.ad.v.game.center.common.floating.widget.FloatRootLayout
import java.util.Objects

/**
 * Every collaborator comes from floatConfig. The root layout reports touches and drags back
 * through the TouchEventListener methods, which subclasses can override along with the lifecycle
 * hooks.
 */
open class FloatView(val floatConfig: FloatConfig) : FloatRootLayout.TouchEventListener {

    // 公共状态与组件
    /**
     * 根布局
     */
    protected lateinit var rootLayout: FloatRootLayout

    /**
     * WindowManager
     */
    private lateinit var windowManager: WindowManager
    /**
     * Becomes true after the first attach and is never reset, not even by detach, so later
     * attaches reuse the same rootLayout instead of building it again.
     */
    private var attached = false
    /**
     * Holds the enter animator built from floatConfig.animator; drag start and releaseResources
     * cancel it.
     */
    private var animator: Animator? = null
    /**
     * Orientation of the last attach; it chooses the landscape or portrait margin rect and is
     * compared against each new host to detect a change.
     */
    private var landscape = false
    /**
     * Last widths and heights returned by screenHelper; with no host attached the getters return
     * these cached values, which start at 0.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * The current host, or null between detach and the next attach; clampPosition does nothing
     * while it is null.
     */
    var attachActivity: Activity? = null

    /**
     * 窗口布局参数
     */
    protected var layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    // 辅助
    private val handler = Handler(Looper.getMainLooper())
    private val interpolator: Interpolator = DecelerateInterpolator()
    /**
     * Holds margins rather than coordinates: left and top are the smallest x and y, while right
     * and bottom are the gaps kept from the right and bottom screen edges. Until marginLimit
     * provides values, all four are 0.
     */
    private var dragArea = Rect(0, 0, 0, 0)

    /**
     * Record the host decor view size reported to layoutChangeListener.
     */
    private var layoutWidth = -1
    private var layoutHeight = -1

    /**
     * 是否有动画正在运行
     */
    open val isAnimating: Boolean
        get() = false

    /**
     * rootLayout is lateinit, so reading this before the first attach throws
     * UninitializedPropertyAccessException.
     */
    val rootView: View
        get() = rootLayout

    // ============ 内部辅助方法 ============
    val dragLeft: Int
        get() = dragArea.left

    /**
     * Mutates and returns the same params object. Clearing token and title drops the values tied
     * to the previous host's window before the params are added to the next one.
     */
    private fun resetLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.apply {
            token = null
            title = null
        }
        return params
    }

    // ============ 依附宿主 ============
    open fun attach(activity: Activity, forceAttach: Boolean = false) {
        // Computed on every call; the first-time setup and the orientation-change check below both
        // compare against it.
        val isLandscape = floatConfig.landscapeChecker.isLandscape(activity)
        VLog.d(TAG, "attach: $activity,isLandscape=$isLandscape,forceAttach=$forceAttach")

        // Stops here when the filter rejects the host or the host is already the attached one, so
        // attaching the same Activity twice does nothing.
        if (filterActivity(activity, forceAttach)) return

        // On the first call this also stores isLandscape in landscape, so adaptOnLandscapeChange
        // sees no change that time.
        initializeOnFirstAttach(activity, isLandscape)
        // This runs after the first attach has recorded landscape. adaptOnLandscapeChange picks
        // the rect again when the orientation differs from the previous attach.
        applyDragAreaIfNeeded()
        adaptOnLandscapeChange(activity, isLandscape)
        // 切换依附的 Activity
        switchToActivity(activity)
        // WindowManager 与初始位置
        initWindowManagerAndPosition(activity, isLandscape)
        // addView 与进入动画
        addViewAndAnimate(activity, isLandscape)
    }

    /**
     * Returns true to skip the attach. forceAttach overrides only the filter; the check for the
     * same Activity still applies.
     */
    private fun filterActivity(activity: Activity, forceAttach: Boolean): Boolean {
        val filter = floatConfig.floatFilter
        if (filter != null && filter.onFilter(activity)&&!forceAttach) {
            return true
        }
        if (attachActivity != null && attachActivity === activity) return true
        return false
    }

    /**
     * pair.first is the portrait rect and pair.second the landscape one. Rect(...) copies the
     * rect, so later changes to dragArea leave the config alone. When marginLimit is null, the
     * previous dragArea stays.
     */
    private fun applyDragAreaIfNeeded() {
        val pair = floatConfig.marginLimit ?: return
        dragArea = (if (landscape) Rect(pair.second) else Rect(pair.first)).also {
            VLog.d(TAG, "drag 区域是:$it")
        }
    }

    /**
     * rootLayout must exist before prepareViews inflates into it and before the enter animator is
     * built on it, hence this order.
     */
    private fun initializeOnFirstAttach(activity: Activity, isLandscape: Boolean) {
        if (attached) return
        createRootLayout(activity)
        prepareViews()
        playEnterAnimation()
        landscape = isLandscape
        attached = true
    }

    /**
     * Runs only when the new host's orientation differs from the last one. It switches the margin
     * rect and lets positionAdapter map the old x and y. Without an adapter the position is left
     * for clampPosition in initWindowManagerAndPosition.
     */
    private fun adaptOnLandscapeChange(activity: Activity, isLandscape: Boolean) {
        if (landscape == isLandscape) return
        VLog.d(TAG, "新打开的页面屏幕方向有变化：isLandscape=$isLandscape,activity=$activity")
        VLog.d(
            TAG,
            "新打开的页面屏幕方向有变化：调整前: x = " + layoutParams!!.x + ",y = " + layoutParams!!.y
        )
        landscape = isLandscape
        applyDragAreaIfNeeded()
        floatConfig.positionAdapter?.let { cb ->
            val tp = cb.changeTo(layoutParams!!.x, layoutParams!!.y, isLandscape)
            if (tp != null) {
                layoutParams!!.x = tp.first
                layoutParams!!.y = tp.second
                VLog.d(
                    TAG,
                    "新打开的页面屏幕方向有变化：callback调整: x = " + layoutParams!!.x + ",y = " + layoutParams!!.y
                )
                // A mapped x above 150 snaps to the right edge. For example, with the adapter
                // returning (800, 200), a screen width of 1920, a root width of 120 and a right
                // margin of 0, x becomes 1800. The width comes from attachActivity, which at this
                // point is still the previous host.
                if (layoutParams!!.x > 150) {
                    layoutParams!!.x = getRightLimit()
                }
                VLog.d(
                    TAG,
                    "新打开的页面屏幕方向有变化：last调整: x = " + layoutParams!!.x + ",y = " + layoutParams!!.y
                )
            }
        }
    }

    /**
     * Detaching a different previous host removes its window, runs its exit animation and releases
     * its tasks before the new host is recorded.
     */
    private fun switchToActivity(activity: Activity) {
        if (attachActivity != null && attachActivity !== activity) {
            detachCurrentActivity()
        }
        // 重置布局参数并切换依附的 Activity
        layoutParams = resetLayoutParams(layoutParams)
        attachActivity = activity
        // Removes every child of that parent ViewGroup, not only rootLayout; a parent that is not
        // a ViewGroup is left alone.
        removeRootFromParent()
    }

    /**
     * Replaces windowManager with the new host's. On P and later, the float window always uses the
     * default cutout mode; the host's mode is only logged.
     */
    private fun initWindowManagerAndPosition(activity: Activity, isLandscape: Boolean) {
        // 获取WM
        windowManager = activity.windowManager

        // 设置布局参数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window: Window = activity.window
            VLog.d(
                TAG,
                "刘海屏模式=" + ScreenOrientation2.describeCutoutMode(window.attributes.layoutInDisplayCutoutMode)
            )
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }

        // 位置矫正
        clampPosition()

        // 横屏时监听宿主布局变化
        if (!isLandscape) {
            VLog.d(TAG, "竖屏，直接添加flag即可")
        } else {//当前是横屏，记录高宽，check当前用户拖动后是否还在范围，不在，就修改
            // The listener is registered only for landscape hosts; detach always removes it.
            val window: Window = activity.window
            window.decorView.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * A failed addView is logged and the enter animation and onOrientationChanged hook still run.
     * The hook is called on every attach, even when the orientation has not changed.
     */
    private fun addViewAndAnimate(activity: Activity, isLandscape: Boolean) {
        try {
            val wm = activity.windowManager
            wm.addView(rootLayout, layoutParams)
        } catch (t: Throwable) {
            VLog.w(TAG, "addView失败：" + t.message, t)
        }
        try {
            floatConfig.animator?.runEnterAnimation(rootLayout, layoutParams, windowManager)
        } catch (t: Throwable) {
            VLog.w(TAG, "播放进入动画失败：" + t.message, t)
        }
        onOrientationChanged(activity, isLandscape)
    }

    /**
     * Snaps x to the nearer side: below 300 it goes to the left margin, otherwise to the right
     * edge. For example, with a screen width of 2340, a right margin of 0 and a width of 150, x
     * becomes 2190. The width is computed again because getScreenWidth depends on flags that
     * layoutChangeListener has just changed.
     */
    open fun fixXPosition() {
        VLog.d(
            TAG,
            "兜底检测:重置x的位置，确保flag改变后，显示的位置不变，重置前: wlp.x=" + layoutParams.x
        )
        if (layoutParams.x < 300) {
            layoutParams.x = dragArea.left
        } else {
            val rootWidth =
                if (rootLayout.width > 0) rootLayout.width else rootLayout.measuredWidth
            layoutParams.x = getScreenWidth() - dragArea.right - rootWidth
        }
        VLog.d(
            TAG,
            "兜底检测:重置x的位置，确保flag改变后，显示的位置不变，重置后: wlp.x=" + layoutParams.x
        )
        //如果不确定x是否正确，就执行
        clampPosition()
        updateViewLayout()
    }

    private fun removeRootFromParent() {
        val parent = rootLayout.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeAllViews()
        }
    }

    // ============ 释放 ============
    open fun detach(activity: Activity) {
        // Acts only for the current host; any other Activity is ignored. removeView is tried only
        // when removeViewImmediate throws.
        if (attachActivity === activity) {
            removeRootFromParent()
            try {
                attachActivity!!.windowManager.removeViewImmediate(rootLayout)
            } catch (t: Throwable) {
                VLog.w(TAG, "removeViewImmediate失败：" + t.message, t)
                try {
                    attachActivity!!.windowManager.removeView(rootLayout)
                } catch (t2: Throwable) {
                    VLog.w(TAG, "removeView失败：" + t2.message, t2)
                }
            }
            // 移除横屏事件监听器。
            val window: Window = activity.window
            window.decorView.removeOnLayoutChangeListener(layoutChangeListener)

            try {
                // Runs after the window has been removed, using the same layoutParams and
                // windowManager.
                floatConfig.animator?.runExitAnimation(rootLayout, layoutParams, windowManager)
            } catch (t: Throwable) {
                VLog.w(TAG, "播放退出动画失败：" + t.message, t)
            }
            attachActivity = null
            // Clears posted tasks and animators; rootLayout and attached stay, ready for the next
            // attach.
            releaseResources()
        }
    }

    fun detachCurrentActivity() {
        if (attachActivity != null) detach(attachActivity!!)
    }

    // ============ 构建UI ============
    private fun createRootLayout(activity: Activity) {
        // attachActivity is set this early so that inflateContentViews can fall back to the
        // Activity for its LayoutInflater.
        attachActivity = activity
        // floatConfig.context takes precedence over the Activity as the context of the views.
        rootLayout = FloatRootLayout(if (floatConfig.context != null) floatConfig.context!! else activity).apply {
            setTouchEventListener(this@FloatView)
            if (!floatConfig.isDraggable) {
                setDraggable(false)
            }
        }
        // Temporary; initWindowManagerAndPosition replaces it with the host's windowManager during
        // the same attach.
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Order matters: views must exist before the observer sees them, and setupLayoutParams
     * measures the inflated views.
     */
    fun prepareViews() {
        inflateContentViews()
        floatConfig.observer?.onViewCreated(rootLayout)
        setupLayoutParams()
        onViewReady()
    }

    /**
     * Called before the window is added. Failures are printed and logged, and the attach
     * continues.
     */
    fun playEnterAnimation() {
        try {
            animator = floatConfig.animator?.createEnterAnimator(rootLayout, layoutParams, windowManager)
            animator?.start()
        } catch (t: Throwable) {
            t.printStackTrace()
            VLog.d(TAG, "add  FloatView")
        }
    }

    fun onViewReady() {}

    /**
     * Without a custom view, three layouts are inflated in the order time, float, drag-down, so
     * the float content sits at child 1, where getFloatContainer looks. All three ids must be set:
     * only floatLayoutId gets a message, while the other two fail on !!.
     */
    open fun inflateContentViews() {
        val customView = floatConfig.layoutView
        if (customView == null) {
            val inflater = floatConfig.layoutInflater
                ?: LayoutInflater.from(if (floatConfig.context != null) floatConfig.context else attachActivity)
            Objects.requireNonNull(floatConfig.floatLayoutId, "必须要有布局view或者布局id")
            rootLayout.addView(inflater.inflate(floatConfig.timeLayoutId!!, rootLayout, false))
            val contentView = inflater.inflate(floatConfig.floatLayoutId!!, rootLayout, false)
            rootLayout.addView(contentView)
            rootLayout.addView(inflater.inflate(floatConfig.dragDownLayoutId!!, rootLayout, false))
        } else {
            rootLayout.addView(customView)
        }
        bindBallViews()
        // Once the real size is known, clamps with rootLayout.width instead of the earlier
        // measured width, unless a subclass animation is running.
        rootLayout.setFirstLayoutListener(object : FloatRootLayout.FirstLayoutListener {
            override fun onFirstLayout(
                changed: Boolean,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int
            ) {
                try {
                    if (!isAnimating) {
                        clampPosition()
                        updateViewLayout()
                    }
                } catch (e: Exception) {
                    VLog.w(TAG, "onFirstLayout错误： " + e.message, e)
                }
            }
        })
    }

    // ============ 窗口样式与布局参数 ============
    private fun applyDefaultFlags() {
        // The first line assigns instead of or-ing, so any flags set earlier are dropped.
        // NOT_FOCUSABLE leaves key input with the host, and LAYOUT_NO_LIMITS lets the window go
        // past the screen edges, which is why clampPosition does the bounding.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.flags =
            layoutParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        layoutParams.flags =
            layoutParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.flags =
            layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL // 如果设置，系统将它之后的事件传给下层窗口
        layoutParams.flags =
            layoutParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    open fun setupLayoutParams() {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        layoutParams.format = PixelFormat.RGBA_8888
        applyDefaultFlags()
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 先测量自身
        val wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        try {
            rootLayout.measure(wSpec, hSpec)
        } catch (e: Exception) {
            VLog.w(TAG, "measure 异常：" + e.message, e)
        }
        layoutParams.x = floatConfig.initialX
        layoutParams.y = floatConfig.initialY
        val customLp = floatConfig.customLayoutParams
        if (customLp != null) {
            // copyFrom writes each field of customLp that differs from these params, so it can
            // override the size, flags and the initial x and y set above.
            layoutParams.copyFrom(customLp)
        }
        // setFloatState later sets or clears this same flag as the ball expands or folds.
        if (floatConfig.onMenuClose != null) {
            layoutParams.flags =
                layoutParams.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH // 接收窗口外的触摸事件
        }
        // Registered each time setupLayoutParams runs. Orientation updates go through
        // runAfterAnimation so flags are not changed in the middle of an animation.
        floatConfig.registerOrientationListener(object : OrientationListener {
            override fun onOrientationChanged(isLandscape: Boolean) {
                VLog.d(TAG, "onOrientationUpdateReceiver： $isLandscape")
                runAfterAnimation({
                    updateFullscreenFlag()
                }, "doPositionCheck")
            }
        })
    }

    /**
     * When an animation is running, the action is retried once after 500 ms without checking
     * isAnimating again. Errors are logged, not thrown. cancelPendingTasks drops a pending retry.
     */
    private fun runAfterAnimation(action: () -> Unit, name: String) {
        if (!isAnimating) { //若当前没有其他动画播放，马上执行
            VLog.d(FloatView.TAG, "无动画正在运行，马上$name")
            try {
                action()
            } catch (throwable: Throwable) {
                VLog.w(FloatView.TAG, "无动画正在运行，马上$name fail${throwable.message}", throwable)
            }
        } else { //等待其他动画运行完成后再执行
            handler.postDelayed({
                VLog.d(FloatView.TAG, "其他动画运行完成，开始$name")
                try {
                    action()
                } catch (throwable: Throwable) {
                    VLog.w(
                        FloatView.TAG,
                        "其他动画运行完成，开始$name fail${throwable.message}",
                        throwable
                    )
                }
            }, 500)
        }
    }

    // ============ 全屏/横屏逻辑 ============
    private fun updateFullscreenFlag() {
        val activity = attachActivity ?: return

        val normalWidth: Int = floatConfig.screenHelper.getScreenWidth(activity, false)
        val landscapeWidth: Int = floatConfig.screenHelper.getScreenWidth(activity, true)

        // 两种宽度一致时，布局延伸到整个屏幕
        if (normalWidth == landscapeWidth) {
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        } else {
            layoutParams.flags = layoutParams.flags and
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN.inv()
        }
        clampPosition()
    }

    // ============ 释放资源 ============
    protected open fun releaseResources() {
        try {
            clearAnimationsRecursive(rootLayout)
            handler.removeCallbacksAndMessages(null)
            cancelAnimator()
            attachActivity = null
        } catch (t: Throwable) {
            t.printStackTrace()
            VLog.d(TAG, "releaseRef fail " + t.message)
        }
    }

    // ============ 工具：遍历 ViewGroup ============
    private class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {
        private var index: Int = 0
        override fun hasNext(): Boolean = index < group.childCount

        override fun next(): View = nextChild()

        /**
         * A null child, as when children are removed outside this iterator, becomes
         * IndexOutOfBoundsException.
         */
        private fun nextChild(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

        override fun remove() {
            index--
            group.removeViewAt(index)
        }
    }

    fun childIterator(group: ViewGroup): MutableIterator<View> = ChildViewIterator(group)

    /**
     * Each traversal gets a new iterator, so the sequence can be walked more than once.
     */
    fun getChildrenSequence(group: ViewGroup): Sequence<View> = object : Sequence<View> {
        override fun iterator(): MutableIterator<View> = childIterator(group)
    }

    /**
     * Depth-first: clears the view itself, then each child in order.
     */
    private fun clearAnimationsRecursive(view: View?) {
        if (view == null) return
        view.clearAnimation()
        val vg = view as? ViewGroup ?: return
        getChildrenSequence(vg).forEach { clearAnimationsRecursive(it) }
    }

    // ============ 触摸/拖动回调 ============
    override fun onTouchDown(event: MotionEvent?): Boolean {
        // 默认不拦截，由子类按需处理
        return false
    }

    /**
     * Cancels the animator and posted tasks so a deferred fixXPosition or enter animation cannot
     * move the window during the drag.
     */
    override fun onDragStart(x: Int, y: Int) {
        cancelAnimator()
        cancelPendingTasks()
        floatConfig.dragListener?.onDragStart(x, y)
    }

    /**
     * x and y are deltas added to the position. A dragListener that returns true consumes the
     * move. Horizontal movement needs isDragXEnabled, while vertical movement is always applied.
     * For example, (100, 300) moved by (5, -10) becomes (105, 290), then is clamped.
     */
    override fun onDragMove(oldX: Int, oldY: Int, x: Int, y: Int) {
        if (floatConfig.dragListener?.onDragMove(oldX, oldY, x, y) == true) {
            return
        }
        if (floatConfig.isDragXEnabled) {
            layoutParams.x += x
        }

        layoutParams.y += y
        clampPosition()
        updateViewLayout()
    }

    /**
     * The final position is clamped and pushed even when the listener handled the moves.
     */
    override fun onTouchDragEnd(x: Int, y: Int) {
        floatConfig.dragListener?.onDragEnd(x, y)
        clampPosition()
        updateViewLayout()
    }

    override fun onTouchUp(event: MotionEvent?): Boolean {
        // 默认不拦截，由子类按需处理
        return false
    }

    override fun onDismissRequested() {
        floatConfig.onMenuClose?.invoke()
    }

    /**
     * The largest x that keeps the right margin. It uses rootLayout.width, which is 0 before the
     * first layout, whereas clampPosition falls back to the measured width.
     */
    open fun getRightLimit(): Int {
        return getScreenWidth() - rootLayout.width - dragArea.right
    }

    /**
     * Applies the lower bound first and the upper bound second, so when the view is wider than the
     * space between the margins, the upper bound wins. For example, with a screen width of 1080, a
     * right margin of 20, a width of 100 and x at 1000, x becomes 960. It only changes
     * layoutParams; callers push it with updateViewLayout.
     */
    fun clampPosition() {
        if (attachActivity == null) return
        val screenW = getScreenWidth()
        val screenH = getScreenHeight()
        val vw = if (rootLayout!!.width > 0) rootLayout!!.width else rootLayout!!.measuredWidth
        val vh = if (rootLayout!!.width > 0) rootLayout!!.height else rootLayout!!.measuredHeight
        val area = dragArea
        layoutParams!!.x = layoutParams!!.x.coerceAtLeast(area!!.left)
        layoutParams!!.x = layoutParams!!.x.coerceAtMost(screenW - area.right - vw)
        layoutParams!!.y = layoutParams!!.y.coerceAtLeast(area.top)
        layoutParams!!.y = layoutParams!!.y.coerceAtMost(screenH - area.bottom - vh)
    }

    /**
     * The orientation passed to screenHelper comes from ScreenOrientation2.orientationOf on the
     * current flags, so changing FLAG_LAYOUT_IN_SCREEN can change the result. Without a host it
     * logs and returns the cached width.
     */
    fun getScreenWidth(): Int {
        val activity = attachActivity
        if (activity != null) {
            screenWidth = floatConfig.screenHelper.getScreenWidth(
                activity,
                ScreenOrientation2.orientationOf(layoutParams.flags)
            )
        }
        if (attachActivity == null) {
            VLog.w(TAG, "getScreenWidth失败，activity=null")
        }
        return screenWidth
    }

    /**
     * Same as getScreenWidth, but for the height and with its own cached value.
     */
    fun getScreenHeight(): Int {
        val activity = attachActivity
        if (activity != null) {
            screenHeight = floatConfig.screenHelper.getScreenHeight(
                activity,
                ScreenOrientation2.orientationOf(layoutParams.flags)
            )
        }
        if (attachActivity == null) {
            VLog.w(TAG, "getScreenHeight失败，activity=null")
        }
        return screenHeight
    }

    /**
     * Any failure, for example when the window has not been added yet, is logged and ignored.
     */
    fun updateViewLayout() {
        try {
            windowManager.updateViewLayout(rootLayout, layoutParams)
        } catch (e: Throwable) {
            VLog.w(TAG, "updateView fail: " + e.message, e)
        }
    }

    // ============ 辅助：定时任务 ============
    protected open fun cancelAnimator() {
        val current = animator
        if (current != null) {
            current.removeAllListeners()
            current.cancel()
        }
        animator = null
    }

    fun cancelPendingTasks() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * floatConfig.context takes precedence over the root layout's context.
     */
    fun dpToPx(dp: Float): Int {
        return floatConfig.screenHelper.dp2px(
            if (floatConfig.context != null) floatConfig.context!! else rootLayout!!.context,
            dp
        )
    }

    // ============ 任务投递 ============
    fun postTask(task: Runnable, delay: Int) {
        if (delay == 0) {
            handler.post(task)
        } else {
            handler.postDelayed(task, delay.toLong())
        }
    }

    /**
     * Runs the task before the other messages already queued on the main looper.
     */
    fun postAtFrontOfQueue(task: Runnable) {
        handler.postAtFrontOfQueue(task)
    }

    // ============ 生命周期回调 ============
    open fun onOrientationChanged(activity: Activity, isLandscape: Boolean) {
        // 默认不处理，由子类按需处理
    }

    open fun onActivityResumed(activity: Activity) {
        // 默认不处理，由子类按需处理
    }

    open fun onActivityPaused(activity: Activity) {
        // 默认不处理，由子类按需处理
    }

    open fun onActivityDestroyed(activity: Activity) {
        // 默认不处理，由子类按需处理
    }

    // 记录宿主布局尺寸
    fun setLayoutWidth(layoutWidth: Int) {
        this.layoutWidth = layoutWidth
    }

    fun setLayoutHeight(layoutHeight: Int) {
        this.layoutHeight = layoutHeight
    }

    fun getDragAreaValue(): Rect = dragArea

    fun getHandlerValue(): Handler = handler

    fun getLayoutParamsValue(): WindowManager.LayoutParams = layoutParams

    fun rootLayoutOrNull(): FloatRootLayout = rootLayout

    /**
     * Registered only for landscape hosts. It compares the host decor width with the full-screen
     * and normal widths from screenHelper and keeps FLAG_LAYOUT_IN_SCREEN in step with them. A
     * width matching neither is only recorded. For example, with a full width of 2340, a normal
     * width of 2210 and the flag clear, a decor width of 2340 sets the flag and snaps x again.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            VLog.d(TAG, "onLayoutChangeListener:v改变： $v")
            VLog.d(
                TAG,
                "onLayoutChangeListener:旧的布局 {" + oldLeft + "," + oldTop + "," + oldRight + "," + oldBottom
            )
            VLog.d(
                TAG,
                "onLayoutChangeListener:新的布局 {" + left + "," + top + "," + right + "," + bottom
            )
            val newWidth = right - left
            val newHeight = bottom - top
            VLog.d(
                TAG,
                "onLayoutChangeListener: 旧宽高{" + (oldRight - oldLeft) + "," + (oldBottom - oldTop) + "}"
            )
            VLog.d(TAG, "onLayoutChangeListener: 新宽高{$newWidth,$newHeight}")
            setLayoutWidth(newWidth)
            setLayoutHeight(newHeight)
            // The size is recorded even when no host is attached.
            val activity: Activity = attachActivity ?: run {
                VLog.d(TAG, "onLayoutChangeListener: mAttachActivity == null")
                return@OnLayoutChangeListener
            }

            val screenFullW: Int = floatConfig.screenHelper.getScreenWidth(activity, true)
            // When the full and normal widths are equal, this branch is always the one taken.
            if (newWidth == screenFullW) {
                // 如果不需要改变，就直接return.
                VLog.d(TAG, "游戏布局全屏")
                if ((layoutParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0) {
                    VLog.d(TAG, "悬浮球布局全屏，return")
                    return@OnLayoutChangeListener
                }

                // 如果之前游戏布局不全屏，现在全屏，那么悬浮球就要上位。
                VLog.d(TAG, "悬浮球布局准备全屏")
                layoutParams.flags =
                    layoutParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                // fixXPosition is needed because the flag change changes getScreenWidth, and with
                // it the right-edge x.
                if (!isAnimating) { //若当前没有其他动画播放，马上修改x
                    VLog.d(TAG, "无动画正在运行，马上修改x")
                    fixXPosition()
                } else { //等待其他动画运行完成后再修改x
                    handler.postDelayed({
                        VLog.d(TAG, "其他动画运行完成，开始修改x")
                        fixXPosition()
                    }, 500)
                }
            } else if (newWidth == floatConfig.screenHelper.getScreenWidth(activity, false)) {
                VLog.d(TAG, "游戏布局非全屏")
                // 如果不需要改变，就直接return.
                if ((layoutParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) == 0) {
                    VLog.d(TAG, "悬浮球布局非全屏，return")
                    return@OnLayoutChangeListener
                }

                // 如果之前游戏布局全屏，现在非全屏
                VLog.d(TAG, "悬浮球布局准备非全屏")
                layoutParams.flags =
                    layoutParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN.inv()
                if (!isAnimating) { //若当前没有其他动画播放，马上修改x
                    VLog.d(TAG, "无动画正在运行，马上修改x")
                    fixXPosition()
                } else { //等待其他动画运行完成后再修改x
                    handler.postDelayed({
                        VLog.d(TAG, "其他动画运行完成，开始修改x")
                        fixXPosition()
                    }, 500)
                }
            }
        }


    // ============ Floating ball members ============
    private var shadowLayout: FloatShadowView? = null
    /**
     * When set, getBottomContainer uses this view instead of the last child.
     */
    private var dragDownLayout: View? = null
    /**
     * Built on the first getAnimation call and cached afterwards.
     */
    private var floatAnimation: FloatAnimation? = null
    /**
     * Starts on the right side, folded; collapse and releaseFloat change it through setFloatState.
     */
    private var floatState = FloatViewState.RIGHT_NORMAL

    /** Views of the ball layout; null when the layout has no such view. */
    @JvmField
    var headLayout: RelativeLayout? = null
    @JvmField
    var edgeView: View? = null
    @JvmField
    var handleStart: View? = null
    @JvmField
    var handleMiddle: View? = null
    @JvmField
    var handleEnd: View? = null
    @JvmField
    var contentLayout: View? = null

    /**
     * Runs after the children are added; each lookup is null when the layout has no view with that
     * id.
     */
    private fun bindBallViews() {
        headLayout = rootLayout.findViewById(R.id.rlIcon)
        edgeView = rootLayout.findViewById(R.id.vEdgeLeft)
        handleStart = rootLayout.findViewById(R.id.tvRecord)
        handleMiddle = rootLayout.findViewById(R.id.tvFeedback_left)
        handleEnd = rootLayout.findViewById(R.id.tvFinish_left)
        contentLayout = getFloatContainer()
    }

    open fun getLogTag(): String = "Task|Float|" + javaClass.simpleName

    fun attachShadow(shadow: FloatShadowView) {
        shadowLayout = shadow
    }

    /**
     * Throws unless attachShadow has been called first.
     */
    fun getShadowLayout(): FloatShadowView = shadowLayout!!

    fun setDragDownLayout(view: View?) {
        dragDownLayout = view
    }

    /** Builds the animation of this view; called once, on first use. */
    open fun createAnimation(): FloatAnimation = FloatAnimation().also { it.setHost(this as? AnimationHost) }

    /**
     * When this view does not implement AnimationHost, the host passed to the animation is null.
     */
    fun getAnimation(): FloatAnimation {
        return floatAnimation ?: createAnimation().also { floatAnimation = it }
    }

    /** Only an expanded ball watches outside touches. */
    fun setFloatState(state: FloatViewState) {
        floatState = state
        layoutParams.flags = if (state.isExpanded) {
            layoutParams.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        } else {
            layoutParams.flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH.inv()
        }
    }

    fun getFloatState(): FloatViewState = floatState

    fun isExpanded(): Boolean = floatState.isExpanded

    fun isMoving(): Boolean = rootLayout.isDragging()

    fun getEdgeMargin(): Rect = dragArea

    /** Flips between folded and expanded on the current side and animates over duration ms. */
    fun collapse(duration: Int) {
        setFloatState(
            when (floatState) {
                FloatViewState.LEFT_EXPEND -> FloatViewState.LEFT_NORMAL
                FloatViewState.LEFT_NORMAL -> FloatViewState.LEFT_EXPEND
                FloatViewState.RIGHT_EXPEND -> FloatViewState.RIGHT_NORMAL
                FloatViewState.RIGHT_NORMAL -> FloatViewState.RIGHT_EXPEND
            }
        )
        getAnimation().setMode(duration)
    }

    /** Folds an expanded ball, as after a touch outside it. */
    fun onMenuClosed() {
        // Does nothing while folded or while the animation is running; otherwise it folds with a
        // duration of 300.
        if (isExpanded() && !getAnimation().isAnimating()) {
            collapse(300)
        }
    }

    /**
     * Child 1 is the float layout when three layouts were inflated; with a single custom view it
     * is child 0.
     */
    fun getFloatContainer(): View = rootLayout.getChildAt(if (rootLayout.childCount > 1) 1 else 0)

    open fun getContentView(): ViewGroup = rootLayout

    /**
     * Falls back to the float container when the layout has no tv_contain_left view.
     */
    fun getMenuLayout(): View = rootLayout.findViewById(R.id.tv_contain_left) ?: getFloatContainer()

    fun getLogoView(): View = rootLayout.findViewById(R.id.ivIcon)

    fun getCommunityButton(): TextView = rootLayout.findViewById(R.id.tvFeedback_left)

    fun getRecordButton(): View = rootLayout.findViewById(R.id.tvRecord)

    fun getBackButton(): View = rootLayout.findViewById(R.id.tvFinish_left)

    /**
     * Padding changes the wrapped window size, so the window is updated right away.
     */
    open fun setPaddings(l: Int, t: Int, r: Int, b: Int) {
        rootLayout.setPadding(l, t, r, b)
        updateViewLayout()
    }

    /** Sets the window width to width; the state says which fold step of the animation ran. */
    open fun animateWidth(width: Int, animationState: Int) {
        layoutParams.width = width
        updateViewLayout()
    }

    /** Settles the ball on its side; the ball views override it. */
    open fun releaseFloat() {
        setFloatState(if (floatState.isLeft) FloatViewState.LEFT_NORMAL else FloatViewState.RIGHT_NORMAL)
    }

    /**
     * Sets x to the left margin without clamping.
     */
    open fun onLayoutLeft() {
        layoutParams.x = dragArea.left
        updateViewLayout()
    }

    /**
     * Moves the window to getRightLimit, which uses the current laid-out width.
     */
    open fun onFloatHidden() {
        layoutParams.x = getRightLimit()
        updateViewLayout()
    }

    /**
     * Forwards to the onActivityResumed hook.
     */
    open fun onContextResume(activity: Activity) {
        onActivityResumed(activity)
    }

    // AnimationHost members for subclasses that implement it
    fun getRootContainer(): ViewGroup = rootLayout

    /**
     * The first child must be a ViewGroup, or the cast throws ClassCastException.
     */
    fun getTopContainer(): ViewGroup = rootLayout.getChildAt(0) as ViewGroup

    /**
     * Uses dragDownLayout when it is set, otherwise the last child; either one must be a
     * ViewGroup.
     */
    fun getBottomContainer(): ViewGroup =
        (dragDownLayout ?: rootLayout.getChildAt(rootLayout.childCount - 1)) as ViewGroup

    fun getParentContainer(): ViewGroup = rootLayout

    fun getBallView(): View = getFloatContainer()

    fun getIconView(): View = getLogoView()

    fun getCloseView(): View = getBackButton()

    /**
     * Null when the layout has no tv_contain_left view.
     */
    fun getHandleView(): View? = rootLayout.findViewById(R.id.tv_contain_left)

    fun getActivity(): Activity? = attachActivity

    fun show() {
        rootLayout.visibility = View.VISIBLE
    }

    /**
     * GONE removes the view from layout, but the window stays added.
     */
    fun hide() {
        rootLayout.visibility = View.GONE
    }

    /** Sets the window width. */
    fun setMode(width: Int) {
        layoutParams.width = width
        updateViewLayout()
    }

    /** Keeps the right edge in place before a collapse shrinks the window. */
    fun prepareCollapse() {
        if (!floatState.isLeft) {
            layoutParams.x = getScreenWidth() - dragArea.right - rootLayout.width
        }
    }

    companion object {
        private const val TAG = "FloatView"
    }
}
