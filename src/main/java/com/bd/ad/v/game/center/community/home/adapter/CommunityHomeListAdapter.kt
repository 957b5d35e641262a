/*
 * Turns community posts into feed rows, choosing one of fifteen registered layouts per post and
 * filling in author, time line, text, images, video, comment count and like state. The companion
 * resolver picks a type number from the global list show mode and the post's media.
 * getDefItemViewType routes that number to the layouts mapped in init. convert then splits on
 * whether the row carries a mini-mode data binding, which onItemViewHolderCreated attaches only
 * for type 15; every other row is bound through findViewById. Video rows get player layers, a
 * PlayEntity and one play listener per media view, kept in a weak map so a rebind replaces the old
 * listener. Analytics events carry the adapter's tab name, and click and like callbacks go to
 * listeners the caller sets.
 */
package com.bd.ad.v.game.center.community.home.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.WeakHashMap

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean
import com.bd.ad.v.game.center.community.bean.home.TabBean
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment
import com.bd.ad.v.game.center.community.home.adapter.CommunityHeaderBinder
import com.bd.ad.v.game.center.community.publish.helper.CommunityPublishHelper
import com.bd.ad.v.game.center.community.util.ThreadTypeUtil
import com.bd.ad.v.game.center.databinding.ItemCommunityContentMiniModeBinding
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer
import com.bd.ad.v.game.center.mission.event.MissionEventManager
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.utils.TitleIconBinder
import com.bd.ad.v.game.center.utils.setImageBean
import com.bd.ad.v.game.center.video.component.LikeLinearLayout
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.model.LikeBean
import com.bd.ad.v.game.center.view.videoshop.VideoPlayer
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer2
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayerCallbacks
import com.bd.ad.v.game.center.view.videoshop.layer.replay.ReplayLayer
import com.bd.ad.v.game.center.view.videoshop.layer.replay.ReplayLayerCallbacks
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.android.videoshop.utils.TimeUtils

/**
 * @Description 　论坛首页 adapter
 */
class CommunityHomeListAdapter(
    /** 场景 */
    private val scene: String
) :
    BaseMultiItemQuickAdapter<CommunityHomeListBean, BaseViewHolder>(null) {

    /**
     * Picks the view type for a post; the numbers it returns must match the addItemType keys in
     * init.
     */
    companion object ItemTypeResolver {
        fun resolveLayoutType(item: CommunityHomeListBean): Int {
            // A show mode of 1 forces the compact layout 15 for every post, whatever media it has.
            val listModeValue = CommunityHomeFragment.getListShowMode().value
            return if (listModeValue != null && listModeValue == 1) {
                15
            } else {
                val video = item.video
                // A video wins over images. For a video, a square frame gives 12, a wider frame
                // gives 14, and a taller frame gives 10.
                when {
                    video != null -> {
                        when {
                            video.width == video.height -> {
                                12
                            }
                            video.width > video.height -> {
                                14
                            }
                            else -> {
                                10
                            }
                        }
                    }
                    else -> {
                        // With no video, the layout depends on the number of images. A null or
                        // empty list counts as 0 and gives the text-only type 1.
                        when (item.images?.size ?: 0) {
                            0 -> {
                                1
                            }
                            1 -> {
                                // The branch order matters. Square is tested first, so a 0x0 image
                                // gives 4. Next, wider than 2.5:1 gives 6 (1000x300: 2000 > 1500).
                                // Then any other landscape gives 5 (800x600). Then taller than
                                // 1:2.5 gives 2 (300x1000: 1500 < 2000). Everything else gives 3
                                // (600x800). A null first entry falls back to 1.
                                item.images?.get(0)?.let { data ->
                                    when {
                                        data.width == data.height -> {
                                            4
                                        }
                                        data.width * 2 > data.height * 5 -> {
                                            6
                                        }
                                        data.width > data.height -> {
                                            5
                                        }
                                        data.width * 5 < data.height * 2 -> {
                                            2
                                        }
                                        else -> {
                                            3
                                        }
                                    }
                                } ?: 1
                            }
                            2 -> {
                                7
                            }
                            3 -> {
                                8
                            }
                            else -> {
                                9
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Read only when sending analytics, as the tab_name value of every video event.
     */
    var tab: TabBean? = null

    //时间的模式
    var timeMode = ThreadTypeUtil.getThreadType()

    /**
     * Controls whether the tag name in the time line becomes a clickable span. Changing it rebinds
     * every row.
     */
    var spanEnabled = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Called with the tapped view and post when the tag or circle name span in the time line is
     * clicked.
     */
    private var itemClickListener: ((view: View, item: CommunityHomeListBean) -> Unit)? = null

    /**
     * Maps each media view to the play listener registered on it, so the next bind can unregister
     * it first. Weak keys let views that are dropped be collected without explicit cleanup.
     */
    private val playListeners = WeakHashMap<SimpleMediaView, IVideoPlayListener>()

    /**
     * Called after each like change with the like layout, the post and the new liked state.
     */
    private var itemToggleListener: ((view: View, item: CommunityHomeListBean, toggle: Boolean) -> Unit)? =
        null

    /**
     * Each type number returned by resolveLayoutType needs a layout here. 15 is the compact
     * mini-mode row, 1 to 9 are text and image rows, and 10 to 14 are video rows.
     */
    init {
        addItemType(1, R.layout.item_community_content_text_only)
        addItemType(2, R.layout.item_community_content_image_single_vertical_large)
        addItemType(3, R.layout.item_community_content_image_single_vertical)
        addItemType(4, R.layout.item_community_content_image_single_square)
        addItemType(5, R.layout.item_community_content_image_single_horizontal)
        addItemType(6, R.layout.item_community_content_image_single_horizontal_large)
        addItemType(7, R.layout.item_community_content_image_two)
        addItemType(8, R.layout.item_community_content_image_three)
        addItemType(9, R.layout.item_community_content_image_more_than_three)
        addItemType(10, R.layout.item_community_content_video_single_vertical_large)
        addItemType(11, R.layout.item_community_content_video_single_vertical)
        addItemType(12, R.layout.item_community_content_video_single_square)
        addItemType(13, R.layout.item_community_content_video_single_horizontal)
        addItemType(14, R.layout.item_community_content_video_single_horizontal_large)

        addItemType(15, R.layout.item_community_content_mini_mode)

    }

    fun setItemClickListener(itemClickListener: ((View, CommunityHomeListBean) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun getItemClickListener() = this.itemClickListener

    fun setItemToggleListener(itemToggleListener: ((View, CommunityHomeListBean, Boolean) -> Unit)?) {
        this.itemToggleListener = itemToggleListener
    }

    fun getItemToggleListener() = this.itemToggleListener

    /**
     * Only mini-mode rows are bound to data binding, so in convert getBinding finds a binding for
     * those rows alone and the rest use findViewById.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (viewType == 15) {
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        return ItemTypeResolver.resolveLayoutType(getItem(position))
    }

    /**
     * Binds one row. The mini-mode binding path and the findViewById path share no views; the
     * second path serves every other layout.
     */
    override fun convert(holder: BaseViewHolder, item: CommunityHomeListBean) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)

        if (binding is ItemCommunityContentMiniModeBinding) {
            // The comment icon tint has three steps: zero or negative is grey, 1 to 99 is yellow,
            // and 100 or more is red.
            val commentColor = when {
                item.commentNum <= 0 -> {
                    Color.parseColor("#D5D3D1")
                }
                item.commentNum <= 99 -> {
                    Color.parseColor("#FFBB00")
                }
                else -> {
                    Color.parseColor("#FF5845")
                }
            }
            binding.ivComment.imageTintList = ColorStateList.valueOf(commentColor)
            // Counts above 999 are capped in the text, so 1000 shows as "999+".
            binding.tvCommentCount.text = if (item.commentNum > 999) "999+" else item.commentNum.toString()

            CommunityHeaderBinder.bind(binding.tvContent, item)

            TitleIconBinder.loadImage(binding.ivAvatar, item.author?.avatar)
            binding.tvName.text = item.author?.nickname

            // 名字右侧留出时间文本的宽度
            binding.tvName.post(Runnable {
                binding.tvName.setPaddingRelative(
                    binding.tvName.paddingStart,
                    binding.tvName.paddingTop,
                    binding.tvTime.width,
                    binding.tvName.paddingBottom
                )
            })

            // A timeMode of 2 shows the last reply time; any other value shows the creation time.
            binding.tvTime.text = if (timeMode != 2) item.createTimeString else item.lastReplyTimeString

            // A single preview slot shows the video cover first, else the first image, else
            // nothing.
            if (item.video != null) {
                binding.ivImage.visibility = View.VISIBLE
                val data = item.video
                binding.ivImage.setImageBean(data?.cover?.toImageBean())
                binding.tvImageNote.visibility = View.VISIBLE
                binding.tvImageNote.text = TimeUtils.secondsToTimer(item.video?.duration ?: 0)
            } else if (!item.images.isNullOrEmpty()) {
                binding.ivImage.visibility = View.VISIBLE
                val data = item.images?.getOrNull(0)
                ImageLoader.loadWithDrawables(binding.ivImage, data?.url, ColorDrawable(data?.getColor(0) ?: 0), null)
                binding.tvImageNote.visibility = View.VISIBLE
                val count = item.images?.size ?: 0
                // The label precedence is a count when there is more than one image ("3张"), then
                // long image (height more than 2.5 times width), then GIF. Otherwise the note is
                // hidden and its text cleared.
                binding.tvImageNote.text = when {
                    count > 1 -> {
                        "${count}张"
                    }
                    data != null && data.width * 5 < data.height * 2 -> {
                        "长图"
                    }
                    isGifUrl(data?.url) -> {
                        "GIF"
                    }
                    else -> {
                        binding.tvImageNote.visibility = View.GONE
                        null
                    }
                }
            } else {
                // The image and note are cleared as well as hidden, so a recycled row does not
                // keep a previous post's picture.
                binding.ivImage.visibility = View.GONE
                binding.ivImage.setImageDrawable(null)
                binding.tvImageNote.visibility = View.GONE
                binding.tvImageNote.text = null
            }
        } else {

            // These views are force-unwrapped, so every non-mini layout must contain these ids or
            // binding throws.
            val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.iv_avatar)!!
            val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)!!
            val layoutUserTag = holder.itemView.findViewById<LinearLayout>(R.id.layout_user_tag)!!
            val tvTime = holder.itemView.findViewById<TextView>(R.id.tv_time)!!
            val tvContent = holder.itemView.findViewById<TextView>(R.id.tv_content)!!

            // These image, note and video views may be null in layouts that lack them, and each
            // later use checks for that first.
            val ivImage1 = holder.itemView.findViewById<ImageView>(R.id.iv_image_1)
            val tvImageNote1 = holder.itemView.findViewById<TextView>(R.id.tv_image_note_1)
            val ivImage2 = holder.itemView.findViewById<ImageView>(R.id.iv_image_2)
            val tvImageNote2 = holder.itemView.findViewById<TextView>(R.id.tv_image_note_2)
            val ivImage3 = holder.itemView.findViewById<ImageView>(R.id.iv_image_3)
            val tvImageNote3 = holder.itemView.findViewById<TextView>(R.id.tv_image_note_3)

            val videoView = holder.itemView.findViewById<SimpleMediaView>(R.id.video_view)

            val tvComment = holder.itemView.findViewById<TextView>(R.id.tv_comment)!!
            val likeLayout = holder.itemView.findViewById<LikeLinearLayout>(R.id.like_layout_community)!!

            TitleIconBinder.loadImage(ivAvatar, item.author?.avatar)
            tvName.text = item.author?.nickname
            TitleIconBinder.bindIcons(layoutUserTag, item.titles?.filterNotNull()) {
                ImageView(it.context)
            }

            // The time line starts from the same creation-or-reply time choice as the mini-mode
            // row.
            var content = if (timeMode != 2) item.createTimeString else item.lastReplyTimeString
            var pointName = item.tagInfo?.name
            // In the "home_page" scene the circle name replaces the tag name, even when the circle
            // name is null, and the text is enlarged.
            if ("home_page" == scene) {
                //游戏互动首页增加圈子名
                pointName = item.circle?.name
                //内容文字加大显示
                tvContent.textSize = 14f
            }
            // The clickable line is built only when there is a name to link and spans are enabled.
            // Otherwise the plain string branch below is used.
            if (pointName != null && spanEnabled) {
                val ssb = SpannableStringBuilder(content)
                //添加IP归属地
                if (!TextUtils.isEmpty(item.ipLocation)) {
                    ssb.append("·")
                    ssb.append(item.ipLocation)
                }
                ssb.append("·")
                // The span starts after the last separator, so only the name is clickable. In
                // "3小时前·北京·攻略", only "攻略" reacts to taps.
                val start = ssb.length
                ssb.append(pointName)
                // Tapping the name reuses the item click listener, passing the TextView as the
                // view.
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        itemClickListener?.invoke(widget, item)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        //去掉链接下划线
                        ds.isUnderlineText = false
                    }
                }, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvTime.text = ssb
                // Without a link movement method the ClickableSpan would draw but never receive
                // taps.
                tvTime.movementMethod = LinkMovementMethod.getInstance()
            } else {
                //添加IP归属地
                if (!TextUtils.isEmpty(item.ipLocation)) {
                    content += "·"
                    content += item.ipLocation
                }
                tvTime.text = content
            }

            CommunityHeaderBinder.bind(tvContent, item)

            // For type 3 the height is kept and the width follows the image ratio: height 300 with
            // a 600x800 image gives width 225. For type 5 the width is kept: width 400 with an
            // 800x600 image gives height 300. The positive-size check avoids dividing by zero.
            if (ivImage1 != null) {
                val data = item.images?.getOrNull(0)
                ivImage1.setImageBean(data)
                if (data != null) {
                    when (item.itemType) {
                        3 -> {
                            if (data.width > 0 && data.height > 0) {
                                ivImage1.layoutParams = ivImage1.layoutParams.apply {
                                    width = height * data.width / data.height
                                }
                            }
                        }
                        5 -> {
                            if (data.width > 0 && data.height > 0) {
                                ivImage1.layoutParams = ivImage1.layoutParams.apply {
                                    height = width * data.height / data.width
                                }
                            }
                        }
                    }
                }
            }

            // Each of the three note views shows getImageLabel's text for its index, or is hidden
            // when there is no label.
            getImageLabel(item, 0)?.let {
                tvImageNote1?.text = it
                tvImageNote1?.visibility = View.VISIBLE
            } ?: kotlin.run {
                tvImageNote1?.visibility = View.GONE
            }
            if (ivImage2 != null) {
                val data = item.images?.getOrNull(1)
                ivImage2.setImageBean(data)
            }
            getImageLabel(item, 1)?.let {
                tvImageNote2?.text = it
                tvImageNote2?.visibility = View.VISIBLE
            } ?: kotlin.run {
                tvImageNote2?.visibility = View.GONE
            }
            if (ivImage3 != null) {
                val data = item.images?.getOrNull(2)
                ivImage3.setImageBean(data)
            }
            getImageLabel(item, 2)?.let {
                tvImageNote3?.text = it
                tvImageNote3?.visibility = View.VISIBLE
            } ?: kotlin.run {
                tvImageNote3?.visibility = View.GONE
            }

            //视频配置
            if (videoView != null) {
                val videoBean = item.video
                if (videoBean != null) {
                    //按视频比例修改视频尺寸
                    when (item.itemType) {
                        // These apply the same ratio fitting as the single-image case: type 11
                        // derives width from height, and type 13 derives height from width.
                        11 -> {
                            if (videoBean.width > 0 && videoBean.height > 0) {
                                videoView.layoutParams = videoView.layoutParams.apply {
                                    width = height * videoBean.width / videoBean.height
                                }
                            }
                        }
                        13 -> {
                            if (videoBean.width > 0 && videoBean.height > 0) {
                                videoView.layoutParams = videoView.layoutParams.apply {
                                    height = width * videoBean.height / videoBean.width
                                }
                            }
                        }
                    }

                    //干掉其它层级，进行对齐
                    val filterLayers = ArrayList<BaseVideoLayer>()
                    // New layers are created only when the view lacks them, and only those new
                    // ones go into filterLayers for the builder. A recycled view keeps its
                    // existing layers instead of getting duplicates.
                    var loadingLayer = videoView.getLayer(VideoLayerType.LOADING)
                    if (loadingLayer == null) {
                        loadingLayer = LoadingLayer()
                        filterLayers.add(loadingLayer!!)
                    }
                    var replayLayer = videoView.getLayer(VideoLayerType.REPLAY)
                    if (replayLayer == null) {
                        replayLayer = ReplayLayer(1)
                        filterLayers.add(replayLayer!!)
                    }
                    // The replay callback is set on every bind so it reports the current item.
                    (replayLayer as? ReplayLayer)?.setReplayClickCallback(object : ReplayLayerCallbacks.ReplayClickCallback {
                        override fun onReplayClick() {
                            EventTracker.instance().event("video_click")
                                .put("community_id", item.circle?.id)
                                .put("group_id", item.id)
                                .put("author_id", item.author?.sdk_open_id)
                                .put("game_id", item.reportGameId)
                                .put("game_name", item.reportGameName)
                                .put("action", "video_replay")
                                .put("tag", item.tagInfo?.name)
                                .put("tab_name", tab?.name)
                                .send().flush().commit().reset()
                        }

                        override fun onReplayCancel() {

                        }
                    })

                    // An existing before-play layer is updated in place with this post's cover and
                    // duration and restarted. Otherwise a new one is created and queued for the
                    // builder.
                    val beforePlayLayerCurrent = videoView.getLayer(VideoLayerType.BEFORE_PLAY)
                    var beforePlayLayer = beforePlayLayerCurrent as? BeforePlayLayer2
                    val coverUrl = item.video?.cover?.url
                    if (beforePlayLayer != null) {
                        beforePlayLayer.setCoverUrl(coverUrl)
                        beforePlayLayer.setDuration((item.video?.duration ?: 0).toInt())
                        beforePlayLayer.start()
                    } else {
                        beforePlayLayer = BeforePlayLayer2(
                            1, coverUrl,
                            (item.video?.duration ?: 0).toInt(),
                            ImageView.ScaleType.CENTER_CROP
                        )
                        filterLayers.add(beforePlayLayer!!)
                        beforePlayLayer.start()
                    }
                    // Like the replay callback, this click callback is attached on every bind.
                    beforePlayLayer?.setPlayClickCallback(object : BeforePlayLayerCallbacks.PlayClickCallback {
                        override fun onPlayClick() {
                            EventTracker.instance().event("video_click")
                                .put("community_id", item.circle?.id)
                                .put("group_id", item.id)
                                .put("author_id", item.author?.sdk_open_id)
                                .put("game_id", item.reportGameId)
                                .put("game_name", item.reportGameName)
                                .put("action", "video_play")
                                .put("tag", item.tagInfo?.name)
                                .put("tab_name", tab?.name)
                                .send().flush().commit().reset()
                        }
                    })

                    // Black is the cover color when the post gives none or the string cannot be
                    // parsed, because parseColor's IllegalArgumentException is caught here.
                    var coverColor = Color.BLACK
                    val color = videoBean.cover?.color
                    try {
                        if (!color.isNullOrEmpty()) {
                            coverColor = Color.parseColor(color)
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }

                    // The view is muted through the builder, and the layers collected above are
                    // added.
                    VideoPlayer.PlayerBuilder(videoView)
                        .setDuration(videoBean.duration.toInt())
                        .setVideoId(videoBean.video_id)
                        .setCoverUrl(videoBean.cover?.url ?: "")
                        .setCoverColor(coverColor)
                        .setMute(true)
                        .addLayers(filterLayers)
                        .start()

                    //播放参数
                    val playEntity = PlayEntity()
                    CommunityPublishHelper.getInstance().attachPlayEntity(
                        item.circle?.id,
                        item.id.toString(),
                        playEntity,
                        videoBean.video_id
                    )
                    playEntity.playApiVersion = 1
                    playEntity.playAuthToken = videoBean.play_auth_token
                    playEntity.setTag("community_post_list")
                    val playSettings = playEntity.playSettings
                    //保持播放位置
                    playSettings.isKeepPosition = false
                    playSettings.isMute = false
                    //渲染模式
                    playSettings.renderMode = 2
                    playSettings.textureLayout = 2
                    playEntity.playSettings = playSettings

                    // The view is muted again after the entity is attached, so muting does not
                    // depend on the entity's play settings.
                    videoView.playEntity = playEntity
                    videoView.isMute = true
                    // The listener from the previous bind is removed before a new one is added, so
                    // a recycled view reports events only for its current post.
                    playListeners.remove(videoView)?.let { videoView.unregisterVideoPlayListener(it) }
                    val playListener = object : IVideoPlayListener.Stub() {
                        override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
                            super.onVideoPlay(videoStateInquirer, entity)
                            val videoId = entity?.getVideoId()
                            // Events fire only when the playing entity's video id matches this
                            // post's video. This keeps reports for other content out of this
                            // post's analytics.
                            if (videoId != null && videoId == videoBean.video_id) {
                                EventTracker.instance().event("video_play")
                                    .put("community_id", item.circle?.id)
                                    .put("group_id", item.id)
                                    .put("author_id", item.author?.sdk_open_id)
                                    .put("game_id", item.reportGameId)
                                    .put("game_name", item.reportGameName)
                                    .put("tag", item.tagInfo?.name)
                                    .put("tab_name", tab?.name)
                                    .send().flush().commit().reset()
                            }
                        }

                        override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
                            super.onVideoPause(videoStateInquirer, entity)
                            val videoId = entity?.getVideoId()
                            if (videoId != null && videoId == videoBean.video_id) {
                                val position = videoStateInquirer?.currentPosition
                                val duration = videoStateInquirer?.duration
                                // play_times is the fraction played: position 15000 of duration
                                // 60000 gives 0.25. A null or zero duration leaves it null.
                                val percentage = if (position != null && duration != null && duration != 0)
                                    position.toFloat() / duration else null
                                EventTracker.instance().event("video_play_time")
                                    .put("community_id", item.circle?.id)
                                    .put("group_id", item.id)
                                    .put("author_id", item.author?.sdk_open_id)
                                    .put("game_id", item.reportGameId)
                                    .put("game_name", item.reportGameName)
                                    .put("tag", item.tagInfo?.name)
                                    .put("tab_name", tab?.name)
                                    //传时长以秒为单位，向下取整
                                    .put("item_duration", duration?.div(1000)?.toString())
                                    .put("play_times", percentage?.toString())
                                    .put("duration", position?.toString())
                                    .send().flush().commit().reset()
                            }
                        }

                        override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
                            super.onVideoCompleted(videoStateInquirer, entity)
                            val videoId = entity?.getVideoId()
                            if (videoId != null && videoId == videoBean.video_id) {
                                EventTracker.instance().event("video_play_finish")
                                    .put("community_id", item.circle?.id)
                                    .put("group_id", item.id)
                                    .put("author_id", item.author?.sdk_open_id)
                                    .put("game_id", item.reportGameId)
                                    .put("game_name", item.reportGameName)
                                    .put("tag", item.tagInfo?.name)
                                    .put("tab_name", tab?.name)
                                    .send().flush().commit().reset()
                            }
                        }
                    }
                    playListeners[videoView] = playListener
                    videoView.registerVideoPlayListener(playListener)
                }
            }

            // Zero or negative counts show the word "评论"; other counts use the compact count
            // format.
            tvComment.text =
                if (item.commentNum <= 0) "评论" else AppUtils.formatCountCompact(item.commentNum)
            likeLayout.textHandler = { count -> AppUtils.formatCountCompact(count) }
            // The like state is rebuilt from the post on every bind, with the liked flag
            // defaulting to false when accountState is null.
            likeLayout.mLikeBean = LikeBean(
                0, item.id, item.author?.sdk_open_id,
                item.accountState?.liked ?: false, item.digg_count
            )
            // Only a new like reports a mission event, using circle id "0" when the post has no
            // circle. Both like and unlike reach the toggle listener.
            likeLayout.mOuterLikeChangedListener = object : OnLikeChangedListener {
                override fun onLikeChanged(likeBean: LikeBean?) {
                    if (likeBean == null) return
                    if (likeBean.isLiked) {
                        val circleId = item.circle?.id ?: "0"
                        MissionEventManager.getInstance().report(
                            "CIRCLE_DIGG", circleId, item.id.toString(), "0"
                        )
                    }
                    itemToggleListener?.invoke(likeLayout, item, likeBean.isLiked)
                }
            }
        }
    }

    /**
     * Starts playback in the given row's video view. It does nothing for a null holder or a row
     * without video_view, and it logs the playing state from before the call.
     */
    fun notifyVisiblePlay(holder: BaseViewHolder?) {
        if (holder != null) {
            val videoView = holder.itemView?.findViewById<SimpleMediaView>(R.id.video_view)
            if (videoView != null) {
                VLog.d(javaClass.simpleName, "notifyVisiblePlay -> isPlaying = ${videoView.isPlaying}")
                videoView.play()
            }
        }
    }

    /**
     * Gives the overlay text for the image at index, or null to hide it. The third slot shows the
     * total when there are more than three images (5 images at index 2 gives "5张"). Otherwise it
     * checks long image, then GIF.
     */
    private fun getImageLabel(item: CommunityHomeListBean, index: Int): String? {
        val images = item.images
        var label: String? = null
        if (images != null) {
            val image = images.getOrNull(index)
            if (image != null) {
                when {
                    index == 2 && images.size > 3 -> {
                        label = "${images.size}张"
                    }
                    image.width * 5 < image.height * 2 -> {
                        label = "长图"
                    }
                    isGifUrl(image.url) -> {
                        label = "GIF"
                    }
                }
            }
        }
        return label
    }

    /**
     * Only the URI path is checked, case-insensitively, so a query string does not matter:
     * "a.GIF?w=1" counts as GIF. A null or empty URL is never GIF.
     */
    private fun isGifUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()){
            return false
        }
        return Uri.parse(url).path?.endsWith(".gif", true) == true
    }
}
