/*
 * Attaches a single countdown prompt view over an activity's content FrameLayout and keeps it as
 * shared state across calls. Callers register a listener, build placement with createLayoutParams
 * or createTopEndLayoutParams, pass it to showFloatingView, push text with updateCount, and detach
 * with removeFloatingView. The final gravity picks the background before the view is added.
 * Removing clears the held view, so the next show builds a fresh one.
 */
package com.bd.ad.mira.ad.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bd.ad.mira.ad.listener.SkipAdClickListener
import com.bd.ad.mira.ad.model.SkipAdPrompt
import com.bd.ad.mira.virtual.floating.DisplayUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.mira.R
import com.vellenor.runtime.PhantomRuntime

/**
 * <pre>
 *      desc   : 封装倒计时提示View浮层
 * </pre>
 */
object AdvanceSkipAdFloatingViewControl {

    /**
     * Stored apart from the view, so a listener set before the view exists is applied on the next
     * showFloatingView call.
     */
    private var clickListener: SkipAdClickListener? = null

    fun setClickListener(
        listener: SkipAdClickListener?
    ) {
        clickListener = listener
    }

    /**
     * Only one prompt view is held at a time; null means none has been created since start or
     * since the last removeFloatingView.
     */
    private var floatingView: AdvanceSkipAdFloatingView? = null


    /**
     * 显示提示浮层View
     */
    fun showFloatingView(
        activity: Activity?,
        showSkipAd: Boolean,
        showSkipHint: Boolean,
        paramsGetter: () -> FrameLayout.LayoutParams
    ): Boolean {
        // Becomes true only when the view is newly added or moved to another content layout. A
        // view already in this layout, or one held but detached, leaves it false.
        var result = false
        val layout = getContentLayout(activity)
        if (layout != null) {
            if (floatingView == null) {
                floatingView = AdvanceSkipAdFloatingView(
                    PhantomRuntime.getInstance().context, showSkipAd, showSkipHint
                )
                val layoutParams = paramsGetter.invoke()
                // Runs after floatingView is assigned, because it styles the held instance.
                updateBackground(layoutParams)
                layout.addView(floatingView, layoutParams)
                result = true
            } else if (floatingView?.parent != null && floatingView?.parent != layout) {
                //先移除，再添加
                (floatingView?.parent as ViewGroup).removeView(floatingView)
                val layoutParams = paramsGetter.invoke()
                updateBackground(layoutParams)
                layout.addView(floatingView, layoutParams)
                result = true
            }
            // Reapplied on every call that finds a content layout, so the latest registered
            // listener wins even when nothing is re-added.
            floatingView?.mSkiAdViewClickListener = clickListener
        }
        return result
    }

    /**
     * 广告提示窗位置
     *
     * @return 前屏幕状态下广告提示窗的LayoutParams 默认右上角
     */
    fun createLayoutParams(activity: Activity?, prompt: SkipAdPrompt?): FrameLayout.LayoutParams {
        VLog.d("AdvanceSkipAdFloatingViewControl", "createLayoutParams: $activity,prompt:$prompt")
        val isLandscape = DisplayUtils.isLandscape(activity)
        return if (null == prompt) {
            // With no prompt the view sits top-end, 16dp from the top in landscape and 32dp
            // otherwise.
            createTopEndLayoutParams(if (isLandscape) 16f else 32f)
        } else {
            var gravity = Gravity.NO_GRAVITY
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // prompt.gravity is a bit mask: 1 start, 2 top, 4 end, 8 bottom, with x setting
            // horizontal margins and y vertical ones. For example, gravity 6 gives TOP|END with
            // topMargin toPx(y) and marginEnd toPx(x).
            if (prompt.gravity and 1 == 1) {
                /*left*/gravity = gravity or Gravity.START
                layoutParams.marginStart = DisplayUtils.toPx(prompt.x)
            }
            if (prompt.gravity and 2 == 2) {
                /*top*/gravity = gravity or Gravity.TOP
                layoutParams.topMargin = DisplayUtils.toPx(prompt.y)
            }
            if (prompt.gravity and 4 == 4) {
                /*right*/gravity = gravity or Gravity.END
                layoutParams.marginEnd = DisplayUtils.toPx(prompt.x)
            }
            if (prompt.gravity and 8 == 8) {
                /*bottom*/gravity = gravity or Gravity.BOTTOM
                layoutParams.bottomMargin = DisplayUtils.toPx(prompt.y)
            }
            // A mask with none of the four bits, such as 0, falls back to end alignment with x as
            // the end margin.
            if (gravity == Gravity.NO_GRAVITY) {
                layoutParams.marginEnd = DisplayUtils.toPx(prompt.x)
                gravity = Gravity.END
            }
            layoutParams.gravity = gravity
            layoutParams
        }
    }

    /**
     * Start-aligned params get the start background and a negative half-dp factor; all others get
     * the end background and a positive one.
     */
    private fun updateBackground(prams: FrameLayout.LayoutParams) {
        if (prams.gravity and Gravity.START == Gravity.START) {
            floatingView?.setScaleFactor(
                R.drawable.shape_advance_skip_ad_floating_view_start_bg,
                (-DisplayUtils.toPx(0.5f)).toFloat()
            )
        } else {
            floatingView?.setScaleFactor(
                R.drawable.shape_advance_skip_ad_floating_view_end_bg,
                DisplayUtils.toPx(0.5f).toFloat()
            )
        }
    }


    /**
     * 更新计数信息
     *
     * @param hintLabel 提示字段 如“ 跳广/ad”
     * @param count     时间 如“ 10”
     */
    fun updateCount(hintLabel: String?, count: String) {
        floatingView?.setHintAndCount(hintLabel, count)
    }

    /**
     * 移除提示View
     */
    fun removeFloatingView() {
        if (floatingView?.parent != null) (floatingView?.parent as ViewGroup).removeView(
            floatingView
        )
        // The reference is cleared even when the view had no parent, so the next show creates a
        // new view.
        floatingView = null
    }

    /**
     * 获取添加View的根布局
     */
    private fun getContentLayout(activity: Activity?): FrameLayout? {
        if (activity == null) return null
        val layout: FrameLayout
        // If the content view is missing or is not a FrameLayout, the cast throws. The exception
        // is caught and null is returned, so showFloatingView does nothing.
        try {
            val decorView = activity.window.decorView
            val contentView = decorView.findViewById<View>(android.R.id.content)
            layout = contentView as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return layout
    }

    fun createTopEndLayoutParams(topMarginDp: Float = 32f): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP or Gravity.END
        layoutParams.topMargin = DisplayUtils.toPx(topMarginDp)
        return layoutParams
    }

}
