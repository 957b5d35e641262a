/*
 * FrameLayout that paints its own background: before the children draw, it fills the padded
 * content box with a rounded rectangle in backgroundColor, using a paint that carries a shadow
 * layer. Styled attributes override the field defaults during construction, and initPaint then
 * copies the shadow values into the paint. Each method first calls PatchProxy.proxy with its own
 * id and returns early when the result is supported.
 */
package com.bd.ad.v.game.center.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ShadowFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }
    private var backgroundColor = 0
    var shadowColor = Color.parseColor("#66000000")
    var shadowSize = 10f
    var shadowRadius = 0f
    var shadowDx = 0f
    var shadowDy = 0f
    private lateinit var mPaint: Paint

    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf(context, attributeSet), this, quickRedirect, false, 7455).isSupported) return
        // Each attribute falls back to the field's current value, so unset attributes keep the
        // defaults above.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowFrameLayout)
        if (array != null) {
            backgroundColor = array.getColor(R.styleable.ShadowFrameLayout_background_color, backgroundColor)
            shadowColor = array.getColor(R.styleable.ShadowFrameLayout_shadow_color, shadowColor)
            shadowRadius = array.getDimension(R.styleable.ShadowFrameLayout_shadow_radius, shadowRadius)
            shadowSize = array.getDimension(R.styleable.ShadowFrameLayout_shadow_size, shadowSize)
            shadowDx = array.getDimension(R.styleable.ShadowFrameLayout_shadow_dx, shadowDx)
            shadowDy = array.getDimension(R.styleable.ShadowFrameLayout_shadow_dy, shadowDy)
            array.recycle()
        }
    }

    private fun initPaint() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7454).isSupported) return
        // A software layer makes the view draw through a software canvas, where a paint's shadow
        // layer on shapes is rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        // The shadow values are read only here, so later assignments to shadowSize, shadowDx,
        // shadowDy or shadowColor do not change the paint.
        mPaint.setShadowLayer(shadowSize, shadowDx, shadowDy, shadowColor)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, quickRedirect, false, 7451).isSupported) return
        mPaint.color = backgroundColor
        // Drawn before super.dispatchDraw so children paint over it; shadowRadius serves as both
        // corner radii.
        canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, mPaint)
        super.dispatchDraw(canvas)
    }

    private val rectF: RectF
        private get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 7452)
            if (patch.isSupported) return patch.result as RectF
            // With width 200, height 100 and padding 10 on every side, this gives (10, 10, 190,
            // 90).
            return RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        }

    /**
     * Kotlin runs property initializers and init blocks in text order, so this block must stay
     * below the fields for the attributes to override the defaults rather than be overwritten.
     */
    init {
        applyAttributes(context, attrs)
        initPaint()
    }

    /**
     * Only stores the fill for dispatchDraw; the view's own background is left unset and no redraw
     * is requested.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    override fun setBackground(background: Drawable) {
        if (PatchProxy.proxy(arrayOf<Any>(background), this, quickRedirect, false, 7453).isSupported) return
    }
}
