/*
 * Shows one advertisement inside a vertical video feed and times the ad cards that slide over it.
 * onCreateView reads the video bean from the arguments. onViewCreated then fills a big card and a
 * small card from the bean's ad model and gives the layout views to a renderer from
 * VideoTabAdProvider, together with an AdInvokeCallback. Card changes run as delayed
 * FragmentHandler messages. The first video start schedules either the small-card slide-in or the
 * big-card expand. Each animation listener then posts the next step. The lifecycle methods play,
 * pause and release the video layout, and clear pending messages so no step runs on a destroyed
 * view.
 */
package com.bd.ad.v.game.center.video.fragment

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.internal.DebouncingOnClickListener
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.model.HomeAdCustomizeVideo
import com.bd.ad.v.game.center.ad.videotab.VideoTabAdProvider
import com.bd.ad.v.game.center.ad.videotab.VideoTabAdSettings
import com.bd.ad.v.game.center.ad.videotab.render.AdRenderer
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView
import com.bd.ad.v.game.center.databinding.FragmentVideoAdDetailBinding
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.model.LikeBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bytedance.crash.b_2
import com.ss.android.ad.splash.utils.ScreenUtils
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.Error
import java.lang.ref.WeakReference

class VideoDetailAdFragment : VideoDetailBaseFragment() {
    /**
     * Assigned in onCreateView and never cleared, so onResume, onPause and onDestroyView all rely
     * on onCreateView having run first.
     */
    private lateinit var binding: FragmentVideoAdDetailBinding

    /**
     * Created once by bindSmallAd and set to null in onDestroyView. After that, message-driven
     * animations reach it through ?.run and do nothing.
     */
    private var smallAdHolder: SmallAdViewHolder? = null
    /**
     * Read from the arguments. When it is null, onViewCreated returns before any listener, handler
     * or ad binding is set up.
     */
    private var videoBean: VideoInfoBean? = null
    private var position: Int = 0
    private var videoPlayListener: VideoPlayListener? = null
    /**
     * Created in onViewCreated before the ad is bound, because both the big card's close button
     * and AdInvokeCallback use it. The callback keeps the value it was given when it was built.
     */
    private var handler: FragmentHandler? = null
    private var from: Int = 0
    /**
     * Holds at most one dialog: showMoreActionDialog closes the previous one before storing the
     * new one.
     */
    private var moreDialog: AlertDialog? = null

    /**
     * Stays null when the provider returns no renderer. In that case the report action in the more
     * dialog does nothing.
     */
    private var adRender: AdRenderer? = null
    private val resolution = Resolution.High


    override fun getLayoutId(): Int {
        return R.layout.fragment_video_ad_detail
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        VLog.d("msdk_ad_log-DrawFrag", "onCreateView")
        binding = FragmentVideoAdDetailBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the binding observe data against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        // The keys match those written by newInstance. A missing key yields 0, or null for the
        // bean.
        arguments?.let {
            position = it.getInt(ARG_POSITION, 0)
            from = it.getInt(ARG_FROM, 0)
            videoBean = it.getParcelable(ARG_VIDEO_BEAN)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VLog.d("msdk_ad_log-DrawFrag", "onViewCreated")
        videoBean ?: return

        val uid = videoBean!!.uid
        val isLiked = videoBean!!.accountStat?.liked ?: false
        // toInt keeps only the low 32 bits of the Long count, so a count above Int.MAX_VALUE
        // wraps.
        val likeCount = videoBean!!.likeCount.toInt()
        val like = LikeBean(0, uid, isLiked, likeCount, true)
        binding.llLike.mLikeBean = like
        // Writes the new liked state and count back into videoBean, so the bean matches what the
        // like view shows.
        binding.llLike.mOuterLikeChangedListener = object : OnLikeChangedListener {
            override fun onLikeChanged(likeBean: LikeBean) {
                videoBean?.accountStat?.liked = likeBean.isLiked
                videoBean?.likeCount = likeBean.likeCount.toLong()
                VLog.d("msdk_ad_log-DrawFrag", "onViewCreated: 【点赞视频】$likeBean")
                ToastUtils2.show("点赞视频")
            }
        }

        // The count is always "0" here, and a tap only shows a toast.
        binding.llComment.commentCount = "0"
        binding.llComment.setOnClickListener(NoCommentClickListener)
        binding.ivMore.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                videoBean ?: return
                showMoreActionDialog()
            }
        })
        handler = FragmentHandler(this)

        val adVideoModel = videoBean?.adVideoModel
        if (adVideoModel != null) {
            // bindSmallAd must run before the click views are collected, because the holder's
            // buttons are only added when the holder exists.
            bindBigAd(adVideoModel)

            bindSmallAd(adVideoModel)

            // Every view in this list is given to the renderer as one of the ad's click views: the
            // big card button, the author avatar and both small-card buttons.
            val actionViewList: MutableList<View> = ArrayList()
            val adViewAction: AdViewAction?
            // add click view
            actionViewList.add(binding.adBigClickBtn)
            smallAdHolder?.run {
                actionViewList.add(binding.ivAuthor)
                actionViewList.add(clickButton)
                actionViewList.add(borderClickButton)
            }
            binding.adVideoPatchLayout.visibility = View.GONE
            adViewAction = AdViewAction(
                binding.adViewGroup as ViewGroup, binding.adViewParent as ViewGroup, binding.ttMediaView as ViewGroup, binding.adVideoPatchLayout,
                binding.adCover, binding.adClickLayout, binding.tvAuthor as TextView,
                binding.ivAuthor as ImageView, binding.ivAdLogo, binding.tvAdLogo,
                binding.tvContent as TextView, binding.adClickButton as TextView
            )
            adViewAction.sdkClickViews = actionViewList
            // A null renderer is logged and reported but is not fatal. Every later adRender?. call
            // simply skips.
            adRender = VideoTabAdProvider.createRenderer(adViewAction)
            if (adRender == null) {
                AdLogger.info("video_feed", "GM Render == null")
                b_2.a(NullPointerException("GM Render == null"), "GM Render == null")
            }
            // The callback captures the binding, holder and handler values as they are at this
            // moment.
            adRender?.bindAd(activity!!, adVideoModel, adViewAction, actionViewList, AdInvokeCallback(binding, smallAdHolder, handler))
        }
    }

    private fun bindBigAd(adInfoModel: AdInfoModel) {
        // Setup close button
        binding.adBigCloseImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handler?.sendEmptyMessage(MSG_SHOW_DEFAULT_AD)
            }
        })

        // Setup info
        binding.adBigNameText.text = adInfoModel.adDescInfo.adTitle
        binding.adBigDesText.text = adInfoModel.adDescInfo.description
        // A score of exactly 0.0 counts as "no score" and hides both score views. A score of 4.5
        // is shown as "4.5".
        if (adInfoModel.adDescInfo.appScore == 0.0) {
            binding.adBigScoreImage.visibility = View.GONE
            binding.adBigScoreText.visibility = View.GONE
        } else {
            binding.adBigScoreText.text = adInfoModel.adDescInfo.appScore.toString()
        }
        BindingAdapter.loadImage(binding.adBigGameImage as ImageView, adInfoModel.adDescInfo.iconUrl)
        // Parks the big card one screen width to the left. animateToBigAd later slides it to
        // translationX 0.
        binding.adCreativeLayoutBig.animate().translationX(-1f * ScreenUtils.getScreenWidth(hostActivity))
    }

    private fun bindSmallAd(adInfoModel: AdInfoModel) {
        // A ViewStub can inflate only once, so the holder is built only on the first call. Style 2
        // puts the card at the top, and any other style at the bottom.
        if (smallAdHolder == null) {
            // Initialize the small ad view holder
            val stub =
                if (VideoTabAdSettings.isStyle2()) binding.root.findViewById(R.id.ad_creative_layout_small_top) as ViewStub
                else binding.root.findViewById(R.id.ad_creative_layout_small_bottom) as ViewStub
            smallAdHolder = SmallAdViewHolder(stub.inflate())
        }
        smallAdHolder?.run {
            nameText.text = adInfoModel.adDescInfo.adTitle
            if (adInfoModel.adDescInfo.appScore == 0.0) {
                scoreImage.visibility = View.GONE
                scoreText.visibility = View.GONE
            } else {
                scoreText.text = adInfoModel.adDescInfo.appScore.toString()
            }
            BindingAdapter.loadImage(gameImage, adInfoModel.adDescInfo.iconUrl)

            if (VideoTabAdSettings.isStyle2()) {
                // Style 2 starts the card one screen width above its place; animateSmallAdIn
                // slides it down to 0. The card is pinned to the parent's top, and the author text
                // is placed below it.
                rootView.animate().translationY(-1f * ScreenUtils.getScreenWidth(hostActivity))
                (rootView.layoutParams as ConstraintLayout.LayoutParams).apply { topToTop = ConstraintLayout.LayoutParams.PARENT_ID }
                (binding.tvAuthor.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = rootView.id
                }

                // Style 2 shows the outlined button first and hides the filled one at 0.4 alpha.
                // fadeInSmallButton later raises the filled button to full alpha, and its listener
                // hides the outlined one.
                borderClickButton.visibility = View.VISIBLE
                clickButton.alpha = 0.4f
                clickButton.visibility = View.INVISIBLE
            }
        }
    }

    private fun closeMoreDialog() {
        // Dismisses only a dialog that is still showing, but always drops the reference.
        moreDialog?.takeIf { it.isShowing }?.dismiss()
        moreDialog = null
    }

    private fun showMoreActionDialog() {
        closeMoreDialog()
        // Returns without a dialog when the fragment has no context.
        val context = context ?: return
        val customView = LayoutInflater.from(context).inflate(R.layout.dialog_video_more_action, null)
        // Hides four of the layout's entries. The report entry keeps a click listener that closes
        // this dialog and then asks the renderer for its dislike dialog.
        customView.findViewById<View>(R.id.dislike_layout).visibility = View.GONE
        customView.findViewById<View>(R.id.delete_layout).visibility = View.GONE
        customView.findViewById<View>(R.id.copy_layout).visibility = View.GONE
        customView.findViewById<View>(R.id.speed_layout).visibility = View.GONE
        customView.findViewById<View>(R.id.warning_report_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeMoreDialog()
                adRender?.showDislikeDialog(
                    hostActivity,
                    videoBean!!.adVideoModel!!
                )
            }
        })

        val alertDialog = AlertDialog.Builder(context).setView(customView).create()
        val window = alertDialog.window
        if (window != null) {
            // Styles the window as a bottom sheet: no padding, transparent background, full width,
            // pinned to the bottom and with no dimming.
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.MmyBottomSheetAnimationStyle)
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setDimAmount(0f)
        }
        alertDialog.setOnShowListener(EmptyShowListener)
        alertDialog.show()
        moreDialog = alertDialog
    }

    override fun onResume() {
        super.onResume()
        val model = videoBean?.adVideoModel
        VLog.d("msdk_ad_log-DrawFrag", "onResume,  codeId=${model?.ritId}, requestCnt=${model?.requestTotalTimes}")
        binding.adVideoPatchLayout.play()
    }

    override fun onPause() {
        super.onPause()
        val model = videoBean?.adVideoModel
        VLog.d("msdk_ad_log-DrawFrag", "onPause,  codeId=${model?.ritId}, requestCnt=${model?.requestTotalTimes}")
        binding.adVideoPatchLayout.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val model = videoBean?.adVideoModel
        VLog.d("msdk_ad_log-DrawFrag", "onDestroyView,  codeId=${model?.ritId}, requestCnt=${model?.requestTotalTimes}")
        // The order matters: pause, unregister the listener, release the player, then remove every
        // pending message. The null token removes all messages, so no delayed card step touches
        // released views.
        binding.adVideoPatchLayout.pause()
        videoPlayListener?.let {
            it.binding.adVideoPatchLayout.unregisterVideoPlayListener(it)
        }
        videoPlayListener = null
        binding.adVideoPatchLayout.release()
        handler?.removeCallbacksAndMessages(null)
        smallAdHolder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        val model = videoBean?.adVideoModel
        VLog.d("msdk_ad_log-DrawFrag", "onDestroy,  codeId=${model?.ritId}, requestCnt=${model?.requestTotalTimes}")
    }

    private fun fadeInSmallButton() {
        smallAdHolder?.run {
            clickButton.visibility = View.VISIBLE
            // This fade is the third step of the style 2 sequence. Its listener hides the outlined
            // button and posts the big card one second later.
            clickButton.animate().alpha(1f).setDuration(300).setListener(SmallAdFadeInListener(this, fragment = this@VideoDetailAdFragment))
        }
    }

    private fun animateSmallAdIn() {
        smallAdHolder?.run {
            // Slides the small card to its resting place in 300 ms. SmallAdSlideInListener shows
            // it at the start and posts the button fade 2000 ms after the end.
            rootView.animate().translationY(0f).setDuration(300)
                .setListener(SmallAdSlideInListener(this, fragment = this@VideoDetailAdFragment))
        }
    }

    private fun animateToDefaultAd() {
        // Slides the big card left by its own width and hides it at the end. At the same time the
        // default card slides in to 0 and is made visible as it starts.
        binding.adCreativeLayoutBig.animate().translationX(-1f * binding.adCreativeLayoutBig.width)
            .setDuration(300).setListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.adCreativeLayoutBig.visibility = View.GONE
                }
            })
        binding.adCreativeLayoutDefault.animate().translationX(0f).setDuration(300)
            .setListener(object : EmptyAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.adCreativeLayoutDefault.visibility = View.VISIBLE
                }
            })
    }

    private fun animateToBigAd() {
        // Mirror of animateToDefaultAd: the default card leaves to the left and is hidden, while
        // the big card slides to 0 and is made visible first.
        binding.adCreativeLayoutDefault.animate().translationX(-1f * binding.adCreativeLayoutDefault.width)
            .setDuration(300).setListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.adCreativeLayoutDefault.visibility = View.GONE
                }
            })
        binding.adCreativeLayoutBig.animate().translationX(0f).setDuration(300)
            .setListener(object : EmptyAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.adCreativeLayoutBig.visibility = View.VISIBLE
                }
            })
    }


    override fun pauseVideo() {
        binding.adVideoPatchLayout.pause()
    }

    /**
     * Does nothing, so the bean stays the one read from the arguments.
     */
    override fun updateVideoBean(item: VideoInfoBean) {
    }

    override fun onScrollAbilityChanged(canScrollPrev: Boolean, canScrollNext: Boolean) {
    }

    override fun onFragmentHidden() {
    }


    /**
     * Stateless, so one shared instance serves every fragment.
     */
    object NoCommentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ToastUtils2.show("暂无评论")
        }
    }


    /**
     * Looks up the small card's views inside the view returned by the inflated stub. Both stubs
     * must therefore provide the same ids.
     */
    class SmallAdViewHolder(view: View) {
        val rootView: View = view.findViewById(R.id.ad_creative_layout_small)
        val nameText: TextView = view.findViewById(R.id.adSmallNameText)
        val scoreImage: ImageView = view.findViewById(R.id.adSmallScoreImage)
        val scoreText: TextView = view.findViewById(R.id.adSmallScoreText)
        val gameImage: ImageView = view.findViewById(R.id.adSmallGameImage)
        val borderClickButton: VShapeTextView = view.findViewById(R.id.adSmallBorderClickBtn)
        val clickButton: VShapeTextView = view.findViewById(R.id.adSmallClickBtn)
    }


    object EmptyShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {

        }
    }

    /**
     * Every callback is a no-op, so subclasses override only the ones they need.
     */
    internal open class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Reads fragment.handler when the slide ends. After onDestroyView, the cleared messages and
     * the null holder stop the chain.
     */
    internal class SmallAdSlideInListener(private val holder: SmallAdViewHolder, private val fragment: VideoDetailAdFragment) :
        EmptyAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            holder.rootView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // The button fade message is posted 2000 ms after the slide ends.
            fragment.handler?.sendEmptyMessageDelayed(MSG_SHOW_SMALL_AD_BUTTON, 2000)
        }
    }

    internal class SmallAdFadeInListener(private val holder: SmallAdViewHolder, private val fragment: VideoDetailAdFragment) :
        EmptyAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            holder.borderClickButton.visibility = View.INVISIBLE
            // The big card message is posted 1000 ms after the fade ends. Example for style 2: a
            // start at 0 ms leads to the slide at 3000, the fade at 5300 and the big card at 6600.
            fragment.handler?.sendEmptyMessageDelayed(MSG_SHOW_BIG_AD, 1000)
        }
    }

    companion object {
        /**
         * 展示详情卡片后，短暂展示基础信息，然后展开成大卡
         */
        private const val MSG_SHOW_BIG_AD = 1
        /**
         * Posted by the big card's close button.
         */
        private const val MSG_SHOW_DEFAULT_AD = 2
        /**
         * Posted 3000 ms after the first video start in style 2.
         */
        private const val MSG_SHOW_SMALL_AD_TOP = 3
        /**
         * Posted by SmallAdSlideInListener once the small card is in place.
         */
        private const val MSG_SHOW_SMALL_AD_BUTTON = 4

        /**
         * Shared by newInstance, which writes the arguments, and onCreateView, which reads them.
         */
        private const val ARG_POSITION = "extra_position"
        private const val ARG_FROM = "extra_from"
        private const val ARG_VIDEO_BEAN = "extra_video_bean"

        /**
         * The no-argument Handler uses the Looper of the thread that creates it. It is created in
         * onViewCreated on the UI thread, so its messages run there. The weak reference keeps
         * queued messages from holding the fragment alive.
         */
        class FragmentHandler(fragment: VideoDetailAdFragment) : Handler() {
            private val fragmentRef: WeakReference<VideoDetailAdFragment> = WeakReference(fragment)

            override fun handleMessage(msg: Message?) {
                // Drops the message when the fragment has been collected or detached. Unknown
                // message codes, or a null message, match no branch and are ignored.
                if (fragmentRef.get() != null) {
                    val fragment = fragmentRef.get()
                    if (fragment == null || fragment.isDetached) return
                } else {
                    return
                }
                when (msg?.what) {
                    MSG_SHOW_BIG_AD -> {
                        fragmentRef.get()?.run {
                            showBigAdLayout(this)
                        }
                    }

                    MSG_SHOW_DEFAULT_AD -> {
                        fragmentRef.get()?.run {
                            showDefaultAdLayout(this)
                        }
                    }

                    MSG_SHOW_SMALL_AD_TOP -> {
                        fragmentRef.get()?.run {
                            showSmallAdTop(this)
                        }
                    }

                    MSG_SHOW_SMALL_AD_BUTTON ->{
                        fragmentRef.get()?.run {
                            showSmallAdButton(this)
                        }
                    }
                }
            }
        }

        /**
         * 构建广告卡片详情的 Fragment
         */
        @JvmStatic
        fun newInstance(position: Int, from: Int, videoBean: VideoInfoBean): VideoDetailAdFragment {
            // Storing the values in the arguments Bundle lets the system recreate the fragment
            // with the same values.
            val fragment = VideoDetailAdFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_VIDEO_BEAN, videoBean)
            bundle.putInt(ARG_POSITION, position)
            bundle.putInt(ARG_FROM, from)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These helpers sit inside the class, so they can call the fragment's private animation
         * methods.
         */
        private fun showBigAdLayout(fragment: VideoDetailAdFragment) {
            fragment.animateToBigAd()
        }

        private fun showDefaultAdLayout(fragment: VideoDetailAdFragment) {
            fragment.animateToDefaultAd()
        }

        private fun showSmallAdButton(fragment: VideoDetailAdFragment) {
            fragment.fadeInSmallButton()
        }

        private fun showSmallAdTop(fragment: VideoDetailAdFragment) {
            fragment.animateSmallAdIn()
        }
    }

    /**
     * Reports player events through adVideo and toggles the play icon. onDestroyView unregisters
     * it through its own binding.
     */
    private class VideoPlayListener : IVideoPlayListener.Stub() {
        lateinit var binding: FragmentVideoAdDetailBinding
         private var adVideo: HomeAdCustomizeVideo? = null
         private var smallHolder: SmallAdViewHolder? = null
        private var handler: FragmentHandler? = null
         override fun onVideoPlay(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
            binding.ivPlayIcon.visibility = View.GONE
            adVideo?.reportVideoStart()
        }

         override fun onVideoPause(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
            binding.ivPlayIcon.visibility = View.VISIBLE
            val extra = Bundle()
            // 当前广告的卡片样式
            val cardType: String? = when {
                binding.adCreativeLayoutBig.visibility == View.VISIBLE -> "size_strong"
                smallHolder?.run { clickButton.takeIf { it.visibility == View.VISIBLE } }!= null -> "color_strong"
                smallHolder?.run { clickButton.takeIf { it.visibility == View.VISIBLE } } != null -> "normal"
                else -> ""
            }
            extra.putString("card_type", cardType)
            adVideo?.reportVideoPause(binding.adVideoPatchLayout.currentPosition.toLong(), extra)
        }

         override fun onVideoCompleted(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
            adVideo?.reportVideoFinish()
        }

        override fun onError(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, error: Error?) {
            adVideo?.reportVideoError(binding.adVideoPatchLayout.currentPosition.toLong(), error?.code ?: 0, 0)
        }

        override fun onEngineInitPlay(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
            // Uses the same timing as AdInvokeCallback: the small card after 3000 ms in style 2,
            // or the big card after 5000 ms in style 1 or 3.
            adVideo?.reportVideoStart()

            binding.ivPlayIcon.visibility = View.GONE
            if (VideoTabAdSettings.isStyle2()) {
                handler?.sendEmptyMessageDelayed(MSG_SHOW_SMALL_AD_TOP, 3000)
            } else if (VideoTabAdSettings.isStyle1Or3()) {
                handler?.sendEmptyMessageDelayed(MSG_SHOW_BIG_AD, 5000)
            }
        }
    }

    /**
     * GM广告扩展回调
     * */
    private class AdInvokeCallback(private val binding: FragmentVideoAdDetailBinding,
                                   private val smallHolder: SmallAdViewHolder?,
                                   private val handler: FragmentHandler?
    ) :
        AdInvokeMmyCallback {
        /**
         * Makes sure the card timing is scheduled only on the first start for this callback
         * instance. Later starts, such as resuming after a pause, only hide the play icon.
         */
        private var isFirstStart = true
        override fun callVideoStart(): Bundle? {
            binding.ivPlayIcon.visibility = View.GONE
            if (isFirstStart) {
                isFirstStart = false
                if (VideoTabAdSettings.isStyle2()) {
                    handler?.sendEmptyMessageDelayed(MSG_SHOW_SMALL_AD_TOP, 3000)
                } else if (VideoTabAdSettings.isStyle1Or3()) {
                    handler?.sendEmptyMessageDelayed(MSG_SHOW_BIG_AD, 5000)
                }
            }
            // Returns null, so no extra data goes with the start event.
            return null
        }

        /**
         * Pauses and clicks both report which card style is showing at that moment.
         */
        override fun callVideoPause(): Bundle {
            return buildCardBundle()
        }

        override fun callVideoFinish(): Bundle? {
            return null
        }

        override fun callClickAction(): Bundle {
            return buildCardBundle()
        }

        private fun buildCardBundle(): Bundle {
            val extra = Bundle()
            // 当前广告的卡片样式
            val cardType: String = when {
                // Checked in order: the big card wins, then the filled small button, then the
                // outlined one, else an empty string. While the fade runs, both buttons are
                // visible, so the result is "color_strong".
                binding.adCreativeLayoutBig.visibility == View.VISIBLE -> "size_strong"
                smallHolder?.run { clickButton.takeIf { it.visibility == View.VISIBLE } }!= null -> "color_strong"
                smallHolder?.run { borderClickButton.takeIf { it.visibility == View.VISIBLE } } != null -> "normal"
                else -> ""
            }
            extra.putString("card_type", cardType)
            return extra
        }

        override fun callVideoSkipped(): Bundle? {
            return null
        }
    }
}
