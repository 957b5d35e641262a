/*
 * A first-guide dialog whose click either deals with a selling-point gift or starts the game
 * through GameTaskManager. Its download model comes from the GameSummaryBean stored under
 * "gameInfo" in the arguments. create and newInstance store that bean there together with the
 * dialog bean under "extra_dialog_bean". When the game continues, the loading screen is launched
 * and the dialog closes.
 */
package com.bd.ad.v.game.center.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadprompt.LegalDownloadChecker
import com.bd.ad.v.game.center.game.interceptor.GameInterceptor
import com.bd.ad.v.game.center.logic.adgame.AdGameBase
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.ui.GameLoadingLauncher
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AdGameNativeFirstGuideDialog : AdGameFirstGuideDialog() {
    /**
     * Does nothing without gameModel. A received gift copies its code to the clipboard and then
     * goes on to launch. An unreceived gift with a giftViewModel only requests the gift and stops,
     * so that click does not start the game. With no giftViewModel the click falls through to the
     * launch.
     */
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 33002).isSupported) {
            return
        }
        val gameDownloadModel = gameModel ?: return
        AdGameBase.sellingPointGift?.apply {
            if (isReceived()) {
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText("cdkey", code))
            } else {
                giftViewModel?.let {
                    it.receiveGift(id)
                    return
                }
            }
        }
        val lastActivity = activity ?: return
        // The interceptor is prepared with the model before the click is dispatched.
        GameInterceptor.instance.prepare(gameDownloadModel)
        GameTaskManager.getInstance().dispatchGameClick(lastActivity, gameDownloadModel, object : GameTaskManager.GameContinueCallback {
             // Called by the task manager when the game may continue; a forbidden game stops here
             // and leaves the dialog open.
             override fun toGameContinue(context: Context, model: GameDownloadModel) {
                if (PatchProxy.proxy(arrayOf(context, model), this, patchRedirect, false, 33001).isSupported) return
                if (LegalDownloadChecker.handleForbiddenGame(model, context)) return
                GameLoadingLauncher.launch(context, model)
                // Allows state loss, so the dialog closes even if the activity has already saved
                // its state.
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Null when there are no arguments or no "gameInfo" entry; otherwise it is built from the
     * stored bean with its game log info.
     */
    override val downloadModel: GameDownloadModel?
        get() {
            val patch = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 33004)
            if (patch.isSupported) {
                return patch.result as GameDownloadModel?
            }
            arguments?.getParcelable<GameSummaryBean>("gameInfo")?.let {
               return it.toDownloadModelWithGameLogInfo()
            }
            return null
        }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * newInstance delegates here; the dialog reads these argument keys back when it needs
         * them.
         */
        fun create(dialogBean: CustomDialogActivity.CustomDialogBean, gameInfo: GameSummaryBean): AdGameNativeFirstGuideDialog {
            val patch = PatchProxy.proxy(arrayOf(dialogBean, gameInfo), this, patchRedirect, false, 33000)
            if (patch.isSupported) {
                return patch.result as AdGameNativeFirstGuideDialog
            }
            return AdGameNativeFirstGuideDialog()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("gameInfo", gameInfo)
                            putParcelable("extra_dialog_bean", dialogBean)
                        }
                    }
        }

        @JvmStatic
        fun newInstance(bean: CustomDialogActivity.CustomDialogBean, gameInfo: GameSummaryBean): AdGameNativeFirstGuideDialog {
            val patch = PatchProxy.proxy(arrayOf(bean, gameInfo), null, patchRedirect, true, 33003)
            return if (patch.isSupported) {
                patch.result as AdGameNativeFirstGuideDialog
            } else create(bean, gameInfo)
        }
    }
}
