/*
 * Binds one UGC video's detail data to the activity whenever the observed video info changes. It
 * stores the bean on the activity, sets up the media view's layers and play listener, and
 * schedules one-time playback once layout is ready. It then fills the author and game sections and
 * may trigger the download button. The fields it writes to the activity (videoInfo, gameSummary,
 * gameLogInfo, layoutListener, isLayoutReady) are read by the other listeners in this package,
 * such as the report menu and the permission and privacy links. The observed value must be a
 * VideoInfoBean or null, or the cast fails.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.view.behavior.LimitMaxScrollAppBarBehavior
import com.bd.ad.v.game.center.view.videoshop.layer.play.PlayVideoLayer
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.ToolbarLayer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution

class VideoInfoObserver(private val activity: UgcGameDetailActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        bindVideoInfo(o as VideoInfoBean?)
    }

    /**
     * Null input does nothing. A non-null bean is stored on the activity before the video check. A
     * bean without a video therefore still enables reporting, but the method returns there and
     * leaves the author, game and download sections unbound.
     */
    fun bindVideoInfo(videoInfo: VideoInfoBean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(videoInfo), this, changeQuickRedirect, false, 30100).isSupported) {
            return
        }

        if (videoInfo == null) {
            return
        }
        activity.videoInfo = videoInfo
        val videoBean: VideoBean = videoInfo.video ?: return
        // The video's own width and height are passed to the activity before any layer is added.
        activity.setVideoSize(videoBean.getWidth(), videoBean.getHeight())
        activity.binding.videoMediaView.addLayers(LoadingLayer())
        activity.binding.videoMediaView.addLayers(ToolbarLayer())
        activity.binding.videoMediaView.addLayers(PlayVideoLayer())
        activity.binding.videoMediaView.setAttachListener(null)
        // On a playback status exception, the before-play layer is reset and the toolbar is
        // hidden. Layers are looked up by type, and the safe casts make each step a no-op when
        // that layer is absent or of another class.
        activity.binding.videoMediaView.registerVideoPlayListener(object : IVideoPlayListener.Stub() {
            override fun onVideoStatusException(videoStateInquirer: VideoStateInquirer, entity: PlayEntity, status: Int) {
                if (PatchProxy.proxy(arrayOf(videoStateInquirer, entity, status), this, changeQuickRedirect, false, 30098).isSupported) {
                    return
                }
                super.onVideoStatusException(videoStateInquirer, entity, status)
                VLog.d("UgcGameDetailActivity", "onVideoStatusException: $status")
                (activity.binding.videoMediaView.getLayer(VideoLayerType.BEFORE_PLAY) as? BeforePlayLayer)?.reset()
                (activity.binding.videoMediaView.getLayer(VideoLayerType.TOOLBAR) as? ToolbarLayer)?.setToolbarVisible(false)
            }
        })
        BindingAdapter.setVideoInfo(activity.binding.videoMediaView, videoBean, false, false, true, 0, Resolution.SuperHigh, 0L, true, videoBean.getVideo_id(), "game_detail")
        // The listener is first stored on the activity and then read back from
        // activity.layoutListener to be registered, so this order must be kept. Its body runs at
        // most once per activity: the first pass sets isLayoutReady, and every later global layout
        // returns at the guard.
        activity.setLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 30099).isSupported) {
                    return
                }
                if (activity.isLayoutReady) {
                    return
                }

                val videoHeight = activity.binding.videoMediaView.height
                VLog.d("UgcGameDetailActivity", "initVideoView: " + videoHeight)
                // The flag is set before the rest of the work. A layout pass caused by the changes
                // below therefore returns early, instead of adding a second cover layer or
                // starting playback again.
                activity.isLayoutReady = true
                (activity.binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior?.let { behavior ->
                    if (behavior is LimitMaxScrollAppBarBehavior) {
                        // Only a LimitMaxScrollAppBarBehavior gets the 16dp scroll cap; any other
                        // behavior, or none, is left unchanged.
                        behavior.setMaxScroll(DensityUtils.dp2px(16f))
                    }
                }

                // 设置初始背景色
                var color: Int = Color.BLACK
                try {
                    // Black is kept when the cover is null (the !! throws inside the try), when
                    // its color string is null, or when Color.parseColor rejects the string. Each
                    // failure is logged, and playback still starts.
                    color = Color.parseColor(videoBean.getCover()!!.getColor())
                } catch (e: Exception) {
                    VLog.e("UgcGameDetailActivity", "initVideoView: ", e)
                }

                // The cover layer is added only when a cover exists; without one, play() starts
                // with no before-play layer.
                if (videoBean.getCover() != null) {
                    activity.binding.videoMediaView.addLayers(BeforePlayLayer(color, videoBean.getCover()!!.toImageBean(), ImageView.ScaleType.CENTER_CROP))
                }
                activity.binding.videoMediaView.play()
            }
        })
        val vto = activity.binding.videoMediaView.viewTreeObserver
        vto.addOnGlobalLayoutListener(activity.layoutListener)

        // Author fields are written as given, so a null author or null content leaves the matching
        // text empty and passes null to the avatar load.
        BindingAdapter.loadImage(activity.binding.ivUgcAvatar, videoInfo.author?.avatar)
        activity.binding.tvUgcTime.text = DateUtils.formatTime(videoInfo.createTime)
        activity.binding.tvUgcTitle.text = videoInfo.author?.nickname
        activity.binding.tvUgcContent.text = videoInfo.content?.content
        if (!videoInfo.games.isNullOrEmpty()) {
            // Only the first game in the list is shown. It becomes activity.gameSummary, which the
            // permission and privacy click listeners and the download binding read later.
            activity.gameSummary = videoInfo.games!!.first()
            VLog.d("UgcGameDetailActivity", "【UGC详情页】数据model: " + activity.gameSummary.toString())
            activity.binding.viewGameFiveElements.setData(activity.gameSummary)
            BindingAdapter.setImageBean(activity.binding.ivGameIcon, activity.gameSummary?.icon)
            activity.binding.tvGameName.text = activity.gameSummary?.name
            activity.binding.tvGameDesc.text = activity.gameSummary?.intro
            // A null or blank developer name falls back to a fixed placeholder text.
            if (activity.gameSummary?.developerName.isNullOrBlank()) {
                activity.binding.tvGameDeveloper.text = "开发者： 佚名开发者"
            } else {
                activity.binding.tvGameDeveloper.text = "开发者：${activity.gameSummary?.developerName}"
            }
            activity.binding.tvGameVersion.text = "版本号：${activity.gameSummary?.apk?.versionName}"
            activity.binding.tvGamePermission.visibility = View.VISIBLE
            activity.binding.tvGamePrivacy.visibility = View.VISIBLE

            activity.binding.tvDetailTitle.text = activity.gameSummary?.name
            activity.binding.tvInviteContent.text = "邀你玩「${activity.gameSummary?.name}」"
            BindingAdapter.loadImage(activity.binding.ivInviteAvatar, videoInfo.author?.avatar)
            activity.binding.btnDownloadGame.setOpenPluginText("")
            activity.binding.btnDownloadGame.isEnabled = true
            BindingAdapter.bindDownloadButton(activity.binding.btnDownloadGame, activity.gameSummary)
            // A missing log info is created here, so the download button always receives one when
            // a game is bound.
            if (activity.gameLogInfo == null) {
                activity.gameLogInfo = GameLogInfo.newInstance()
            }
            activity.gameLogInfo?.fillBasicInfo(activity.gameSummary)
            // Order matters here: setFrom copies the current source value before setSource
            // overwrites it with the detail-page scene. If the two calls were swapped, from would
            // receive the detail-page value instead of the incoming source.
            activity.gameLogInfo?.setFrom(activity.gameLogInfo?.source?.value)
            activity.gameLogInfo?.setSource(GameShowScene.DETAIL_PAGE)
            activity.binding.btnDownloadGame.setGameLogInfo(activity.gameLogInfo)
            // Because && binds tighter than ||, status 5 counts only together with a non-NATIVE
            // boot mode, and this comparison is case-sensitive. Example: status 5 with bootMode
            // "NATIVE" hides the invite, while "native" shows it. A null model shows it, and its
            // test comes first, so the later !! reads only run when a model exists. The check
            // reads whatever model the button holds after bindDownloadButton.
            if (activity.binding.btnDownloadGame?.bindModel == null || activity.binding.btnDownloadGame?.bindModel!!.status == 0 || activity.binding.btnDownloadGame?.bindModel!!.status == 11 || activity.binding.btnDownloadGame?.bindModel!!.status == 5 && !activity.gameSummary?.bootMode.equals("NATIVE", ignoreCase = false)
                || activity.binding.btnDownloadGame?.bindModel!!.status == 12
                || activity.binding.btnDownloadGame?.bindModel!!.status == 31
                || activity.binding.btnDownloadGame?.bindModel!!.status == 33
                || activity.binding.btnDownloadGame?.bindModel!!.status == 34
                || activity.binding.btnDownloadGame?.bindModel!!.status == 35) {
                activity.binding.tvInviteContent.visibility = View.VISIBLE
                activity.binding.ivInviteAvatar.visibility = View.VISIBLE
            } else {
                activity.binding.tvInviteContent.visibility = View.GONE
                activity.binding.ivInviteAvatar.visibility = View.GONE
            }
            activity.refreshDownloadState()
        }
        // This block only checks that the list is not null. An empty games list skips the binding
        // above but still reaches the auto-download check, which then acts on whatever model the
        // button already holds.
        if (videoInfo.games != null) {
            val intent: Intent? = activity.intent
            if (intent != null && intent.getBooleanExtra("auto_download", false)) {
                // The click is simulated only when the intent carried auto_download=true and the
                // bound model can download or is unreserved. A null model fails both comparisons,
                // so nothing is clicked.
                if (activity.binding.btnDownloadGame.bindModel?.canDownload() == true || activity.binding.btnDownloadGame.bindModel?.isUnReserved == true) {
                    activity.binding.btnDownloadGame.performClick()
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
