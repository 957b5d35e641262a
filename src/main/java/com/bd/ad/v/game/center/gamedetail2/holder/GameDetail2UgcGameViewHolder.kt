/*
 * Binds one user-posted game item on the game detail page: its video, the author and invite row,
 * the title, and a download button, and wires its tap, more-button and long-press handlers. bind()
 * stores the bean, position, callback and wrapper in fields that later click handlers and page
 * lifecycle callbacks read, then hands the video to GameDetailVideoLogic and download actions to
 * GameDetailActionController. A DownloadStatusListener, registered with GameTaskManager in bind()
 * and removed only in onPageLeave, toggles the invite row as download status changes and may open
 * the game when a download finishes. The hosting page drives video play, pause and release through
 * the PageLifecycleCallback methods.
 */
package com.bd.ad.v.game.center.gamedetail2.holder

import android.graphics.PointF
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.ShowEventHelper
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ContextUtils
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.databinding.ItemGamedetail2UgcViewBinding
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.widget.impl.AddonManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.DownloadCallback
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2
import com.bd.ad.v.game.center.gamedetail2.GameDetailViewModel2
import com.bd.ad.v.game.center.gamedetail2.PageLifecycleCallback
import com.bd.ad.v.game.center.gamedetail2.UgcGameInfoDialogFragment
import com.bd.ad.v.game.center.gamedetail2.UgcGameOperatorDialog
import com.bd.ad.v.game.center.gamedetail2.adapter.GameDetailBeanWrapper
import com.bd.ad.v.game.center.gamedetail2.controller.GameDetailActionController
import com.bd.ad.v.game.center.gamedetail2.controller.GameDetailVideoLogic
import com.bd.ad.v.game.center.gamedetail2.view.LongPressView
import com.bd.ad.v.game.center.home.v2.dislike.DislikeDialogFragment
import com.bd.ad.v.game.center.home.v2.dislike.DislikeItemListener
import com.bd.ad.v.game.center.home.v2.model.DislikeItem
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.DownloadButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ss.ugc.effectplatform.util.TextUtils

/**
 * The page forwards its lifecycle periods here through PageLifecycleCallback, and the holder
 * passes them on to its video and action controllers.
 */
class GameDetail2UgcGameViewHolder(private val binding: ItemGamedetail2UgcViewBinding) :
    BaseViewHolder(binding.root), PageLifecycleCallback {

    /**
     * This single listener instance is added in bind and removed in onPageLeave, so the same
     * reference must be used for both calls.
     */
    private val downloadListener = object : DownloadStatusListener {
        override fun onDownloadFinish(gameShortInfo: GameShortInfo?) {
            // Visibility is set before any early return, so the invite row updates even when this
            // page is not the top activity or the package does not match.
            if (gameShortInfo?.isPlugin == true) {
                binding.tvInviteContent.visibility = VISIBLE
                binding.ivInviteAvatar.visibility = VISIBLE
            } else {
                binding.tvInviteContent.visibility = GONE
                binding.ivInviteAvatar.visibility = GONE
            }

            // Auto-opening only happens while GameDetailActivity2 is the topmost activity;
            // otherwise the visibility change above is the only effect.
            if (!VActivityManager.isTopEqual(GameDetailActivity2::class.java)) {
                return
            }
            val downloadModel: GameDownloadModel? = binding.btnDownloadGame.bindModel
            if (downloadModel == null || gameShortInfo == null) {
                VLog.e(TAG, "onDownloadFinish: 【打开游戏失败】GameDownloadModel 为 null！！！")
                return
            }
            // The listener is registered on the shared GameTaskManager, so events for other
            // packages are filtered out by comparing against the package of the model bound to
            // this button.
            if (!TextUtils.equals(gameShortInfo.packageName, downloadModel.gamePackageName)) {
                return
            }
            // Plugin-mode models, 64-bit downloads while the addon is not paused, and silent
            // installs all return here; only the remaining cases reach openGame.
            if (downloadModel.isPluginMode) {
                return
            }
            if (downloadModel.is64Bit && !AddonManager.getInstance().isAddonPaused) {
                return
            }
            if (gameShortInfo.isSilentInstall) {
                return
            }

            VLog.i(TAG, "onDownloadFinish: 【详情页打开游戏】$downloadModel")
            GameTaskManager.getInstance().openGame(getActivity(), downloadModel)
        }

        override fun onDownloading(gameShortInfo: GameShortInfo?) {
            VLog.d(TAG, "onDownloading...")
            binding.tvInviteContent.visibility = GONE
            binding.ivInviteAvatar.visibility = GONE
        }

        override fun onDownloadPause(gameShortInfo: GameShortInfo?) {
            VLog.d(TAG, "onDownloadPause...")
            binding.tvInviteContent.visibility = GONE
            binding.ivInviteAvatar.visibility = GONE
        }

        // Shows the invite row whatever the installed flag says.
        override fun onInstalled(gameShortInfo: GameShortInfo?, installed: Boolean) {
            binding.tvInviteContent.visibility = VISIBLE
            binding.ivInviteAvatar.visibility = VISIBLE
        }
    }

    private var singleConfig: DownloadCallback? = null
    /**
     * The hosting activity is resolved from the root view's context; the view model is created
     * only when it is non-null, and bind returns early without it.
     */
    private val activity: AppCompatActivity? = ContextUtils.getActivity(binding.root.context) as AppCompatActivity
    /**
     * Taken from a ViewModelProvider scoped to the activity, so it is the same instance that other
     * users of that provider in the activity get.
     */
    private var viewModel: GameDetailViewModel2? = if (activity != null) ViewModelProvider(activity).get(
        GameDetailViewModel2::class.java
    ) else null

    private var gameDetail: GameDetailBean? = null
    private var position: Int = 0
    private var detailWrapper: GameDetailBeanWrapper? = null

    /**
     * Built at construction while position is still 0; bindMedia later passes the real adapter
     * position through setRvPosition.
     */
    private var mediaController: GameDetailVideoLogic? =
        GameDetailVideoLogic(binding.videoView, binding.ivVideoCover, binding.ivVideoPlay, binding.ivVideoMute, position)
    private var actionController: GameDetailActionController? =
        GameDetailActionController(binding.btnDownloadGame, activity)

    /**
     * Tapping the mask over the video only refreshes the video toolbar.
     */
    init {
        binding.videoMask.setOnClickListener {
            mediaController?.refreshToolbar()
        }
    }

    fun getActivity(): AppCompatActivity? {
        return activity
    }

    /**
     * Returns without touching any view when bean, its ugcPostingInfo or the activity is null.
     * Fields are assigned first because the click and lifecycle handlers read them later, and each
     * successful call registers downloadListener again.
     */
    fun bind(
        bean: GameDetailBean?,
        detailBeanWrapper: GameDetailBeanWrapper,
        id: Long,
        position: Int,
        gameDetail2SingleConfig: DownloadCallback,
        gameLogInfo: GameLogInfo?
    ) {
        if (bean == null || bean.ugcPostingInfo == null || activity == null) return
        gameDetail = bean
        this.position = position
        this.singleConfig = gameDetail2SingleConfig
        this.detailWrapper = detailBeanWrapper
        binding.gameDetail = bean
        binding.ugcPostingInfo = bean.ugcPostingInfo

        // Registered on every bind; onPageLeave is the only place it is removed.
        GameTaskManager.getInstance().addStatusListener(downloadListener)

        bindMedia(bean, id, gameDetail2SingleConfig)
        bindInfo(bean, gameLogInfo, position)
        bindTitle(bean)

        // This handler captures the bean passed to this bind, while the more-button and long-press
        // handlers read the gameDetail field at click time.
        binding.tvGameInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val activity = getActivity() ?: return
                UgcGameInfoDialogFragment.newInstance(bean.gameDetailLegalBean, bean.id, bean.apk.versionCode)
                    .show(activity.supportFragmentManager, null)
            }
        })

        binding.ivMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // No dialog opens when the posting id is null.
                val authId = gameDetail?.ugcPostingInfo?.id
                authId?.let {
                    openOperatorDialog(it)
                }
            }
        })

        binding.longPressView.setLongPressListener(object : LongPressView.OnLongPressListener {
            override fun onLongPress(view: View, pointF: PointF) {
                // Long press does nothing on low-end devices or when
                // ShowEventHelper.checkShow(view, 20) returns false.
                if (DeviceUtils.isLowEndDevice()) {
                    return
                }
                if (!ShowEventHelper.checkShow(view, 20)) {
                    return
                }
                // newInstance may return null, so every following call on the dialog uses a safe
                // call.
                val dialog = DislikeDialogFragment.newInstance(
                    getActivity(), pointF, "feed_detailpage"
                )
                dialog?.setItemListener(object : DislikeItemListener {
                    override fun onItemClick(item: DislikeItem) {
                        // Reads the fields at click time, so the report uses the bean and wrapper
                        // from the latest bind.
                        if (gameDetail != null && detailWrapper != null) {
                            ToastUtils2.showToast("反馈成功")
                            viewModel!!.reportDislike(gameDetail!!, detailWrapper!!)
                        }
                    }
                })
                dialog?.setGameSummary(gameDetail)
                val video = gameDetail?.videos?.getOrNull(0)
                // An empty id is passed when the item has no first video.
                dialog?.setVideoId(if (video == null) "" else video.video_id)
                dialog?.setPosition(this@GameDetail2UgcGameViewHolder.position)
            }
        })
    }

    private fun bindMedia(bean: GameDetailBean, id: Long, callback: DownloadCallback) {
        mediaController?.setRvPosition(position)
        mediaController?.bindVideo(bean, id, callback)
    }

    private fun bindInfo(bean: GameDetailBean, gameLogInfo: GameLogInfo?, rvPosition: Int) {
        binding.tvInviteContent.text = "邀你玩「${bean.name}」"
        // The meta line is the formatted createTime, a space and "@" plus the nickname (empty when
        // authorInfo is null); with nickname "nick" and ipLocation "X" it reads "<date> @nick·X",
        // and with no ipLocation it stops after the nickname.
        with(
            "${DateUtils.formatDate(bean.ugcPostingInfo.createTime)} @${bean.ugcPostingInfo.authorInfo?.nickname ?: ""}"
        ) {
            val ipLocation = bean.ugcPostingInfo.ipLocation
            val ipStr = if (TextUtils.isEmpty(ipLocation)) {
                this
            } else {
                this + "·" + ipLocation
            }
            binding.tvGameUgcInfo.text = ipStr
        }
        BindingAdapter.loadImage(binding.ivInviteAvatar, bean.ugcPostingInfo.authorInfo?.avatar)

        // The open-plugin text and enabled state are reset before bindDownloadButton applies the
        // new bean.
        binding.btnDownloadGame.setOpenPluginText("")
        binding.btnDownloadGame.isEnabled = true
        BindingAdapter.bindDownloadButton(binding.btnDownloadGame, bean)
        // The log info is set after the button is bound to the bean.
        binding.btnDownloadGame.setGameLogInfo(gameLogInfo)

        // Show the invite row when nothing is bound yet or the bound model is in one of these statuses
        if (binding.btnDownloadGame.bindModel == null
            || (binding.btnDownloadGame.bindModel != null
                    && (binding.btnDownloadGame.bindModel.status == 0
                    || binding.btnDownloadGame.bindModel.status == 11
                    || (binding.btnDownloadGame.bindModel.status == 5 && !bean.bootMode.equals("NATIVE"))
                    || binding.btnDownloadGame.bindModel.status == 12
                    || binding.btnDownloadGame.bindModel.status == 31
                    || binding.btnDownloadGame.bindModel.status == 33
                    || binding.btnDownloadGame.bindModel.status == 34
                    || binding.btnDownloadGame.bindModel.status == 35)
                    )
        ) {
            // Status 5 keeps the row visible only when bootMode is not "NATIVE"; for example,
            // status 5 with "NATIVE" falls to the else branch and hides the row.
            binding.tvInviteContent.visibility = VISIBLE
            binding.ivInviteAvatar.visibility = VISIBLE
        } else {
            binding.tvInviteContent.visibility = GONE
            binding.ivInviteAvatar.visibility = GONE
        }
        // The action controller is bound last, after the download button already carries the new
        // bean and log info.
        actionController?.bind(bean, gameLogInfo, rvPosition)
    }

    private fun bindTitle(bean: GameDetailBean) {
        BindingAdapter.loadImage(binding.ivGameIcon, bean.icon?.url)
        binding.tvGameTitle.text = bean.name
        binding.tvGameDesc.text = bean.ugcPostingInfo.content
    }

    /**
     * Only forwards to showOperatorDialog.
     */
    private fun openOperatorDialog(id: Long) {
        showOperatorDialog(id)
    }

    private fun showOperatorDialog(id: Long) {
        // Does nothing when no activity was resolved.
        activity?.run {
            UgcGameOperatorDialog.newInstance(id).show(this.supportFragmentManager, null)
        }
    }

    /**
     * The video plays for this period and the action controller gets the callback from the last
     * bind, which is null if bind never completed.
     */
    override fun onPageEvent(period: String) {
        mediaController?.onPeriodPlay(period)
        actionController?.handleAutoDownload(singleConfig)
    }

    /**
     * Only pauses the video; the download listener stays registered.
     */
    override fun onPageVisibilityChanged(period: String, userSwap: Boolean) {
        mediaController?.pauseVideo(period, userSwap)
    }

    /**
     * Releases the video and unregisters the listener, so the holder ignores download events until
     * bind registers it again.
     */
    override fun onPageLeave(period: String) {
        mediaController?.pauseAndReleaseVideo(period, true)
        GameTaskManager.getInstance().removeStatusListener(downloadListener)
    }

    companion object {
        private const val TAG = "GameDetail2UgcGameViewHolder"
    }
}
