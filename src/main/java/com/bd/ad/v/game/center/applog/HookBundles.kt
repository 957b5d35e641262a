/*
 * Builds the Bundle of hook settings for a game, with the same two keys either way: an integer
 * engine_type and a hook_type string. One method reaches the game info by looking up the download
 * record for the short info's gameId in GameModelManager, and the other reads it straight from a
 * download model. Both fall back to engine_type 0 and "java_hook".
 */
package com.bd.ad.v.game.center.applog

import android.os.Bundle
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

object HookBundles {
    @JvmStatic
    fun buildHookBundleFromShortInfo(shortInfo: GameShortInfo?): Bundle {
        // With no info, or no download record for its game, engine_type falls back to 0.
        val gameInfo = shortInfo?.let { GameModelManager.getInstance().getGameById(it.gameId) }?.gameInfo
        val modelVmType = gameInfo?.modelVmType ?: 0
        val modelPluginType = gameInfo?.pluginType ?: "java_hook"
        val result = Bundle()
        result.putInt("engine_type", modelVmType)
        // Only pluginType "C" maps to "c_hook". Any other value, such as "Java" or a missing type,
        // gives "java_hook".
        val hookType = if ("C" == modelPluginType) "c_hook" else "java_hook"
        result.putString("hook_type", hookType)
        return result
    }

    @JvmStatic
    fun buildHookBundleFromDownload(model: GameDownloadModel?): Bundle {
        // A null model or null gameInfo gives engine_type 0.
        val modelVmType = model?.gameInfo?.modelVmType ?: 0
        val modelPluginType = model?.gameInfo?.pluginType ?: "java_hook"
        val result = Bundle()
        result.putInt("engine_type", modelVmType)
        val hookType = if ("C" == modelPluginType) "c_hook" else "java_hook"
        result.putString("hook_type", hookType)
        return result
    }
}
