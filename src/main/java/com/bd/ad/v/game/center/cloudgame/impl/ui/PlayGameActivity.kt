/*
 * Runs one cloud-game session in the shared MmyXplayView taken from XplayViewHolder. onCreate
 * reads the CloudGameItem extra, and startPlay initialises XplayManager and the view with a
 * PlayListener, whose onInitSuccess starts play. Init and play failures are retried under the
 * InitRetryBean policy from settings until it runs out, then the page shows a toast and finishes;
 * the queue code opens a dialog instead. start keeps an optional CloudGameCallback per game id in
 * a companion map, which onPlaySuccess takes out and notifies once and onDestroy clears.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.cloudgame.api.CloudGameCallback
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem
import com.bd.ad.v.game.center.cloudgame.impl.MmyXplayView
import com.bd.ad.v.game.center.cloudgame.impl.XplayNetClient
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder
import com.bd.ad.v.game.center.cloudgame.impl.databinding.CloudgameDialogQueueReadyBinding
import com.bd.ad.v.game.center.cloudgame.impl.settings.ICloudGameSettings
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.common.util.VChannel
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.xplay.base.XplayConfig
import com.bytedance.xplay.base.XplayManager
import com.bytedance.xplay.common.PlayerCallback
import com.bytedance.xplay.common.manager.NetworkConfig
import com.bytedance.xplay.common.model.XplayEvent
import org.json.JSONObject

/** 云游戏播放页：承载 [MmyXplayView]，初始化并播放一局云游戏 */
class PlayGameActivity : FragmentActivity() {

    private var item: CloudGameItem? = null
    private var playView: MmyXplayView? = null
    private var retryCount = 0

    /**
     * Falls back to 0 while no item is set, for example when the intent held no valid item.
     */
    val gameId: Long
        get() = item?.gameId ?: 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null for a missing extra or one of another type, and the page then
        // closes without playing.
        val gameItem = intent.getSerializableExtra(EXTRA_ITEM) as? CloudGameItem
        if (gameItem == null) {
            finish()
            return
        }
        item = gameItem
        // The cached view is moved from any former page to this one.
        XplayViewHolder.detachView()
        val view = XplayViewHolder.getOrCreateView(this)
        view.attachActivity = this
        setContentView(view)
        playView = view
        // Playing starts before the floating view is attached; view.post defers that until the
        // attached view's queue reaches the task.
        startPlay(view, gameItem)
        val showFloat = ShowFloatTask(this)
        view.post { showFloat() }
    }

    private fun startPlay(view: MmyXplayView, gameItem: CloudGameItem) {
        // retryCount is 0 on the first attempt and counts the retries on later ones.
        VLog.i(TAG, "init cloud game ${gameItem.cloudGameId}, retry=$retryCount")
        // The SDK asks the app's API host for the session, as the app and the signed-in user.
        XplayManager.init(XplayConfig(VCommonParams.getAppId(), UserInfoUtil.getCurUser()?.userId ?: 0L,
            VCommonParams.getDeviceId()?.toLongOrNull() ?: 0L, AppLogManager.getInstance().installId?.toLongOrNull() ?: 0L,
            VCommonParams.getVersion(), VCommonParams.getChannel(), VHttpUtils.getUrl()), ClipboardUtil.isDebugEnabled())
        // The same companion net client is set again on every attempt.
        NetworkConfig.getInstance().setNetClient(netClient)
        // A new PlayListener is built for each attempt, and the token is null for a signed-out
        // user.
        view.init(gameItem.cloudGameId, VChannel.getChannel(), UserInfoUtil.getCurUser()?.token, PlayListener())
    }

    /** 显示悬浮球 */
    fun initShowFloat() {
        // The posted task can run after the page has begun finishing, so no floating view is
        // attached then.
        if (!isFinishing) {
            FloatingViewManager.getInstance().attach(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking isPlaying first means resume and pause each act only when playback is in the
        // opposite state.
        playView?.let { if (!it.isPlaying) it.resumePlay() }
    }

    override fun onPause() {
        super.onPause()
        playView?.let { if (it.isPlaying) it.pausePlay() }
    }

    override fun onDestroy() {
        // The view is stopped and its activity link cleared before the holder releases it, so the
        // shared view keeps no reference to this page.
        FloatingViewManager.getInstance().detach(this)
        playView?.let {
            it.stop()
            it.attachActivity = null
        }
        XplayViewHolder.release()
        // Drops a callback that never fired because play never succeeded.
        item?.let { pendingCallbacks.remove(it.gameId) }
        super.onDestroy()
    }

    private fun retryOrFinish(code: Int, message: String?) {
        // With no policy in settings the first failure finishes the page.
        val policy = SettingsManager.obtain(ICloudGameSettings::class.java).initRetryBean
        val view = playView
        val gameItem = item
        // With the defaults, a maximum of 2 and 1000 ms: failures at counts 0 and 1 each schedule
        // another attempt after 1000 ms, and a third failure, at count 2, ends the page, giving 3
        // attempts in all. A retry is skipped when the page has begun finishing.
        if (policy != null && view != null && gameItem != null && retryCount < policy.maxRetryCount) {
            retryCount++
            view.postDelayed({ if (!isFinishing) startPlay(view, gameItem) }, policy.retryIntervalMs)
            return
        }
        VLog.e(TAG, "cloud game init failed: $code $message")
        ToastUtils2.show("云游戏启动失败，请稍后重试")
        finish()
    }

    /** 排队中：显示排队框和当前排名；进入游戏再次请求，退出则关闭页面 */
    private fun showQueue(info: String?) {
        val gameItem = item ?: return
        // A null info parses an empty string, which throws, and runCatching turns that into 0; a
        // missing "ranking" field also gives 0.
        val ranking = runCatching { JSONObject(info ?: "").optInt("ranking") }.getOrDefault(0)
        val binding = CloudgameDialogQueueReadyBinding.inflate(layoutInflater, null, false)
        binding.tvTitle.text = "排队中"
        binding.tvGameName.text = gameItem.gameName
        binding.tvDesc.text = "当前排在第${ranking}位"
        binding.btnEnterGame.text = "进入游戏"
        binding.btnNoEnterGame.text = "退出排队"
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        // Back cannot dismiss the dialog, so the user has to enter or leave.
        dialog.setCancelable(false)
        binding.btnEnterGame.setOnClickListener {
            dialog.dismiss()
            // Entering calls startPlay again without touching retryCount.
            playView?.let { startPlay(it, gameItem) }
        }
        binding.btnNoEnterGame.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    private inner class PlayListener : PlayerCallback {
        override fun onInitSuccess() {
            playView?.play()
        }

        override fun onInitFail(code: Int, message: String?) {
            // 2099: queued, the message holds the rank
            if (code == 2099) {
                // The queue code opens the dialog and uses up no retry.
                showQueue(message)
                return
            }
            retryOrFinish(code, message)
        }

        override fun onPlaySuccess() {
            val gameItem = item ?: return
            // The callback is removed as it fires, so each registration is told at most once.
            pendingCallbacks.remove(gameItem.gameId)?.onStarted()
        }

        override fun onPlayFail(code: Int, error: String?) {
            // Play failures use the same retry budget as init failures.
            retryOrFinish(code, error)
        }

        /**
         * Errors are only logged, and the page stays open.
         */
        override fun onError(errorCode: String?, message: String?) {
            VLog.e(TAG, "cloud game error: $errorCode $message")
        }

        override fun onPlayEvent(event: XplayEvent) {
            when (event.code) {
                // Only these three events close the page; every other event code is ignored.
                XplayEvent.STOP, XplayEvent.GAME_EXIT, XplayEvent.TIME_OVER -> finish()
            }
        }

        override fun onSwitchResolution(result: Int, currentId: String?) {
            VLog.i(TAG, "switch resolution result=$result, id=$currentId")
        }
    }

    companion object {
        private const val TAG = "PlayGameActivity"
        private const val EXTRA_ITEM = "cloud_game_item"

        /** 等待开始播放回调，按游戏 id 保存 */
        private val pendingCallbacks = HashMap<Long, CloudGameCallback>()

        private val netClient = XplayNetClient()

        @JvmStatic
        fun start(activity: Activity, item: CloudGameItem, callback: CloudGameCallback?) {
            // A null callback removes any entry left by an earlier start of the same game, so a
            // stale callback cannot fire for this page.
            if (callback != null) {
                pendingCallbacks[item.gameId] = callback
            } else {
                pendingCallbacks.remove(item.gameId)
            }
            // The item goes in as a serializable extra, which onCreate reads back under the same
            // key.
            activity.startActivity(Intent(activity, PlayGameActivity::class.java).putExtra(EXTRA_ITEM, item))
        }
    }
}
