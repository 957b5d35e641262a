/*
 * A floating skip-ad panel that shows a hint, a count and an optional skip button, and can be
 * swiped off screen toward the edge it is anchored to. With adCouponAb set, it inflates an
 * alternate layout and adds it after a post through a LayoutTransition. The panel slides in from
 * 256 dp to the right, then shrinks to 75% from its top-right corner 1.5 s later. Otherwise the
 * content is added at once. On release, a touch counts as a swipe when the horizontal distance
 * from the down point reaches a slop of a tenth of the view width. Animators are cancelled and
 * dropped on detach.
 */
package com.bd.ad.mira.ad.view

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bd.ad.mira.ad.listener.SkipAdClickListener
import com.bd.ad.mira.virtual.floating.DisplayUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.ClickUtil
import com.mira.R

import kotlin.math.abs

class AdvanceSkipAdFloatingView(
    context: Context,
    private val showSkip: Boolean,
    private val adCouponAb: Boolean,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(context, attributeSet, defaultStyle) {

    private var hintView: TextView? = null
    private var countView: TextView? = null
    private var skipView: LinearLayout? = null

    private var downX = 0f
    private var downY = 0f

    /**
     * Replaced by width / 10 in onSizeChanged, so the swipe threshold scales with the panel; a
     * view 400 px wide needs a 40 px swipe.
     */
    private var touchSlop = ViewConfiguration.getTouchSlop()

    private var translateAnimator: ObjectAnimator? = null
    private var scaleAnimatorSet: AnimatorSet? = null

    private var contentView: View

    init {
        val resId = if (adCouponAb) {
            R.layout.advance_skip_ad_float_view_ab
        } else {
            R.layout.advance_skip_ad_floating_view
        }
        contentView = LayoutInflater.from(context).inflate(resId, this, false)
        hintView = contentView.findViewById(R.id.tv_skip_hint)
        countView = contentView.findViewById(R.id.tv_skip_count)
        skipView = contentView.findViewById(R.id.tv_skip)
        setSkipVisible(showSkip)

        // Clicks reach mSkiAdViewClickListener only when ClickUtil.isClickValid() returns true.
        skipView!!.setOnClickListener {
            if (ClickUtil.isClickValid()) {
                mSkiAdViewClickListener?.onSkipClick(it)
            }
        }

        if (adCouponAb) {
            setupEntryTransition(this)
            // The content is added in a post, after the transition is installed, so the APPEARING
            // animation runs on that add.
            post {
                addView(contentView)
            }
        } else {
            //直接全展示
            addView(contentView)
        }
    }

    var mSkiAdViewClickListener: SkipAdClickListener? = null

    /**
     * The count is written only when hintView exists. The AB layout pads it with a trailing space
     * and the default layout with a leading one, so count "3" becomes "3 " or " 3".
     */
    fun setHintAndCount(hint: String?, count: String) {
        hintView?.run {
            text = hint
            countView!!.run {
                text = if (adCouponAb) {
                    "$count "
                } else {
                    " $count"
                }
            }
        }
    }

    private fun setSkipVisible(visible: Boolean) {
        if (visible) {
            skipView?.visibility = View.VISIBLE
        } else {
            skipView?.visibility = View.GONE
        }
    }

    fun setScaleFactor(i: Int, f: Float) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        touchSlop = (w / 10F).toInt()
    }

    //入场动画，延后1.5s缩小
    private fun setupEntryTransition(parent: ViewGroup) {
        val layoutTransition = LayoutTransition()
        parent.layoutTransition = layoutTransition
        // Animates the container itself, not the added child, from 256 dp off to the right back to
        // its laid-out position in 500 ms.
        val appearAnimator = ObjectAnimator.ofFloat(
            parent,
            "translationX",
            1.0f * DisplayUtils.dp2px(256F),
            0f
        )
            .apply {
                duration = 500
            }
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimator)

        layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {

            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
                // Removing the transition stops later child changes from being animated.
                container?.layoutTransition = null
                // The null check keeps the shrink to a single run even if endTransition is called
                // again.
                if (transitionType == LayoutTransition.APPEARING && scaleAnimatorSet == null) {
                    // A pivot at the top-right corner keeps that corner fixed while the panel
                    // shrinks to 0.75.
                    pivotX = 1f * width
                    pivotY = 0f
                    scaleAnimatorSet = AnimatorSet()
                    val xAnimator = ObjectAnimator.ofFloat(this@AdvanceSkipAdFloatingView, "scaleX", 1.0f, 0.75f)
                    val yAnimator = ObjectAnimator.ofFloat(this@AdvanceSkipAdFloatingView, "scaleY", 1.0f, 0.75f)
                    scaleAnimatorSet?.apply {
                        startDelay = 1500
                        duration = 500
                        play(xAnimator).with(yAnimator)
                        start()
                    }
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                VLog.d(
                    "AdvanceSkipAdFloatingView",
                    "dispatchTouchEvent currentX:${ev.x},downX:$downX,dis:$touchSlop"
                )
                // A release counts as a swipe only if the vertical drift stays within the view
                // height and the horizontal move toward the anchored edge reaches touchSlop. For
                // example, with end gravity and a slop of 40, a touch down at x=100 and up at
                // x=150 slides the panel away.
                if (abs(downY - ev.y) <= height) {
                    if (isGravityEnd()) {
                        if (ev.x - downX >= touchSlop) {
                            slideAway()
                        }
                    } else {
                        if (downX - ev.x >= touchSlop) {
                            slideAway()
                        }
                    }
                }
            }
        }
        // Returning true in every case claims the whole gesture for this view, so later events in
        // it keep arriving here.
        super.dispatchTouchEvent(ev)
        return true
    }

    private fun slideAway() {
        if (translateAnimator?.isRunning == true) {
            return
        }
        // The target is computed once, from the first position. End gravity moves the panel right
        // by parent width minus left (1080 - 800 = 280 px). Start gravity moves it left by right,
        // so its right edge reaches 0.
        if (translateAnimator == null) {
            val visibleX = if (isGravityEnd()) {
                val screenWidth = (parent as ViewGroup).width
                val xCoordinate = left
                (screenWidth - xCoordinate).toFloat()
            } else {
                -right.toFloat()
            }
            translateAnimator = ObjectAnimator.ofFloat(this, "translationX", visibleX)
                .apply {
                    duration = 400
                }
        }
        translateAnimator?.start()
    }

    private fun isGravityEnd(): Boolean {
        val layoutParams = layoutParams as? LayoutParams
        // Gravity.END includes the relative-direction bit, so a plain RIGHT gravity without that
        // bit counts as start and the panel slides left.
        return (layoutParams?.gravity?.and(Gravity.END)) == Gravity.END
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        translateAnimator?.cancel()
        translateAnimator = null
        scaleAnimatorSet?.cancel()
        scaleAnimatorSet = null
    }
}
