/*
 * Handles the game_limit_free function by passing the share_text query parameter to
 * ShareLimitFreeManager.handleShareText. The parameter is not checked first, so a link without
 * share_text passes null on.
 */
package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.share.limitfree.ShareLimitFreeManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description: 游戏限免路由
 */
object GameLimitFreeRouteHandler : UriRouteHandler() {

    override val functionName: String
        get() = "game_limit_free"

    override fun handle(context: Context, uri: Uri) {
        if (PatchProxy.proxy(arrayOf(context, uri), this, quickRedirect, false, 28243).isSupported) return

        val shareText = uri.getQueryParameter("share_text")
        VLog.i("GameLimitFreeFromH5Handler", "handle router -> shareText：$shareText")
        ShareLimitFreeManager.getInstance().handleShareText(shareText)
    }

    var quickRedirect: ChangeQuickRedirect? = null
}
