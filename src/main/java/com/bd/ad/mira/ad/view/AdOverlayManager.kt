/*
 * Places ad overlay views on top of an activity's android.R.id.content FrameLayout: a floating
 * skip button, a no-skip tip, a coupon tip and a Lottie give-away animation. It also reports each
 * finger lift in that activity to an AdClickListener. The public show methods add or move a view,
 * then store weak references to the activity and context along with the layout flag. The private
 * coupon and animation steps later read that stored state, so the skip view must be shown before a
 * coupon tip can appear. A type-0 coupon tip leads into the give-away animation through a delayed
 * runnable, and release clears the references and detaches every view.
 */
package com.bd.ad.mira.ad.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bd.ad.v.game.center.common.base.window.WindowCallbackWrapper
import com.bd.ad.mira.ad.listener.AdClickListener
import com.bd.ad.mira.ad.listener.AwardCouponListener
import com.bd.ad.mira.ad.listener.SkipAdClickListener
import com.bd.ad.mira.ad.model.AwardAdCoupon
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.callback.TouchEventListener
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bd.ad.v.game.center.func.ad.R
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import java.lang.ref.WeakReference

/**
 * Holds at most one instance of each overlay view. Each show step reuses the existing view and
 * only re-parents it when it sits in another container, so repeated calls do not stack duplicates.
 */
class AdOverlayManager {
    /**
     * Weak references to the activity and context of the last successful add. The coupon and
     * give-away steps read them and return early once they are cleared or collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var contextRef: WeakReference<Context>? = null
    private var skipAdView: SkipAdFloatingView? = null
    private var noSkipTipsView: View? = null
    private var couponTipsView: AdCouponTipsView? = null
    private var giveAwayAnimView: LottieAnimationView? = null
    private var skipAdClickListener: SkipAdClickListener? = null
    private var adClickListener: AdClickListener? = null
    private var couponListener: AwardCouponListener? = null
    /**
     * Pending coupon. It is kept until a coupon tip is actually added and then set to null, so a
     * coupon given before the skip view exists is shown when the skip view is later added.
     */
    private var awardAdCoupon: AwardAdCoupon? = null
    /**
     * Layout flag of the last successful add. It is reused to place the coupon tip and the
     * give-away animation so they line up with the skip view.
     */
    private var useLargeLayout: Boolean = true

    /**
     * One shared instance, so removeCouponTips can cancel a still-pending post by identity with
     * removeCallbacks.
     */
    private val showAnimationRunnable = object : Runnable {
        override fun run() {
            // When PatchProxy reports the call as supported, its result replaces the body; the
            // same guard opens most methods below.
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 640).isSupported) {
                return
            }
            showGiveAwayAnimation()
        }
    }

    fun setSkipAdClickListener(listener: SkipAdClickListener?) {
        skipAdClickListener = listener
    }

    fun getAdClickListener(): AdClickListener? {
        return adClickListener
    }

    fun setAdClickListener(listener: AdClickListener?) {
        adClickListener = listener
    }

    fun setCouponListener(listener: AwardCouponListener?) {
        this.couponListener = listener
    }

    /**
     * Shows the skip button without an image. The empty icon makes hasImgView false, so the end
     * margin is the regular horizontal margin.
     */
    fun showSkipAd(activity: Activity?, context: Context?, useLargeLayout: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, context, (if (useLargeLayout) 1 else 0).toByte()), this, changeQuickRedirect, false, 662)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            showSkipAdView(activity, context, "", "", useLargeLayout)
        }
    }

    /**
     * Returns true only when the skip view was newly created or moved into this activity's content
     * layout. A view already in this layout, or one with no parent, is left in place and the call
     * yields false.
     */
    fun showSkipAdView(activity: Activity?, context: Context?, icon: String?, imgPlaceId: String? = "", useLargeLayout: Boolean = true): Boolean {
        var added = false
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, context, icon, imgPlaceId, (if (useLargeLayout) 1 else 0).toByte()), this, changeQuickRedirect, false, 644)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var contentLayout = getContentLayout(activity) ?: return false
        // The touch interceptor is installed as soon as a content layout exists, even if the call
        // then returns early for a null context.
        addTouchInterceptor(activity)
        if (context == null) return false
        var hasImgView = !TextUtils.isEmpty(icon)
        if (skipAdView == null) {
            skipAdView = SkipAdFloatingView(context, icon)
            contentLayout.addView(skipAdView, createSkipAdLayoutParams(activity, useLargeLayout, hasImgView, imgPlaceId))
            added = true
        } else if (skipAdView?.parent != null && skipAdView?.parent != contentLayout) {
            // Move the view over when it is still attached to another container
            (skipAdView?.parent as ViewGroup).removeView(skipAdView)
            contentLayout.addView(skipAdView, createSkipAdLayoutParams(activity, useLargeLayout, hasImgView, imgPlaceId))
            added = true
        }
        // The stored references and layout flag are replaced only on an actual add, so later
        // coupon and animation steps target the activity that now holds the skip view.
        if (added) {
            activityRef?.clear()
            contextRef?.clear()
            if (activity != null) {
                activityRef = WeakReference(activity)
            }
            contextRef = WeakReference(context)
            this.useLargeLayout = useLargeLayout

            // A coupon set earlier stays pending while no skip view exists. For example,
            // setAwardAdCoupon with coupon 3 before this call leaves it waiting, and this branch
            // shows it now.
            if ((awardAdCoupon?.coupon ?: 0L) > 0L) {
                showCouponTips()
            }
        }
        // Runs on every call, added or not, so the latest skip listener reaches the view.
        skipAdView?.mSkipAdViewClickListener = skipAdClickListener
        return added
    }

    /**
     * An empty or null tip returns false before any view or window callback is touched.
     */
    fun showNoSkipTips(activity: Activity?, context: Context?, tipContent: String?, useLargeLayout: Boolean = true): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, context, tipContent, (if (useLargeLayout) 1 else 0).toByte()), this, changeQuickRedirect, false, 663)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (!TextUtils.isEmpty(tipContent)) {
            val contentLayout = getContentLayout(activity) ?: return false
            addTouchInterceptor(activity)
            if (context == null) return false
            var hasAdLayout = false
            if (noSkipTipsView == null) {
                // The tip text is written only at inflation, so a reused view keeps the text from
                // the first call.
                noSkipTipsView = LayoutInflater.from(activity)
                    .inflate(R.layout.ad_no_skip_tips_with_reward_tip, contentLayout, false)
                noSkipTipsView?.findViewById<TextView>(R.id.tv_watch_ad_tip)?.text = tipContent
                contentLayout.addView(noSkipTipsView, createNoSkipTipsLayoutParams(activity, useLargeLayout))
                hasAdLayout = true
            } else if (noSkipTipsView?.parent != null && noSkipTipsView?.parent != contentLayout) {
                (noSkipTipsView?.parent as ViewGroup).removeView(noSkipTipsView)
                contentLayout.addView(noSkipTipsView, createNoSkipTipsLayoutParams(activity, useLargeLayout))
                hasAdLayout = true
            }
            if (hasAdLayout) {
                activityRef?.clear()
                contextRef?.clear()
                if (activity != null) {
                    activityRef = WeakReference(activity)
                }
                contextRef = WeakReference(context)
                this.useLargeLayout = useLargeLayout
            }

            skipAdView?.mSkipAdViewClickListener = skipAdClickListener
            return hasAdLayout
        }

        return false
    }

    // Wraps the window callback once so that every finger lift on the screen is reported as an ad click
    private fun addTouchInterceptor(activity: Activity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 664).isSupported) {
            return
        }
        if (activity == null) return
        val callback = activity.window.callback
        // The type check wraps each window only once, so repeated show calls do not nest wrappers
        // or report one lift twice.
        if (callback !is WindowCallbackWrapper) {
            val wrapper = WindowCallbackWrapper(callback)
            wrapper.setTouchEventListener(object : TouchEventListener {
                override fun dispatchTouchEvent(event: MotionEvent?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 639).isSupported) {
                        return
                    }
                    if (event != null && event.action == MotionEvent.ACTION_UP) {
                        // The listener is read at event time, so a later setAdClickListener still
                        // takes effect on an already wrapped window. The activity passed along is
                        // the one captured when the wrapper was installed.
                        getAdClickListener()?.onClick(activity)
                    }
                }
            })
            activity.window.callback = wrapper
        }
    }

    /**
     * Storing the coupon first lets showSkipAdView pick it up later whenever showCouponTips
     * returns early here.
     */
    fun setAwardAdCoupon(coupon: AwardAdCoupon?) {
        if (PatchProxy.proxy(arrayOf<Any?>(coupon), this, changeQuickRedirect, false, 665).isSupported) {
            return
        }
        awardAdCoupon = coupon
        if ((awardAdCoupon?.coupon ?: 0L) > 0L) {
            showCouponTips()
        }
    }

    private fun showCouponTips() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 660).isSupported) {
            return
        }

        // Needs a prior successful show. Without a stored context, an existing skip view and a
        // content layout, nothing is added and the coupon stays pending.
        val context = contextRef?.get() ?: return
        if (skipAdView == null) return
        val contentLayout = getContentLayout(activityRef?.get()) ?: return

        if (couponTipsView == null) {
            couponTipsView = AdCouponTipsView(context)
            // The text is built before awardAdCoupon is cleared below, because buildCouponText
            // reads its type and count.
            couponTipsView?.setText(buildCouponText())
            // Only type 0 leads to the give-away animation: when the tip's own animation ends,
            // showAnimationRunnable is posted with a 700 ms delay.
            if (awardAdCoupon?.type == 0) {
                couponTipsView?.mOnAnimationEnd =
                    fun() {
                        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 638).isSupported) {
                            return
                        }
                        couponTipsView?.postDelayed(showAnimationRunnable, 700)
                    }
            }
            contentLayout.addView(couponTipsView, createCouponTipsLayoutParams(activityRef?.get(), useLargeLayout))
            // onShow receives the coupon before it is cleared, and only on first creation; moving
            // the tip to another layout does not report again.
            couponListener?.onShow(awardAdCoupon)
            awardAdCoupon = null
        } else if (couponTipsView?.parent != null && couponTipsView?.parent != contentLayout) {
            (couponTipsView?.parent as? ViewGroup)?.removeView(couponTipsView)
            contentLayout.addView(couponTipsView, createCouponTipsLayoutParams(activityRef?.get(), useLargeLayout))
            awardAdCoupon = null
        }
    }

    /**
     * The spans assume the count starts at index 3, after a two-character prefix and a space, and
     * ends at the last space. For coupon 5, both texts give lastIndexOf(" ") = 4, so the color and
     * size spans cover index 3 to 4 (the digit 5), and the ScaleXSpans halve the spaces at 2 and
     * 4. With 12 the index is 5, and the spans cover "12".
     */
    private fun buildCouponText(): CharSequence {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 657)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        val sequence = if (awardAdCoupon?.type == 0) {
            "送你 ${awardAdCoupon?.coupon ?: 0} 张免广告券\n助你畅玩游戏～"
        } else {
            "你有 ${awardAdCoupon?.coupon ?: 0} 张\n免广告券可用"
        }
        val builder = SpannableStringBuilder(sequence)
        val index = sequence.lastIndexOf(" ")
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#fa9a00")),
            3,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The size is converted from 14sp with the application context, not the activity.
        builder.setSpan(
            AbsoluteSizeSpan(ViewUtil.sp2px(GlobalApplicationHolder.get(), 14.0f)),
            3,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(ScaleXSpan(0.5f), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ScaleXSpan(0.5f), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun showGiveAwayAnimation() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 647).isSupported) {
            return
        }

        val context = contextRef?.get() ?: return
        // Skips the animation if the skip button was detached during the 700 ms wait, for example
        // by release.
        if (skipAdView?.isAttachedToWindow != true) return
        val contentLayout = getContentLayout(activityRef?.get()) ?: return

        if (giveAwayAnimView == null) {
            giveAwayAnimView = LottieAnimationView(context)
            giveAwayAnimView?.imageAssetsFolder = "give_away"
            giveAwayAnimView?.setAnimation("give_away_coupon.json")
            // Both end and cancel detach the view and null the field, so a later coupon tip can
            // create a fresh animation view.
            giveAwayAnimView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 642).isSupported) {
                        return
                    }
                    removeGiveAwayAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 641).isSupported) {
                        return
                    }
                    removeGiveAwayAnimation()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            contentLayout.addView(giveAwayAnimView, createGiveAwayLayoutParams(activityRef?.get(), useLargeLayout))
            // Playback starts right after the add; moving the view to another layout starts it
            // again.
            giveAwayAnimView?.playAnimation()
        } else if (giveAwayAnimView?.parent != null && giveAwayAnimView?.parent != contentLayout) {
            (giveAwayAnimView?.parent as? ViewGroup)?.removeView(giveAwayAnimView)
            contentLayout.addView(giveAwayAnimView, createGiveAwayLayoutParams(activityRef?.get(), useLargeLayout))
            giveAwayAnimView?.playAnimation()
        }
    }

    private fun removeSkipAdView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 658).isSupported) {
            return
        }

        if (skipAdView?.parent != null) {
            (skipAdView?.parent as? ViewGroup)?.removeView(skipAdView)
        }
        skipAdView = null
    }

    private fun removeCouponTips() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 643).isSupported) {
            return
        }

        // Cancels a pending give-away post before the tip is dropped, so the removed tip cannot
        // trigger showGiveAwayAnimation.
        couponTipsView?.removeCallbacks(showAnimationRunnable)
        if (couponTipsView?.parent != null) {
            (couponTipsView?.parent as? ViewGroup)?.removeView(couponTipsView)
        }
        // Clearing the callback stops a tip animation that is still running from posting the
        // runnable after removal.
        couponTipsView?.mOnAnimationEnd = null
        couponTipsView = null
    }

    private fun removeGiveAwayAnimation() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 648).isSupported) {
            return
        }

        // Listeners are removed before cancelAnimation, so the cancel callback cannot re-enter
        // this method.
        giveAwayAnimView?.removeAllAnimatorListeners()
        giveAwayAnimView?.cancelAnimation()
        (giveAwayAnimView?.parent as? ViewGroup)?.removeView(giveAwayAnimView)
        giveAwayAnimView = null
    }

    private fun removeNoSkipTips() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 654).isSupported) {
            return
        }

        if (noSkipTipsView?.parent != null) {
            (noSkipTipsView?.parent as? ViewGroup)?.removeView(noSkipTipsView)
        }
        noSkipTipsView = null
    }

    /**
     * References are cleared before the views are removed, so any coupon or animation step that is
     * still pending returns early on the null context.
     */
    fun release() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 666).isSupported) {
            return
        }

        activityRef?.clear()
        contextRef?.clear()
        contextRef = null
        activityRef = null

        removeCouponTips()
        removeGiveAwayAnimation()
        removeSkipAdView()
        removeNoSkipTips()
    }

    /**
     * Returns null for a null activity, or when the content view is missing or is not a
     * FrameLayout. The failed cast is caught and logged rather than thrown.
     */
    private fun getContentLayout(activity: Activity?): FrameLayout? {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 659)
        return if (result.isSupported) {
            result.result as FrameLayout?
        } else if (activity == null) {
            null
        } else {
            try {
                activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Anchored top-end. The popup_interstitial_ad place id takes precedence over the layout flag
     * and gives 50dp in both orientations. Otherwise, portrait with the large layout and no image
     * gives top 80dp and end 16dp, and landscape with the small layout gives top 32dp and end
     * 24dp.
     */
    private fun createSkipAdLayoutParams(
        activity: Activity?,
        useLargeLayout: Boolean,
        hasImgView: Boolean,
        imgPlaceId: String?
    ): FrameLayout.LayoutParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(
                activity,
                (if (useLargeLayout) 1 else 0).toByte(),
                (if (hasImgView) 1 else 0).toByte(),
                imgPlaceId
            ), this, changeQuickRedirect, false, 645)
        if (result.isSupported) {
            return result.result as FrameLayout.LayoutParams
        }
        var topMargin: Int
        var horizontalMargin: Int
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.END or Gravity.TOP
        if (ViewUtil.isLandscape(activity)) {
            topMargin = when {
                imgPlaceId == "popup_interstitial_ad" -> dpToPx(50f)
                useLargeLayout -> dpToPx(60f)
                else -> dpToPx(32f)
            }
            horizontalMargin = dpToPx(24f)
        } else {
            topMargin = when {
                imgPlaceId == "popup_interstitial_ad" -> dpToPx(50f)
                useLargeLayout -> dpToPx(80f)
                else -> dpToPx(44f)
            }
            horizontalMargin = dpToPx(16f)
        }
        layoutParams.setMargins(0, topMargin, if (hasImgView) WRAP_CONTENT else horizontalMargin, 0)
        return layoutParams
    }

    /**
     * Anchored top-start, on the side opposite the skip button. Orientation alone picks the
     * margins: portrait gives start 18dp and top 88dp, landscape start 33dp and top 60dp.
     */
    private fun createNoSkipTipsLayoutParams(
        activity: Activity?,
        useLargeLayout: Boolean
    ): FrameLayout.LayoutParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, (if (useLargeLayout) 1 else 0).toByte()), this, changeQuickRedirect, false, 650)
        if (result.isSupported) {
            return result.result as FrameLayout.LayoutParams
        }
        var topMargin: Int
        var horizontalMargin: Int
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.START or Gravity.TOP
        if (ViewUtil.isLandscape(activity)) {
            topMargin = dpToPx(60f)
            horizontalMargin = dpToPx(33f)
        } else {
            topMargin = dpToPx(88f)
            horizontalMargin = dpToPx(18f)
        }

        layoutParams.setMargins(horizontalMargin, topMargin, 0, 0)
        return layoutParams
    }

    /**
     * Top-end like the skip button but lower. Portrait with the large layout puts it at 112dp
     * against the skip button's 80dp, a 32dp gap; the small layout gives 76dp against 44dp.
     */
    private fun createCouponTipsLayoutParams(
        activity: Activity?,
        useLargeLayout: Boolean
    ): FrameLayout.LayoutParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, (if (useLargeLayout) 1 else 0).toByte()), this, changeQuickRedirect, false, 653)
        if (result.isSupported) {
            return result.result as FrameLayout.LayoutParams
        }
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.END or Gravity.TOP
        if (ViewUtil.isLandscape(activity)) {
            layoutParams.setMargins(
                0,
                if (useLargeLayout) dpToPx(92f) else dpToPx(64f),
                dpToPx(24f),
                0
            )

        } else {
            layoutParams.setMargins(
                0,
                if (useLargeLayout) dpToPx(112f) else dpToPx(76f),
                dpToPx(16f),
                0
            )
        }
        return layoutParams
    }

    /**
     * A fixed 196x114dp box whose top margin equals the skip button's non-popup top margin for the
     * same orientation and flag, for example 80dp in portrait with the large layout. Landscape
     * sets it 8dp in from the end edge, while portrait leaves it flush.
     */
    private fun createGiveAwayLayoutParams(
        activity: Activity?,
        useLargeLayout: Boolean
    ): FrameLayout.LayoutParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, (if (useLargeLayout) 1 else 0).toByte()), this, changeQuickRedirect, false, 661)
        if (result.isSupported) {
            return result.result as FrameLayout.LayoutParams
        }
        var topMargin: Int
        var horizontalMargin: Int
        val layoutParams = FrameLayout.LayoutParams(dpToPx(196f), dpToPx(114f))
        layoutParams.gravity = Gravity.END or Gravity.TOP
        if (ViewUtil.isLandscape(activity)) {
            horizontalMargin = dpToPx(8f)
            topMargin = if (useLargeLayout) dpToPx(60f) else dpToPx(32f)
        } else {
            topMargin = if (useLargeLayout) dpToPx(80f) else dpToPx(44f)
            horizontalMargin = 0
        }
        layoutParams.setMargins(0, topMargin, horizontalMargin, 0)
        return layoutParams
    }

    /**
     * Uses the application context from GlobalApplicationHolder, so it works even when no activity
     * is stored.
     */
    private fun dpToPx(dp: Float): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(dp), this, changeQuickRedirect, false, 652)
        return if (result.isSupported) {
            result.result as Int
        } else {
            ViewUtil.dp2px(GlobalApplicationHolder.get(), dp)
        }
    }

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy.proxy call in the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
