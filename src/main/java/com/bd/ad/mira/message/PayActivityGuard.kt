/*
 * Holds a pay URL, a payment flag and two lists of payment screen names; every method is external
 * and runs in native code, so the fields here only hold state for that native side.
 */
package com.bd.ad.mira.message

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect

@NEJ2CProtect
object PayActivityGuard {
    private var payUrl: String = ""
    private var paymentFlag = false
    /**
     * Fully qualified activity class names from several payment and game SDKs.
     */
    private val payActivityClasses = arrayListOf<String>(
        "com.games37.h5gamessdk.activity.WebViewActivity",
        "com.youzu.sdk.platform.SdkActivity",
        "com.netease.mpay.MpayPayActivity",
        "com.alipay.sdk.app.H5PayActivity",
        "com.alipay.android.msp.ui.views.MspContainerActivity",
        "com.tencent.mm.plugin.base.stub.WXPayEntryActivity",
        "com.netease.epay.sdk.pay.ui.PayingActivity",
        "com.unionpay.uppay.PayActivity",
        "com.jdpaysdk.author.AuthorActivity"
    )
    /**
     * A mix of simple activity class names and one URL-style string, so entries are not all class
     * names.
     */
    private val payLaunchTargets = arrayListOf<String>(
        "PayChannelQrCodeActivity",
        "TenpayActivity",
        "WeixinPayActivity",
        "weixin://wap/pay"
    )

    external fun a(context: Context, intent: Intent)

    external fun a(url: String)

    private external fun a(context: Context): String
}
