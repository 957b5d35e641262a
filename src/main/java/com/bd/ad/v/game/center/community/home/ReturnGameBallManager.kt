/*
 * Shows a floating "return to game" ball on the app's activities after a game hands control back,
 * keeps it in place as activities change, and reports show, click and close events. handleIntent
 * reads the intent extras and posts a task to the decor view; that task calls showBackBall on the
 * shared instance, which looks up the game and calls createBall. The first ball starts a
 * five-second timer and registers LifecycleCallbacks, which then add one window per activity,
 * keyed by its simple class name plus hashCode. When the timer ends, startBackAnimations collapses
 * the back label and sets closeMode, so balls created later use the closed layout. dismissBall
 * removes every window, unregisters the callbacks and resets the shared state, and it runs for
 * loading activities, for a ball click, or when no tracked activity is still active.
 */
package com.bd.ad.v.game.center.community.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bd.ad.gamewindow.GameWindow
import com.bd.ad.gamewindow.callback.OnLayoutCallback
import com.bd.ad.gamewindow.core.GameWindowManager
import com.bd.ad.gamewindow.enum_.ShowMode
import com.bd.ad.gamewindow.enum_.SidePattern
import com.bd.ad.gamewindow.widget.ParentFrameLayout
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

import java.lang.ref.WeakReference

/**
 * Reached through the companion getter, so every activity's ball shares the fields below, and one
 * dismissBall call resets all of them.
 */
class ReturnGameBallManager {
    /**
     * Goes up for each non-null activity in onActivityStarted and down in each onActivityStopped;
     * removeFinishedBalls reads any value above zero as "the app still has a started activity".
     */
    private var activeCount = 0

    //小球是否显示
    private var ballShown = false
    /**
     * Set by startBackAnimations and cleared by dismissBall; while it is true, createBall inflates
     * the closed layout instead of the open one.
     */
    private var closeMode = false
    private var ballPending = false

    /**
     * These animator fields exist so that cancelAnimations can stop them. Each window handled in
     * startBackAnimations overwrites them, so they end up pointing at the last window's animators.
     */
    private var translateAnimator: ObjectAnimator? = null
    private var scaleAnimator: ValueAnimator? = null
    private var iconAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * The same instance is kept so that cancelScheduledShow can remove exactly this Runnable from
     * the decor view queue before it runs.
     */
    private var showRunnable: Runnable? = null

    //用户行为 log
    private var url: String? = null
    /**
     * Both values are copied from the intent in handleIntent, and each one is added to the show,
     * click and close events only when it is not null.
     */
    private var scene: String? = null

    //加载页面
    private val loadingActivities = arrayOf(
        "SystemInstallGameLoadingActivity",
        "GameLoadingActivity",
        "GameScLoadingActivity",
        "GameLoadingAdActivityGroup"
    )

    //不显示小球页面
    private val floatBallActivities = arrayOf(
        "FloatBallAdActivityGroup",
    )

    /**
     * Uses the same format as the window tags, the simple class name followed by hashCode, for
     * example "MainActivity" and 12345 giving "MainActivity12345", so it matches keys in
     * GameWindowManager.windowMap.
     */
    private var currentActivityKey: String = ""
    /**
     * Holds the game's icon URL text, which every ball layout passes to ImageLoader.
     */
    private var appId: String = ""
    private var packageName: String = ""
    /**
     * This is the vertical offset in pixels, used for both the gravity offset and the location
     * when a ball is created. updateBallPositions applies it again on resume, which undoes any
     * drag.
     */
    private var ballOffsetY = 400

    /**
     * 全局Activity活跃状态
     */
    private val activityStatusMap = LinkedHashMap<Activity, Boolean>()

    /**
     * Runs 5000 ms with ticks every 1000 ms that are ignored. Only onFinish matters: five seconds
     * after the first new-game ball appears, the back label collapses unless dismissBall has
     * cancelled the timer first.
     */
    private val timeoutTimer: CountDownTimer =
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                startBackAnimations()
            }
        }

    /**
     * A single instance is used so that the reference registered in createBall is the same one
     * that dismissBall unregisters.
     */
    private val lifecycleCallbacks = LifecycleCallbacks()
    /**
     * Acts only when show_back_float is true and game_package_name is non-empty. Any exception is
     * printed and swallowed, so a bad intent never stops the calling activity.
     */
    fun handleIntent(activity: Activity) {
        try {
            val showBackFloat = activity.intent.getBooleanExtra("show_back_float", false)
            if (showBackFloat) {
                val packageName = activity.intent.getStringExtra("game_package_name")
                if (packageName.isNullOrEmpty()) {
                    return
                }
                url = activity.intent.getStringExtra("virtual_float_act_url")
                scene = activity.intent.getStringExtra("scene")

                // 启用弱引用
                showRunnable = if (FloatApmOptChecker.isFloatApmOptEnabled()) {
                    // 使用 WeakReference 传递 Activity
                    val activityRef = WeakReference(activity)
                    ShowBallWeakTask(activityRef, packageName)
                } else {
                    // 使用 Activity
                    ShowBallTask(activity, packageName)
                }
                // Posting defers the show until the decor view's queue runs it, after the current
                // lifecycle step. Until then, cancelScheduledShow can still remove it.
                activity.window.decorView.post(showRunnable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For each window whose layout has tv_back, all of these run for 1000 ms: the shadow slides 65
     * px left, the label shrinks from scale 1 to 0, and the icon moves left by the label width
     * plus 10. For example, with view x 0, label width 120 and icon x 20, the shadow goes from
     * translationX 0 to -65 and the icon goes from x 20 to -110.
     */
    private fun startBackAnimations() {
        // Set before the loop, so any ball created from now on uses the closed layout, which has
        // no tv_back and is skipped by later runs.
        closeMode = true
        for ((_, wrapper) in GameWindowManager.windowMap) {
            val view = wrapper.frameLayout
            if (view != null) {
                val tvBack = view.findViewById<TextView?>(R.id.tv_back)

                if (tvBack != null) {
                    val shadow = view.findViewById<ViewGroup>(R.id.shadow_view)
                    val content = view.findViewById<FrameLayout>(R.id.content_view)
                    translateAnimator = ObjectAnimator.ofFloat(
                        shadow,
                        "translationX",
                        view.getX(),
                        view.getX() - 65
                    ).setDuration(1000)
                    // When the translation ends, FadeEndListener dims both the shadow and the
                    // content to 0.8 alpha.
                    translateAnimator!!.addListener(FadeEndListener(shadow, content))
                    val textWidth = tvBack.getWidth()
                    scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(1000)
                    scaleAnimator!!.addUpdateListener(
                        ScaleUpdateListener(
                            textWidth,
                            view,
                            tvBack,
                            this
                        )
                    )
                    // Started on its own, outside the AnimatorSet, so it runs alongside the set
                    // rather than as part of it.
                    scaleAnimator!!.start()
                    val iconView = view.findViewById<ImageView>(R.id.iv_game_circle)
                    // 使用 WeakReference 优化
                    val iconViewRef = WeakReference(iconView)
                    iconAnimator = ValueAnimator.ofFloat(
                        iconView.getX(),
                        iconView.getX() - textWidth - 10
                    ).setDuration(1000)
                    // When the flag is on, the icon is held weakly, so a running animator does not
                    // keep a detached icon view alive.
                    if (FloatApmOptChecker.isFloatApmOptEnabled()) {
                        iconAnimator!!.addUpdateListener(WeakPositionUpdateListener(iconViewRef))
                    } else {
                        iconAnimator!!.addUpdateListener(PositionUpdateListener(iconView))
                    }
                    animatorSet = AnimatorSet()
                    // play().with() starts the shadow slide and the icon move together.
                    animatorSet!!.play(translateAnimator)
                        .with(iconAnimator)
                    animatorSet!!.start()
                }
            }
        }
    }

    /**
     * Android's Animator.cancel calls onAnimationCancel and then onAnimationEnd on its listeners.
     * With the flag on, listeners are removed first, so FadeEndListener does not dim the views;
     * with the flag off, cancelling still applies the 0.8 alpha. The fields are nulled only when
     * the flag is on.
     */
    private fun cancelAnimations() {
        // 移除监听器
        if (FloatApmOptChecker.isFloatApmOptEnabled()) {
            translateAnimator?.removeAllListeners()
            translateAnimator?.removeAllUpdateListeners()
            iconAnimator?.removeAllListeners()
            iconAnimator?.removeAllUpdateListeners()
            scaleAnimator?.removeAllListeners()
            scaleAnimator?.removeAllUpdateListeners()
            animatorSet?.removeAllListeners()
        }

        // 取消动画
        translateAnimator?.cancel()
        iconAnimator?.cancel()
        scaleAnimator?.cancel()
        animatorSet?.cancel()

        // 置为空
        if (FloatApmOptChecker.isFloatApmOptEnabled()) {
            translateAnimator = null
            iconAnimator = null
            scaleAnimator = null
            animatorSet = null
        }
    }

    /**
     * Registered through windowModule.registerCallbacks on the first new-game ball, and it decides
     * per activity whether to add, move, hide or dismiss balls.
     */
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Activities whose window alpha is below 1 are ignored here and in onActivityResumed,
            // so they never get a ball and never change the status map.
            if (activity.window.attributes.alpha < 1) {
                return
            }
            // Opening one of the loading activities dismisses every ball and reports close_type
            // "new_game_open".
            if (loadingActivities.contains(activity.javaClass.simpleName)) {
                dismissBall(activity, "new_game_open")
            } else {
                // Posted so that the window is created after the new activity's decor view is
                // attached.
                activity.window.decorView.post(object : Runnable {
                    override fun run() {
                        createBall(activity, false)
                    }
                })
            }
        }

        /**
         * The parameter is nullable, and only non-null activities are counted.
         */
        override fun onActivityStarted(activity: Activity?) {
            if (activity != null) {
                activeCount++
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity.window.attributes.alpha < 1) {
                return
            }
            // Resuming an activity listed in floatBallActivities dismisses every ball, as a
            // "return_game" close.
            if (floatBallActivities.contains(activity.javaClass.simpleName)) {
                dismissBall(activity, "return_game")
                return
            }
            currentActivityKey = activity.javaClass.simpleName + activity.hashCode()
            activityStatusMap[activity] = true
            // If this activity instance already has a window, it is repositioned and the show-mode
            // rules run; otherwise a new ball is created after the decor view is attached.
            if (GameWindowManager.windowMap
                    .containsKey(activity.javaClass.simpleName + activity.hashCode())
            ) {
                updateBallPositions(activity)
            } else {
                activity.window.decorView.post(object : Runnable {
                    override fun run() {
                        createBall(activity, false)
                    }
                })
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        /**
         * Marks the activity inactive and dismisses everything when no tracked activity is true.
         * For example, if A is resumed, B is resumed and A stops, the map holds A=false and
         * B=true, so the ball stays; once B stops too, every value is false and the close is
         * reported as "out".
         */
        override fun onActivityStopped(activity: Activity) {
            activeCount--
            //页面切换时，删除不再使用的 BallWindow
            removeFinishedBalls(activity)
            activityStatusMap[activity] = false
            if (!activityStatusMap.values.contains(true)) {
                VLog.e("全局返回游戏悬浮窗", "都不活跃，进入后台，悬浮窗dismiss")
                dismissBall(activity, "out")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        /**
         * Removing the entry keeps destroyed activities out of the "all inactive" check; until
         * this runs, stopped activities stay in the map as false.
         */
        override fun onActivityDestroyed(activity: Activity?) {
            activityStatusMap.remove(activity)
        }
    }

    /**
     * 设置小球窗口的显示状态。
     * @param show 小球窗口是否显示。
     * @param key 标识小球窗口项的键。
     */
    private fun closeBallWindow(show: Boolean, key: String) {
        // Receives both true and false from updateBallPositions, so it can show a window as well
        // as hide it.
        GameWindowManager.setVisible(show, key)
    }

    /**
     * First resets the resumed activity's own window to x 0 and y ballOffsetY. Then, for every
     * window, CURRENT_ACTIVITY windows are left as they are and BACKGROUND windows are hidden.
     * Other windows with filtering enabled are hidden when the resumed activity's class name is in
     * filterSet and shown otherwise.
     */
    private fun updateBallPositions(activity: Activity) {
        //更新当前页面小球窗口位置
        for ((key, value) in GameWindowManager.windowMap) {
            if (key == activity.javaClass.simpleName + activity.hashCode()) {
                val layoutParams = value.layoutParams
                layoutParams.y = ballOffsetY
                layoutParams.x = 0
                value.windowManager.updateViewLayout(value.frameLayout, layoutParams)
            }
            val gameWindowIns = value.config
            when (gameWindowIns.showMode) {
                //仅当前页面展示的跳过
                ShowMode.CURRENT_ACTIVITY -> {
                    // continue skips the visibility change for windows bound to one activity.
                    continue
                }
                //后台展示模式
                ShowMode.BACKGROUND -> {
                    closeBallWindow(false, key)
                }
                //根据设置的Activity名字判断
                else -> {
                    if (gameWindowIns.isFilterEnabled) {
                        closeBallWindow(
                            !gameWindowIns.filterSet.contains(activity.componentName.className),
                            key
                        )
                    }
                }
            }
        }

    }

    /**
     * Applies only to intents that asked for the ball. It drops the pending show task so that it
     * does not run if the activity leaves before the queue reaches it.
     */
    fun cancelScheduledShow(activity: Activity) {
        if (!activity.intent.getBooleanExtra("show_back_float", false)) {
            return
        }
        activity.window.decorView.removeCallbacks(showRunnable)
    }

    fun showBackBall(activity: Activity, isNewGame: Boolean, pckName: String) {
        packageName = pckName
        val gameInfo = PluginGameRegistry.getInstance().findGameInfo(pckName)
        // Kotlin's toString on a null receiver returns the text "null", which is what appId holds
        // when the registry has no info for the package.
        appId = gameInfo?.iconUrl.toString()
        currentActivityKey = activity.javaClass.simpleName + activity.hashCode()
        createBall(activity, isNewGame)
        val data = Bundle()
        val gameModel = PluginGameRegistry.getInstance().findGameModel(packageName)
        // The show event is reported only when a game model is found; the ball is created either
        // way.
        if (gameModel != null) {
            data.putString("game_id", gameModel.gameId.toString())
            val gameInfo2: DownloadedGameInfo? = gameModel.gameInfo
            data.putString("game_name", gameInfo2?.name)
            if (url != null) {
                data.putString("url", url)
            }
            if (scene != null) {
                data.putString("scene", scene)
            }
            EventTracker.getInstance().event("return_game_ball_show")
                .params(data)
                .prepare().check().report()
        }
    }

    /**
     * Adds one window to the given activity, tagged with its key. Only the first new-game call per
     * session starts the timer, marks the activity active and registers the lifecycle callbacks.
     */
    private fun createBall(activity: Activity, newGame: Boolean) {
        // ballShown stays true until dismissBall, so the timer starts once per session.
        if (!ballShown && newGame) {
            ballShown = true
            activityStatusMap[activity] = true
            timeoutTimer.start() // 开始倒计时
        }
        val windowModule = GameWindow.with(activity)
            .setSidePattern(SidePattern.LEFT)
            .setTag(
                activity.javaClass.simpleName + activity.hashCode()
            )
            .setGravity(Gravity.START, 0, ballOffsetY)
            .setLocation(0, ballOffsetY)
            .setDragEnable(true)
            .setLayout(if (!closeMode) R.layout.float_back_game_view else R.layout.float_back_game_colse_view,
                object : OnLayoutCallback {
                    override fun onLayout(view: View) {
                        val icon = view.findViewById<ImageView>(R.id.iv_game_circle)
                        ImageLoader.loadWithPlaceholder(icon, appId, 9)
                        // A click reports return_game_ball_click, then dismisses every ball and
                        // launches the game through GameTaskManager, marked as opened from the
                        // ball.
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val data = Bundle()
                                val gameModel =
                                    PluginGameRegistry.getInstance().findGameModel(packageName)
                                if (gameModel != null) {
                                    data.putString(
                                        "game_id",
                                        gameModel.gameId.toString() + ""
                                    )
                                    val gameInfo: DownloadedGameInfo? = gameModel.gameInfo
                                    data.putString("game_name", gameInfo?.name)
                                    if (url != null) {
                                        data.putString("url", url)
                                    }
                                    if (scene != null) {
                                        data.putString("scene", scene)
                                    }
                                    EventTracker.getInstance()
                                        .event("return_game_ball_click")
                                        .params(data)
                                        .prepare().check().report()
                                }

                                //启动游戏
                                val gameModel1 = PluginGameRegistry.getInstance().findGameModel(packageName)
                                // The dismiss and the launch happen only when the package still
                                // resolves to a game model; otherwise the click only returns.
                                if (gameModel1 != null) {
                                    dismissBall(activity, "return_game")
                                    if (gameModel1.gameInfo != null) {
                                        gameModel1.gameInfo.gameLogInfo?.setOpenFromBall(true)
                                        GameTaskManager.getInstance().handleGameEntry(activity, gameModel1);
                                    }
                                }
                            }
                        })
                    }
                })
        // `and` evaluates both sides. Because ballShown is already true whenever newGame is true
        // at this point, the callbacks are registered on every new-game call.
        if (ballShown and newGame) {
            windowModule.registerCallbacks(
                lifecycleCallbacks,
                VApplication.getInstance()
            ) // 注册 Activity 生命周期回调
        }
        windowModule.show() // 显示悬浮窗 show
    }

    /**
     * The timer and animations are cancelled first, so no collapse animation starts on windows
     * that are being removed. After the event is reported, every window is dismissed and the map,
     * the status map and the flags are cleared, so the next showBackBall starts a fresh session.
     */
    private fun dismissBall(activity: Activity, closeType: String) {
        timeoutTimer.cancel()
        cancelAnimations()

        val data = Bundle()
        val gameModel = PluginGameRegistry.getInstance().findGameModel(packageName)
        if (gameModel != null) {
            data.putString("game_id", gameModel.gameId.toString())
            val gameInfo = gameModel.gameInfo
            data.putString("game_name", gameInfo?.name)
            data.putString("close_type", closeType)
            if (url != null) {
                data.putString("url", url)
            }
            if (scene != null) {
                data.putString("scene", scene)
            }
            EventTracker.getInstance().event("return_game_ball_close")
                .params(data)
                .prepare().check().report()
        }

        VApplication.getInstance()
            .unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        for ((key, wrapper) in GameWindowManager.windowMap) {
            wrapper.layoutParams.token
            GameWindowManager.dismiss(key, true)
        }
        // The map is cleared after the loop rather than inside it.
        GameWindowManager.windowMap.clear()
        activityStatusMap.clear()
        ballShown = false
        closeMode = false
        ballPending = false
    }

    private fun hasActiveActivities(): Boolean {
        return activeCount > 0
    }

    /**
     * Returns early unless the activity is finishing or no started activity remains. Windows are
     * dismissed only when the activity is finishing and a window's layout token equals that
     * activity's decor view window token. In the non-finishing case, the loop passes over the
     * windows without dismissing any.
     */
    private fun removeFinishedBalls(activity: Activity) {
        if (!activity.isFinishing && hasActiveActivities()) {
            return
        }
        for ((key, value) in GameWindowManager.windowMap) {
            if (activity.isFinishing) {
                if (value.layoutParams.token != null && activity.window?.decorView?.windowToken != null) {
                    val tokensMatch = value.layoutParams.token == activity.window?.decorView?.windowToken
                    if (tokensMatch) {
                        GameWindowManager.dismiss(key, true)
                    }
                }
            }
        }
    }

    /**
     * On first access it creates the shared instance, then returns that same one on every later
     * access.
     */
    companion object {
        private var instance: ReturnGameBallManager? = null
        @get:JvmName("getInstance")
        val getInstance: ReturnGameBallManager
            get() {
                return ensureInstance()!!
            }

        private fun ensureInstance(): ReturnGameBallManager? {
            if (instance == null) {
                instance = ReturnGameBallManager()
            }
            return instance
        }
    }

    /**
     * Holds the activity only weakly, and skips the show if the activity was collected, destroyed
     * or is finishing.
     */
    class ShowBallWeakTask(
        private val reference: WeakReference<Activity>,
        private val pckName: String
    ) : Runnable {
        override fun run() {
            val activity = reference.get()
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                getInstance.showBackBall(activity, true, pckName)
            }
        }
    }

    /**
     * Holds the activity strongly and always calls showBackBall with isNewGame true.
     */
    class ShowBallTask(private val activity: Activity, private val pckName: String) : Runnable {
        override fun run() {
            getInstance.showBackBall(activity, true, pckName)
        }
    }

    /**
     * ValueAnimator的监听器
     */
    class ScaleUpdateListener(
        private val ref: Int,
        private val layout: ParentFrameLayout,
        private val view: TextView,
        private val manager: ReturnGameBallManager
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Applies the animated value, running from 1 to 0, to both scale axes of the label.
         */
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Float
            view.scaleX = value
            view.scaleY = value
        }
    }

    class FadeEndListener(
        private val group: ViewGroup?,
        private val layout: FrameLayout?
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        /**
         * Both views must be non-null here, because the !! operator throws otherwise.
         */
        override fun onAnimationEnd(animator: Animator) {
            group!!.alpha = 0.8f
            layout!!.alpha = 0.8f
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    class WeakPositionUpdateListener(
        private val reference: WeakReference<ImageView>
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Once the icon view has been collected, further updates do nothing.
         */
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val iconView = reference.get()
            if (iconView != null) {
                val value = valueAnimator.animatedValue as Float
                iconView.x = value
            }
        }
    }

    class PositionUpdateListener(
        private val view: ImageView
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Float
            view.x = value
        }
    }
}
