/*
 * Turns a cloud game's ad lifecycle callbacks into custom messages for the open platform of the
 * cached Xplay view. Callbacks update the reward state (the flag, amount and name), then send
 * through doOnCallback or doOnSkip, which wrap package, ad type and reward fields in a new AdInfo.
 * The reward fields are read when a message is built, so only a successful onResult that comes
 * before a close, error or timeout puts them in that message.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad

import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.ad.contract.AdEventListener
import com.bd.ad.v.game.center.ad.util.AdPrefs
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder
import com.bytedance.xplay.openplatform.AdInfo
import com.bytedance.xplay.openplatform.OpenResult

open class CloudGameAdStatus(
    private val pkgName: String,
    private val adType: Int?,
    private val gameAdInfo: GameAdInfo?,
    private val adInfo: AdInfo?,
) : AdEventListener {

    /**
     * Chooses in onTimeout between a close message and a close-without-reward error; set by
     * onLoaded for ad types other than 0 and 3, by a successful onResult, and by onClose.
     */
    private var rewarded = false
    private var rewardAmount: Int? = null
    private var rewardName: String? = null

    override fun onLoaded() {
        when {
            // Ad types 0 and 3 do not grant the reward on load
            adType == 0 -> return
            adType == 3 -> return
            else -> {
                // A null adType also reaches this branch and counts as rewarded.
                rewarded = true
            }
        }

    }

    override fun onResult(
        success: Boolean,
        amount: Int,
        rewardName: String,
        ruleId: Int,
        extInfo: String?
    ) {
        // A failed result leaves any earlier reward values in place.
        if (success) {
            rewarded = true
            rewardAmount = amount
            this.rewardName = rewardName
        }
    }

    override fun onClose() {
        // Set before the early return, so a later onTimeout still reports a close.
        rewarded = true
        // With duration ads enabled for pkgName, the close message is held back unless gameAdInfo
        // is present and adType is 1; for example, adType 2 sends nothing here.
        when {
            (gameAdInfo == null || adType != 1) && AdPrefs.getInstance().isDurationAdEnabled(pkgName) -> return
            else -> {
                doOnClose()
            }
        }
    }

    override fun onSkip() {
        doOnSkip()
    }

    override fun onError(code: Int, msg: String?) {
        when (code) {
            // Codes 601 and 602 become 400; toOpenResult still maps 400 to FAIL, the same as
            // 11000.
            601,
            602 -> {
                doOnError(V_CODE_GAME_CONFLICT, msg)
            }
            else -> {
                doOnError(V_CODE_ERROR, msg)
            }
        }
    }

    override fun onTimeout() {
        when {
            rewarded -> doOnClose()
            else -> doOnError(V_CODE_CLOSE_NO_REWARD, "close and no reward")
        }
    }

    private fun doOnClose() = doOnCallback(V_CODE_CLOSE, "onAdClose")

    private fun doOnError(errCode: Int, errMsg: String?) =
        doOnCallback(errCode, errMsg)

    private fun doOnSkip() {
        val params = buildAdParams()
        val adInfo = AdInfo(this.adInfo?.adFrom, this.adInfo?.creatorId, this.adInfo?.gid, params)
        val openResult = OpenResult.SUCCESS
        VLog.d(
            "CloudGameAdStatusImpl",
            "sendCustomMessage openResult:${openResult}," + "adInfo: ${adInfo}"
        )
        // A skip reports SUCCESS with code 0 and a fixed message, and adds no error fields to the
        // map.
        XplayViewHolder.getCachedView()?.openPlatform?.sendCustomMessage(
            adInfo, openResult,
            0, "加载广告成功"
        )
    }

    private fun doOnCallback(
        errCode: Int,
        errMsg: String?,
        params: Map<String, Any>? = null,
    ) {
        // The entries of adInfo.extra are put last, so they replace any key of the same name,
        // error_code included.
        val adParams = buildAdParams().apply {
            put("error_code", errCode)
            put("error_msg", errMsg)
            params?.let { putAll(it) }
            adInfo?.extra?.let {
                putAll(it)
            }
        }
        val adInfo1 = AdInfo(adInfo?.adFrom, adInfo?.creatorId, adInfo?.gid, adParams)
        val openResult = toOpenResult(errCode)
        VLog.d(
            "CloudGameAdStatusImpl",
            "sendCustomMessage openResult:${openResult}," + "adInfo: ${adInfo1}"
        )
        XplayViewHolder.getCachedView()?.openPlatform?.sendCustomMessage(
            adInfo1, openResult,
            0, errMsg
        )
    }

    private fun buildAdParams() : MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put(KEY_PKG_NAME, pkgName)
            put(KEY_AD_TYPE, adType)
            put(KEY_REWARD_NAME, rewardName)
            put(KEY_REWARD_AMOUNT, rewardAmount)
        }
    }

    /**
     * For example, 200 gives WATCH_COMPLETE, 402 gives WATCH_INCOMPLETE, and 400 or 11000 give
     * FAIL.
     */
    private fun toOpenResult(errCode: Int) = when (errCode) {
        V_CODE_CLOSE -> OpenResult.WATCH_COMPLETE
        V_CODE_CLOSE_NO_REWARD -> OpenResult.WATCH_INCOMPLETE
        else -> OpenResult.FAIL
    }

    companion object {
        private const val V_CODE_CLOSE = 200
        private const val V_CODE_CLOSE_NO_REWARD = 402
        private const val V_CODE_GAME_CONFLICT = 400
        private const val V_CODE_ERROR = 11000

        private const val KEY_PKG_NAME = "PkgName"
        private const val KEY_AD_TYPE = "AdType"
        private const val KEY_REWARD_NAME = "RewardName"
        private const val KEY_REWARD_AMOUNT = "RewardAmount"
    }
}
