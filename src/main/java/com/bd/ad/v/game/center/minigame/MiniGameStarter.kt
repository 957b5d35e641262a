/*
 * Opens a mini game through the platform service and remembers the last app id and lifecycle
 * callback so it can be reopened later. realOpenMiniGame takes a schema from the bundle if one is
 * present, otherwise it builds one from the app id. reopenLastMiniGame posts a delayed task that
 * calls realOpenMiniGame again with the stored values.
 */
package com.bd.ad.v.game.center.minigame

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.minigame.api.callback.MiniGameLifeCycleCallback
import com.bd.ad.v.game.center.minigame.listener.MglOpenListenerImpl
import com.byted.mgl.service.api.platform.AMglPlatformService
import com.bytedance.minigame.bdpbase.manager.BdpManager
import com.bytedance.minigame.bdpbase.schema.SchemaInfo

class MiniGameStarter {
    companion object {
        internal var listener: MiniGameLifeCycleCallback? = null
        /**
         * Stays empty until realOpenMiniGame first reaches its final lines.
         */
        var lastAppId: String = ""
            private set

        fun realOpenMiniGame(
            appId: String,
            listener: MiniGameLifeCycleCallback?,
            context: FragmentActivity,
            sdkLoadingDialog: Dialog?,
            bundle: Bundle? = null
        ) {
            VLog.d("MiniGameOperator", "real openGame.")
            val mglOpenListener = MglOpenListenerImpl(context, appId, sdkLoadingDialog, listener)
            var schema: String? = null
            schema = bundle?.getString("mini_game_schema", null)
            // A missing or empty "mini_game_schema" entry falls back to a schema built from appId.
            if (schema.isNullOrEmpty()) {
                schema = SchemaInfo.parseWithException("sslocal://microgame?app_id=${appId}").toSchema()
            }
            BdpManager.getInst().getService(AMglPlatformService::class.java).open(schema, null, mglOpenListener)
            // This is set only after open() returns, so if parsing or opening throws, the stored
            // id and callback keep their earlier values.
            lastAppId = appId
            this.listener = listener
        }

        fun reopenLastMiniGame() {
            // An empty lastAppId means no game has been opened yet, so nothing is posted.
            val appId = lastAppId.takeIf { it.isNotEmpty() }
            if (appId != null) {
                MainThreadHandler.getHandler().postDelayed(ReopenLastMiniGameTask(appId), 200)
            }
        }
    }
}
