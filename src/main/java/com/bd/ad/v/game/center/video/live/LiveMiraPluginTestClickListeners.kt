/*
 * Click handlers for the live-plugin test activity: one opens a live room by ID, one opens the
 * plugin itself, and one opens a typed router URL. Each handler first reports the click to
 * ClickAgent, returns early if the patch proxy takes the call, and then reads its input from the
 * activity. The two plugin handlers open something only when LivePluginService reports the plugin
 * ready. Otherwise they start preparing the plugin and show a toast asking the user to retry, so a
 * second tap is needed.
 */
package com.bd.ad.v.game.center.video.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.miraplugin.biz.live.LiveCardFactory
import com.bd.ad.v.game.center.miraplugin.biz.live.LivePluginService
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RoomJoinClickListener(private val activity: LiveMiraPluginTestActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false,
                31994).isSupported) {
            return
        }
        val editText = activity.findViewById<EditText>(
            R.id.edit_text_room_id)
        val text = editText.editableText.toString()
        // isValidRoomId runs first, so it also sees empty text; either failure shows a toast and
        // stops.
        if (!LiveMiraPluginTestActivity.isValidRoomId(activity, text) || TextUtils.isEmpty(text)) {
            ToastUtils2.showToast("请输入正确的roomId！")
            return
        }
        val logic: LivePluginService = VApplication.getLogic(LivePluginService::class.java)
        if (logic.isPluginReady()) {
            val liveCardFactory: LiveCardFactory? = logic.getLiveCardFactory()
            if (liveCardFactory != null) {
                // A null factory makes the tap do nothing; otherwise the room opens with the ID
                // parsed as a Long and an empty Bundle.
                liveCardFactory.openRoom(v.context, text.toLong(), Bundle())
            }
        } else {
            logic.preparePlugin()
            ToastUtils2.showToast("直播插件准备中, 请稍后重试")
        }
    }
}

class PluginInitClickListener(private val activity: LiveMiraPluginTestActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false,
                31993).isSupported) {
            return
        }
        val logic: LivePluginService = VApplication.getLogic(LivePluginService::class.java)
        if (logic.isPluginReady()) {
            // Opening is handed to the activity's static helper along with the clicked view.
            LiveMiraPluginTestActivity.openLivePlugin(activity, v)
        } else {
            logic.preparePlugin()
            ToastUtils2.showToast("直播插件准备中, 请稍后重试")
        }
    }
}

class RouterOpenClickListener(private val activity: LiveMiraPluginTestActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false,
                31995).isSupported) {
            return
        }
        val routerUrl: String = activity.findViewById<EditText>(
            R.id.edit_text_router_url).editableText.toString()
        // Only empty input is rejected here; any other text goes to Router.open as typed.
        if (TextUtils.isEmpty(routerUrl)) {
            ToastUtils2.showToast("请输入正确的routerUrl！")
            return
        }
        Router.open(activity, routerUrl)
    }
}
