/*
 * Sends a one-time activation report for a user who arrived through a share, using the open ID,
 * game ID, share time and scene read from KeyValueStore. reportActivateViaShare checks the
 * "reported_activate_via_share" flag, posts the report through GrowthAPI and passes the result to
 * ActivateCallback. Only a successful response sets the flag and sends an "invitee_activate"
 * event, so a skipped or failed report is tried again on the next call.
 */
package com.bd.ad.v.game.center.growth

import android.text.TextUtils
import com.bd.ad.v.game.center.api.GrowthAPI
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.common.util.KeyValueStore
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 用于处理获客相关流程
 */
object GrowthUtil {
    fun reportActivateViaShare() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22752).isSupported) {
            return
        }
        // 确保每个新用户只上报一次
        if (SpUtils.getBoolean("reported_activate_via_share", false)) return

        // 这里上报该用户的激活事件，携带邀请人 openID
        val userID: String? = KeyValueStore.getString("open_id")
        val gameID: String? = KeyValueStore.getString("game_id")
        val sharedAt: String? = KeyValueStore.getString("shared_at")
        // scene is optional: a missing value gives 0, "12" gives 12, and a value that is not a
        // number, such as "abc", throws and is caught, giving 0.
        val scene: Long = try {
            KeyValueStore.getString("scene")?.toLong() ?: 0L
        } catch (t: Throwable) {
            0L
        }
        // If any of the three strings is null or empty, the method logs and returns without
        // setting the flag.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(gameID) || TextUtils.isEmpty(sharedAt)) {
            VLog.d("GrowthUtil", "新激活用户上报失败")
            return
        }

        // userID and gameID are also passed to the callback, so the success event carries the same
        // values that were posted.
        VHttpUtils.create(GrowthAPI::class.java).postActivateViaShare(userID, gameID, sharedAt, scene).compose(SchedulerTransforms.observableTransformer())
                .subscribe(ActivateCallback(userID, gameID))
    }

    /**
     * Holds the inviter open ID and game ID for the event that is sent after the report succeeds.
     */
    private class ActivateCallback(private val inviterOpenId: String?, private val gameId: String?) : BaseObserver<BaseResponseModel>() {
        override fun onSuccess(stringBaseResponseModel: BaseResponseModel) {
            onReportSuccess(stringBaseResponseModel)
        }

        fun onReportSuccess(response: BaseResponseModel) {
            if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 22751).isSupported) return
            // The flag is set only here, after the server responds successfully; this is what
            // stops later calls from reporting again.
            SpUtils.putBoolean("reported_activate_via_share", true)
            EventTracker.newBuilder().event("invitee_activate").put("inviter_openid", inviterOpenId).put("game_id", gameId).build().send()
            VLog.d("GrowthUtil", "新激活用户上报成功")
        }

        /**
         * A failure is only logged and leaves the flag false, so the report is sent again on the
         * next call.
         */
        override fun onFail(code: Int, msg: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 22750).isSupported) return
            VLog.d("GrowthUtil", "新激活用户上报失败，code = $code, msg = $msg")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
