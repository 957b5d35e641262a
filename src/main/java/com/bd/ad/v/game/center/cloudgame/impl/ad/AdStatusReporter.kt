package com.bd.ad.v.game.center.cloudgame.impl.ad

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder
import com.bytedance.xplay.openplatform.AdInfo
import com.bytedance.xplay.openplatform.OpenResult
import java.util.Collections

class AdStatusReporter(private val adInfo: AdInfo) : AdErrorListener {

    override fun onAdError(errorCode: Int, errorMsg: String) {
        reportError(errorCode, errorMsg)
    }

    private fun reportError(errorCode: Int, errorMsg: String) {
        // == is Map equality, so any empty extra matches. A non-empty extra is written in place;
        // either map is sent as the extra of a copy of adInfo, so the codes travel with it.
        val customMsgParams: MutableMap<String, Any> = if (adInfo.extra == Collections.EMPTY_MAP) {
            mutableMapOf<String, Any>()
        } else {
            adInfo.extra
        }
        customMsgParams["error_code"] = errorCode
        customMsgParams["error_msg"] = errorMsg
        val sentInfo = AdInfo(adInfo.adFrom, adInfo.creatorId, adInfo.gid, customMsgParams)
        val xplayResultStatusCode = toOpenResult(errorCode)
        VLog.d("CloudGameAdStatusImpl", "sendCustomMessage openResult:${xplayResultStatusCode},adInfo: $sentInfo")
        XplayViewHolder.getCachedView()?.openPlatform?.sendCustomMessage(sentInfo, xplayResultStatusCode, 0, errorMsg)
    }

    /**
     * Codes 20000–20003 map to progress states; any other code, such as an error, becomes FAIL.
     */
    private fun toOpenResult(status: Int): OpenResult {
        return when (status) {
            20000 -> OpenResult.PROCESSING
            20001 -> OpenResult.SUCCESS
            20002 -> OpenResult.WATCH_INCOMPLETE
            20003 -> OpenResult.WATCH_COMPLETE
            else -> OpenResult.FAIL
        }
    }
}
