/*
 * Draws a floating ball over a game activity. It shows a guide tip and a one-time pulse animation,
 * snaps to the nearest screen edge after a drag, and switches between a static icon and a looping
 * Lottie icon depending on task data. At inflate time, initPlugin registers this view as the
 * record-ball listener, asks the host for task info and ball settings over provider calls that
 * carry Binder callbacks, and checks whether the video plugin is ready. Binder callbacks store
 * their data and then post the view work to the handler. Clicks send a task-binder update, and the
 * host's answer through TaskCallback leads to the menu, recording or cleanup flows. The paused
 * flag, set while the record ball is shown, blocks attach; clickLocked blocks clicks during the
 * snap animation; hasInteracted and menuReported make the pulse and the show report happen once.
 */
package com.bd.ad.mira.virtual.floating.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bd.ad.mira.ad.floatball.FloatingBallAdManager
import com.bd.ad.mira.game.GameFloatingBallInterface
import com.bd.ad.mira.aidl.GameTaskInfoInterface
import com.bd.ad.mira.process.HashManager
import com.bd.ad.mira.utils.ReportBroadcaster
import com.bd.ad.mira.virtual.floating.FloatingUtils
import com.bd.ad.mira.virtual.floating.FloatingViewCallback
import com.bd.ad.mira.virtual.floating.VirtualFloatingViewControl
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel
import com.bd.ad.mira.virtual.floating.v2.callback.MissionRequester
import com.bd.ad.mira.virtual.game.GameServiceManager
import com.bd.ad.mira.virtual.record.GameActivityManager
import com.bd.ad.mira.virtual.record.RecordBallManager
import com.bd.ad.mira.virtual.record.RecordController
import com.bd.ad.mira.virtual.record.RecordManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.window.WindowCallbackWrapper
import com.bd.ad.v.game.center.common.base.window.WindowFocusListener
import com.bd.ad.v.game.center.common.floating.FloatConfig
import com.bd.ad.v.game.center.common.floating.FloatView
import com.bd.ad.v.game.center.common.floating.FloatViewManager
import com.bd.ad.v.game.center.common.floating.animation.ViewAnimationHelper
import com.bd.ad.v.game.center.common.floating.display.FloatViewDisplayer
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bd.ad.v.game.center.common.util.dp
import com.mira.R

/**
 * V2 悬浮球 View 层：提示文案、自动动效、吸边、任务图标、录制/菜单入口。
 */
class FloatingBallView2(floatConfig: FloatConfig) : FloatView(floatConfig), RecordBallManager.RecordBallListener {

    companion object {
        private const val TAG = "VirtualFloatViewV2"
    }

    // ==================== Views ====================

    private var iconView: ImageView? = null
    /**
     * Shown instead of iconView when any mission has status 1; updateTaskIcon always toggles the
     * two views together, so only one of them is visible.
     */
    private var iconLottieView: LottieAnimationView? = null
    /**
     * Visible at inflate only when guide tips are enabled; hidden 3s after each attach, and hidden
     * at once on touch down or on a dismiss request.
     */
    private var tipsView: View? = null
    /**
     * The clickable part of the ball; the pulse and fade animations change its scale and alpha,
     * and onDragStart restores the alpha to 1.0.
     */
    private var container: View? = null

    /**
     * The pulse sequence built by startBallAnimation; it is cancelled before a new one starts, on
     * touch down and on drag start.
     */
    private var setAnimator: AnimatorSet? = null
    /**
     * Holds the running fade from fadeTipsRunnable so that a drag or a new snap can cancel it.
     */
    private var currentAnimator: Animator? = null

    // ==================== 状态 ====================

    /** 通过 Binder 回调推送的悬浮球设置 */
    private var settingModel: FloatingBallSettingModel? = null

    /** 吸边动画进行中，期间忽略点击 */
    private var clickLocked: Boolean = false

    /** 录制球显示期间为 true，此时不再 attach */
    private var paused: Boolean = false

    /** 视频插件是否已就绪 */
    private var pluginReady: Boolean = false

    /**
     * Follows pause and resume so that focus losses caused by a background switch do not trigger a
     * re-attach.
     */
    private var activityPaused: Boolean = false

    /**
     * Created lazily and reused, so GET_TASK and UPDATE_TASK_BINDER both register the same Binder
     * object.
     */
    private var taskCallback: TaskCallback? = null
    /**
     * Stays "first" until the first drag ends, then becomes "after_move"; it is sent as show_type
     * in every report model.
     */
    private var showType: String = "first"

    /** 自动动效是否已执行过 */
    private var hasInteracted: Boolean = false

    /** 展示埋点只上报一次 */
    private var menuReported: Boolean = false

    /** 上次请求任务的时间（elapsedRealtime） */
    private var lastCheckTime: Long = 0
    /**
     * The last task model received; its mission count is reported as reward_num, which is 0 while
     * it is null.
     */
    private var taskModel: VirtualFloatTaskModel? = null

    // ==================== Runnables ====================

    private val hideTipsRunnable = Runnable { tipsView?.visibility = View.GONE }
    /**
     * Fades the container from alpha 1.0 to 0.5 over 500ms; animateToEdge posts it 1s after a snap
     * ends.
     */
    private val fadeTipsRunnable =
        Runnable {
            container?.let { container ->
                val ani = ObjectAnimator.ofFloat(container, "alpha", 1.0f, 0.5f).setDuration(500)
                // Cancelling an Animator calls onAnimationCancel and then onAnimationEnd, so a
                // cancelled fade restores alpha 1.0 and also clears currentAnimator.
                ani.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        this@FloatingBallView2.container?.alpha = 1.0f
                    }
                })
                currentAnimator = ani
                currentAnimator?.start()
            }
        }

    /** 2s 后执行一次提示动效（只执行一次） */
    private val showTipsRunnable =
        Runnable {
            // Check-then-set guard: even if onAttached posts this again, the pulse runs at most
            // once per instance.
            if (hasInteracted) return@Runnable
            hasInteracted = true
            startBallAnimation()
        }

    private val reAttachRunnable =
        Runnable {
            // Runs 200ms after a focus loss, so the activity may have regained focus or been
            // destroyed in the meantime; each case is checked again here.
            val activity = attachActivity
            if (activity != null) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (activity.hasWindowFocus()) {
                        VLog.d(TAG, "reAttachRunnable： 焦点回调activity有焦点，不用置顶，return")
                    } else {
                        VLog.i(TAG, "reAttachRunnable： 开始置顶activity")
                        // Detaching and attaching again re-adds the ball to the activity's window,
                        // which places it above whatever took focus.
                        detach(activity)
                        attach(activity)
                    }
                } else {
                    VLog.d(TAG, "reAttachRunnable： 焦点回调activity已经destroy了，return")
                }
            }
        }

    // ==================== 初始化 ====================

    override fun inflateContentViews() {
        // The super call must inflate rootLayout before the lookups below can find their views.
        super.inflateContentViews()
        iconView = rootLayout.findViewById(R.id.iv_floating_icon)
        iconLottieView = rootLayout.findViewById(R.id.iconLottie)
        container = rootLayout.findViewById(R.id.fl_floating_container)
        container?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignored while the snap animation is moving the ball; animateToEdge sets and
                    // clears this flag.
                    if (clickLocked) {
                        return
                    }
                    FloatViewManager.getInstance().onBallClicked()

                    // 点击上报
                    val reportModel = buildReportModel()
                    val floatingViewControl = VirtualFloatingViewControl.get()
                    val callback: FloatingViewCallback? = floatingViewControl.getCallback()
                    if (callback != null) {
                        callback.onFloatReport(reportModel)
                    }

                    val c = container?.context
                    if (c != null) {
                        // The host's reply comes back through TaskCallback: onTaskInfo refreshes
                        // the icon, onTaskEmpty opens the menu, and onTaskBinderUpdated stops
                        // recording or clears.
                        sendTaskBinderUpdate(c)
                    }
                }
            },
        )
        tipsView = rootLayout.findViewById(R.id.iv_floating_tips)
        // The same preference also forces the ball to the left edge in setupLayoutParams.
        tipsView?.visibility = if (applyDefaultFlags()) View.VISIBLE else View.GONE
        // A null context skips all of initPlugin, so neither the listener nor the requests are
        // registered.
        initPlugin(container?.context)
    }

    private fun initPlugin(context: Context?) {
        // Registration and both host requests run before the readiness query, so an exception
        // thrown by that query does not stop them.
        if (context != null) {
            // 注册录制球回调
            RecordBallManager.getInstance().setListener(this)

            // 请求任务信息
            requestTaskInfo(context)
            // 请求悬浮球设置
            fetchGameSetting(context)
            try {
                // 查询视频插件是否就绪
                val bundle =
                    ProviderCaller.call(context, "PLUGIN_TO_HOST_PROVIDER", "video_plugin_ready", null)
                // If the bundle is missing or has no key, this is false, and handleGameAction then
                // shows the "resources preparing" toast instead of acting. An exception also
                // leaves the flag false.
                pluginReady = bundle?.getBoolean("plugin_ready", false) ?: false
                VLog.d(TAG, "isNeedShow $pluginReady $bundle")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ==================== FloatView 回调 ====================

    override fun onAttached(
        activity: Activity,
        jobOnDrag: Boolean,
    ) {
        // 文案显示 3s 后自动隐藏
        handler.removeCallbacks(hideTipsRunnable)
        // Removing before posting restarts the 3s timer on each re-attach instead of stacking hide
        // calls.
        handler.postDelayed(hideTipsRunnable, 3000)
        // 2s 后执行一次提示动效
        handler.removeCallbacks(showTipsRunnable)
        // A pending pulse is always removed, and it is posted again only if it has never run, so
        // repeated attaches within 2s still give one pulse.
        if (!hasInteracted) {
            handler.postDelayed(showTipsRunnable, 2000)
        }

        // 展示埋点，仅上报一次
        if (!menuReported) {
            // The flag is set before building the report, so this show event is sent once for the
            // life of the view.
            menuReported = true
            val reportModel = buildReportModel()
            ReportBroadcaster.sendFloatEvent("game_menu_show", reportModel)
        }
    }

    override fun attach(
        activity: Activity,
        jobOnDrag: Boolean,
    ) {
        // While the record ball is shown, attach does nothing; onBallPositionChanged clears the
        // flag and shows the ball again.
        if (paused) {
            return
        }
        // Order matters: the base class attaches first, then createRootLayout may schedule a
        // delayed re-attach, and hookWindowCallback installs the focus listener that drives
        // reAttachRunnable.
        super.attach(activity, jobOnDrag)
        createRootLayout(activity)
        hookWindowCallback(activity)
    }

    override fun setupLayoutParams() {
        super.setupLayoutParams()
        val screenWidth = this.screenWidth
        var attachLeft = FloatViewManager.getInstance().isAttachLeft()
        // When guide tips are shown, left attachment is forced and saved, so the tip is always
        // laid out at the left edge.
        if (applyDefaultFlags()) {
            FloatViewManager.getInstance().setAttachLeft(true)
            attachLeft = true
        }
        if (attachLeft) {
            layoutParams.x =
                dragArea.left + 6.dp
        } else {
            // For example, with screenWidth 1080, dragArea.right 0, measuredWidth 150 and a 6dp
            // inset of 18px, x = 1080 - 0 - 150 - 18 = 912.
            layoutParams.x =
                screenWidth - dragArea.right - rootLayout.measuredWidth - 6.dp
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        activityPaused = false
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        activityPaused = true
    }

    override fun fixXPosition() {
        // The side is chosen by a fixed 300px threshold on x, not by the screen middle: x = 250
        // goes to the left inset, and x = 800 goes to the right inset.
        if (layoutParams.x < 300) {
            layoutParams.x = dragArea.left + 6.dp
        } else {
            // The measured width is used when the view has not been laid out yet and its width is
            // still 0.
            val w =
                if (rootLayout.width > 0) rootLayout.width else rootLayout.measuredWidth
            layoutParams.x = screenWidth - dragArea.right - w - 6.dp
        }
        // The position is clamped after choosing the side, so the edge formula cannot push the
        // ball out of bounds before the layout update.
        clampPosition()
        updateViewLayout()
    }

    private fun startBallAnimation() {
        container?.let { container ->
            setAnimator?.cancel()
            // 缩放动效
            val scaleAni =
                ObjectAnimator.ofPropertyValuesHolder(
                    container,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.33f, 1.0f, 1.33f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.33f, 1.0f, 1.33f, 1.0f),
                )
            // Two pulses up to 1.33x and back within 2s, at a linear rate.
            scaleAni.duration = 2000
            scaleAni.interpolator = LinearInterpolator()
            // 透明度渐变
            val alphaAni = ObjectAnimator.ofFloat(container, "alpha", 1.0f, 0.5f)
            alphaAni.duration = 500
            alphaAni.interpolator = LinearInterpolator()
            // 吸边位置
            val pos = layoutParams.x
            val posAni =
                if (FloatViewManager.getInstance().isAttachLeft()) {
                    // Moving 6dp toward the edge cancels the 6dp inset used by setupLayoutParams,
                    // so the ball ends flush with the drag area.
                    ValueAnimator.ofInt(
                        0,
                        (-6).dp,
                    )
                } else {
                    ValueAnimator.ofInt(
                        0,
                        6.dp,
                    )
                }
            posAni.duration = 100
            posAni.interpolator = DecelerateInterpolator()
            posAni.addUpdateListener { animation ->
                val value = (animation.animatedValue as? Int) ?: 0
                layoutParams.x = pos + value
                updateViewLayout()
            }
            val posSet = AnimatorSet()
            // before() is called on the builder of scaleAni, so the alpha and position animations
            // both start after the 2s scale and run together; the whole sequence lasts about 2.5s.
            posSet.play(scaleAni).before(alphaAni).before(posAni)
            posSet.addListener(
                object : AnimatorListenerAdapter() {
                    // AnimatorSet.cancel also calls onAnimationEnd, so a touch down or drag start
                    // during the pulse still applies this final state: normal scale, half alpha,
                    // and flush to the edge.
                    override fun onAnimationEnd(animation: Animator) {
                        setAnimator = null
                        this@FloatingBallView2.container?.scaleX = 1.0f
                        this@FloatingBallView2.container?.scaleY = 1.0f
                        this@FloatingBallView2.container?.alpha = 0.5f
                        if (FloatViewManager.getInstance().isAttachLeft()) {
                            layoutParams.x = dragArea.left
                        } else {
                            layoutParams.x = screenWidth - dragArea.right - rootLayout.measuredWidth
                        }
                        updateViewLayout()
                    }
                },
            )
            setAnimator = posSet
            setAnimator?.start()
        }
    }

    // ==================== 配置：偏好 flags ====================

    /**
     * 是否显示引导提示文案
     */
    private fun applyDefaultFlags(): Boolean = FloatViewManager.getInstance().isShowGuideTips()

    // ==================== 拖拽 hook ====================

    override fun onTouchDown(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN hides the tip and stops the pulse. The method returns false, so the
        // base class still handles the drag or click.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(hideTipsRunnable)
            hideTipsRunnable.run()
            setAnimator?.cancel()
        }
        return false
    }

    override fun onDragStart(
        x: Int,
        y: Int,
    ) {
        // Dragging stops both the pulse and the fade, restores full alpha, and drops any fade
        // queued by an earlier snap.
        super.onDragStart(x, y)
        setAnimator?.cancel()
        currentAnimator?.cancel()
        container?.alpha = 1.0f
        handler.removeCallbacks(fadeTipsRunnable)
    }

    override fun onDismissRequested() {
        super.onDismissRequested()
        handler.removeCallbacks(hideTipsRunnable)
        hideTipsRunnable.run()
    }

    /**
     * 拖拽结束：记录位置与靠边方向，然后吸边
     */
    override fun onTouchDragEnd(
        x: Int,
        y: Int,
    ) {
        super.onTouchDragEnd(x, y)
        // From here on, every report model carries "after_move" as its show type.
        showType = "after_move"

        // Saves the vertical position as a rate relative to the ball height.
        FloatViewManager.getInstance().saveMarginRate(layoutParams.y, rootLayout.height)

        // The side is decided by the ball's center: with screenWidth 1080, x = 500 and width 150,
        // the center is 575, which is more than 540, so the ball attaches right.
        if (layoutParams.x + rootLayout.width / 2 > screenWidth / 2) {
            FloatViewManager.getInstance().setAttachLeft(false)
        } else {
            FloatViewManager.getInstance().setAttachLeft(true)
        }
        animateToEdge()
    }

    // ==================== 吸边动画 ====================

    private fun animateToEdge() {
        // The target uses the base class limits dragLeft and rightLimit, not the 6dp-inset
        // formulas used elsewhere.
        val target = if (FloatViewManager.getInstance().isAttachLeft()) dragLeft() else rightLimit()
        ViewAnimationHelper.animateIntValueWithConsumer(
            layoutParams.x,
            target,
            300,
            object : ViewAnimationHelper.IntUpdateListener {
                override fun onAnimatorUpdate(value: Int) {
                    layoutParams.x = value
                    updateViewLayout()
                    // Set on every frame and cleared only when the animation ends, so clicks are
                    // ignored for the whole 300ms snap.
                    clickLocked = true
                }
            },
            object : ViewAnimationHelper.AnimatorConsumer {
                override fun consume(animator: Animator?) {
                    animator?.addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                clickLocked = false
                                // Any running fade is cancelled and a fresh one is queued, so the
                                // ball fades 1s after it settles.
                                currentAnimator?.cancel()
                                handler.removeCallbacks(fadeTipsRunnable)
                                handler.postDelayed(fadeTipsRunnable, 1000)
                                // 移动埋点
                                val reportModel = buildReportModel()
                                ReportBroadcaster.sendFloatEvent("game_menu_move", reportModel)
                            }
                        },
                    )
                }
            },
        )
    }

    // ==================== 录制 & 菜单回调 ====================

    private fun fetchGameSetting(context: Context) {
        val gsManager = GameServiceManager.getInstance()
        gsManager?.let {
            val packageName = gsManager.packageName
            if (packageName != null) {
                val bundle = Bundle()
                // A new SettingCallback is created for each call; its reply is applied on the
                // handler thread.
                bundle.putBinder("CALL_BACK_BINDER", SettingCallback())
                bundle.putString("PACKAGE_NAME", packageName)
                ProviderCaller.call(
                    context,
                    "GAME_FLOATING_BALL_SETTING",
                    "GET_SETTING",
                    bundle,
                )
            }
        }
    }

    private fun requestTaskInfo(context: Context) {
        val gsManager = GameServiceManager.getInstance()
        gsManager?.let {
            val packageName = gsManager.packageName
            if (packageName != null) {
                val bundle = Bundle()
                // Lazily creating the callback here shares one Binder with sendTaskBinderUpdate.
                if (taskCallback == null) {
                    taskCallback = TaskCallback()
                }
                bundle.putBinder("CALL_BACK_BINDER", taskCallback)
                bundle.putString("PACKAGE_NAME", packageName)
                ProviderCaller.call(
                    context,
                    "GAME_TASK_INFO",
                    "GET_TASK",
                    bundle,
                )
            }
        }
    }

    private fun sendTaskBinderUpdate(context: Context) {
        val gsManager = GameServiceManager.getInstance()
        gsManager?.let {
            val packageName = gsManager.packageName
            if (packageName != null) {
                val bundle = Bundle()
                if (taskCallback == null) {
                    taskCallback = TaskCallback()
                }
                bundle.putBinder("CALL_BACK_BINDER", taskCallback)
                bundle.putString("PACKAGE_NAME", packageName)
                ProviderCaller.call(
                    context,
                    "GAME_TASK_INFO",
                    "UPDATE_TASK_BINDER",
                    bundle,
                )
            }
        }
    }

    private fun handleGameAction(actionSource: String) {
        // Until the video plugin reports ready, the action is refused with a short toast and
        // nothing else happens.
        if (!pluginReady) {
            container?.context?.let {
                Toast.makeText(
                    it,
                    "资源准备中，请稍后重试",
                    Toast.LENGTH_SHORT,
                ).show()
            }
            return
        }
        val isFullscreen = FloatingUtils.isFullscreen()
        // In fullscreen nothing happens; otherwise an active recording gets this action source,
        // and if no recording is active the main menu opens.
        if (!isFullscreen) {
            // An empty package name is passed on when no game service manager exists.
            val packageName = GameServiceManager.getInstance()?.packageName ?: ""
            if (RecordManager.isRecording(packageName)) {
                RecordManager.getController(packageName).startRecordingWithType(actionSource)
            } else {
                openMainMenu(actionSource)
            }
        }
    }

    private fun openMainMenu(actionSource: String) {
        val recordBallManager = RecordBallManager.getInstance()
        // The source, the activity prompt and the ball position are handed over so the record ball
        // can open next to this ball on the same side.
        recordBallManager.actionSource = actionSource // 设置来源
        recordBallManager.floatingBallPrompt = settingModel?.activityModel?.prompt // 设置活动文案
        val x = layoutParams.x
        val y = layoutParams.y
        val isAttachLeft = FloatViewManager.getInstance().isAttachLeft()
        recordBallManager.processAction(x, y, isAttachLeft)
    }

    // ==================== RecordBallListener ====================

    override fun onBallShown() {
        // While the record ball is visible this ball is hidden, and paused makes any attach a
        // no-op.
        paused = true
        hideFloatView()
    }

    override fun onBallPositionChanged(
        isLeft: Boolean,
        x: Int,
        y: Int,
    ) {
        // Clearing paused before showing lets the displayer's attach go through again.
        paused = false
        val gameActivity = GameActivityManager.getInstance().activity
        FloatViewDisplayer.show("main_menu", this, gameActivity)
    }

    private inner class SettingCallback : GameFloatingBallInterface.Stub() {
        /**
         * Runs on a Binder thread: the model is stored right away, and applying it is posted to
         * the handler.
         */
        override fun updateFloatingBall(model: FloatingBallSettingModel) {
            settingModel = model
            settingModel?.let {
                handler.post(
                    object : Runnable {
                        override fun run() =
                            applySettingModel(
                                it,
                            )
                    },
                )
            }
        }
    }

    private inner class TaskCallback : GameTaskInfoInterface.Stub() {
        override fun onTaskInfo(model: VirtualFloatTaskModel) {
            // Both the model update and the icon change run on the handler thread because they
            // touch views.
            handler.post(
                Runnable {
                    applyTaskModel(model)
                    updateTaskIcon(model)
                },
            )
        }

        override fun onTaskEmpty() {
            // An empty task list opens the game menu after 500ms, with "game_menu" as the action
            // source.
            handler.postDelayed(Runnable { handleGameAction("game_menu") }, 500)
        }

        override fun onTaskBinderUpdated() {
            handler.post(
                Runnable {
                    // Outside fullscreen, this stops an active recording or, if none is active,
                    // asks the floating view callback to clear.
                    cancelAnimator()
                },
            )
        }
    }

    private fun applySettingModel(model: FloatingBallSettingModel) {
        FloatingBallAdManager.getInstance().updateSetting(model)
        val instance = RecordBallManager.getInstance()
        instance.setSharingWay(model.ugcSharingWay)
        // A missing activity model falls back to id 0 and an empty name.
        instance.activityId = model.activityModel?.id ?: 0L
        instance.activityName = model.activityModel?.name ?: ""

        // Auto recording is off when the setting is missing.
        val enable = model.autoRecordingSetting?.isEnableAutoRecording ?: false
        val gsManager = GameServiceManager.getInstance()
        val packageName = if (gsManager != null) gsManager.packageName else null
        RecordManager.setAutoRecording(packageName, enable)
        // The listener and the auto-recording setting go only to a controller that is already
        // recording: a record-type event opens the menu, and a finished recording clears
        // resources.
        if (RecordManager.isRecording(packageName)) {
            val controller = RecordManager.getController(packageName)
            controller.setListener(
                object : RecordController.Listener {
                    override fun onRecordType(type: String) {
                        openMainMenu(type)
                    }

                    override fun onRecordDone() {
                        releaseResources()
                    }
                },
            )
            controller.setAutoRecordingSetting(model.autoRecordingSetting)
        }
    }

    private fun releaseResources() {
        val floatingViewControl = VirtualFloatingViewControl.get()
        val callback: FloatingViewCallback? = floatingViewControl.getCallback()
        // Nothing happens when no FloatingViewCallback is registered.
        callback?.onClear()
    }

    private fun cancelAnimator() {
        val isFullscreen = FloatingUtils.isFullscreen()
        if (!isFullscreen) {
            val packageName = GameServiceManager.getInstance()?.packageName ?: ""
            if (RecordManager.isRecording(packageName)) {
                RecordManager.getController(packageName).stopRecording()
            } else {
                releaseResources()
            }
        }
    }

    private fun createRootLayout(activity: Activity) {
        val className = activity.javaClass.name
        // Activities whose class name has this prefix are attached again 5s later.
        if (className.startsWith("com.apportable")) {
            // 这类 Activity 延迟 5s 后重新 attach
            handler.postDelayed(
                Runnable {
                    // Skipped while paused, or once the activity is finishing or destroyed.
                    if (!paused && !activity.isFinishing && !activity.isDestroyed) {
                        detach(activity)
                        // super.attach skips this class's paused check, this method and the window
                        // hook, so the delayed re-attach does not schedule itself again.
                        super.attach(activity, false)
                    }
                },
                5000,
            )
        }
    }

    private fun hookWindowCallback(activity: Activity) {
        VLog.d(TAG, "handleGameNewWindow： $activity")
        val window = activity.window

        val oldCallback = window.callback
        val existingWrapper =
            if (oldCallback is WindowCallbackWrapper) oldCallback else null
        // A window whose callback is already a WindowCallbackWrapper is left as it is, so repeated
        // attaches do not nest wrappers.
        if (existingWrapper == null) {
            val windowCallbackWrapper = WindowCallbackWrapper(oldCallback)
            windowCallbackWrapper.setWindowFocusListener(
                object : WindowFocusListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        VLog.d(TAG, "onWindowFocusChanged： 【回调开始】焦点回调activity:$activity,hasFocus=$hasFocus")
                        VLog.d(TAG, "onWindowFocusChanged： 当前attach的activity:$attachActivity")
                        // 校验回调是否有效
                        if (activity != attachActivity) {
                            VLog.d(TAG, "onWindowFocusChanged： 焦点回调activity和当前attach的Activity不同，return")
                        } else if (activityPaused) {
                            // 已经 paused 则 return，可能是前后台切换
                            VLog.d(TAG, "onWindowFocusChanged： 焦点回调activity已经pause了，可能是前后台切换，return")
                        } else if (activity.isFinishing || activity.isDestroyed) {
                            VLog.d(TAG, "onWindowFocusChanged： 焦点回调activity已经destroy了，return")
                        } else {
                            // Only a loss of focus schedules a re-attach, and only when re-attach
                            // is not disabled.
                            if (!hasFocus && !FloatingUtils.isReAttachDisabled()) {
                                VLog.d(TAG, "onWindowFocusChanged： 异步200ms重新置顶悬浮球")
                                handler.postDelayed(reAttachRunnable, 200)
                            }
                        }
                    }
                },
            )
            activity.window.callback = windowCallbackWrapper
        }
    }

    // ==================== 埋点 buildReportModel ====================

    /**
     * 构造悬浮球上报模型
     */
    private fun buildReportModel(): VirtualFloatReportModel {
        val game_id = HashManager.getInstance().hash
        val model = VirtualFloatReportModel(game_id)
        model.screen_type = if (FloatViewManager.getInstance().landscape) "horizontal" else "vertical"
        model.location = if (FloatViewManager.getInstance().isAttachLeft()) "left" else "right"
        model.height = layoutParams.y
        // screen_height is filled with the short side of the screen.
        model.screen_height = FloatViewManager.getInstance().getShortSide()
        model.pkg_name = FloatViewManager.getInstance().launchKey
        model.show_type = showType
        model.reward_num = taskModel?.missions?.size ?: 0
        return model
    }

    private fun applyTaskModel(model: VirtualFloatTaskModel?) {
        if (model != null) {
            this.taskModel = model
            // The model is stored even when it has no missions, so reward_num reflects the latest
            // data.
            if (model.missions.isNullOrEmpty()) {
                return
            }
            // Only a first mission with condition type 2 triggers the mission request.
            if (model.missions[0].conditionType != 2) {
                return
            }
            // 最多每 5 分钟请求一次
            val currentTimeMillis = SystemClock.elapsedRealtime()
            // Throttled to once per 5 minutes of elapsed time: calls at 1,000,000ms, 1,200,000ms
            // and 1,300,001ms request at the first and third only.
            if (currentTimeMillis - lastCheckTime > 5 * 60 * 1000) {
                lastCheckTime = currentTimeMillis
                MissionRequester.request(container?.context, model.missions[0].game_id)
            }
        }
    }

    /**
     * 任务列表中是否有 status 为 1 的任务
     * taskModel 或其 missions 为 null 时返回 false（显示默认图标）
     */
    private fun hasRunningMission(model: VirtualFloatTaskModel?): Boolean {
        val missions = model?.missions ?: return false
        for (mission in missions) {
            if (mission.status == 1) {
                return true
            }
        }
        return false
    }

    /**
     * 根据任务数据更新图标显示
     * 有 status 为 1 的任务 -> 显示动态 lottie 图标
     * 否则 -> 显示默认静态图标
     */
    private fun updateTaskIcon(model: VirtualFloatTaskModel?) {
        if (hasRunningMission(model)) {
            iconLottieView?.let { lottieView ->
                lottieView.setImageAssetsFolder("reverse_task")
                lottieView.setAnimation("reverse_task.json")
                lottieView.repeatCount = LottieDrawable.INFINITE
                lottieView.visibility = View.VISIBLE
                lottieView.playAnimation()
            }
            iconView?.visibility = View.GONE
        } else {
            iconLottieView?.visibility = View.GONE
            iconView?.visibility = View.VISIBLE
        }
    }
}
