/*
 * Keeps one GameBinder per game package name and uses it to pass UniversalCmd requests, as JSON,
 * to the connected game. onBind creates or reuses the GameBinder for the "game_pn" extra and
 * stores it in the static gameBinders map. dispatchRequest, sendRequest and broadcastSelfCall
 * later look that GameBinder up by package name, so they reach a game only after it has bound.
 * registerDeathRecipient and releaseGameBinder keep the deathRecipients map in step, and a release
 * also unlinks the recipient from the binder.
 */
package com.bd.ad.v.game.center.gamesdk

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.bd.ad.v.game.center.gamesdk.impl.GameBinder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.game.sdk.vcenter.model.cmd.UniversalCmd
import org.json.JSONObject
import java.util.HashMap

/**
 * 平台侧桥接服务
 */
class SdkIPCBridgeService: Service() {
    /**
     * All state here is static and shared by every instance of the service, so a binder stored by
     * onBind stays reachable from these functions.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 各binder的死亡通知
         */
        private val deathRecipients: MutableMap<IBinder, IBinder.DeathRecipient> =
            HashMap()

        /**
         * key是游戏包名
         */
        private val gameBinders: MutableMap<String, GameBinder?> =
            HashMap()

        /**
         * 注册binder死亡通知
         *
         * @param binder 客户端binder
         * @param deathRecipient 死亡通知
         */
        @JvmStatic
        fun registerDeathRecipient(binder: IBinder, deathRecipient: IBinder.DeathRecipient) {
            // When PatchProxy.proxy reports the call as supported, the body below is skipped, and
            // its result is returned where the method has one; the same guard opens most methods
            // in this document.
            if (PatchProxy.proxy(arrayOf<Any?>(binder, deathRecipient), this, changeQuickRedirect, false, 9931).isSupported) {
                return
            }
            // A second registration for the same binder replaces the earlier recipient without
            // unlinking it.
            deathRecipients[binder] = deathRecipient
        }

        @JvmStatic
        fun releaseGameBinder(gamePn: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(gamePn), this, changeQuickRedirect, false, 9929).isSupported) {
                return
            }
            // The entry is removed first, so later requests for gamePn find no binder. The
            // recipient lookup uses the released GameBinder itself as the key, so it only matches
            // a recipient registered under that same object.
            gameBinders.remove(gamePn)?.let {
                deathRecipients.remove(it)?.let { deathRecipient ->
                    try {
                        // Any failure while unlinking is swallowed, so the release always
                        // completes; 0 is the flags argument of unlinkToDeath.
                        it.asBinder()?.unlinkToDeath(deathRecipient, 0)
                    } catch (e: Throwable) {

                    }
                }
            }
        }

        /**
         * 派发请求
         *
         * @param gamePn 包名
         * @param request 请求
         * @param handler 附带的Intent
         */
        @JvmStatic
        fun dispatchRequest(gamePn: String, request: UniversalCmd.Request, handler: Intent?) {
            if (PatchProxy.proxy(arrayOf<Any?>(gamePn, request, handler), this, changeQuickRedirect, false, 9930).isSupported) {
                return
            }
            // One-way counterpart of sendRequest: the binder's reply is discarded.
            val gameBinder : GameBinder? = gameBinders[gamePn]
            val binder = gameBinder?.getBinder()
            if (binder != null) {
                try {
                    binder.sendRequest(request.toJson(),handler)
                }catch (e:Exception){
                    // Exceptions from the remote call are logged and not rethrown, so the caller
                    // cannot tell that delivery failed.
                    IpcLogger.logError("失败执行："+ request.toJson() + ",e=" + e.message,e)
                }
                return
            }
            // Reached when no GameBinder is stored for gamePn or its getBinder() returns null; the
            // request is dropped after logging.
            IpcLogger.log("binder == null;pn=" + gamePn + ";gameBinders[" + gamePn + "]=" + gameBinders[gamePn])

        }
        /**
         * 发送请求，获取响应
         *
         * @param gamePn 包名
         * @param request 请求
         * @param source 附带的Intent
         * @return 响应[UniversalCmd.Response]
         */
        @JvmStatic
        fun sendRequest(gamePn: String, request: UniversalCmd.Request, source: Intent?): UniversalCmd.Response {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(gamePn, request, source), this, changeQuickRedirect, false, 9926)
            if (result.isSupported) {
                return result.result as UniversalCmd.Response
            }
            val gameBinder : GameBinder? = gameBinders[gamePn]
            val binder = gameBinder?.getBinder()
            if (binder != null) {
                return try {
                    // The reply string is parsed back with UniversalCmd.Response.fromJson.
                    val response = binder.sendRequest(request.toJson(), source)
                    val fromJson : UniversalCmd.Response = UniversalCmd.Response.fromJson(response)
                    fromJson
                }catch (e:Exception){
//                这里主要提供一个失败的结果
                    IpcLogger.logError("失败执行："+ request.toJson() + ",e=" + e.message,e)
                    // Any exception, including one thrown while parsing the reply, becomes an
                    // IPC_ERROR response carrying the exception message, so the caller always gets
                    // a Response.
                    UniversalCmd.Result.IPC_ERROR.withMessage(e.message).toResponse(request)
                }
            }
            IpcLogger.log("binder == null;pn=" + gamePn + ";gameBinders[" + gamePn + "]=" + gameBinders[gamePn])
            // With no binder to call, the caller gets an IPC_BINDER_NULL response built from the
            // same request instead of an exception.
            return UniversalCmd.Result.IPC_BINDER_NULL.toResponse(request)
        }

        /**
         * 通知所有已连接的游戏，selfCall标记是否为调用方自身
         */
        @JvmStatic
        fun broadcastSelfCall(callerGamePn: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(callerGamePn), this, changeQuickRedirect, false, 9927).isSupported) {
                return
            }
            // Each stored game gets its own request with invoke type 1001, and "selfCall" is true
            // only for the key equal to callerGamePn. For example, with games a and b and caller
            // b, a receives false and b receives true. The responses are ignored.
            for ((key, _) in gameBinders) {
                val json = JSONObject()
                json.put("selfCall", TextUtils.equals(key, callerGamePn))
                sendRequest(
                    key,
                    UniversalCmd.Request.RequestBuilder()
                        .setInvokeType(1001)
                        .setParams(json).build(),
                    null
                )
            }
        }
    }



    /**
     * A bind without a "game_pn" string extra returns null, which refuses the bind; otherwise the
     * returned binder is the same object kept in gameBinders.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 9935)
        if (result.isSupported) {
            return result.result as IBinder?
        }
        val gamePn = intent?.extras?.getString("game_pn")?:return null
        /**
         * 已存在则直接返回这个实例
         */
        val findGameBinder = gameBinders[gamePn]
        // Repeated binds for one package return the stored instance, so each package has at most
        // one GameBinder until releaseGameBinder removes it.
        if (findGameBinder != null) {
            IpcLogger.log("返回已经存在的binder")
            return findGameBinder
        }
        return GameBinder().also {
            it.setGamePn(gamePn)
            gameBinders[gamePn] = it
        }
    }
}
