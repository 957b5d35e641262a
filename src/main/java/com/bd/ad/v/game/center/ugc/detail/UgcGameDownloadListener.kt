/*
 * Reacts to download status callbacks for the game on the UGC detail page. Pausing or downloading
 * hides the invite text and avatar, while installing or finishing shows them again. A finished
 * download may also open the game. Every callback writes to the activity's binding, so the binding
 * must exist before any callback arrives.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.widget.impl.AddonManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class UgcGameDownloadListener(private val activity: UgcGameDetailActivity) : DownloadStatusListener {
    override fun onInstalled(shortInfo: GameShortInfo, showToast: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(shortInfo, (if (showToast) 1 else 0).toByte()), this, changeQuickRedirect, false, 30096).isSupported) {
            return
        }
        activity.binding.tvInviteContent.visibility = View.VISIBLE
        activity.binding.ivInviteAvatar.visibility = View.VISIBLE
    }

    /**
     * The game opens only when every check passes, in this order: the detail activity is on top,
     * the button has a bound model, the finished package matches that model, the model is in
     * plugin mode, a 64-bit model has the addon paused, and the install is not silent. The invite
     * views are shown before these checks, so they appear even when a later check returns.
     */
    override fun onDownloadFinish(shortInfo: GameShortInfo) {
        if (PatchProxy.proxy(arrayOf(shortInfo), this, changeQuickRedirect, false, 30095).isSupported) {
            return
        }

        if (activity.binding == null) return
        // If another activity is on top, the method returns before touching any view, so the
        // invite views keep their previous state.
        if (!VActivityManager.isTopEqual(UgcGameDetailActivity::class.java)) {
            return
        }
        val model: GameDownloadModel? = activity.binding.btnDownloadGame?.bindModel
        activity.binding.tvInviteContent?.visibility = View.VISIBLE
        activity.binding.ivInviteAvatar?.visibility = View.VISIBLE

        if (model == null) {
            VLog.e("UgcGameDetailActivity", "onDownloadFinish: 【打开游戏失败】GameDownloadModel 为 null！！！")
            return
        }

        if (shortInfo.packageName != model.gamePackageName) {
            return
        }
        if (!model.isPluginMode) {
            return
        }


        // A 64-bit model only continues while the addon manager reports the addon as paused; any
        // other model skips this check.
        if (model.is64Bit() && !AddonManager.getInstance().isAddonPaused()) {
            return
        }

        // 静默安装不用打开游戏
        if (shortInfo.isSilentInstall) {
            return
        }
        VLog.i("UgcGameDetailActivity", "onDownloadFinish: 【UGC详情页打开游戏】$model")
        GameTaskManager.getInstance().openGame(activity, model)
    }

    override fun onDownloadPause(shortInfo: GameShortInfo) {
        if (PatchProxy.proxy(arrayOf(shortInfo), this, changeQuickRedirect, false, 30094).isSupported) {
            return
        }
        activity.binding.tvInviteContent.visibility = View.GONE
        activity.binding.ivInviteAvatar.visibility = View.GONE
    }

    override fun onDownloading(shortInfo: GameShortInfo) {
        if (PatchProxy.proxy(arrayOf(shortInfo), this, changeQuickRedirect, false, 30097).isSupported) {
            return
        }
        activity.binding.tvInviteContent.visibility = View.GONE
        activity.binding.ivInviteAvatar.visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
