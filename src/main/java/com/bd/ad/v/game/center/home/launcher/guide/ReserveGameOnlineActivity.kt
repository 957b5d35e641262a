/*
 * Shows a dialog announcing that a reserved game is online and lets the user open or download it.
 * start() builds the intent carrying the dialog bean and the GameSummaryBean. bindExtraViews reads
 * that summary, builds the download model, registers this activity as a progress listener for the
 * game id and adds the package name to a stored set of games already reminded. A download-button
 * click picks a launch path from the model's mode and installed version, records the reservation,
 * logs the click and closes. onDestroy removes the listener added in bindExtraViews.
 */
package com.bd.ad.v.game.center.home.launcher.guide

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.helper.GameReserveHelper
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.ui.GameLoadingLauncher
import com.bd.ad.v.game.center.utils.ActivityStackUtils
import com.bd.ad.v.game.center.utils.PackageUtils
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bd.ad.v.game.center.view.FlashDownloadButton
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashSet

/**
 * 预约游戏上线弹窗
 */
class ReserveGameOnlineActivity : CustomDialogActivity(), View.OnClickListener, GameProgressListener {
    /**
     * Built from gameSummary in bindExtraViews. Stays null when the intent carries no "GameSummaryBean".
     */
    private var downloadModel: GameDownloadModel? = null
    /**
     * Parsed from the "GameSummaryBean" extra in bindExtraViews; the two report methods log
     * nothing while it is null.
     */
    private var gameSummary: GameSummaryBean? = null

    override fun bindExtraViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10297).isSupported) {
            return
        }
        // The dialog's own background is cleared when a RemindGameDialogActivity is already in the
        // activity stack.
        if (ActivityStackUtils.hasActivity(RemindGameDialogActivity::class.java)) {
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        }

        // A missing extra leaves gameSummary null, and the elvis branch below finishes the
        // activity, so no listener is registered and nothing is marked.
        gameSummary = intent?.getParcelableExtra("GameSummaryBean")
        gameSummary?.let {
            downloadModel = it.toDownloadModel()
            val downloadedGameInfo = DownloadedGameInfo.fromGameSummary(it)
            // The log info is tagged with the RESERVE_ONLINE_DIALOG scene; onClick later passes it
            // to GameReserveHelper.doReserve.
            downloadedGameInfo.gameLogInfo = GameLogInfo.from(
                GameShowScene.RESERVE_ONLINE_DIALOG,
                null,
                -1,
                -1,
                it,
                null
            )
            downloadModel?.gameInfo = downloadedGameInfo
            // Only the download button gets this activity as its click listener, so onClick
            // handles that button alone.
            downloadButton.setOnClickListener(this)
            downloadModel?.let { model ->
                GameTaskManager.getInstance().addProgressListener(model.gameId, this)
            }

            // The package is marked when the dialog is shown, not when it is clicked, so a dialog
            // that is simply closed still counts as reminded.
            val gamePackageName: String = downloadModel!!.gamePackageName
            markReserved(gamePackageName) // 记录已提醒上线的游戏
            reportPopupShow()
        } ?: finish()
    }

    private fun reportPopupShow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10299).isSupported) {
            return
        }
        gameSummary?.let {
            AppLogger.newEvent()
                .event("reserve_online_popup_show")
                .put("game_id", it.id)
                .put("game_name", it.name)
                .put("pkg_name", it.packageName)
                .build()
                .send()
        }
    }

    private fun reportPopupClick(action: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 10296).isSupported) {
            return
        }
        gameSummary?.let {
            AppLogger.newEvent()
                .event("reserve_online_popup_click")
                .put("game_id", it.id)
                .put("game_name", it.name)
                .put("pkg_name", it.packageName)
                .put("action", action)
                .build()
                .send()
        }
    }

    private fun markReserved(packageName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(packageName), this, changeQuickRedirect, false, 10300).isSupported) {
            return
        }
        // The set is stored as a JSON string array under "ReversedOnlineRemind", and an empty
        // value starts a fresh set. This is a read-modify-write: a stored set holding "a", plus
        // package "b", is saved back holding "a" and "b"; adding "a" again leaves the set
        // unchanged.
        val reversedOnlineRemind = AppContext.getInstance().getString("ReversedOnlineRemind", "")
        var gameOnlineRemindSet: HashSet<String?>
        gameOnlineRemindSet = if (TextUtils.isEmpty(reversedOnlineRemind)) {
            HashSet()
        } else {
            Gson().fromJson(reversedOnlineRemind, object : TypeToken<HashSet<String>>() {}.type)
        }
        gameOnlineRemindSet.add(packageName)
        AppContext.getInstance().putString("ReversedOnlineRemind", Gson().toJson(gameOnlineRemindSet))
    }

    override fun onStart() {
        // ActivityAgent.onTrace brackets the method, with true on entry and false on each exit,
        // including the early return.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onStart", true)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10293).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onStart", false)
            return
        }
        super.onStart()
        // startFlash here and stopFlash in onStop tie the button animation to the activity being
        // visible; both run only when downloadButton is a FlashDownloadButton.
        if (downloadButton is FlashDownloadButton) {
            (downloadButton as FlashDownloadButton).startFlash()
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onStart", false)
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10292).isSupported) {
            return
        }
        super.onStop()
        if (downloadButton is FlashDownloadButton) {
            (downloadButton as FlashDownloadButton).stopFlash()
        }
    }

    override fun isFullScreenEnabled(): Boolean = false

    override fun onConfirmClick(view: View?) {

    }

    override fun onCloseClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10298).isSupported) {
            return
        }
        // Closing logs the "close" action before finishing.
        reportPopupClick("close")
        finish()
    }

    override fun onDownloadButtonClick(view: View?) {

    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10294).isSupported) {
            return
        }
        // When downloadModel is null, a click does nothing and the dialog stays open.
        downloadModel?.let { bean ->
            if (bean.isPluginMode) {
                // Plugin-mode games and the fallback cases go through GameLoadingLauncher with
                // source "reserve_game_online", while games whose isScGame is true launch through
                // PluginUtils.
                GameLoadingLauncher.launchWithSource(this, bean, "reserve_game_online")
            } else if (bean.isScGame) {
                PluginUtils.launchGame(this, bean)
            } else {
                // Looks up an existing download task by package name; this local shadows the
                // field, which is why the field is written as this.downloadModel below.
                val downloadModel: GameDownloadModel? = DownloadManager.getInstance().getDownloadModel(bean.gamePackageName)
                val packageInfo: PackageInfo? = PackageUtils.getPackageInfo(bean.gamePackageName)
                // 已安装版本低于下载任务中的版本
                if (downloadModel != null && packageInfo != null && downloadModel.versionCode > packageInfo.versionCode) {
                    // This branch runs only when a task exists, the game is installed and the
                    // task's versionCode is higher, for example installed 5 and task 7. A finished
                    // task installs through downloadAndInstall on the dialog's own model, and an
                    // unfinished one goes to GameLoadingLauncher like every other case.
                    if (downloadModel.isFinished) {
                        GameTaskManager.getInstance().downloadAndInstall(this.downloadModel)
                    } else {
                        GameLoadingLauncher.launchWithSource(this, bean, "reserve_game_online")
                    }
                } else {
                    GameLoadingLauncher.launchWithSource(this, bean, "reserve_game_online")
                }
            }

            val gameInfo = bean.gameInfo
            // The reservation runs after any launch path, using the log info built in
            // bindExtraViews; a null gameInfo is only logged.
            if (gameInfo != null) {
                GameReserveHelper().doReserve(gameInfo.gameLogInfo, bean.gameId, false, null)
            } else {
                VLog.d("ReserveGameOnlineActivity", "onClick: null")
            }
            // The click is reported as "open", and the dialog closes whichever branch ran.
            reportPopupClick("open")
            finish()
        }
    }

    override fun getPageName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10295)
        if (result.isSupported) {
            return result.result as String
        }
        return GameShowScene.RESERVE_ONLINE_DIALOG.getValue()
    }

    override fun onStatusChange(statusInfo: GameStatusInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(statusInfo), this, changeQuickRedirect, false, 10304).isSupported) {
            return
        }
        // Keeps the model's status in step with progress events for this game id, so later clicks
        // see the current status.
        downloadModel?.status = statusInfo.getStatus()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10301).isSupported) {
            return
        }
        super.onDestroy()
        // The listener is removed by the same game id it was added under; a null downloadModel
        // means none was added.
        downloadModel?.let {
            GameTaskManager.getInstance().removeProgressListener(it.gameId, this)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.ReserveGameOnlineActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10303).isSupported) {
            return
        }
        super.finish()
        // Every close path, including onCloseClick and onClick, uses the fade pair that start()
        // uses when opening from an Activity.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(context: Context?, bean: CustomDialogActivity.CustomDialogBean?, gameSummaryBean: GameSummaryBean) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, bean, gameSummaryBean), this, changeQuickRedirect, false, 10291).isSupported) {
                return
            }
            // A null context falls back to the application context from VApplication.
            val ctx = context ?: VApplication.getContext()
            val intent = Intent(ctx, ReserveGameOnlineActivity::class.java)
            // Both beans travel as Parcelable extras, and "GameSummaryBean" is the key that
            // bindExtraViews reads back.
            intent.putExtra("extra_dialog_bean", bean as Parcelable?)
            intent.putExtra("GameSummaryBean", gameSummaryBean as Parcelable)
            // A null or Application context needs FLAG_ACTIVITY_NEW_TASK because the start does
            // not come from an Activity. An Activity starts the dialog directly and applies the
            // fade transition. Any other Context type matches no branch, so nothing is started.
            if (context == null) {
                //使用全局变量的Context
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                VApplication.getContext().startActivity(intent)
            } else if (context is Application) {
                //使用全局变量的Context
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (ctx is Activity) {
                ctx.startActivity(intent)
                ctx.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            }
        }
    }
}
