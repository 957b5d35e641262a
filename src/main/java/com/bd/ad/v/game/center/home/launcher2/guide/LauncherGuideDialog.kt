/*
 * Shows a one-time overlay that masks the home screen except for a hole around the launcher row,
 * with a button that counts down from 4. show only stores the views and queues the item with
 * AppDialogManager. The overlay is inflated in onDismiss2, so show must run first. The button, the
 * countdown reaching 0, or an unknown screen width all end in removeGuide.
 */
package com.bd.ad.v.game.center.home.launcher2.guide

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.utils.ScreenUtils2
import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.databinding.DialogHomeLauncherHighlightGuideBinding
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState
import com.bd.ad.v.game.center.utils.DimenUtils

/**
 * 游戏启动区引导 => 【启动区高亮】
 */
class LauncherGuideDialog : DialogItem {

    private lateinit var mContentView: ViewGroup

    private lateinit var mAttachView: View

    private lateinit var mBinding: DialogHomeLauncherHighlightGuideBinding

    /**
     * Ticks 4, 3, 2, 1, 0, and reaching 0 closes the guide, so it stays up about four seconds
     * unless tapped.
     */
    private var remainingSeconds = 4

    /**
     * Each tick decrements and relabels the button, then either reposts itself one second later or
     * closes the guide at 0.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            updateCountdown(remainingSeconds - 1)
            if (remainingSeconds > 0) {
                // 没倒计时完，还继续
                mContentView.postDelayed(this, 1000)
            } else {
                removeGuide()
            }
        }
    }

    fun show(contentView: ViewGroup, attachView: View) {
        mContentView = contentView
        mAttachView = attachView
        AppDialogManager.instance.enqueue(this)
    }

    override fun onDismiss2(dismissType: Int, dialogHost: DialogHost?) {
        setupView()
    }

    private fun setupView() {
        val cxt = mContentView.context
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(cxt),
            R.layout.dialog_home_launcher_highlight_guide,
            mContentView,
            true
        )
        // 间距
        val definedPaddingTop = DimenUtils.dp(8f)
        val definedPaddingBottom = DimenUtils.dp(10f)

        val screenWidth = ScreenUtils2.getScreenWidth(cxt)
        // The overlay is already attached here, so it is removed through removeGuide rather than
        // just returning.
        if (screenWidth == -1) {
            // 居然获取不到屏宽
            removeGuide()
            return
        }
        val rvOuterWidth = screenWidth - DimenUtils.dp(12f) * 2
        val left = DimenUtils.dp(12f)

        val itemHeight: Int = mAttachView.height
        // The hole top is read from the attach view's position within the content view, with 8dp
        // above it.
        val attachLocation = IntArray(2)
        mAttachView.getLocationOnScreen(attachLocation)
        val contentLocation = IntArray(2)
        mContentView.getLocationOnScreen(contentLocation)
        // Example: anchor at screen y 600, content view at y 72 and 8dp = 24px give a top margin
        // of 504, so the hole starts 8dp above the anchor in content-view coordinates.
        val top = attachLocation[1] - contentLocation[1] - definedPaddingTop

        val param = mBinding.holeView.layoutParams as ViewGroup.MarginLayoutParams
        param.height = definedPaddingTop + itemHeight + definedPaddingBottom
        param.topMargin = top
        mBinding.holeView.layoutParams = param

        // Spans the screen width minus 12dp on each side, and vertically matches holeView, from
        // topMargin down to topMargin plus the padded item height.
        val holeRect =
            Rect(left, top, left + rvOuterWidth, param.height + param.topMargin)
        mBinding.maskView.holeRect = holeRect

        mBinding.tvIKnown.setOnClickListener {
            removeGuide()
        }
        updateButtonText()
        HiddenIconState.markLauncherHighlightShown()
        // Consuming touches on the root keeps taps from reaching the home screen under the mask,
        // while the button's own click listener still fires.
        mBinding.root.setOnTouchListener { _, _ -> true }
        // 倒计时
        mContentView.postDelayed(countdownTask, 1000)
    }

    private fun updateButtonText() {
        mBinding.tvIKnown.text = if (remainingSeconds < 0) {
            "我知道了"
        } else {
            "我知道了(${remainingSeconds})"
        }
    }

    private fun removeGuide() {
        // Callbacks are cleared first so a pending tick cannot run against the detached overlay
        // and call notifyDismissed a second time.
        mContentView.removeCallbacks(countdownTask)
        mContentView.removeView(mBinding.root)
        // 后续流程
        notifyDismissed()
    }

    private fun updateCountdown(seconds: Int) {
        this.remainingSeconds = seconds
        updateButtonText()

    }

    override fun getCategory() = "function"

    override fun getName() = "app_use"

    override fun getDescription() = "启动区打开游戏后高亮引导"

    override fun getPriority() = 400

    override fun onBackPressed(dismissType: Int, dialogHost: DialogHost?): Boolean {
        return dismissType == 1
    }

    companion object
}
