/*
 * Shows a loading screen with the game's name and icon while it asks a content provider to open an
 * embedded game, then closes itself. onCreate reads the GameDownloadModel put in by start,
 * registers with EventTracker as a plugin-open listener and calls openScGame 300 ms later. Each
 * result becomes a message for ActivityHandler: a result of 1 runs handleOpenSuccess, a result of
 * -1 schedules a retry, and anything else finishes. The listener callbacks log the launch and
 * finish one second later, and a second onResume also finishes. onDestroy unregisters the listener
 * and clears pending messages so no late message reaches a destroyed activity.
 */
package com.bd.ad.v.game.center.sc.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ActivityGameScLoadingBinding
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.event.game.GameOpenEvent
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager
import com.bd.ad.v.game.center.feedback.FeedbackManager
import com.bd.ad.v.game.center.utils.ApkSizeUtils
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/*
* 用于模拟扩展游戏加载页
 */
class GameScLoadingActivity : BaseActivity(), EventTracker.PluginOpenListener {

    private lateinit var binding: ActivityGameScLoadingBinding

    private lateinit var gameModel: GameDownloadModel

    private lateinit var handler: ActivityHandler

    /**
     * Counts retries after a -1 result and is capped by OPEN_RETRY_LIMIT, so openScGame runs at
     * most three times.
     */
    private var loadRetryCount: Int = 0

    /**
     * Incremented only on the first onResume; any later resume finishes the activity.
     */
    private var resumeCount: Int = 0

    /**
     * Reset at the start of each open attempt, so the logged duration runs from the latest attempt
     * to the plugin-opened callback.
     */
    private var startTime: Long = System.currentTimeMillis()

    /**
     * Stays -1 until a provider call returns; handleOpenSuccess only goes on when it is 1.
     */
    private var openResult = -1

    private lateinit var appId: String

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * Message codes read by ActivityHandler: 12 finishes the activity, 11 retries the open and
         * 10 runs handleOpenSuccess.
         */
        private const val LOADING_MESSAGE = 12
        private const val LOADING_MESSAGE_DELAY: Long = 1000
        private const val RETRY_MESSAGE = 11
        private const val PLUGIN_OPENED = 10

        /**
         * With a limit of 2 and a 5000 ms delay, repeated -1 results give attempts at about 0.3 s,
         * 5.3 s and 10.3 s, after which the activity finishes.
         */
        private const val OPEN_RETRY_LIMIT = 2
        private const val LOADING_RETRY: Long = 5000

        /**
         * Falls back to the application context when none is given; FLAG_ACTIVITY_NEW_TASK is
         * needed to start an activity from a non-activity context.
         */
        fun start(context: Context?, model: GameDownloadModel) {
            val mContent = context ?: VApplication.getInstance()
            val intent = Intent(mContent, GameScLoadingActivity::class.java).apply {
                putExtra(
                    "extra_game_info",
                    model
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mContent.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy.proxy reports isSupported, the method returns before doing anything
        // else; every method here starts with the same guard.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, quickRedirect, false, 12938).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivityGameScLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handler = ActivityHandler(this@GameScLoadingActivity)
        // The cast expects the extra that start puts in, and a launch without it throws here.
        gameModel = intent.getSerializableExtra("extra_game_info") as GameDownloadModel
        binding.ucLoadingName.text = gameModel.gameInfo?.name
        BindingAdapter.loadImageWithOptions(binding.ucLoadingIcon, gameModel.gameInfo.iconUrl, null, null, null, null)
        // appId must be set here, before openScGame and handleOpenSuccess read it.
        appId = gameModel.gamePackageName

        // Registering before the open call means a callback raised by that call is not missed.
        registerLaunchListener()

        // The open is posted rather than called directly, so onCreate returns first and the
        // provider call runs 300 ms later on the handler's thread.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 12937).isSupported) {
                    return
                }
                openScGame()
            }
        }, 300)
    }

    private fun openScGame() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 12939).isSupported) {
            return
        }

        try {
            startTime = System.currentTimeMillis()

            val contentResolver = VApplication.getContext().contentResolver
            // The provider method gets the package name as its argument, and the Bundle it returns
            // may be null.
            val result = contentResolver.call(
                Uri.parse("content://com.bytedance.sc_embed.provider.ScBdpProvider2"),
                "sc_open_run",
                appId,
                null
            )
            // A null Bundle gives -1, which can be retried, but Bundle.getInt yields 0 for a
            // missing key, which falls to the finish branch.
            openResult = result?.getInt("openResult") ?: -1

            if (openResult == 1) {
                val isRunning = result?.getBoolean("isRunning") ?: false
                // Example: if gameInfo.isOpen is false the type is "first" even when the game is
                // running; otherwise isRunning true gives "hot" and false gives "cold".
                // onPluginOpened reads this value later.
                launchType = if (!gameModel.gameInfo.isOpen) "first" else if (isRunning) "hot" else "cold"
                handler.obtainMessage().apply {
                    what = PLUGIN_OPENED
                    handler.sendMessage(this)
                }
            } else if (openResult == -1 && loadRetryCount < OPEN_RETRY_LIMIT) {
                loadRetryCount += 1
                handler.sendEmptyMessageDelayed(
                    RETRY_MESSAGE,
                    LOADING_RETRY
                )
            } else {
                // Any other result, such as 0 or a -1 after two retries, finishes at once.
                handler.sendEmptyMessage(LOADING_MESSAGE)
            }
        } catch (e: Exception) {
            // An exception from the provider call also finishes at once, with no retry.
            VLog.e("SC_Loading", e.toString())
            handler.sendEmptyMessage(LOADING_MESSAGE)
        }
    }

    private fun registerLaunchListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 12945).isSupported) {
            return
        }
        //向EventTracker注册PluginOpenListener监听
        EventTracker.getInstance().addPluginOpenListener(this)
    }

    /**
     * Stays empty until a provider result of 1 sets it.
     */
    private var launchType: String = "" //first, hot, cold

    /**
     * Called by EventTracker when a plugin opens. It removes itself first so later events do not
     * log again, then records the game for feedback and opened-plugin tracking and sends a
     * game_launch event.
     */
    override fun onPluginOpened(packageName: String, processId: Int, hash: String) {
        if (PatchProxy.proxy(
                arrayOf(packageName, processId, hash),
                this,
                quickRedirect,
                false,
                12943
            ).isSupported
        ) {
            return
        }
        try {
            VLog.i(
                "SC_Loading",
                "【插件游戏打开成功】packageName: $packageName processId: $processId launchType: $launchType, hash: $hash"
            )
            //移除监听
            EventTracker.getInstance().removePluginOpenListener(this)

            FeedbackManager.getInstance().setGame(gameModel)
            PluginUtils.recordOpened(packageName, processId)

            AppLogger.getInstance().event("game_launch")
                .put("game_id", gameModel.gameInfo.gameId)
                .put("pkg_name", gameModel.gamePackageName)
                .put("game_name", gameModel.name)
                .put("apk_size", ApkSizeUtils.sizeOf(gameModel.gameInfo.apkSize))
                .put("hash", hash)
                .put("duration", System.currentTimeMillis() - startTime)
                .put("launch_type", launchType)
                .put("install_type","scgame")
                .normalize()
                .addCommonParams()
                .withDefaults()
                .apply {
                    // gameLogInfo is optional; reports and game_type are added only when it is
                    // present.
                    if (gameModel.gameInfo.gameLogInfo != null) {
                        putReports(gameModel.gameInfo.gameLogInfo.reports)
                        put("game_type", gameModel.gameInfo.gameLogInfo.gameType)
                    }
                }
                .send()
            RemindDialogManager.getInstance().removeEventByPackage(gameModel.gamePackageName)
        } catch (e: Exception) {
            VLog.i("SC_Loading", "e=$e")
        } finally {
            // The finish is scheduled one second later whether logging succeeded or threw.
            handler.sendEmptyMessageDelayed(
                LOADING_MESSAGE,
                LOADING_MESSAGE_DELAY
            )

        }
    }

    /**
     * On failure it unregisters and finishes after the same one-second delay, without retrying.
     */
    override fun onPluginOpenFailed(packageName: String, errorMsg: String) {
        if (PatchProxy.proxy(
                arrayOf(packageName, errorMsg),
                this,
                quickRedirect,
                false,
                12949
            ).isSupported
        ) {
            return
        }
        VLog.e("SC_Loading", "【游戏打开失败】packageName: $packageName$errorMsg")
        EventTracker.getInstance().removePluginOpenListener(this)
        handler.sendEmptyMessageDelayed(
            LOADING_MESSAGE,
            LOADING_MESSAGE_DELAY
        )
    }


    /**
     * Runs on the handler after the provider returned 1. It does not finish the activity itself;
     * that is left to the listener callbacks or to onResume.
     */
    private fun handleOpenSuccess() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                12946
            ).isSupported
        ) {
            return
        }
        // 处理游戏状态
        if (openResult != 1) {
            // If the stored result is not 1, the activity just finishes.
            finishActivity()
            return
        }

        GameModelManager.getInstance().putModel(gameModel)
        //扩展游戏打开
        if (!gameModel.isScInstalled) {
            val pendingList = PluginUtils.getAllPluginPackages()
            pendingList.add(appId)
        }

        // Hands the open to GameTaskManager, then posts a GameOpenEvent carrying the package name
        // to EventBus subscribers.
        GameTaskManager.getInstance().dispatchGameOpen(gameModel)
        EventBus.getDefault().post(GameOpenEvent(appId))
    }

    private fun finishActivity() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                12942
            ).isSupported
        ) {
            return
        }
        finish()

    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                12940
            ).isSupported
        ) {
            return
        }
        super.onResume()
        // The first resume follows onCreate; a later one means the activity was paused and came
        // back, so it closes instead of showing the loading screen again.
        if (resumeCount > 0) {
            finishActivity()
            return
        }
        resumeCount += 1
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                12944
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Removing the listener and every pending message (a null token) stops retries, delayed
        // finishes and plugin callbacks after destruction.
        EventTracker.getInstance().removePluginOpenListener(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Both BaseActivity hooks are turned off for this loading screen.
     */
    override fun shouldShowFloatingView(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * Holds the activity weakly so that delayed messages of up to 5 s do not keep a destroyed
     * activity alive.
     */
    private class ActivityHandler internal constructor(activity: GameScLoadingActivity) :
        Handler() {
        private val activityRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (PatchProxy.proxy(
                    arrayOf(msg),
                    this,
                    quickRedirect,
                    false,
                    12936
                ).isSupported
            ) {
                return
            }
            super.handleMessage(msg)
            val activity = activityRef.get()
            // Messages are dropped once the activity is gone or finishing, so a retry or a second
            // finish cannot act on a closing screen.
            if (activity == null || activity.isFinishing) {
                return
            }
            when (msg.what) {
                RETRY_MESSAGE -> {
                    activity.openScGame()
                }
                PLUGIN_OPENED -> {
                    activity.handleOpenSuccess()
                }
                LOADING_MESSAGE -> {
                    activity.finishActivity()
                }
                else -> {
                }
            }
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }


}
