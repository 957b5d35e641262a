/*
 * Shows a like button for a LikeBean: its icon, text colours and layout come from a style number
 * plus optional attributes, and its state and count come from the bean. Assigning mLikeBean
 * redraws the view and moves this view's LikeDispatcher listener to the new bean, and attaching or
 * detaching the view adds or removes that listener. A click sends a request to LikeDispatcher. The
 * onLikeChangeStart callback blocks further clicks and may play a Lottie animation, while
 * onLikeChanged or onLikeChangeFailed unblocks clicks and passes the result on to
 * mOuterLikeChangedListener. The constructor reads attributes, fills in style defaults and then
 * inflates, in that order.
 */
package com.bd.ad.v.game.center.video.component

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.video.LikeDispatcher
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.model.LikeBean

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML. The attribute set and default style are kept as fields
 * because loadAttributes reads them after the superclass constructor has run.
 */
class LikeLinearLayout @JvmOverloads constructor(
    context: Context, private val attributeSet: AttributeSet? = null, private val defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), View.OnClickListener, OnLikeChangedListener {

    private var likeIcon: ImageView? = null
    private var likeCount: TextView? = null
    private var likeStyleType = 0
    private var layoutRes = R.layout.v_layout_main_video_like
    private var normalDrawable: Drawable? = null
    private var likedDrawable: Drawable? = null
    private var normalTextColor = 0
    private var textColor = 0
    private var clickEnabled = false

    /**
     * Set true between onLikeChangeStart and the changed or failed callback, and onClick ignores
     * clicks while it is set. This keeps a second request from being sent while one is still
     * pending.
     */
    private var busy: Boolean = false

    var mLikeBean: LikeBean? = null
        set(value) {
            // This must run before field is assigned, because unregisterLike reads mLikeBean. If
            // the order were reversed, the listener would be removed from the new bean and left on
            // the old one.
            unregisterLike()
            field = value
            value?.run {
                bindLikeBean(this)
            }
            registerLike()
        }

    var mOuterLikeChangedListener: OnLikeChangedListener? = null

    /**
     * 自定义文本处理工具
     */
    var textHandler: ((Int) -> CharSequence?)? = null

    /**
     * The white defaults set here are overwritten at once by loadAttributes, whose getColor
     * fallback is 0. From that point on, 0 means "not set" to applyStyleDefaults.
     */
    init {
        normalTextColor = Color.WHITE
        textColor = Color.WHITE
        clickEnabled = true
        loadAttributes()
        applyStyleDefaults()
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears busy on re-attach. While the view was detached it had no listener, so a result
        // that arrived then could not have cleared the flag, and clicks would stay blocked.
        busy = false
        registerLike()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLike()
    }

    /**
     * 加载属性
     */
    private fun loadAttributes() {
        val typeArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.LikeLinearLayout, defaultStyle, 0)
        likeStyleType = typeArray.getInt(R.styleable.LikeLinearLayout_likeStyleType, 0)
        normalDrawable = typeArray.getDrawable(R.styleable.LikeLinearLayout_likeNormalSrc)
        likedDrawable = typeArray.getDrawable(R.styleable.LikeLinearLayout_likeSrc)
        // Because 0 is the "unset" marker, an explicit fully transparent colour (0) is also
        // replaced by the style default.
        normalTextColor =
            typeArray.getColor(R.styleable.LikeLinearLayout_likeNormalTextColor, 0)
        // With no likeTextColor attribute, this stays 0 so the style default applies.
        textColor = typeArray.getColor(R.styleable.LikeLinearLayout_likeTextColor, 0)
        // A false value leaves no click listener, so the count is shown but can only change
        // through updateLikeState or dispatcher callbacks.
        clickEnabled = typeArray.getBoolean(R.styleable.LikeLinearLayout_enableClick, true)
        typeArray.recycle()
    }

    /**
     * 应用样式默认值
     */
    private fun applyStyleDefaults() {
        // Attributes win and each style fills in only the values still null or 0. For example,
        // style 2 with no attributes gets grey #707070 text when not liked and orange #FA9A00 when
        // liked. Any unknown number keeps the style-0 layout and may leave both drawables null.
        when (likeStyleType) {
            0 -> {
                layoutRes = R.layout.v_layout_main_video_like
                if (normalDrawable == null) normalDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_praise_normal)
                if (likedDrawable == null) likedDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_praise_click)
                if (normalTextColor == 0) normalTextColor = Color.WHITE
                if (textColor == 0) textColor = Color.parseColor("#FFD300")
            }
            1 -> {
                layoutRes = R.layout.v_layout_talent_video_like
                if (normalDrawable == null) normalDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_talent_praise_normal)
                // Style 1 uses the same drawable and colour for both states, so liked and not
                // liked look the same unless attributes set them apart.
                if (likedDrawable == null) likedDrawable = normalDrawable
                if (normalTextColor == 0) normalTextColor = Color.WHITE
                if (textColor == 0) textColor = normalTextColor
            }
            2 -> {
                layoutRes = R.layout.v_layout_video_comment_like
                if (normalDrawable == null) normalDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_comment_praise_normal)
                if (likedDrawable == null) likedDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_comment_praise_click)
                if (normalTextColor == 0) normalTextColor = Color.parseColor("#707070")
                if (textColor == 0) textColor = Color.parseColor("#FA9A00")
            }
            3 -> {
                layoutRes = R.layout.v_layout_community_like
                if (normalDrawable == null) normalDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_community_praise)
                if (likedDrawable == null) likedDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_community_praised)
                if (normalTextColor == 0) normalTextColor = Color.parseColor("#CC2B2318")
                if (textColor == 0) textColor = Color.parseColor("#FA9A00")
            }
            4 -> {
                layoutRes = R.layout.v_layout_community_detail_like
                if (normalDrawable == null) normalDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_give_a_like_pre_big)
                if (likedDrawable == null) likedDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_give_a_like_big)
                if (normalTextColor == 0) normalTextColor = Color.parseColor("#802B2318")
                if (textColor == 0) textColor = normalTextColor
            }
            else -> {
                if (textColor == 0) textColor = normalTextColor
            }
        }
    }

    /**
     * 初始化布局
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        likeIcon = findViewById(R.id.iv_like_icon)
        likeCount = findViewById(R.id.tv_like_count)
        if (clickEnabled) {
            setOnClickListener(this)
        }
        registerLike()
    }

    private fun unregisterLike() {
        mLikeBean?.let {
            LikeDispatcher.removeListener(it, this@LikeLinearLayout)
        }
    }

    private fun registerLike() {
        mLikeBean?.let {
            LikeDispatcher.addListener(it, this@LikeLinearLayout)
        }
    }

    override fun onClick(v: View?) {
        if (busy) return
        updateLikeState()
    }

    override fun onLikeChangeStart() {
        busy = true
        mOuterLikeChangedListener?.onLikeChangeStart()
        playLottieAnimation()
    }

    override fun onLikeChanged(likeBean: LikeBean) {
        // The held bean is updated, and the view is redrawn from the incoming bean whatever its
        // key. Only the outer listener call depends on the keys matching.
        mLikeBean?.update(likeBean)
        bindLikeBean(likeBean)
        if (mLikeBean?.key?.equals(likeBean.key) == true) {//点赞数量变化的时候通知外部
            mOuterLikeChangedListener?.onLikeChanged(likeBean)
        }
        busy = false
    }

    override fun onLikeChangeFailed(code: Int, msg: String?, likeBean: LikeBean) {
        if (mLikeBean?.key?.equals(likeBean.key) == true) {//点赞失败的时候通知外部
            mOuterLikeChangedListener?.onLikeChangeFailed(code, msg, likeBean)
        }
        busy = false
    }

    /**
     * 根据数据加载显示
     */
    private fun bindLikeBean(likeBean: LikeBean) {
        // If likedDrawable is null, the icon falls back to the normal drawable while the text
        // still takes the liked colour.
        if (likeBean.isLiked) {
            likeIcon?.setImageDrawable(likedDrawable ?: normalDrawable)
            likeCount?.setTextColor(textColor)
        } else {
            likeIcon?.setImageDrawable(normalDrawable)
            likeCount?.setTextColor(normalTextColor)
        }
        // A textHandler that returns null falls back to AppUtils.formatCount, just as having no
        // handler does.
        likeCount?.text = textHandler?.invoke(likeBean.likeCount) ?: AppUtils.formatCount(likeBean.likeCount)
    }

    /**
     * 更新点赞状态，便于外部主动更改点赞状态
     */
    fun updateLikeState(like: Boolean = false) {
        // Does nothing when no bean is set. From a click, like is false. The flag is written to
        // the held bean, and the dispatcher gets a new LikeBean built from it.
        mLikeBean?.let {
            it.isManual = like
            LikeDispatcher.requestLike(LikeBean(it), this@LikeLinearLayout)
        }
    }

    /**
     * 播放动画
     */
    private fun playLottieAnimation() {
        // Returns when the bean is null or already liked, so the animation plays only on a like,
        // not an unlike. It also plays only for style 0, and only when the inflated layout has a
        // flLottie container.
        if (mLikeBean?.isLiked != false) return
        if (likeStyleType != 0) return
        likeIcon?.let {
            val rl = findViewById<RelativeLayout>(R.id.flLottie) ?: return
            // A new LottieAnimationView is created for every play and removed by the listener when
            // the animation ends, so repeated likes do not pile up views.
            val lottieAnimationView = LottieAnimationView(context)
            lottieAnimationView.setAnimation("v_common_btn_like.json")
            lottieAnimationView.addAnimatorListener(LikeAnimatorListener(rl, lottieAnimationView, it))
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rl.addView(lottieAnimationView, params)
            lottieAnimationView.playAnimation()
        }
    }

    /**
     * Hides the static icon while the animation runs and shows it again on end or cancel, so the
     * two images never overlap.
     */
    class LikeAnimatorListener(
        private val layout: RelativeLayout, private val view: LottieAnimationView, private val icon: ImageView
    ) : Animator.AnimatorListener {

        private fun removeLottieView() {
            // The removal is posted rather than done inside the animator callback, so the view
            // hierarchy is not changed while the animation is still dispatching. Any exception
            // from removeView is caught and ignored.
            layout.post(Runnable {
                try {
                    layout.removeView(view)
                } catch (e: Throwable) {
                }
            })
        }

        override fun onAnimationStart(animation: Animator) {
            icon.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator) {
            removeLottieView()
            icon.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
            removeLottieView()
            icon.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    companion object


}
