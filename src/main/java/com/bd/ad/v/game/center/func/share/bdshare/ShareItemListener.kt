package com.bd.ad.v.game.center.func.share.bdshare

import com.bytedance.ug.sdk.share.api.panel.PanelEventCallback
import com.bytedance.ug.sdk.share.api.panel.a_2
import org.greenrobot.eventbus.EventBus

/**
 * Panel listener: reports each clicked item and posts it as a ShareClickEvent. The caller says
 * what happens once a share is handed on.
 */
abstract class ShareItemListener(
    private val shareType: String,
    private val params: Map<String, String>,
    private val from: String
) : PanelEventCallback {

    override fun a(item: a_2) {
        ShareReporter.reportClick(params, from, shareType, item.e())
        EventBus.getDefault().post(ShareClickEvent(item.e()))
    }
}
