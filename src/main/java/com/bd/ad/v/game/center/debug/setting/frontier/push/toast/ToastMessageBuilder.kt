/*
 * Builds JSON push-test messages. A base envelope carries product and service fields plus one
 * Devices entry with the current account and device ids. Each build* method fills a data object
 * and passes it to buildToast. buildToast wraps type, style, open_id and data into a Payload
 * string inside a fresh copy of the envelope, then returns it indented by four spaces. User id,
 * device id and open id are read once at construction, so a builder created before login keeps an
 * empty user id. The constructor needs a numeric device id.
 */
package com.bd.ad.v.game.center.debug.setting.frontier.push.toast

import android.text.TextUtils
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.base.event.AppLogFactory
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class ToastMessageBuilder @Throws(JSONException::class) constructor() {
    /**
     * Empty unless the current user is an account login. Appending to an empty string turns the
     * user id into text.
     */
    private val userId: String = run {
        var userId = ""
        UserInfoUtil.getCurUser()?.let {
            if (it.isAccountLogin) {
                userId += it.userId
            }
        }
        userId
    }
    /**
     * The !! throws when the device id is null. An empty or non-numeric id later fails in toLong
     * during init.
     */
    private val deviceId: String = AppLogFactory.getAppLogInstance().deviceId!!
    private val baseTemplate: String
    private val missionTemplate: String
    /**
     * When open id is null, open_id is left out of the payload, because JSONObject.put with a null
     * value removes the key.
     */
    private val openId: String? = UserInfoUtil.getCurUser()?.openId

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * Lets callers check before constructing. It returns a warning string ("did为null") when
         * the device id is empty or null, and an empty string otherwise.
         */
        fun checkDeviceId(): String {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 16307)
            if (patchProxy.isSupported) {
                return patchProxy.result as String
            }
            val deviceId = AppLogFactory.getAppLogInstance().deviceId
            return if (TextUtils.isEmpty(deviceId)) {
                "did为null"
            } else {
                ""
            }
        }
    }

    init {
        val json = JSONObject(
            """
            {
                "ProductID":260,
                "AppID":0,
                "Service":0,
                "Method":0,
                "Devices":[
                    {
                    }
                ],
                "PayloadEncoding":"utf-8",
                "PayloadType":"json",
                "Extended":null,
                "Base":{
                    "Extra":{
                        "env":"prod"
                    }
                }
            }
        """.trimIndent()
        )
        // The template's Devices array holds one empty object at index 0, and the ids are written
        // into it.
        val devices = json.optJSONArray("Devices").get(0) as JSONObject
        if (!TextUtils.isEmpty(userId)) {
            // Sent as a number. A user id of "12345" becomes 12345, and the key is omitted when no
            // account is logged in.
            devices.put("UserID", userId.toLong())
        }
        devices.put("DeviceID", deviceId.toLong())
        // Kept as a string so that each buildToast parses its own copy and never mutates a shared
        // object.
        baseTemplate = json.toString()
        // Parsed only inside buildMissionToast, so a JSONException from this text surfaces there,
        // not in the constructor.
        missionTemplate = """
        {
                "title":从摸摸鱼启动游戏,
                "mission_name":"启动游戏",
                "mission_type":"DAILY",
                "mission_repeat_num":3,
                "current_repeat_num":1,
                "condition_require_num":1,
                "current_condition_counter":1,
                "award":{
                    "title":"从摸摸鱼启动游戏",
                    "content":"测试",
                    "award_item":{
                        "id":1,
                        "name":"小鱼币",
                        "description":"sda",
                        "stack_limit":0,
                        "operator":"",
                        "image":{
                            "url":"http://img.example/award.webp",
                            "width":96,
                            "height":96,
                            "color":"#735920",
                            "size":7070
                        }
                    },
                    "nums":30
                }}"""
    }

    @Throws(JSONException::class)
    fun buildToast(
        type: String,
        style: String,
        data: JSONObject
    ): String {
        val patchProxy = PatchProxy.proxy(arrayOf(type, style, data), this, quickRedirect, false, 16311)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        // A fresh copy per call, so repeated builds do not collect Payload keys from earlier
        // calls.
        val jsonObject = JSONObject(baseTemplate)
        val payload = JSONObject()
        payload.put("type", type)
        payload.put("style", style)
        payload.put("open_id", openId)
        payload.put("data", data)
        // Payload is stored as a serialized JSON string, not a nested object, so it appears
        // escaped in the output.
        jsonObject.put("Payload", payload.toString())
        VLog.d("WSS_", "buildToast： $jsonObject")
        // Indented by four spaces for readability; the logged line above uses the compact form.
        return jsonObject.toString(4)
    }

    @Throws(JSONException::class)
    fun buildTextToast(): String {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 16310)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        val data = JSONObject()
        data.put("content", "简单文本提示")
        // Uses the TEXT_WITH_IMAGE type with only content set and no image field.
        return buildToast("TEXT_WITH_IMAGE", "top", data)
    }

    @Throws(JSONException::class)
    fun buildImageToast(): String {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 16309)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        val data = JSONObject()
        data.put("content", "简单文本提示")
        val imageBean = ImageBean()
        imageBean.url = "http://img.example/award.webp"
        // The bean goes through Gson and is parsed again. Gson skips null fields by default, so
        // only fields with values, such as the url, appear.
        data.put("image", JSONObject(Gson().toJson(imageBean)))
        return buildToast("TEXT_WITH_IMAGE", "top", data)
    }

    @Throws(JSONException::class)
    fun buildMissionToast(): String {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 16308)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return buildToast("MISSION_CENTER", "default", JSONObject(missionTemplate))
    }

    @Throws(JSONException::class)
    fun buildBattlePassToast(): String {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 16312)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        val data = JSONObject()
        // task_id is sent as a string, while award_type and num are numbers.
        data.put("task_id", "12")
        data.put("task_name", "玩一款游戏20分钟")
        data.put("title", "完成挑战，可领")
        data.put("award_type", 1)
        data.put("award_name", "摸鱼值")
        data.put("num", 150)
        return buildToast("BATTLEPASS", "toast", data)
    }
}
