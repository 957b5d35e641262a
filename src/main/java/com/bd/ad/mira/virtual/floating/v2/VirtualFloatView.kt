/*
 * Shows the floating ball overlay for a running virtual game, built on BaseFloatView and
 * registered with RecordManager for recording events. A four-value state (left or right side,
 * expanded or not) drives everything: updateState keeps the collapsed flag on the float config and
 * the FLAG_WATCH_OUTSIDE_TOUCH window flag in step with it. Button clicks flip the state through
 * toggleState, which runs the FloatAnimation, and then fire callback actions after a delay. A drag
 * puts the shadow in MOVE mode (onPositionChanged); onScrollChanged then picks the nearest side
 * and animates x to that edge, and settleDragState finishes the layout when the animation ends.
 * initViews must run first, because it binds the lateinit views and creates the presenter.
 * Settings arrive asynchronously through a binder callback and are applied on the main handler.
 */
package com.bd.ad.mira.virtual.floating.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bd.ad.mira.aidl.ISettingCallback
import com.bd.ad.mira.core.CoreManager
import com.bd.ad.mira.virtual.floating.FloatUtils
import com.bd.ad.mira.virtual.floating.ValueAnimatorHelper
import com.bd.ad.mira.virtual.floating.VirtualFloatingViewControl
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.mira.virtual.floating.v2.animation.FloatAnimation
import com.bd.ad.mira.virtual.floating.v2.animation.FloatAnimationImpl
import com.bd.ad.mira.virtual.floating.v2.layout.FloatLayoutHelper
import com.bd.ad.mira.virtual.floating.v2.presenter.FloatEntryHelper
import com.bd.ad.mira.virtual.floating.v2.presenter.FloatEventReporter
import com.bd.ad.mira.virtual.floating.v2.presenter.FloatPresenter
import com.bd.ad.mira.virtual.floating.v2.presenter.FloatPresenterImpl
import com.bd.ad.mira.virtual.floating.v2.util.FloatViewHelper
import com.bd.ad.mira.virtual.floating.v2.widget.FloatShadowView
import com.bd.ad.mira.virtual.floating.widget.CircleProgressBar
import com.bd.ad.v.game.center.common.floating.FloatViewManager
import com.bd.ad.mira.virtual.game.CurrentGame
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bd.ad.mira.virtual.record.GameActivityManager
import com.bd.ad.mira.virtual.record.RecordManager
import com.bd.ad.mira.virtual.record.RecordHash
import com.bd.ad.v.game.center.common.floating.BaseFloatView
import com.bd.ad.v.game.center.common.floating.EventTracker
import com.bd.ad.v.game.center.common.floating.FloatMenuReporter
import com.bd.ad.v.game.center.base.log.VLog
import com.mira.R

/**
 * Every lateinit view field is only valid after initViews has run bindViews; reading one earlier
 * throws UninitializedPropertyAccessException.
 */
class VirtualFloatView(mFloatConfig: EventTracker) : BaseFloatView(mFloatConfig), RecordManager.OnRecordListener {

    // region 1. Property
    private var isRecording: Boolean = false
    /**
     * Created at the end of bindViews and null until then, which is why the resume and pause
     * handlers use safe calls on it.
     */
    private var controller: FloatPresenter? = null
    /**
     * Records whether the gesture that began with the last ACTION_DOWN landed on the drag-down
     * list. The remaining events of that gesture reuse this answer instead of testing the position
     * again.
     */
    private var isTouchIntercepted: Boolean = false

    /**
     * Looked up in initViews before bindViews runs; its context is the one used by onFloatAttached
     * and dismissFloatView.
     */
    lateinit var shadowLayout: FloatShadowView
    lateinit var logoView: ImageView
    lateinit var rlIcon: RelativeLayout
    lateinit var rlDragDown: ConstraintLayout
    lateinit var tvCountDown: TextView
    lateinit var rlCountDown: RelativeLayout
    lateinit var circleProgressBar: CircleProgressBar
    lateinit var iconLottie: LottieAnimationView
    lateinit var clInFloatViewEntry: ConstraintLayout
    lateinit var iconInFloatViewEntry: ImageView
    lateinit var tvInFloatViewEntry: TextView
    lateinit var tvInFloatViewDragDown: TextView
    lateinit var lineStartDragDown: View
    lateinit var lineEndDragDown: View
    lateinit var rvListDragDown: RecyclerView
    /**
     * tvConfig, tvFinish and tvContainer are assigned the left-variant views in bindViews;
     * applySettings later replaces tvConfig's text and top icon.
     */
    lateinit var tvConfig: TextView
    lateinit var tvFinish: TextView
    lateinit var tvContainer: View
    /**
     * Written on the main thread by SettingCallback and null until the provider answers; while it
     * is null, dispatchFloatAction falls back to feedback.
     */
    private var settingModel: FloatingBallSettingModel? = null
    private val bounds = Rect()
    /**
     * The FloatAnimationImpl is built on first access through floatController, so it receives this
     * view only after construction has finished, not during field initialisation.
     */
    private val controllerLazy = lazy {
        FloatAnimationImpl(this)
    }
    private val floatController: FloatAnimation
        get() {
            return controllerLazy.value
        }
    /**
     * Starts as RIGHT_NORMAL. Change it only through updateState, so that the collapsed flag and
     * the outside-touch flag stay consistent with it.
     */
    private var state: FloatViewState = FloatViewState.RIGHT_NORMAL


    //endregion
    private val isExpanded: Boolean
        get() = state == FloatViewState.LEFT_EXPEND || state == FloatViewState.RIGHT_EXPEND

    /**
     * Example: moving to LEFT_EXPEND marks the config as not collapsed and sets
     * FLAG_WATCH_OUTSIDE_TOUCH, so taps outside the window reach this view. Any NORMAL state
     * clears that bit. Only windowParams changes here; nothing is pushed to the window.
     */
    private fun updateState(newState: FloatViewState) {
        state = newState
        getFloatConfig().setCollapsed(!isExpanded)
        if (isExpanded) {
            // 扩展的时候
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        } else {
            windowParams.flags = windowParams.flags and (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH.inv())
        }
    }


    // region 2. Override
    override fun initViews() {
        // The base class must inflate first, so that getRootLayout returns the layout that the
        // lookups below search.
        super.initViews()
        shadowLayout = getRootLayout().findViewById(R.id.shadow_layout_v2)
        bindViews()

        // Must run after bindViews, because bindFloatController hands over the presenter that
        // bindViews creates.
        onFloatAttached(shadowLayout.context)
    }

    override fun refreshLayout() {
        super.refreshLayout()
        // Reapplies windowParams to the root layout after the base refresh, then lays out the
        // children for the current side.
        getRootLayout().layoutParams = windowParams
        updateEdgeState()
    }

    /**
     * Rereads the side from FloatViewManager and applies it to the animation controller, the
     * state, the child layout and the shadow. Then it puts x flush against that edge. On the
     * right, for example, a screen width of 1080 with a right inset of 20 and a measured width of
     * 150 gives x = 1080 - 20 - 150 = 910.
     */
    private fun updateEdgeState() {
        // 更新 floatController 显示状态
        floatController.setLeft(FloatViewManager.getInstance().isAttachLeft())

        // 更新边缘状态
        if (FloatViewManager.getInstance().isAttachLeft()) {
            // A refresh keeps the current expansion and moves the state to the current side.
            updateState(if (isExpanded) FloatViewState.LEFT_EXPEND else FloatViewState.LEFT_NORMAL)
            FloatLayoutHelper.layoutLeft(this)
            // 手动设置阴影方向
            shadowLayout.setDrawMode(FloatShadowView.DrawMode.LEFT)
        } else {
            updateState(if (isExpanded) FloatViewState.RIGHT_EXPEND else FloatViewState.RIGHT_NORMAL)
            FloatLayoutHelper.layoutRight(this)
            // 手动设置阴影方向
            shadowLayout.setDrawMode(FloatShadowView.DrawMode.RIGHT)
        }

        // 更新水平位置
        val w = getScreenWidth()
        if (FloatViewManager.getInstance().isAttachLeft()) {
            windowParams.x = getEdgeRect().left
        } else {
            windowParams.x = w - getEdgeRect().right - getRootLayout().measuredWidth
        }
    }

    /**
     * The width is changed only when showOnLeft is true. When the ball is attached right, x is
     * recomputed so the window's right side stays at the inset (1080 - 200 - 20 = 860 for a width
     * of 200) and the window is updated. When attached left, nothing is pushed to the window here.
     */
    fun setWindowWidth(startWidth: Int, showOnLeft: Boolean) {
        if (showOnLeft) {
            windowParams.width = startWidth
        }
        if (!FloatViewManager.getInstance().isAttachLeft()) {
            val w = getScreenWidth()
            windowParams.x = w - startWidth - getEdgeRect().right
            updateWindowPosition()
        }
    }

    /**
     * 绑定子控件和点击事件
     */
    private fun bindViews() {
        // Only the left-variant feedback, finish and container views are looked up; they back
        // tvConfig, tvFinish and tvContainer.
        val tvFeedbackLeft = getRootLayout().findViewById<TextView>(R.id.tvFeedback_left)
        val tvFinishLeft = getRootLayout().findViewById<TextView>(R.id.tvFinish_left)
        val tvContainLeft = getRootLayout().findViewById<View>(R.id.tv_contain_left)
        logoView = getRootLayout().findViewById(R.id.ivIcon)
        rlIcon = getRootLayout().findViewById(R.id.rlIcon)
        rlDragDown = getRootLayout().findViewById(R.id.rlDragDown)
        rvListDragDown = getRootLayout().findViewById(R.id.rvListInFloatViewDragDown)
        tvCountDown = getRootLayout().findViewById(R.id.tvCountDown)
        circleProgressBar = getRootLayout().findViewById(R.id.civProgress)
        rlCountDown = getRootLayout().findViewById(R.id.rlCountDown)
        iconLottie = getRootLayout().findViewById(R.id.iconLottie)
        clInFloatViewEntry = getRootLayout().findViewById(R.id.clInFloatViewEntry)
        iconInFloatViewEntry = getRootLayout().findViewById(R.id.iconInFloatViewEntry)
        tvInFloatViewEntry = getRootLayout().findViewById(R.id.tvInFloatViewEntry)
        tvInFloatViewDragDown = getRootLayout().findViewById(R.id.tvInFloatViewDragDown)
        lineStartDragDown = getRootLayout().findViewById(R.id.lineStartDragDown)
        lineEndDragDown = getRootLayout().findViewById(R.id.lineEndDragDown)

        tvConfig = tvFeedbackLeft
        tvFinish = tvFinishLeft
        tvContainer = tvContainLeft

        // Toggles expansion, then runs the configured action 300 ms later (see
        // restoreFloatAfterDelay).
        tvConfig.setOnClickListener {
            restoreFloatAfterDelay()
        }
        tvFinish.setOnClickListener {
            scheduleHide()
        }


        // The static logo and its Lottie variant share the same snap-and-toggle behaviour.
        logoView.setOnClickListener {
            snapToEdge()
        }
        iconLottie.setOnClickListener {
            snapToEdge()
        }
        // Opens the configured entry and toggles expansion, as dismissFloatView does.
        clInFloatViewEntry.setOnClickListener {
            dismissFloatView()
        }

        //初始化浮窗Controller
        controller = FloatPresenterImpl(
            getFloatConfig().getContext(),
            this,
            floatController
        )
    }

    /**
     * Lets the window extend beyond the screen bounds. This class only ever adds this flag and
     * never clears it.
     */
    fun setLayoutNoLimits() {
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    val yPosition: Int
        get() = windowParams.y

    /**
     * Reports whether floatController is currently animating; the base class decides what a true
     * result means.
     */
    override fun isSnapEnabled(): Boolean {
        return floatController.isAnimating()
    }

    /**
     * 手指触发贴边
     */
    private fun snapToEdge() {
        if (FloatUtils.isFastClick()) {
            return
        }
        // A logo click is reported to the callback with a null argument when a callback exists.
        // The snap and toggle below still run when there is none.
        if (VirtualFloatingViewControl.get().getCallback() != null) {
            VirtualFloatingViewControl.get().getCallback().onLogoClick(null)
        }
        // The side comes from the current x. At density 3, dp2px(60f) is 180 px, so x = 100 snaps
        // left and x = 900 snaps right. Expansion is carried over, so toggleState then flips it on
        // the new side: RIGHT_NORMAL at x = 100 becomes LEFT_NORMAL and then LEFT_EXPEND.
        val targetState: FloatViewState = if (windowParams.x < dp2px(60f)) {
            FloatViewManager.getInstance().setAttachLeft(true)
            floatController.setLeft(true)
            if (isExpanded) {
                FloatViewState.LEFT_EXPEND
            } else {
                FloatViewState.LEFT_NORMAL
            }
        } else {
            FloatViewManager.getInstance().setAttachLeft(false)
            floatController.setLeft(false)
            if (isExpanded) {
                FloatViewState.RIGHT_EXPEND
            } else {
                FloatViewState.RIGHT_NORMAL
            }
        }
        updateState(targetState)

        //切换展开状态
        toggleState(300)

    }

    /**
     * 延时触发浮窗功能
     */
    private fun restoreFloatAfterDelay() {
        // A callback is required, since dispatchFloatAction sends its result there. The state
        // toggles first and the action fires 300 ms later, the same length as the toggle
        // animation.
        if (VirtualFloatingViewControl.get().getCallback() == null || FloatUtils.isFastClick()) {
            return
        }
        //切换展开状态
        toggleState(300)
        FloatViewHelper.runDelayed(this, Runnable {
            dispatchFloatAction()
        }, 300)
    }

    /**
     * 触发浮窗功能
     */
    private fun dispatchFloatAction() {
        // Priority order is circle first, then community (passing true when community_grade is 1),
        // otherwise feedback. A missing settings model also goes to feedback.
        if (VirtualFloatingViewControl.get().getCallback() == null) return

        settingModel?.let {
            if (it.isEnable_circle) {
                VirtualFloatingViewControl.get().getCallback()
                    .onCircleClick(settingModel)
            } else if (it.isEnable_community) {
                VirtualFloatingViewControl.get().getCallback()
                    .onCommunityClick(settingModel!!.community_grade == 1)
            } else {
                VirtualFloatingViewControl.get().getCallback()
                    .onFeedbackClick()
            }
        } ?: run {
            VirtualFloatingViewControl.get().getCallback()
                .onFeedbackClick()
        }

    }


    /**
     * 上报点击事件
     */
    fun reportFloatClick(type: String) {
        // After the fast-click guard, this notifies the callback if one is set and reports the
        // click with the package, activity model and record hash. It then stores the click type,
        // the activity prompt and the window position plus side in RecordManager.
        if (FloatUtils.isFastClick()) {
            return
        }
        VirtualFloatingViewControl.get()
            .getCallback()
            ?.onItemClick(type)

        FloatEventReporter.reportClick(
            getFloatConfig().getContext(),
            CurrentGame.get()?.getPackageName(),
            if (settingModel != null) settingModel!!.activityModel else null,
            type,
            RecordHash.getInstance().getHash()
        )

        RecordManager.getInstance().clickType = type
        RecordManager.getInstance().prompt =
            if (settingModel != null && settingModel!!.activityModel != null) settingModel!!.activityModel.prompt else null
        RecordManager.getInstance().setFloatPosition(
            windowParams.x,
            windowParams.y,
            FloatViewManager.getInstance().isAttachLeft()
        )
    }

    /**
     * 收起浮窗后触发结束操作
     */
    private fun scheduleHide() {
        // The toggle runs first; HideRunnable calls onFinishClick 600 ms later, twice the 300 ms
        // animation length.
        if (VirtualFloatingViewControl.get().getCallback() == null || FloatUtils.isFastClick()) {
            return
        }
        toggleState(300)
        FloatViewHelper.runDelayed(this, HideRunnable, 600)
    }

    /**
     * 展开且未在动画中时收起浮窗，宽度较小时只清除外部触摸监听
     */
    fun collapseIfNeeded() {
        if (isExpanded && !floatController.isAnimating() && !FloatUtils.isFastClick()) {
            // At density 3, dp2px(100f) is 300 px. A root 450 px wide animates closed. A root 250
            // px wide only drops the outside-touch flag and stays in its expanded state.
            if (getRootLayout().width > FloatUtils.dp2px(100f)) {
                toggleState(300)
            } else {
                windowParams.flags = windowParams.flags and (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH.inv())
            }
        }
    }


    //边界宽度设置
    fun setMaxWidth(maxWx: Int) {
        // There are two paths. If the ball is attached left, or maxWx is at least dp2px(70f) (210
        // px at density 3), the width is applied and x is aligned to the edge. Otherwise (a narrow
        // window on the right, such as maxWx 180), the window may pass the screen limits, the text
        // container width becomes 0, the shadow takes maxWx, and setWindowWidth sets the width and
        // the right-edge x.
        val isLeft = FloatViewManager.getInstance().isAttachLeft()
        if (isLeft || maxWx >= FloatUtils.dp2px(70f)) {
            windowParams.width = maxWx
            if (isLeft) {
                windowParams.x = getEdgeRect().left
            } else {
                windowParams.x =
                    getScreenWidth() - maxWx - getEdgeRect().right
            }
            updateWindowPosition()
            return
        }
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        val layoutParamsTv = tvContainer.layoutParams
        if (layoutParamsTv != null) {
            layoutParamsTv.width = 0
        }
        tvContainer.requestLayout()
        val layoutParamsShadow = shadowLayout.layoutParams
        if (layoutParamsShadow != null) {
            layoutParamsShadow.width = maxWx
        }
        shadowLayout.requestLayout()
        VLog.d(
            "Task|Float|VirtualFloatView",
            "setWindowMaxWidth：" + " 最大宽度：" + maxWx
        )
        setWindowWidth(maxWx, true)
        return
    }

    /**
     * This acts only while the shadow is in MOVE mode, which onPositionChanged sets during a drag.
     * When collapsed, the side is chosen by the window centre: x 600, width 150 and screen 1080
     * give 675 > 540, so right. animateToEdge then slides x over, and settleDragState runs when
     * the slide ends.
     */
    override fun onScrollChanged(h: Int, v: Int) {
        super.onScrollChanged(h, v)
        if (shadowLayout.drawMode != FloatShadowView.DrawMode.MOVE) return
        FloatViewManager.getInstance().saveMarginRate(windowParams.y, getRootLayout().height)
        if (!isExpanded) {
            if (windowParams.x + getRootLayout().width / 2 > getScreenWidth() / 2) {
                FloatViewManager.getInstance().setAttachLeft(false)
                floatController.setLeft(false)
            } else {
                FloatViewManager.getInstance().setAttachLeft(true)
                floatController.setLeft(true)
            }
            animateToEdge(300)
        }
        FloatBallReporter.reportShow(false, floatController.isLeft(), this)
    }

    /**
     * An expanded float keeps its layout. A collapsed one switches the shadow to MOVE (which gates
     * onScrollChanged), cancels the running animation, uses the moving layout, resets the shadow
     * offset and collapses its content.
     */
    override fun onPositionChanged(l: Int, t: Int, r: Int, b: Int) {
        super.onPositionChanged(l, t, r, b)
        bounds.setEmpty()
        if (isExpanded) return
        shadowLayout.setDrawMode(FloatShadowView.DrawMode.MOVE)
        floatController.cancelAnimation()
        FloatLayoutHelper.layoutMoving(this)
        if (shadowLayout.x != 0f) {
            //重置阴影位置，防止上次的位置影响
            shadowLayout.x = 0f
        }

        floatController.collapseContent()
    }

    /**
     * Passes the presenter created in bindViews, so this must run after bindViews or controller is
     * still null.
     */
    private fun bindFloatController(context: Context?) {
        FloatEntryHelper.bind(
            context, controller,
            this
        )
    }

    val settingModelValue: FloatingBallSettingModel?
        get() = settingModel

    /**
     * 当前设置是否带有活动
     */
    fun hasActivityModel(): Boolean {
        return settingModel?.activityModel != null
    }

    /**
     * The entry opens only when the shadow has a context, but the state toggles in either case.
     */
    private fun dismissFloatView() {
        if (FloatUtils.isFastClick()) {
            return
        }
        val context = shadowLayout.context
        if (context != null) {
            FloatEntryHelper.openEntry(
                settingModel, context
            )
        }
        toggleState(300)
    }

    /**
     * 展开时，落在下拉列表上的触摸交给列表处理
     */
    override fun interceptTouchEvent(event: MotionEvent?): Boolean {
        // While expanded, a touch that is not a continuation retests whether it lies on
        // rvListDragDown and stores the answer. Later non-DOWN events of a gesture that began on
        // the list return true without retesting, so the gesture stays claimed after it leaves the
        // list. When collapsed, this returns false and the flag is left untouched.
        if (isExpanded) {
            if (isTouchIntercepted && (event == null || event.action != MotionEvent.ACTION_DOWN)) {
                return true
            }
            isTouchIntercepted = FloatViewHelper.isTouchOnView(rvListDragDown, event)
            return isTouchIntercepted
        }
        return false
    }

    /**
     * Mirrors interceptTouchEvent and shares the same flag, so a DOWN reaching either method
     * refreshes the answer for the rest of the gesture.
     */
    override fun handleTouchEvent(event: MotionEvent?): Boolean {
        if (isExpanded) {
            if (isTouchIntercepted && (event == null || event.action != MotionEvent.ACTION_DOWN)) {
                return true
            }
            isTouchIntercepted = FloatViewHelper.isTouchOnView(rvListDragDown, event)
            return isTouchIntercepted
        }
        return false
    }

    // endregion

    // region 3. 内部动画
    /**
     * 切换展开/收起状态并执行动画
     */
    private fun toggleState(duration: Int) {
        // Flips expansion while keeping the side, updates the flags through updateState, then
        // animates. The when covers every enum value, so adding a state requires a branch here.
        updateState(
            when (state) {
                FloatViewState.LEFT_EXPEND -> FloatViewState.LEFT_NORMAL
                FloatViewState.LEFT_NORMAL -> FloatViewState.LEFT_EXPEND
                FloatViewState.RIGHT_EXPEND -> FloatViewState.RIGHT_NORMAL
                FloatViewState.RIGHT_NORMAL -> FloatViewState.RIGHT_EXPEND
            }
        )
        floatController.animate(duration)
    }

    /**
     * 以动画将浮窗移动到边缘
     */
    private fun animateToEdge(duration: Int) {
        // Animates windowParams.x from its current value to the edge x and pushes each frame to
        // the window. The second lambda receives the animator; if it is null, no end listener is
        // attached and settleDragState is not called.
        val left = FloatViewManager.getInstance().isAttachLeft()
        val edge = if (left) getLeftEdgeX() else getRightEdgeX()
        ValueAnimatorHelper.animate(windowParams.x, edge, duration, { x ->
            windowParams.x = x
            updateWindowPosition()
        }) { valueAnimator ->
            if (valueAnimator == null) return@animate

            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    settleDragState()
                }
            })
        }
    }

    // endregion

    private inner class SettingCallback : ISettingCallback.Stub() {
        /**
         * This AIDL callback can arrive off the main thread, so the model assignment and the view
         * updates are posted to the main handler.
         */
        override fun onSettingsLoaded(settings: FloatingBallSettingModel) {
            getMainHandler().post {
                settingModel = settings
                if (settingModel != null) {
                    applySettings(settingModel!!)
                }
            }
        }
    }

    /**
     * Settings are requested asynchronously and the presenter is bound. Show is reported once
     * right away with only the side. It is reported again 200 ms after the next shadow layout
     * pass, with the circle id and follow status, which default to "0" and false if settings have
     * not arrived. Last, this view registers as the record listener.
     */
    private fun onFloatAttached(context: Context?) {
        fetchSettings()
        bindFloatController(context)
        shadowLayout.post {
            FloatViewHelper.runDelayed(this, Runnable {
                FloatBallReporter.reportShow(
                    true,
                    FloatViewManager.getInstance()
                        .isAttachLeft(), this,
                    0, settingModel?.circle_id ?: "0", settingModel?.isFollowed ?: false
                )
            }, 200L)
        }
        FloatBallReporter.reportShow(true,
            FloatViewManager.getInstance().isAttachLeft(), this)
        RecordManager.getInstance().setRecordListener(this)
    }

    //region 4. Callback
    override fun onGameStateChanged(z: Boolean, i: Int, i2: Int) {
        // Clears the recording flag and reports the main menu against the top activity. When a top
        // activity exists, expansion is toggled 300 ms later.
        isRecording = false
        FloatMenuReporter.report("main_menu", this, GameActivityManager.getInstance().getTopActivity())
        if (GameActivityManager.getInstance()
                .getTopActivity() != null
        ) {
            postDelayed(Runnable {
                toggleState(300)
            }, 300)
        }
    }

    override fun onRecordingStarted() {
        // Setting this flag makes onActivityAttached and the delayed reattach check skip their
        // work.
        isRecording = true
        hide()
    }

    // endregion

    /**
     * 拉取浮窗设置数据
     */
    private fun fetchSettings() {
        // Without a current game, no request is made and settingModel stays null. The binder
        // travels inside the bundle, so the provider side can answer later through
        // onSettingsLoaded.
        val prefs: CurrentGame = CurrentGame.get() ?: return
        val callback = SettingCallback()
        val extras = Bundle()
        extras.putBinder("CALL_BACK_BINDER", callback)
        extras.putString("PACKAGE_NAME", prefs.getPackageName())
        ProviderCaller.call(CoreManager.get().getHostContext(), "GAME_FLOATING_BALL_SETTING", "GET_SETTING", extras)
    }

    /**
     * The !! requires a non-null setting; the only caller passes the non-null model. tvConfig
     * takes the circle label first; otherwise, when community is enabled, it calls
     * prepareCommunity and takes the user label. With neither enabled, the label is left as it
     * was.
     */
    private fun applySettings(setting: FloatingBallSettingModel?) {

        //是否开启混合分享（图片+视频）
        RecordManager.getInstance().setEnableBothUgcSharingWay(setting!!.isEnableBothUgcSharingWay)
        floatController.setCircleInfo(setting.getCircle_id(), setting.isFollowed)

        //更新 view
        if (setting.isEnable_circle) {
            tvConfig.setText("游戏圈")
            val img = ContextCompat.getDrawable(
                tvConfig.getContext(),
                R.mipmap.virtual_icon_game_circle
            )
            tvConfig.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
        } else if (setting.isEnable_community) {
            CurrentGame.get()?.prepareCommunity()
            tvConfig.setText(R.string.v_float_user)
            val img = ContextCompat.getDrawable(
                tvConfig.getContext(),
                R.mipmap.virtual_icon_user
            )
            tvConfig.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
        }
    }

    // region 5. Listener
    override fun onActivityAttached(activity: Activity, isPhoneFloat: Boolean) {
        // While recording, the float is not attached to newly attached activities.
        if (isRecording) {
            VLog.d("Task|Float|VirtualFloatView", "isRecording skip attach")
            return
        }
        super.onActivityAttached(activity, isPhoneFloat)
        scheduleAttachCheck(activity)
    }

    /**
     * Calls only the base attach, skipping the override's recording check and its
     * scheduleAttachCheck.
     */
    private fun attachActivitySuper(activity: Activity, isPhoneFloat: Boolean) {
        super.onActivityAttached(activity, isPhoneFloat)

    }

    /**
     * 类名以 com.apportable 开头的 Activity，5 秒后若仍未结束，则重新挂载浮窗
     */
    private fun scheduleAttachCheck(activity: Activity) {
        // Only activities whose class name starts with com.apportable are rechecked. After 5000
        // ms, if not recording and the activity is neither finishing nor destroyed, the float is
        // detached and attached again.
        if(!activity.javaClass.getName().toString().startsWith("com.apportable"))return
        // The posted runnable holds the activity for 5000 ms and checks its state only when it
        // runs.
        getMainHandler().postDelayed(Runnable {
            if (!isRecording && !activity.isFinishing() && !activity.isDestroyed()) {
                this@VirtualFloatView.detachActivity(activity)
                // This calls the base attach directly. That does not schedule another check, so
                // the reattach cannot loop.
                attachActivitySuper(activity, false)
            }
        }, 5000L)
    }

    override fun onActivityDetached(activity: Activity, isPhoneFloat: Boolean) {
        super.onActivityDetached(activity, isPhoneFloat)


    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        // Forwards resume to the presenter; pause below does the same with onPause.
        controller?.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)

        controller?.onPause()
    }

    //endregion
    private fun settleDragState() {
        // Runs when the edge animation ends. It fixes the shadow side and a collapsed state for
        // that side (the right side also calls markRightSide). When the animation controller asks
        // for it, it schedules content expand and collapse, both 1000 ms later. Last, it lays out
        // the children for the side.
        if (FloatViewManager.getInstance().isAttachLeft()) {
            shadowLayout.setDrawMode(FloatShadowView.DrawMode.LEFT)
            updateState(FloatViewState.LEFT_NORMAL)
        } else {
            FloatViewManager.getInstance().markRightSide()
            shadowLayout.setDrawMode(FloatShadowView.DrawMode.RIGHT)
            updateState(FloatViewState.RIGHT_NORMAL)
        }
        if (floatController.needsCollapse()) {
            // 延迟 1000ms 执行
            floatController.expandContentDelayed(1000)
            floatController.collapseContentDelayed(1000)
        }
        if (FloatViewManager.getInstance().isAttachLeft()) {
            FloatLayoutHelper.layoutLeft(this)
        } else {
            FloatLayoutHelper.layoutRight(this)
        }
    }

    /**
     * A single shared runnable; scheduleHide posts it only after confirming that a callback is
     * registered.
     */
    private object HideRunnable : Runnable {
        override fun run() {
            VirtualFloatingViewControl.get()
                .getCallback()
                .onFinishClick()
        }
    }

    /**
     * Side combined with expansion; the two EXPEND values are the expanded states that isExpanded
     * checks for.
     */
    enum class FloatViewState {
        LEFT_NORMAL,
        LEFT_EXPEND,
        RIGHT_NORMAL,
        RIGHT_EXPEND
    }

    companion object
}
