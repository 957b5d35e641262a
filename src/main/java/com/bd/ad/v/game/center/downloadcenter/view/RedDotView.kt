/*
 * Draws a small round dot: the view always reports a square of 8 dp (converted to pixels) as its
 * measured size and paints one anti-aliased filled circle in that square. Each override first
 * calls PatchProxy and returns at once when the result reports the call as supported.
 */
package com.bd.ad.v.game.center.downloadcenter.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect?  = null
    }

    private val paint = Paint()

    /**
     * This one value is both the view's side and the circle's diameter. For example, 24 px puts
     * the centre at (12, 12) with radius 12.
     */
    private val dotSize = DensityUtils.dpToPx(8f)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(PatchProxy.proxy(arrayOf(widthMeasureSpec,heightMeasureSpec),this, changeQuickRedirect,false,18349).isSupported) return
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This replaces the size that super computed, so XML layout sizes and the parent's measure
        // spec have no effect.
        setMeasuredDimension(dotSize, dotSize)
    }

    public override fun onDraw(canvas: Canvas) {
        if(PatchProxy.proxy(arrayOf(canvas),this, changeQuickRedirect,false,18350).isSupported) return
        super.onDraw(canvas)
        // The colour is read from resources again on every draw.
        paint.color = ContextCompat.getColor(context, R.color.v_hex_ff1b2f)
        paint.isAntiAlias = true
        canvas?.drawCircle(dotSize / 2f, dotSize / 2f, dotSize / 2f, paint)
    }
}
