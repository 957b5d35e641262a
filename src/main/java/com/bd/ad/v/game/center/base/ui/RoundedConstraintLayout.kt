/*
 * ConstraintLayout that hands corner rounding and the inner border to RoundLayoutHelper and the
 * aspect ratio to RatioHelper, both built from the same attributes during construction. onMeasure
 * measures normally, then lets the ratio helper call back with a size to remeasure exactly. draw
 * runs super.draw only inside the round helper's callback. Each method first calls
 * PatchProxy.proxy with the shared quickRedirect and its own id, and returns early, or returns
 * patch.result from the getters, when the result is supported.
 */
package com.bd.ad.v.game.center.base.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.base.ui.helper.RatioHelper
import com.bd.ad.v.game.center.base.ui.helper.RoundLayoutHelper
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Desc: 圆角布局
 */
open class RoundedConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Shared by every instance and passed to every PatchProxy.proxy call in this class.
         */
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both helpers are lateinit and assigned only in initHelpers, so every other method depends on
     * the init block having run.
     */
    private lateinit var roundLayoutHelper: RoundLayoutHelper
    private lateinit var ratioViewHelper: RatioHelper

    init {
        initHelpers(context, attrs)
    }

    private fun initHelpers(context: Context, atts: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf(context, atts), this, quickRedirect, false, 7432).isSupported) return
        roundLayoutHelper = RoundLayoutHelper(this, context, atts)
        ratioViewHelper = RatioHelper(this, context, atts)
    }

    /**
     * set the radius of all corners in pixels
     * 设置所有圆角的半径，单位是像素
     */
    fun setRadius(radius: Float) {
        if (PatchProxy.proxy(arrayOf(radius), this, quickRedirect, false, 7425).isSupported) return
        roundLayoutHelper.setRadius(radius)
    }

    /**
     * Set length/width ratio of the layout.
     *
     * 设置Layout 宽高比
     *
     * @param ratio ratio
     */
    fun setAspectRatio(ratio: Float) {
        if (PatchProxy.proxy(arrayOf(ratio), this, quickRedirect, false, 7434).isSupported) return
        ratioViewHelper.setAspectRatio(ratio)
    }

    /**
     * Set inner border color
     */
    fun setInnerBorderColor(borderColor: Int) {
        if (PatchProxy.proxy(arrayOf(borderColor), this, quickRedirect, false, 7428).isSupported) return
        roundLayoutHelper.setBorderColor(borderColor)
    }

    /**
     * Set inner border width in pixels
     *
     * @param width width in pixels
     */
    fun setInnerBorderWidth(width: Int) {
        if (PatchProxy.proxy(arrayOf(width), this, quickRedirect, false, 7426).isSupported) return
        roundLayoutHelper.setBorderWidth(width)
    }

    /**
     * Returns the same instance as getRoundHelper; the two differ only in their proxy id.
     */
    fun getRoundLayoutHelper(): RoundLayoutHelper {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7435)
        if (patch.isSupported) return patch.result as RoundLayoutHelper
        return roundLayoutHelper
    }

    fun getRatioViewHelper(): RatioHelper {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7424)
        if (patch.isSupported) return patch.result as RatioHelper
        return ratioViewHelper
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, quickRedirect, false, 7429).isSupported) return
        // super.onMeasure must come first so measuredWidth and measuredHeight hold this pass's
        // size before the helper reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        ratioViewHelper.measure(measuredWidth, measuredHeight) { w, h ->
            if (PatchProxy.proxy(arrayOf(w, h), this, quickRedirect, false, 7422).isSupported) return@measure
            // If the helper calls back with 300 and 150, the layout and its children are measured
            // again against exact 300 by 150 specs.
            super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
    }

    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, quickRedirect, false, 7430).isSupported) return
        // super.draw runs only inside this lambda, so whether and around what the content is drawn
        // is decided by drawRound, which also receives the current width and height.
        roundLayoutHelper.drawRound(canvas, width, height) {
            if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7421).isSupported) return@drawRound
            super.draw(canvas)
        }
    }

    /**
     * Mirrors getRoundLayoutHelper, as getRatioHelper mirrors getRatioViewHelper, returning the
     * same instances.
     */
    fun getRoundHelper(): RoundLayoutHelper {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7431)
        if (patch.isSupported) return patch.result as RoundLayoutHelper
        return roundLayoutHelper
    }

    fun getRatioHelper(): RatioHelper {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7423)
        if (patch.isSupported) return patch.result as RatioHelper
        return ratioViewHelper
    }
}
