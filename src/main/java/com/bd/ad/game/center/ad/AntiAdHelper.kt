/*
 * Gates ad requests with a server anti-cheat check and a per-device daily request counter, all
 * held in one singleton whose init reads limits from the ad settings and the saved day-end time
 * from the anti_ad_sp Keva repo. requestAnti fetches the check result, AntiResultMapper turns the
 * response into an AntiResultMap code after time and signature checks, and AntiRequestCallback
 * hands that map to the caller's block. The counter is stored per device id in the same repo.
 * checkDayReset clears it once the local day has ended, and isThresholdReached and
 * isOverSharkLimit compare it against the configured limits.
 */
package com.bd.ad.game.center.ad

import android.text.TextUtils
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.ad.bean.AntiCheckResult
import com.bd.ad.v.game.center.ad.bean.AntiResultMap
import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.StringCryptoUtils
import com.bytedance.keva.Keva
import com.bytedance.news.common.settings.SettingsManager
import io.reactivex.functions.Function
import java.io.Serializable
import java.util.Calendar

object AntiAdHelper {
    private const val TAG = "MmySdkAd-AntiAdHelper"
    private const val AD_ANTI_REPO_NAME = "anti_ad_sp"
    private const val KEY_CURRENT_TIME_IN_24 = "anti_current_time_in_24"
    private const val ANTI_REQUEST_AD_COUNT = "request_ad_count"

    /**
     * Request-count limit for isThresholdReached; the -1 only holds until init replaces it with
     * the setting's antiLoadThreshold.
     */
    private var loadThreshold = -1

    /**
     * 控制反作弊结果是否影响广告展示
     */
    private var antiResponseSwitch = false

    /**
     * Together with sharkRequestCount this decides isOverSharkLimit; init sets this to true and
     * the count to -1, and nothing else here changes either.
     */
    private var sharkRequest = false

    private var sharkRequestCount = 0

    /**
     * End of the current counting day in epoch milliseconds, also persisted under
     * KEY_CURRENT_TIME_IN_24; 0 means no day has been started yet, which checkDayReset treats as a
     * first run.
     */
    private var dayEndMillis = 0L

    init {
        val setting = SettingsManager.obtain(IAdSetting::class.java)
        sharkRequestCount = -1
        sharkRequest = true
        loadThreshold = setting.antiLoadThreshold

        // Read from the antiRequestFilter JSON; false when that object is null or lacks the key.
        antiResponseSwitch =
            setting
                .antiRequestFilter()
                ?.optBoolean("anti_request_result_pass_switch", false) ?: false
        VLog.d(
            TAG,
            "AntiAdHelper，init ,settings配置={" +
                    "sharkRequest =$sharkRequest ," +
                    "sharkRequestCount=$sharkRequestCount," +
                    "antiResponseSwitch=$antiResponseSwitch}"
        )
        // Restores the day boundary across process restarts, so a count left from an earlier day
        // is still cleared by checkDayReset.
        dayEndMillis = getAntiRepo().getLong(KEY_CURRENT_TIME_IN_24, 0)
    }


    /**
     * 请求反作弊结果
     */
    fun requestAnti(
        adPackageInfo: AdPackageInfo,
        adType: Int,
        category: Int,
        adSlotId: Long,
        block: (AntiResultMap) -> Unit
    ) {
        VLog.i(
            TAG,
            "call requestAnti " +
                    "gameId=${adPackageInfo.gameId},adType=$adType,category=$category,adSlotId=$adSlotId "
        )

        val logId = "${adPackageInfo.gameId}-requestAnti-$adSlotId"

        // The response is mapped and verified by AntiResultMapper before the scheduler transform,
        // and AntiRequestCallback passes a map to block on both the success and failure paths, so
        // the caller always receives a code.
        VHttpUtils.create(AdAPI::class.java)
            .getAntiResult(adPackageInfo.gameId, adSlotId, adType, category)
            .map(AntiResultMapper)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(AntiRequestCallback(block))
    }


    /**
     * 判断是否拦截此次请求
     */
    fun isRequestBlocked(): Boolean {
        return isOverSharkLimit()
    }

    /**
     * 判断反作弊信息是否直接放行广告
     */
    fun getAntiResponseSwitch(): Boolean {
        return antiResponseSwitch
    }


    /**
     * Sends a msdk_ad_show_control event carrying the given reason, with the tracker's common
     * parameters added.
     */
    fun reportShowControl(reason: String) {
        EventTracker.newEvent()
            .eventName("msdk_ad_show_control")
            .put("reason", reason as Serializable)
            .withCommonParams()
            .logTag(TAG).report()
    }

    /**
     * Turns both observer outcomes into one AntiResultMap callback: a mapped response is passed
     * through unchanged, and a transport failure becomes a map holding the error code and message.
     */
    class AntiRequestCallback(
        private val function: (AntiResultMap) -> Unit
    ) : BaseObserver<AntiResultMap>() {

        override fun onSuccess(t: AntiResultMap) {
            handleResult(t)
        }

        private fun handleResult(result: AntiResultMap) {
            VLog.i(
                TAG,
                "call onSuccess in ${Thread.currentThread().name} ," +
                        "${result.isSuccess()}"
            )

            function.invoke(result)
        }

        override fun onFail(code_err: Int, msg: String?) {
            VLog.i(
                TAG,
                "call onFail in " +
                        "${Thread.currentThread().name} ," +
                        "$code_err-$msg"
            )

            function.invoke(AntiResultMap().apply {
                code = code_err
                message = msg
            })
        }
    }


    object AntiResultMapper : Function<WrapperResponseModel<AntiCheckResult?>, AntiResultMap> {
        override fun apply(t: WrapperResponseModel<AntiCheckResult?>): AntiResultMap {
            return mapResponse(t)
        }

        private fun mapResponse(response: WrapperResponseModel<AntiCheckResult?>): AntiResultMap {
            // A failed wrapper skips all checks and copies its own code and message. Otherwise
            // both blockInfo and a non-empty blockData are needed before the time and signature
            // checks run.
            return if (response.isSuccess) {
                val blockInfo = response.data?.getBlockInfo()
                VLog.i(
                    TAG,
                    "call requestAnti run in " +
                            "${Thread.currentThread().name} and result $blockInfo"
                )
                if (blockInfo != null && !TextUtils.isEmpty(response.data?.blockData)) {
                    // 兼容客户端 时间超过了服务器返回的时间
                    val currentTime = System.currentTimeMillis() / 1000
                    VLog.i(
                        TAG,
                        "call blockData!=null ,current time =$currentTime, server time =${blockInfo.validTime}"
                    )

                    // validTime is compared with the clock in seconds. For example, validTime 1000
                    // with a current time of 1001 gives -10006, and the signature is never
                    // checked.
                    if (currentTime > blockInfo.validTime) {
                        AntiResultMap().apply {
                            code = -10006
                            message = "当前时间大于服务器时间，很可能数据被mock了"
                        }
                    } else {
                        // Rebuilds the signed text from the parsed fields in a fixed order, e.g.
                        // sign abc, isBlock 0 and validTime 1000 give
                        // block_info=abc&is_block=0&valid_time=1000, which verifySign checks
                        // against blockData.
                        val strFromModel =
                            "block_info=${blockInfo.sign}&is_block=${blockInfo.isBlock}&valid_time=${blockInfo.validTime}"
                        val isValidResult: Boolean =
                            StringCryptoUtils.verifySign(
                                strFromModel,
                                response.data?.blockData
                            )

                        //sign校验成功
                        if (isValidResult) {
                            // Only isBlock 0 lets the ad through, with code 0; any other value
                            // gives 31002 with the server's sign text as the message.
                            val result = blockInfo.isBlock == 0

                            AntiResultMap().apply {
                                code =
                                    if (result) 0 else 31002
                                message = if (result) "未命中反作弊，放行" else blockInfo.sign
                            }

                        } else {
                            //sign校验失败
                            AntiResultMap().apply {
                                code = -10003
                                message = "反作弊接口请求被篡改"
                            }

                        }
                    }
                } else {
                    AntiResultMap().apply {
                        // -10000 when there is no blockInfo at all; -10001 when blockInfo exists
                        // but blockData is null or empty.
                        code = if (blockInfo == null)
                            -10000
                        else -10001
                        message = "blockData==null||sign is empty"
                    }

                }

            } else {
                VLog.i(
                    TAG,
                    "网络接口请求失败，code=${response.code} ,message=${response.message}"
                )
                AntiResultMap().apply {
                    code = response.code
                    message = response.message
                }
            }

        }
    }

    /**
     * All persisted state, both the per-device counts and the day end, lives in this one repo.
     */
    fun getAntiRepo(): Keva {
        return Keva.getRepo(AD_ANTI_REPO_NAME)
    }


    /**
     * 获取安装当前应用的设备内的广告请求次数
     */
    fun getRequestAdCount(): Int {
        // Counts are keyed by device id, e.g. id 42 uses the key 42_request_ad_count; with no id
        // the count reads as 0.
        val did = AppLogManager.getAppLogInstance().getDeviceId()
        return if (did != null) {
            getAntiRepo().getInt("${did}_$ANTI_REQUEST_AD_COUNT", 0)
        } else {
            0
        }
    }


    /**
     * 上报了一次广告请求，更新广告请求次数
     */
    fun incrementRequestAdCount() {
        val did = AppLogManager.getAppLogInstance().getDeviceId()
        // Without a device id the increment is skipped, so the count stays at 0.
        if (did != null) {
            // Builds on the stored value, so a device with no saved count starts at 1.
            val count = getRequestAdCount() + 1
            VLog.i(
                TAG,
                "【广告次数】【增加】update device request ad did = $did,count =$count"
            )
            getAntiRepo().storeInt("${did}_$ANTI_REQUEST_AD_COUNT", count)
        }
    }

    /**
     * 重置广告请求次数
     */
    fun resetRequestAdCount() {
        VLog.i(
            TAG,
            "【广告次数】【重置】,清除当前累计广告次数。"
        )

        val did = AppLogManager.getAppLogInstance().getDeviceId()
        if (did != null) {
            getAntiRepo().storeInt("${did}_$ANTI_REQUEST_AD_COUNT", 0)
        }
    }

    /**
     * 判断广告请求次数是否达到阈值
     */
    fun isThresholdReached(): Boolean {
        val count = getRequestAdCount()
        // With threshold 3, counts 0 to 2 return false and 3 or more return true; since stored
        // counts are never negative, a threshold of 0 or less is reached at any count.
        val result: Boolean = count >= loadThreshold
        VLog.d(
            TAG,
            "【广告次数】【$result】already count=$count,threshold=$loadThreshold "
        )
        return result
    }


    /**
     * 判断广告请求次数是否达到 shark 请求次数上限，上限为 -1 时直接返回 true
     */
    fun isOverSharkLimit(): Boolean {
        // With sharkRequest false nothing is blocked; a limit of -1 blocks without reading the
        // count; otherwise, e.g. with limit 5, blocking starts once the stored count reaches 5.
        if (sharkRequest) {
            if (sharkRequestCount == -1) {
                return true
            }
            return getRequestAdCount() >= sharkRequestCount
        }
        return false
    }


    /**
     * 到点reset广告请求次数
     */
    fun checkDayReset() {
        //第一次请求
        if (dayEndMillis == 0L) {
            updateDayEndTime()
        }

        // Example: the stored end is yesterday at 23:59:59.999 and it is now 10:00 today, so the
        // end moves to tonight at 23:59:59.999 and the count is cleared. On a first run the block
        // above has already set tonight's end, so this check does not fire as well.
        if (System.currentTimeMillis() >= dayEndMillis) {
            VLog.d(
                TAG,
                "【广告次数】reset，updateThreshold，already is not today,reset threshold "
            )
            updateDayEndTime()
        }
    }

    private fun updateDayEndTime() {
        // Keeps today's date in the default time zone and moves to its last millisecond. It then
        // persists that value and clears the count, so every roll-over also zeroes the device's
        // total.
        val cal = Calendar.getInstance()
        cal.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        dayEndMillis = cal.timeInMillis
        getAntiRepo().storeLong(KEY_CURRENT_TIME_IN_24, dayEndMillis)

        resetRequestAdCount()
    }

    /**
     * Returns false for a null id and for any throwable from AppServiceFacade, logging the latter,
     * so callers never see an exception from this check.
     */
    fun isHitCpToolTest(id: Long?): Boolean {
        if (id == null) {
            return false
        }

        return try {
            AppServiceFacade.isCpToolTest(id)
        } catch (t: Throwable) {
            VLog.w("MmyAdRequestUtils", "判断isHitCpToolTest fail: ${t.message}", t)
            false
        }
    }
}
