/*
 * Opens WxMiniGameLoadingActivity for one game and passes its model as a Serializable extra under
 * "game_download_model". AppUtils handles the context: createIntent builds the intent from the
 * given context, which may be null, and getContextOrApp chooses the context to start from.
 */
package com.bd.ad.v.game.center.ui

import android.content.Context
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

object WxMiniGameLoadingLauncher {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun startActivity(context: Context?, gameDownloadModel: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf(context, gameDownloadModel), this, changeQuickRedirect, false, 30758).isSupported) {
            return
        }

        val intent = AppUtils.createIntent(context, WxMiniGameLoadingActivity::class.java)
        // The cast makes putExtra choose its Serializable overload; it throws ClassCastException
        // at runtime if the model is not Serializable.
        intent.putExtra("game_download_model", gameDownloadModel as Serializable)
        AppUtils.getContextOrApp(context).startActivity(intent)
    }
}
