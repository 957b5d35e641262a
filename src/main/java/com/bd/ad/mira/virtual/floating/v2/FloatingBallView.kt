/*
 * Drives the in-game floating ball. It extends FloatView, binds the menu views, wires their click
 * handlers and relays user actions to the host callback from VirtualFloatingViewControl, to
 * MissionRequester and to the recording managers. Setup runs from inflateContentViews in a fixed
 * order: views and the FloatBallController presenter come first, then settings are requested over
 * a provider call, and the binder callback's model later updates the buttons and recording options
 * on the view's handler. The isRecording flag is set and cleared through the RecordBallManager
 * listener and blocks attach while it is set. The isPaused flag gates the window-focus re-attach
 * logic. Nearly every method first asks PatchProxy with its own id, and returns the proxied result
 * instead of running its body when that result is supported.
 */
package com.bd.ad.mira.virtual.floating.v2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bd.ad.mira.ad.config.FloatBallControlHolder
import com.bd.ad.mira.game.GameFloatingBallInterface
import com.bd.ad.mira.virtual.floating.DisplayUtils
import com.bd.ad.mira.virtual.floating.VirtualFloatingViewControl
import com.bd.ad.mira.virtual.floating.model.FloatRdGameModel
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.mira.virtual.floating.v2.ad.FloatingAdManager
import com.bd.ad.mira.virtual.floating.v2.anim.FloatAnimationBase
import com.bd.ad.mira.virtual.floating.v2.b.FloatAnimationController
import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallControl
import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallController
import com.bd.ad.mira.virtual.floating.v2.callback.FloatStats
import com.bd.ad.mira.virtual.floating.v2.callback.MissionRequester
import com.bd.ad.mira.virtual.floating.v2.a.FloatLayoutHelper
import com.bd.ad.mira.virtual.floating.v2.util.FloatDelayHelper
import com.bd.ad.mira.virtual.game.GameServiceManager
import com.bd.ad.mira.virtual.record.GameActivityManager
import com.bd.ad.mira.virtual.record.RecordBallManager
import com.bd.ad.mira.virtual.record.RecordController
import com.bd.ad.mira.virtual.record.RecordManager
import com.bd.ad.mira.virtual.record.RecordHash
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.window.WindowCallbackWrapper
import com.bd.ad.v.game.center.common.base.window.WindowFocusListener
import com.bd.ad.v.game.center.common.floating.FloatConfig
import com.bd.ad.v.game.center.common.floating.FloatView
import com.bd.ad.v.game.center.common.floating.FloatViewManager
import com.bd.ad.v.game.center.common.floating.animation.AnimationHost
import com.bd.ad.v.game.center.common.floating.animation.FloatViewState
import com.bd.ad.v.game.center.common.floating.menu.FloatingMenuOpener
import com.bd.ad.mira.virtual.floating.widget.CircleProgressBar
import com.bd.ad.mira.virtual.floating.v2.widget.FloatShadowView
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.mira.R
import com.vellenor.runtime.PhantomRuntime

/**
 * Acts as its own animation host and as the RecordBallManager listener, so the record ball reports
 * back to this view through onBallShown and onBallPositionChanged.
 */
class FloatingBallView(mFloatConfig: FloatConfig) : FloatView(mFloatConfig), RecordBallManager.RecordBallListener, AnimationHost {
    /**
     * Filled by SettingCallback some time after fetchSettings and null until the first reply;
     * readers fall back to feedback-only behaviour, no activity and circle id "0" while it is
     * null.
     */
    private var settingModel: FloatingBallSettingModel? = null
    /**
     * True from onBallShown until onBallPositionChanged; while set, attach returns early and the
     * delayed 5 s re-attach is skipped.
     */
    private var isRecording = false
    /**
     * Written only in initRecordingAndCallbacks from a provider reply; while false, feedback and
     * record clicks just show a toast and stop.
     */
    private var isPluginReady = false
    /**
     * Set by onActivityPaused and cleared by onActivityResumed; the window focus listener ignores
     * focus changes while it is true.
     */
    private var isPaused = false
    /**
     * Created in releaseResources and null before that, so every caller uses a null check or a
     * safe call.
     */
    private var presenter: FloatBallControl? = null
    /**
     * Each call builds a fresh controller through createAnimationController.
     */
    override fun createAnimation(): FloatAnimationBase {
        return createAnimationController()
    }

    override fun inflateContentViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1787).isSupported) {
            return
        }
        super.inflateContentViews()
        // Order matters here: releaseResources binds the lateinit views and creates the presenter,
        // and initRecordingAndCallbacks then hands that presenter to MissionRequester; swapping
        // the two would pass a null presenter.
        val shadowView = rootLayout.findViewById<FloatShadowView>(R.id.shadow_layout_v2)
        attachShadow(shadowView)
        releaseResources()
        initRecordingAndCallbacks(getShadowLayout().context)
        // Starts the visible-time measurement that onActivityPaused closes with recordHideTime.
        FloatStats.recordShowTime(System.currentTimeMillis())
    }

    override fun setupLayoutParams() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1796).isSupported) {
            return
        }
        super.setupLayoutParams()
        // Pushes the base layoutParams onto the root layout before updateEdgeState reads
        // rootLayout.measuredWidth to place a right-attached ball.
        rootLayout.setLayoutParams(layoutParams)
        updateEdgeState()
    }

    /**
     * Snaps to the side stored in FloatViewManager in its *_EXPEND state with the matching shadow,
     * then sets x. On the right, a 1080 px screen, right margin 16 and measured width 200 give x =
     * 1080 - 16 - 200 = 864; on the left, x is just the left margin.
     */
    private fun updateEdgeState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1790).isSupported) {
            return
        }
        (getAnimation() as FloatAnimationBase).setLeft(FloatViewManager.getInstance().isAttachLeft())
        if (FloatViewManager.getInstance().isAttachLeft()) {
            setFloatState(FloatViewState.LEFT_EXPEND)
            FloatLayoutHelper.layoutLeftSide(this)

            //绘制左边缘阴影
            getShadowLayout().setDrawMode(FloatShadowView.DrawMode.LEFT)
        } else {
            setFloatState(FloatViewState.RIGHT_EXPEND)
            FloatLayoutHelper.layoutRightSide(this)

            //绘制右边缘阴影
            getShadowLayout().setDrawMode(FloatShadowView.DrawMode.RIGHT)
        }
        val screenWidth = getScreenWidth()
        if (FloatViewManager.getInstance().isAttachLeft()) {
            layoutParams.x = getEdgeMargin().left
        } else {
            layoutParams.x = screenWidth - getEdgeMargin().right - rootLayout.measuredWidth
        }
    }

    /**
     * Writes the width only when isSetLayoutParam is true. Only a right-attached ball gets a new x
     * and a layout update, which keeps its right edge at the margin: screen 1080, width 300 and
     * margin 16 give x = 764. A left-attached ball keeps its x and is not re-laid out here.
     */
    override fun setVisibility(width: Int, isSetLayoutParam: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(width, isSetLayoutParam), this, changeQuickRedirect, false, 1830).isSupported) {
            return
        }
        if (isSetLayoutParam) {
            layoutParams.width = width
        }
        if (!FloatViewManager.getInstance().isAttachLeft()) {
            val screenWidth = getScreenWidth()
            layoutParams.x = screenWidth - width - getEdgeMargin().right
            updateViewLayout()
        }
    }

    /**
     * All of these are bound in releaseResources; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvListDragDown: RecyclerView
    lateinit var tvCountDown: TextView
    lateinit var rlCountDown: RelativeLayout
    lateinit var civProgress: CircleProgressBar
    lateinit var iconLottie: LottieAnimationView
    lateinit var clInFloatViewEntry: ConstraintLayout
    lateinit var iconInFloatViewEntry: ImageView
    lateinit var tvInFloatViewEntry: TextView
    lateinit var tvInFloatViewDragDown: TextView
    lateinit var tvInFloatViewDragDownHint: TextView
    lateinit var lineStartDragDown: View
    lateinit var lineEndDragDown: View
    lateinit var adContainerLl: LinearLayout
    /**
     * Calls the base, looks up the menu views in rootLayout, then creates a new
     * FloatBallController bound to this view and its animation, so each call replaces the
     * presenter.
     */
    override fun releaseResources() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1808).isSupported) {
            return
        }
        super.releaseResources()
        setDragDownLayout(rootLayout.findViewById(R.id.rlDragDown))
        rvListDragDown = rootLayout.findViewById(R.id.rvListInFloatViewDragDown)
        tvCountDown = rootLayout.findViewById(R.id.tvCountDown)
        civProgress = rootLayout.findViewById(R.id.civProgress)
        rlCountDown = rootLayout.findViewById(R.id.rlCountDown)
        iconLottie = rootLayout.findViewById(R.id.iconLottie)
        clInFloatViewEntry = rootLayout.findViewById(R.id.clInFloatViewEntry)
        iconInFloatViewEntry = rootLayout.findViewById(R.id.iconInFloatViewEntry)
        tvInFloatViewEntry = rootLayout.findViewById(R.id.tvInFloatViewEntry)
        tvInFloatViewDragDown = rootLayout.findViewById(R.id.tvInFloatViewDragDown)
        tvInFloatViewDragDownHint = rootLayout.findViewById(R.id.tvInFloatViewDragDownHint)
        lineStartDragDown = rootLayout.findViewById(R.id.lineStartDragDown)
        lineEndDragDown = rootLayout.findViewById(R.id.lineEndDragDown)
        adContainerLl = rootLayout.findViewById(R.id.adContainerLl)

        presenter = FloatBallController(floatConfig.context, this, getAnimation() as FloatAnimationBase)
    }

    /**
     * After the base, installs the click listeners for the menu. It reads iconLottie and
     * clInFloatViewEntry, so it must run after releaseResources has bound them. The logo view and
     * the Lottie icon both lead to handleLogoClick.
     */
    override fun cancelAnimator() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1824).isSupported) {
            return
        }
        super.cancelAnimator()
        getCommunityButton().setOnClickListener(object : View.OnClickListener {
            // Each anonymous object declares its own changeQuickRedirect field, and its PatchProxy
            // call reads that field rather than the companion one.
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1753).isSupported) {
                    return
                }
                handleFeedbackClick()
            }
        })
        getRecordButton().setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1754).isSupported) {
                    return
                }
                onRecordClick("game_menu")
            }
        })

        getBackButton().setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1755).isSupported) {
                    return
                }
                handleBackClick()
            }
        })
        val dragDown: View = getLogoView()
        dragDown.setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1756).isSupported) {
                    return
                }
                handleLogoClick()
            }
        })

        iconLottie.setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1757).isSupported) {
                    return
                }
                handleLogoClick()
            }
        })
        clInFloatViewEntry.setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1758).isSupported) {
                    return
                }
                onEntryClick()
            }
        })
    }

    /**
     * Set by a touch-down that lands in rvListDragDown while the menu is expanded; while it is
     * true, later non-down events are consumed until the next down recomputes it.
     */
    private var isTouchHandled = false
    fun setPresenterEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(enabled), this, changeQuickRedirect, false, 1845).isSupported) {
            return
        }
        presenter?.setPresenterEnabled(enabled)
    }

    /**
     * Returns false when no presenter has been created yet.
     */
    fun isMissionVisible(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1805)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return presenter?.isMissionVisible() ?: false
    }

    fun getLayoutY(): Int {
        return layoutParams.y
    }

    /**
     * Ignores fast repeat clicks and clicks during a drag. It clears the host callback's float
     * view, chooses the side from the current x, keeps the expanded or normal form reported by
     * isExpanded(), and collapses with 300.
     */
    private fun handleLogoClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1809).isSupported) {
            return
        }
        if (DisplayUtils.isFastClick()) {
            return
        }
        if (isMoving()) {
            VLog.d(getLogTag(), "onLogoClick return: isMoving")
            return
        }
        if (VirtualFloatingViewControl.get().getCallback() != null) {
            VirtualFloatingViewControl.get().getCallback().setFloatView(null)
        }
        // Example: if dpToPx(60f) comes to 180 px, x = 100 attaches the ball left and x = 700
        // attaches it right; the side is stored both in FloatViewManager and in the animation.
        if (layoutParams.x < dpToPx(60f)) {
            FloatViewManager.getInstance().setAttachLeft(true)
            (getAnimation() as FloatAnimationBase).setLeft(true)
            setFloatState(if (isExpanded()) FloatViewState.LEFT_EXPEND else FloatViewState.LEFT_NORMAL)
        } else {
            FloatViewManager.getInstance().setAttachLeft(false)
            (getAnimation() as FloatAnimationBase).setLeft(false)
            setFloatState(if (isExpanded()) FloatViewState.RIGHT_EXPEND else FloatViewState.RIGHT_NORMAL)
        }
        collapse(300)
    }

    /**
     * Needs a ready plugin and a host callback; a fast repeat click returns before anything
     * collapses. The "feedback" click is reported only when there is no model, or when neither
     * circle nor community is enabled, which is the same case in which handleGameClick opens
     * feedback.
     */
    private fun handleFeedbackClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1820).isSupported) {
            return
        }
        if (!isPluginReady) {
            Toast.makeText(getCommunityButton().context, "资源准备中，请稍后重试", Toast.LENGTH_SHORT).show()
            return
        }
        if (VirtualFloatingViewControl.get().getCallback() == null) {
            return
        }
        if (!DisplayUtils.isFastClick()) {
            if (settingModel == null || (!settingModel!!.isEnable_circle && !settingModel!!.isEnable_community)) {
                FloatStats.reportClick("feedback")
            }
        } else {
            return
        }
        collapse(300)

        // handleGameClick runs after 300 ms, the same value passed to collapse, and checks the
        // host callback again because it may be gone by then.
        FloatDelayHelper.postDelayed(this, Runnable {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1761).isSupported) {
                return@Runnable
            }
            handleGameClick()
        }, 300)
    }

    /**
     * Picks the target in priority order: circle if enabled, else community (passing true only
     * when community_grade is 1), else feedback; with no setting model it opens feedback.
     */
    private fun handleGameClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1777).isSupported) {
            return
        }
        if (VirtualFloatingViewControl.get().getCallback() == null) {
            return
        }
        if (settingModel != null) {
            if (settingModel!!.isEnable_circle) {
                VirtualFloatingViewControl.get().getCallback().openCircle(settingModel)
            } else if (settingModel!!.isEnable_community) {
                VirtualFloatingViewControl.get().getCallback().openCommunity(settingModel!!.community_grade == 1)
            } else {
                VirtualFloatingViewControl.get().getCallback().openFeedback()
            }
        } else {
            VirtualFloatingViewControl.get().getCallback().openFeedback()
        }
    }

    /**
     * Public entry for record requests, where type is the source label, e.g. "game_menu" from the
     * menu button. When auto-recording is on for the current package (the empty name is used if no
     * service exists), the click goes to that package's recorder. The listener installed on that
     * recorder in applySettingModel calls back into startRecordingWithType or handleReattach.
     */
    fun onRecordClick(type: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 1789).isSupported) {
            return
        }
        if (!isPluginReady) {
            Toast.makeText(getCommunityButton().context, "资源准备中，请稍后重试", Toast.LENGTH_SHORT).show()
            return
        }
        if (DisplayUtils.isFastClick()) {
            return
        }
        if (RecordManager.isAutoRecord(GameServiceManager.getInstance()?.getPackageName() ?: "")) {
            RecordManager.getRecorder(GameServiceManager.getInstance()?.getPackageName() ?: "").onRecordClick(type)
        } else {
            startRecordingWithType(type)
        }
    }

    /**
     * Starts a manual recording. It notifies the host callback if one exists and reports the start
     * with the activity model and the record hash. It then stores the source type and the activity
     * prompt (null without a model or activity) on RecordBallManager, and hands it the ball's
     * current x, y and side.
     */
    private fun startRecordingWithType(type: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 1819).isSupported) {
            return
        }
        val callback = VirtualFloatingViewControl.get().getCallback()
        callback?.startRecord(type)
        FloatStats.reportRecordStart(floatConfig.context, GameServiceManager.getInstance()?.getPackageName(), if (settingModel != null) settingModel!!.activityModel else null, type, RecordHash.getInstance().getHash())
        RecordBallManager.getInstance().fromType = type
        RecordBallManager.getInstance().activityTip =
            if (settingModel == null || settingModel!!.activityModel == null) null else settingModel!!.activityModel.prompt
        RecordBallManager.getInstance().startRecording(layoutParams.x, layoutParams.y, FloatViewManager.getInstance().isAttachLeft())
    }

    /**
     * Reports and collapses first, then either lets the auto-recorder handle back or posts the
     * delayed back-to-game step; here the callback check comes before the fast-click check.
     */
    private fun handleBackClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1838).isSupported) {
            return
        }
        if (VirtualFloatingViewControl.get().getCallback() == null) {
            return
        }
        if (DisplayUtils.isFastClick()) {
            return
        }
        FloatStats.reportClick("back")
        collapse(300)
        if (RecordManager.isAutoRecord(GameServiceManager.getInstance()?.getPackageName() ?: "")) {
            RecordManager.getRecorder(GameServiceManager.getInstance()?.getPackageName() ?: "").onBackClick()
        } else {
            handleReattach()
        }
    }

    /**
     * Posts the shared DismissRunnable, which calls the host callback's backToGame after 600 ms;
     * the auto-recorder's onBack also leads here.
     */
    private fun handleReattach() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1774).isSupported) {
            return
        }
        FloatDelayHelper.postDelayed(this, DismissRunnable.instance, 600)
    }

    override fun getContentView(): ViewGroup {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1795)
        if (result.isSupported) {
            return result.result as ViewGroup
        }
        return getFloatContainer() as ViewGroup
    }

    /**
     * Lets FloatLayoutHelper relayout after every padding change, including those made by the two
     * padding-adjust methods.
     */
    override fun setPaddings(l: Int, t: Int, r: Int, b: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(l, t, r, b), this, changeQuickRedirect, false, 1806).isSupported) {
            return
        }
        super.setPaddings(l, t, r, b)
        FloatLayoutHelper.onPaddingChanged(this)
    }

    /**
     * After the base width animation, reports a display event with false as the first flag and the
     * animation's menu-showing state.
     */
    override fun animateWidth(isAttachLeft: Int, animationState: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(isAttachLeft, animationState), this, changeQuickRedirect, false, 1792).isSupported) {
            return
        }
        super.animateWidth(isAttachLeft, animationState)
        FloatTaskReporter.reportFloatDisplay(false, (getAnimation() as FloatAnimationBase).isMenuShowing(), this)
    }

    /**
     * Both presenter helpers pass the presenter together with this view, so they must run after
     * releaseResources has set it.
     */
    private fun attachPresenterHelper(ctx: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(ctx), this, changeQuickRedirect, false, 1826).isSupported) {
            return
        }
        MissionRequester.attachPresenter(ctx, presenter, this)
    }

    private fun detachPresenterHelper(ctx: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(ctx), this, changeQuickRedirect, false, 1780).isSupported) {
            return
        }
        MissionRequester.detachPresenter(ctx, presenter, this)
    }

    // Brings the float view back on top of the attached activity when it lost focus
    private val reAttachRunnable = Runnable {
        // Reads attachActivity when it runs, not when it was posted, so it acts on whichever
        // activity is attached once the 200 ms delay ends. An activity that has regained focus, is
        // finishing or is destroyed is left alone.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1763).isSupported) {
            return@Runnable
        }
        val activity = attachActivity
        if (activity != null) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (activity.hasWindowFocus()) {
                    VLog.d(getLogTag(), "reAttachRunnable： 焦点回调activity有焦点，不用置顶，return")
                    return@Runnable
                }
                VLog.i(getLogTag(), "reAttachRunnable： 开始置顶activity")
                // This detach is this class's override, so it also dismisses the presenter and
                // clears the ad callback before attaching again.
                detach(activity)
                attach(activity)
            } else {
                VLog.d(getLogTag(), "reAttachRunnable： 焦点回调activity已经destroy了，return")
            }
        }
    }

    /**
     * Does nothing beyond the PatchProxy check and does not call the base implementation.
     */
    override fun onContextResume(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 1786).isSupported) {
            return
        }
    }

    /**
     * Read-only access to the latest setting model; null until the first SettingCallback reply.
     */
    val settingModelForComment: FloatingBallSettingModel?
        get() = settingModel

    /**
     * True only when a setting model has arrived and it carries an activity model.
     */
    fun hasActivity(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1828)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return settingModel != null && settingModel!!.activityModel != null
    }

    /**
     * Delegates to the presenter; returns false before the presenter exists.
     */
    fun isBallExpanded(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1833)
        return if (result.isSupported) {
            result.result as Boolean
        } else presenter != null && presenter!!.isBallExpanded()

    }

    /**
     * Returns whether the presenter reports the ball as being dragged, and false with no
     * presenter; both padding methods skip their adjustment while this is true.
     */
    private fun isPresenterPaused(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1821)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return presenter?.isBallDragging() == true
    }

    /**
     * Adds bottom padding only in landscape, with the presenter expanded and not dragging, and
     * only when the menu does not fit below the ball's y. Every other case clears the padding, and
     * the presenter relayouts in all cases.
     */
    fun adjustMenuPadding() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1800).isSupported) {
            return
        }
        if (FloatViewManager.getInstance().landscape && !isPresenterPaused() && isBallExpanded()) {
            val screenHeight = DisplayUtils.getScreenHeight(PhantomRuntime.getInstance().getApplication())
            val distanceFromTop = getLayoutY()
            val viewHeightWithPadding = getMenuLayout().height
            val spaceBelow = screenHeight - distanceFromTop
            // A zero menu height (not measured yet) counts as fitting. Example: screen 1080, y
            // 700, menu 500 gives spaceBelow 380 < 500, so the bottom padding is (1080 - 500) / 2
            // - 700 = -410.
            if (viewHeightWithPadding != 0 && spaceBelow < viewHeightWithPadding) {
                val fifty: Int = (screenHeight - viewHeightWithPadding) / 2 - distanceFromTop
                setPaddings(0, 0, 0, fifty)
            } else {
                setPaddings(0, 0, 0, 0)
            }
        } else {
            setPaddings(0, 0, 0, 0)
        }

        presenter?.updateLayout()
    }

    /**
     * Does nothing unless the base reports the view expanded and the presenter is expanded and not
     * dragging. In landscape it only adds padding when the menu does not fit, and otherwise keeps
     * the earlier padding. In portrait it clears the padding. It never calls
     * presenter.updateLayout.
     */
    fun adjustMenuPaddingIfExpanded() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1781).isSupported) {
            return
        }
        if (isExpanded() && !isPresenterPaused() && isBallExpanded()) {
            if (FloatViewManager.getInstance().landscape) {
                val screenHeight = DisplayUtils.getScreenHeight(PhantomRuntime.getInstance().getApplication())
                val distanceFromTop = getLayoutY()
                val viewHeightWithPadding = getMenuLayout().height
                val spaceBelow = screenHeight - distanceFromTop
                // Requires a strictly positive height, whereas adjustMenuPadding only excludes
                // zero.
                if (viewHeightWithPadding > 0 && spaceBelow < viewHeightWithPadding) {
                    val fifty: Int = (screenHeight - viewHeightWithPadding) / 2 - distanceFromTop
                    setPaddings(0, 0, 0, fifty)
                }
            } else {
                setPaddings(0, 0, 0, 0)
            }
        }
    }

    /**
     * Opens the entry with the current setting model, which may be null, and only then collapses;
     * a fast repeat click does nothing, and a null shadow context skips the open but still
     * collapses.
     */
    fun onEntryClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1811).isSupported) {
            return
        }
        if (DisplayUtils.isFastClick()) {
            return
        }
        val context: Context? = getShadowLayout().context
        if (context != null) {
            MissionRequester.openEntry(settingModel, context)
        }
        collapse(300)
    }

    /**
     * Collapses before opening, the reverse of onEntryClick; with a null context it still
     * collapses but opens nothing.
     */
    fun openMission(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1841).isSupported) {
            return
        }
        if (DisplayUtils.isFastClick()) {
            return
        }
        collapse(300)
        if (context != null) {
            MissionRequester.openMission(context)
        }
    }

    /**
     * Same guard, collapse and open sequence as openMission, passing the game model and both flags
     * straight to MissionRequester.
     */
    fun openGame(
        context: Context?,
        model: FloatRdGameModel?,
        isCurrentGame: Boolean?,
        isAppBackground: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, model, isCurrentGame, isAppBackground), this, changeQuickRedirect, false, 1853).isSupported) {
            return
        }
        if (DisplayUtils.isFastClick()) {
            return
        }
        collapse(300)
        if (context != null) {
            MissionRequester.openGame(context, model, isCurrentGame, isAppBackground)
        }
    }

    /**
     * While expanded, an ACTION_DOWN inside rvListDragDown is consumed and marks the gesture as
     * handled, and every following non-down event is then consumed too. A down anywhere else
     * clears the mark and returns false. When not expanded it returns false and leaves the mark
     * unchanged.
     */
    override fun onTouchDown(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 1769)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (isExpanded()) {
            if (isTouchHandled) {
                if (ev == null || ev.action != MotionEvent.ACTION_DOWN) {
                    return true
                }
            }
            isTouchHandled = ev != null && ev.action == MotionEvent.ACTION_DOWN && FloatDelayHelper.isTouchInView(rvListDragDown, ev)
            return isTouchHandled
        }
        return false
    }

    /**
     * Applies the same rule to the same flag as onTouchDown, so it returns true for a gesture that
     * onTouchDown has already claimed.
     */
    override fun onTouchUp(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 1814)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (isExpanded()) {
            if (isTouchHandled) {
                if (ev == null || ev.action != MotionEvent.ACTION_DOWN) {
                    return true
                }
            }
            isTouchHandled = ev != null && ev.action == MotionEvent.ACTION_DOWN && FloatDelayHelper.isTouchInView(rvListDragDown, ev)
            return isTouchHandled
        }
        return false
    }

    /**
     * Resumes the presenter, clears isPaused so that focus loss is handled again, and restarts the
     * visible-time measurement.
     */
    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 1848).isSupported) {
            return
        }
        super.onActivityResumed(activity)
        if (presenter != null) {
            presenter!!.onResume()
        }
        isPaused = false

        FloatStats.recordShowTime(System.currentTimeMillis())
    }

    /**
     * Mirror of onActivityResumed: pauses the presenter, sets isPaused and records the hide time.
     */
    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 1797).isSupported) {
            return
        }
        super.onActivityPaused(activity)
        if (presenter != null) {
            presenter!!.onPause()
        }
        isPaused = true
        FloatStats.recordHideTime(System.currentTimeMillis())
    }

    /**
     * Snaps to the stored side in its *_NORMAL state with the matching shadow; only the right side
     * also calls FloatViewManager.onAttachRight. If the animation reports a resize, width and
     * height are reset with 1000 before the side layout is applied.
     */
    override fun releaseFloat() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1834).isSupported) {
            return
        }
        val state: FloatViewState
        if (FloatViewManager.getInstance().isAttachLeft()) {
            //绘制左边缘阴影
            getShadowLayout().setDrawMode(FloatShadowView.DrawMode.LEFT)
            state = FloatViewState.LEFT_NORMAL

        } else {
            FloatViewManager.getInstance().onAttachRight()
            //绘制右边缘阴影
            getShadowLayout().setDrawMode(FloatShadowView.DrawMode.RIGHT)
            state = FloatViewState.RIGHT_NORMAL
        }
        setFloatState(state)
        if ((getAnimation() as FloatAnimationBase).isResized()) {
            (getAnimation() as FloatAnimationBase).resetWidth(1000)
            (getAnimation() as FloatAnimationBase).resetHeight(1000)
        }
        if (FloatViewManager.getInstance().isAttachLeft()) {
            FloatLayoutHelper.layoutLeftSide(this)
        } else {
            FloatLayoutHelper.layoutRightSide(this)
        }
    }

    /**
     * Called only from inflateContentViews, after releaseResources, so the presenter and views
     * already exist.
     */
    private fun initRecordingAndCallbacks(ctx: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(ctx), this, changeQuickRedirect, false, 1856).isSupported) {
            return
        }
        fetchSettings()
        attachPresenterHelper(ctx)
        detachPresenterHelper(ctx)
        // The show report is posted to the shadow layout's queue, so it runs after this method
        // returns, and then waits another 200 ms. It reads settingModel at that moment and falls
        // back to circle id "0" and not followed if no reply has arrived.
        val run = Runnable {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1760).isSupported) {
                return@Runnable
            }
            FloatDelayHelper.postDelayed(this, Runnable {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1759).isSupported) {
                    return@Runnable
                }
                FloatTaskReporter.reportFloatShow(
                    true,
                    FloatViewManager.getInstance().isAttachLeft(),
                    this,
                    0,
                    settingModel?.circle_id ?: "0",
                    settingModel != null && settingModel!!.isFollowed()
                )
            }, 200)
        }
        getShadowLayout().post(run)
        FloatTaskReporter.reportFloatDisplay(true, FloatViewManager.getInstance().isAttachLeft(), this)
        // Registers this view so RecordBallManager can report back through onBallShown and
        // onBallPositionChanged.
        RecordBallManager.getInstance().setListener(this)
        // Asks the host provider whether the video plugin is ready; a missing bundle gives false,
        // and an exception is printed and leaves isPluginReady as it was.
        try {
            val bundle = ProviderCaller.call(
                ctx,
                "PLUGIN_TO_HOST_PROVIDER",
                "video_plugin_ready",
                null
            )
            isPluginReady = bundle?.getBoolean("plugin_ready", false) ?: false
            VLog.d(getLogTag(), "isNeedShow $isPluginReady $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * RecordBallManager calls this with the record ball's side and position, which this body does
     * not use. It clears isRecording so attach works again, restarts the show time and opens the
     * main menu on the game activity. If a game activity exists, after 300 ms it reports a record
     * click, marks the animation as recorded and collapses.
     */
    override fun onBallPositionChanged(isAttachLeft: Boolean, x: Int, y: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(isAttachLeft, x, y), this, changeQuickRedirect, false, 1812).isSupported) {
            return
        }
        isRecording = false
        FloatStats.recordShowTime(System.currentTimeMillis())
        FloatingMenuOpener.open("main_menu", this, GameActivityManager.getInstance().getGameActivity())
        if (GameActivityManager.getInstance().getGameActivity() != null) {
            postTask(Runnable {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1762).isSupported) {
                    return@Runnable
                }
                FloatStats.reportClick("record")
                (getAnimation() as FloatAnimationBase).setRecorded(true)
                collapse(300)
            }, 300)
        }
    }

    /**
     * Sets isRecording so attach is skipped, hides this ball, and reports the visible duration up
     * to now together with the menu-showing state.
     */
    override fun onBallShown() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1836).isSupported) {
            return
        }
        isRecording = true
        hide()
        FloatStats.reportClick("record")
        FloatStats.reportShowDuration(System.currentTimeMillis(), false, (getAnimation() as FloatAnimationBase).isMenuShowing())
    }

    /**
     * Sends a SettingCallback binder and the current package name through the provider. The reply
     * arrives later through updateFloatingBall, not as a return value, so settingModel keeps its
     * old value until then. Without a GameServiceManager nothing is requested.
     */
    private fun fetchSettings() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1818).isSupported) {
            return
        }
        val service: GameServiceManager? = GameServiceManager.getInstance()
        if (service != null) {
            val callback = SettingCallback()
            val bundle = Bundle()
            bundle.putBinder("CALL_BACK_BINDER", callback)
            bundle.putString("PACKAGE_NAME", service.getPackageName())
            ProviderCaller.call(
                PhantomRuntime.getInstance().getApplication(),
                "GAME_FLOATING_BALL_SETTING",
                "GET_SETTING",
                bundle
            )
        }
    }

    /**
     * Returns at once while recording. Otherwise, after the base attach, it schedules the 5 s
     * re-attach for matching activity classes and wraps the window callback for focus tracking.
     */
    override fun attach(activity: Activity, isOrienChange: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, isOrienChange), this, changeQuickRedirect, false, 1798).isSupported) {
            return
        }
        if (isRecording) {
            VLog.d(getLogTag(), "isRecording skip attach")
            return
        }
        super.attach(activity, isOrienChange)

        handleApportableActivity(activity)

        handleGameNewWindow(activity)
    }

    /**
     * Besides the base detach, dismisses the presenter and clears the floating ad callback;
     * reAttachRunnable and the 5 s re-attach also go through this method.
     */
    override fun detach(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 1773).isSupported) {
            return
        }

        super.detach(activity)
        if (presenter != null) {
            presenter!!.dismiss()
        }
        FloatingAdManager.clearAdCallback()
    }

    /**
     * Dismisses the presenter without detaching the view.
     */
    fun dismissPresenter() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1794).isSupported) {
            return
        }

        if (presenter != null) {
            presenter!!.dismiss()
        }
    }

    /**
     * handleReattach posts the single shared instance; run calls backToGame on whatever host
     * callback is current at that time.
     */
    private class DismissRunnable : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1748).isSupported) {
                return
            }
            VirtualFloatingViewControl.get().getCallback().backToGame()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            /**
             * Created once when the companion is initialized, so every post uses this same object.
             */
            val instance = DismissRunnable()
        }
    }

    /**
     * Activities of "com.apportable" are detached and attached again 5 seconds later.
     */
    private fun handleApportableActivity(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 1831).isSupported) {
            return
        }
        if (activity.javaClass.name.toString().startsWith("com.apportable")) {
            // Posted on the view's own handler with the activity captured, so the checks inside
            // see the activity's state 5 s later.
            getHandlerValue().postDelayed(
                Runnable {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1749).isSupported) {
                        return@Runnable
                    }
                    // Skipped while recording, or once the activity is finishing or destroyed.
                    if (!isRecording && !activity.isFinishing && !activity.isDestroyed) {
                        detach(activity)
                        // Calls the parent attach directly. This skips this class's attach, so
                        // this 5 s re-attach and the window wrapping do not run again and cannot
                        // schedule themselves in a loop.
                        super@FloatingBallView.attach(activity, false)
                    }
                }, 5000
            )
        }
    }

    /**
     * Wraps the window callback once so that a focus loss of the attached activity re-attaches the float view.
     */
    private fun handleGameNewWindow(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 1827).isSupported) {
            return
        }
        VLog.d(getLogTag(), "handleGameNewWindow： $activity")
        // If the callback is already a WindowCallbackWrapper, nothing is added, so repeated
        // attaches of the same activity, including those from reAttachRunnable, do not stack
        // wrappers.
        val callback = activity.window.callback
        val wrapper = callback as? WindowCallbackWrapper
        if (wrapper == null) {
            val newWrapper = WindowCallbackWrapper(callback)
            newWrapper.setFocusListener(object : WindowFocusListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (PatchProxy.proxy(arrayOf<Any?>(hasFocus), this, changeQuickRedirect, false, 1752).isSupported) {
                        return
                    }
                    VLog.d(getLogTag(), "onWindowFocusChanged： 【回调开始】焦点回调activity:" + activity.toString() + ",hasFocus=" + hasFocus)
                    VLog.d(getLogTag(), "onWindowFocusChanged： 当前attach的activity:$attachActivity")
                    // Focus changes are acted on only when they come from the activity currently
                    // attached, the view is not paused and the activity is still alive.
                    if (activity != attachActivity) {
                        VLog.d(getLogTag(), "onWindowFocusChanged： 焦点回调activity和当前attach的Activity不同，return")
                        return
                    }
                    if (isPaused) {
                        VLog.d(getLogTag(), "onWindowFocusChanged： 焦点回调activity已经pause了，可能是前后台切换，return")
                        return
                    }
                    if (activity.isFinishing || activity.isDestroyed) {
                        VLog.d(getLogTag(), "onWindowFocusChanged： 焦点回调activity已经destroy了，return")
                        return
                    }
                    // Only a focus loss while no float dialog is showing schedules
                    // reAttachRunnable; the 200 ms delay lets that runnable see whether focus has
                    // come back in the meantime.
                    if (!hasFocus && !DisplayUtils.isFloatDialogShowing()) {
                        VLog.d(getLogTag(), "onWindowFocusChanged： 异步200ms重新置顶悬浮球")
                        this@FloatingBallView.getHandlerValue().postDelayed(reAttachRunnable, 200)
                    }
                }
            })
            activity.window.callback = newWrapper
        }
    }

    /**
     * Only delegates to the base.
     */
    override fun onOrientationChanged(activity: Activity, isLandscape: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, isLandscape), this, changeQuickRedirect, false, 1793).isSupported) {
            return
        }
        super.onOrientationChanged(activity, isLandscape)
    }

    /**
     * Builds a FloatAnimationController for this view and sets this view as its host, which ties
     * the controller to the AnimationHost callbacks below.
     */
    fun createAnimationController(): FloatAnimationBase {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1778)
        if (result.isSupported) {
            return result.result as FloatAnimationBase
        }
        val controller = FloatAnimationController(this)
        controller.setHost(this)
        return controller
    }

    /**
     * Host callback that applies the left-side layout.
     */
    override fun onLayoutLeft() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1767).isSupported) {
            return
        }
        FloatLayoutHelper.layoutLeftSide(this)
    }

    /**
     * Host callback that applies the right-side layout when the float is hidden.
     */
    override fun onFloatHidden() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1764).isSupported) {
            return
        }
        FloatLayoutHelper.layoutRightSide(this)
    }

    /**
     * Binder stub handed out by fetchSettings. updateFloatingBall stores the model in settingModel
     * at once on the calling thread, then posts the view updates to the view's handler with that
     * same model.
     */
    private inner class SettingCallback : GameFloatingBallInterface.Stub() {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun updateFloatingBall(model: FloatingBallSettingModel) {
            if (PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 1745).isSupported) {
                return
            }
            settingModel = model
            val current = settingModel
            if (current != null) {
                this@FloatingBallView.getHandlerValue().post(SettingUpdateRunnable(current))
            }
        }

        /**
         * Keeps the model captured at post time, so applySettingModel uses it even if a newer
         * reply has replaced settingModel in the meantime.
         */
        private inner class SettingUpdateRunnable(private val model: FloatingBallSettingModel) : Runnable {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1744).isSupported) {
                    return
                }
                applySettingModel(model)
            }
        }
    }

    /**
     * Pushes the model into the shared holders and the record managers, sets the animation's
     * circle info and updates the community button.
     */
    private fun applySettingModel(model: FloatingBallSettingModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 1770).isSupported) {
            return
        }
        FloatBallControlHolder.getInstance().updateSetting(model)

        RecordBallManager.getInstance().setSharingWay(model.ugcSharingWay)
        // A missing activity model resets the activity id to 0 and the name to empty.
        RecordBallManager.getInstance().activityId = model.activityModel?.id ?: 0L
        RecordBallManager.getInstance().activityName = model.activityModel?.name ?: ""
        val packageName = GameServiceManager.getInstance()?.getPackageName() ?: ""
        // The auto-record flag for this package is reset on every update, so a model without
        // autoRecordingSetting switches auto-recording off.
        RecordManager.setAutoRecord(packageName, model.autoRecordingSetting?.isEnableAutoRecording ?: false)
        // In auto mode the recorder gets the settings and a listener that routes its start and
        // back events into this view's manual paths, startRecordingWithType and handleReattach.
        if (RecordManager.isAutoRecord(GameServiceManager.getInstance()?.getPackageName() ?: "")) {
            RecordManager.getRecorder(GameServiceManager.getInstance()?.getPackageName() ?: "")
                .setSetting(model.autoRecordingSetting)
            RecordManager.getRecorder(GameServiceManager.getInstance()?.getPackageName() ?: "")
                .setListener(object : RecordController.Listener {
                    var changeQuickRedirect: ChangeQuickRedirect? = null
                    override fun onStartRecord(type: String) {
                        if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 1750).isSupported) {
                            return
                        }
                        startRecordingWithType(type)
                    }

                    override fun onBack() {
                        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1751).isSupported) {
                            return
                        }
                        handleReattach()
                    }
                })
        }
        (getAnimation() as FloatAnimationBase).setCircleInfo(model.circle_id, model.isFollowed())
        // Circle takes priority over community: the button's label and top icon are changed for
        // whichever is enabled first, and left as they were when neither is. The community case
        // also prepares community on the game service.
        if (model.isEnable_circle) {
            getCommunityButton().text = "游戏圈"
            val drawable = ContextCompat.getDrawable(
                getCommunityButton().context,
                R.mipmap.virtual_icon_game_circle
            )
            getCommunityButton().setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        } else if (model.isEnable_community) {
            if (GameServiceManager.getInstance() != null) {
                GameServiceManager.getInstance()!!.prepareCommunity()
            }
            getCommunityButton().setText(R.string.v_float_user)
            val drawable =
                ContextCompat.getDrawable(getCommunityButton().context, R.mipmap.virtual_icon_user)
            getCommunityButton().setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }

    companion object {
        /**
         * The redirect that this class's own PatchProxy calls read; the inner and anonymous
         * classes read their own fields instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
