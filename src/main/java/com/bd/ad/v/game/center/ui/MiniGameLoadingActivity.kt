package com.bd.ad.v.game.center.ui

import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.ui.LoadingDialog2
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.MicroGameDownloadHelper
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * Shows a loading dialog while a mini game opens as a mini apk. Closing the dialog closes the page.
 * A game without an app id fails at once; a launch that has not finished within 15 s times out.
 */
class MiniGameLoadingActivity : BaseActivity() {

    var gameModel: GameDownloadModel? = null

    /** True once the launch timed out; the failure toast tells the two cases apart. */
    var isLoadFailed = false

    private var loadingDialog: LoadingDialog2? = null
    private val loadTask = MiniGameLoadTask(this)
    private val failureTask = MiniGameFailureTask(this)
    private val timeoutTask = Runnable {
        isLoadFailed = true
        failureTask.run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameModel = intent.getSerializableExtra("game_download_model") as? GameDownloadModel
        loadingDialog = LoadingDialog2(this, "加载中").apply {
            setOnDismissListener(MiniGameDismissListener(this@MiniGameLoadingActivity))
            show()
        }
        MainThreadHandler.getInstance().post(loadTask)
        MainThreadHandler.getInstance().postDelayed(timeoutTask, 15000L)
    }

    /** Opens the game, then closes the page; without an app id the load fails. */
    fun loadGame() {
        val appId = gameModel?.microApplicationId
        if (appId.isNullOrEmpty()) {
            MainThreadHandler.getInstance().removeCallbacks(timeoutTask)
            failureTask.run()
            return
        }
        MicroGameDownloadHelper.openMiniApk(this, appId)
        finish()
    }

    override fun onDestroy() {
        MainThreadHandler.getInstance().removeCallbacks(loadTask)
        MainThreadHandler.getInstance().removeCallbacks(timeoutTask)
        loadingDialog?.setOnDismissListener(null)
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context?, model: GameDownloadModel) {
            MiniGameLoadingLauncher.startActivity(context, model)
        }
    }
}
