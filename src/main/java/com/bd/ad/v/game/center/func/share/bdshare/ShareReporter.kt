package com.bd.ad.v.game.center.func.share.bdshare

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType

/**
 * Sends the share panel's events with the caller's report params.
 */
object ShareReporter {

    /** A share was handed on to a channel. */
    @JvmStatic
    fun report(params: Map<String, String>, from: String?) {
        EventTracker.getInstance().event("share_success").params(params).param("from", from).send()
    }

    /** A panel item was clicked. */
    @JvmStatic
    fun reportClick(params: Map<String, String>, from: String?, shareType: String?, item: Any?) {
        val channel = if (item is ShareChannelType) ShareChannelType.getShareItemTypeName(item) else item?.toString()
        EventTracker.getInstance().event("share_click").params(params).param("from", from)
            .param("share_type", shareType).param("channel", channel).send()
    }
}
