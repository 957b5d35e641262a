/*
 * Asks WeChat to open a released mini program at the given page, logs whether the request was
 * sent, and shows a toast when it was not.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Opens a WeChat mini program at a page. */
object WechatMiniProgramHelper {
    fun go(context: Context, userName: String, path: String) {
        val api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        // This is false when the request could not be handed to WeChat, and only then is the toast
        // shown.
        val sent = api.sendReq(req)
        VLog.d("WechatMiniProgramHelper", "go $userName$path sent=$sent")
        if (!sent) {
            ToastUtils2.show("微信跳转失败")
        }
    }
}
