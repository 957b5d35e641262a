/*
 * Shows a dialog telling the user that a game they reserved is now available, and may start its
 * download as soon as the fragment is created. newInstance stores a GameSummaryBean in the
 * arguments. onCreate reads it, builds the GameDownloadModel, registers the fragment for progress
 * callbacks and decides autoDownload; the views and onDestroy rely on those lateinit fields. Once
 * the game reaches certain statuses, onStatusChange dismisses a non-auto-downloading dialog.
 * Through DialogItem the fragment also joins a host's dialog queue, and every dismissal ends in
 * notifyDismissed.
 */
package com.bd.ad.v.game.center.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.view.FlashDownloadButton
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadprompt.LegalDownloadChecker
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.game.permission.GamePermissionActivity
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.ui.GameLoadingLauncher
import com.bd.ad.v.game.center.utils.BindingAdapter
import androidx.constraintlayout.widget.ConstraintLayout

class ReserveGameOnlineDialogFragment : BaseDialogFragment(), DialogItem, GameProgressListener {

    /**
     * Returns true only when a host exists and its FragmentManager is present, has not saved state
     * and is not destroyed; a null manager falls through to false.
     */
    override fun onBackPressed(type: Int, dialogFragment: DialogHost?): Boolean {
        return dialogFragment != null //父弹窗存在时才弹
                && (dialogFragment.getDialogFragmentManager()?.let {
                    !it.isStateSaved //未执行onSaveInstanceState
                            && !it.isDestroyed //未执行onDestroy
                }
                ?: false)
    }

    /**
     * Shows itself on the host's FragmentManager under the same three checks as onBackPressed.
     * Otherwise it never appears and only reports itself dismissed.
     */
    override fun onDismiss2(type: Int, dialogFragment: DialogHost?) {
        val parentFragmentManager = dialogFragment?.getDialogFragmentManager()
        //父弹窗的FragmentManager可用时直接显示该弹窗
        if (parentFragmentManager != null
            && !parentFragmentManager.isStateSaved
            && !parentFragmentManager.isDestroyed
        ) {
            show(parentFragmentManager, null)
        } else {
            notifyDismissed()
        }
    }

    override fun getName(): String = "app_launch"

    override fun getCategory(): String = "function"

    override fun getPriority(): Int = 400

    /**
     * Reads the name straight from the arguments rather than the lateinit field, so it works
     * before onCreate; missing arguments or a missing bean put the text "null" in the description.
     */
    override fun getDescription(): String {
        return "预约游戏上线弹窗(${arguments?.getParcelable<GameSummaryBean>(ARGUMENT_KEY_GAME_SUMMARY)?.name})"
    }


    private lateinit var gameSummaryBean: GameSummaryBean
    private lateinit var model: GameDownloadModel

    //是否自动下载
    private var autoDownload = false

    companion object {
        /**
         * Shared by newInstance, onCreate and getDescription, so all three must use the same key.
         */
        private const val ARGUMENT_KEY_GAME_SUMMARY = "gameSummaryBean"

        @JvmStatic
        fun newInstance(gameSummaryBean: GameSummaryBean): ReserveGameOnlineDialogFragment {
            val dialog = ReserveGameOnlineDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_KEY_GAME_SUMMARY, gameSummaryBean)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, back presses and outside touches do nothing. The dialog closes only
        // through the close button, the open button in plugin mode, or onStatusChange.
        isCancelable = false
        val arguments = arguments ?: run {
            dismiss()
            return
        }

        gameSummaryBean = arguments.getParcelable(ARGUMENT_KEY_GAME_SUMMARY) ?: run {
            dismiss()
            return
        }
        // reportPopupShow reads gameSummaryBean, so it must come after the assignment above.
        logShowScene()
        reportPopupShow()
        model = gameSummaryBean.toDownloadModel()
        val downloadedGameInfo = DownloadedGameInfo.fromGameSummary(gameSummaryBean)
        // Tags the game info with this dialog's show scene and the "reserve" download type, so
        // later download and action reports carry them.
        downloadedGameInfo.gameLogInfo = GameLogInfo.from(
            GameShowScene.RESERVE_ONLINE_DIALOG, null, -1, -1, gameSummaryBean, null
        )
        downloadedGameInfo.gameLogInfo?.downloadType = "reserve"
        model.gameInfo = downloadedGameInfo
        // Paired with removeProgressListener in onDestroy; without the removal the manager would
        // keep calling a destroyed fragment.
        GameTaskManager.getInstance().addProgressListener(model.gameId, this)
        //自动下载规则：免安装游戏，或原生游戏且当前用户已实名并已成年
        autoDownload = model.isPluginMode || model.isNativeMode && (UserInfoUtil.getCurUser()
            ?.let {
                it.identify && it.adult
            } ?: false)

        VLog.d("ReserveGameOnlineDialogFragment", "onCreate -> 是否免安装游戏 = ${model.isPluginMode}")
        VLog.d("ReserveGameOnlineDialogFragment", "onCreate -> 当前用户已实名 = ${UserInfoUtil.getCurUser()?.identify}")
        VLog.d("ReserveGameOnlineDialogFragment", "onCreate -> 当前用户已成年 = ${UserInfoUtil.getCurUser()?.adult}")
        VLog.d("ReserveGameOnlineDialogFragment", "onCreate -> 是否需自动下载 = $autoDownload")

        // The download starts here, before any view exists, and the "download" action is reported
        // with the log info set above.
        if (autoDownload) {
            GameTaskManager.getInstance().startDownload(model)
            AppLogReporter.reportGameAction(model.gameInfo?.gameLogInfo, "download", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_reserve_game_online, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rawBusinessStatus 4 selects the "test opened" title; every other value selects the
        // "online" title.
        view.findViewById<TextView>(R.id.dialog_tv_title).text = if (gameSummaryBean.rawBusinessStatus == 4) {
            "你预约的游戏开测啦"
        } else {
            "你预约的游戏上线啦"
        }
        view.findViewById<View>(R.id.dialog_iv_close).setOnClickListener {
            reportClickAction("close")
            dismiss()
        }
        // The icon, name and intro views are each hidden when their value is null or empty, so no
        // blank row is shown.
        view.findViewById<ImageView>(R.id.dialog_iv_game_icon).apply {
            BindingAdapter.setImageBean(this, gameSummaryBean.icon)
            visibility = if (gameSummaryBean.icon?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.dialog_tv_game_name).apply {
            text = gameSummaryBean.name
            visibility = if (gameSummaryBean.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val gameInfoView = view.findViewById<TextView>(R.id.dialog_tv_game_info).apply {
            text = gameSummaryBean.intro
            visibility = if (gameSummaryBean.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // When the privacy flag is set, the compliance block takes the intro's place instead of
        // showing alongside it.
        if (gameSummaryBean.isReserveOnlineShowPrivacy) {
            bindComplianceInfo(model.gameInfo)
            gameInfoView.visibility = View.GONE
        }
        // The click is handed to GameTaskManager with GameLaunchListener as the continue callback.
        // Plugin mode closes at once. Native mode stays open, and if the user has already reserved
        // it calls doReserve again; any other mode also stays open.
        view.findViewById<View>(R.id.dialog_btn_open).setOnClickListener {
            GameTaskManager.getInstance().dispatchGameClick(it.context, model, GameLaunchListener)
            reportClickAction("open")
            if (model.isPluginMode) {
                dismiss()
            } else if (model.isNativeMode) {
                model.gameInfo.gameReserveHelper.takeIf {
                    it.isUserReserved
                }?.also {
                    model.gameInfo?.gameReserveHelper?.doReserve(
                        model.gameInfo.gameLogInfo,
                        model.gameId, false, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Flashing starts in onStart and stops in onStop, so it runs only while the dialog is
        // visible.
        view?.findViewById<FlashDownloadButton>(R.id.dialog_btn_open)?.startFlash()
    }

    override fun onResume() {
        super.onResume()
        // Sets the show scene again each time the dialog resumes, such as after returning from the
        // permission or privacy page.
        logShowScene()
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<FlashDownloadButton>(R.id.dialog_btn_open)?.stopFlash()
    }

    override fun onDestroy() {
        super.onDestroy()
        GameTaskManager.getInstance().removeProgressListener(model.gameId, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path, so the host always hears that this dialog has closed.
        notifyDismissed()
    }

    /**
     * The status is copied into model first, so the next click dispatch sees it. For example,
     * status 5 with autoDownload false dismisses the dialog, while the same status with
     * autoDownload true keeps it open.
     */
    override fun onStatusChange(statusInfo: GameStatusInfo) {
        model.status = statusInfo.status

        statusInfo.run {
            if (status == 1 || status == 5 || status == 11 || status == 12) {
                if (!autoDownload) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Needs the inflated view and returns silently without it. A missing developer name or version
     * is passed to the format string as null.
     */
    private fun bindComplianceInfo(gameInfo: DownloadedGameInfo?) {
        val rootView = view ?: return
        rootView.findViewById<View>(R.id.cl_compliance_container).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.dialog_tv_game_developer).text =
            rootView.context.getString(
                R.string.developer_with_placeholder,
                gameInfo?.gameDetailLegalBean?.gameDeveloperName
            )

        val gameVersionView = rootView.findViewById<TextView>(R.id.dialog_tv_game_version).apply {
            text = rootView.context.getString(R.string.version_with_placeholder, gameInfo?.versionName)
        }
        rootView.findViewById<View>(R.id.dialog_tv_permission).setOnClickListener {
            // Falls back to -1 for the game id and the version code when gameInfo or its values
            // are absent.
            GamePermissionActivity.startActivity(it.context, gameInfo?.gameId ?: -1, gameInfo?.versionCode ?: -1)
        }
        rootView.findViewById<View>(R.id.dialog_tv_privacy).setOnClickListener {
            Router.open(
                requireActivity(),
                gameInfo?.gameDetailLegalBean?.gamePrivacyLink
            )
        }
        // Posted so that it runs after layout, when the version view's left position is known.
        gameVersionView.post(VersionLayoutRunnable(rootView, gameVersionView))
    }


    /**
     * Launches the game only when handleForbiddenGame returns false, so a forbidden game is left
     * to the checker and never launched here.
     */
    private object GameLaunchListener : GameTaskManager.GameContinueCallback {
        override fun toGameContinue(context: Context, downloadModel: GameDownloadModel) {
            if (!LegalDownloadChecker.handleForbiddenGame(downloadModel, context)) {
                GameLoadingLauncher.launch(context, downloadModel)
            }
        }
    }

    /**
     * Reflows the compliance row when the version text cannot fit beside the privacy layout.
     */
    private class VersionLayoutRunnable(
        private val rootView: View,
        private val gameVersionView: TextView
    ) : Runnable {
        override fun run() {
            // The version view is anchored to the parent's end with width 0, filling the space its
            // constraints allow. The privacy layout is then moved to the parent's start, directly
            // under the version line.
            if (gameVersionView.left < 0) { //版本号显示不下时，将隐私布局移至版本号下方
                val layoutParams = gameVersionView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.width = 0
                gameVersionView.layoutParams = layoutParams

                val layoutPrivacy = rootView.findViewById<View>(R.id.layout_privacy)
                val privacyLayoutParams = layoutPrivacy.layoutParams as ConstraintLayout.LayoutParams
                privacyLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                privacyLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                privacyLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                privacyLayoutParams.topToBottom = R.id.dialog_tv_game_version
                privacyLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutPrivacy.layoutParams = privacyLayoutParams
            }
        }
    }

    /**
     * Marks this dialog as the current show scene for later events.
     */
    private fun logShowScene() {
        EventContext.setShowScene(GameShowScene.RESERVE_ONLINE_DIALOG.value)
    }

    /**
     * Reports one show event with the game's id, name and package.
     */
    private fun reportPopupShow() {
        EventTracker.builder().event("reserve_online_popup_show")
            .param("game_id", gameSummaryBean.id)
            .param("game_name", gameSummaryBean.name)
            .param("pkg_name", gameSummaryBean.packageName)
            .build().send()
    }

    /**
     * Reports a click with the same game fields plus the action, which is "close" or "open".
     */
    private fun reportClickAction(action: String) {
        EventTracker.builder().event("reserve_online_popup_click")
            .param("game_id", gameSummaryBean.id)
            .param("game_name", gameSummaryBean.name)
            .param("pkg_name", gameSummaryBean.packageName)
            .param("action", action)
            .build().send()
    }
}
