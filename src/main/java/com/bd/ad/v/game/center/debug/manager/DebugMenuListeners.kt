package com.bd.ad.v.game.center.debug.manager

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import com.bd.ad.game.center.common.debug.OuterDebugHelper
import com.bd.ad.mira.utils.DebugPrefs
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.debugtools.listener.OnSaveListener
import org.json.JSONObject

/** Saves the typed app flag for the virtual engines; a value that is not a number is refused. */
class AppFlagSaveClick(private val context: Context) : OnSaveListener {
    override fun onSave(context: Context, value: String) {
        val flag = value.trim().toLongOrNull()
        if (flag == null) {
            ToastUtils2.show("AppFlag 需为数字")
            return
        }
        DebugPrefs.setAppFlag(flag)
        ToastUtils2.show("AppFlag 已保存: $flag")
    }
}

/** Opens the long-connection push test page. */
class LongConnectPushClick(private val context: Context) : OnItemClickListener {
    override fun onItemClick(context: Context, categoryTitle: String?, tabTitle: String?) {
        val activity = context as? Activity ?: this.context as? Activity ?: return
        FrontierPushSettingActivity.start(activity)
    }
}

/** Dismisses the dialog, then passes the click on. */
class ConfirmClickListener(private val listener: DialogInterface.OnClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener.onClick(dialog, which)
    }
}

/** Clears all of the app's data; the system ends the process afterwards. */
class ClearDataConfirmListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (am == null || !am.clearApplicationUserData()) {
            ToastUtils2.show("删除应用数据失败")
        }
    }
}

/** Switches between the boe and the online backend; it takes effect after a restart. */
class EnvSwitchConfirmListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val toBoe = !VHttpUtils.isHostDebug
        // The outer debug settings are the source of EnvConfig.isBoeEnv; the other keys are kept.
        val prefs = KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.getContext(), "momoyu_kv_debug_info", Context.MODE_PRIVATE)
        val stored = prefs.getString("outer_debug_setting", "")
        val json = if (stored.isNullOrEmpty()) JSONObject() else JSONObject(stored)
        json.put("is_boe", toBoe)
        OuterDebugHelper.saveSettingData(json.toString())
        AppSettingsStore.getDefault().putBoolean("debug_host", toBoe)
        ToastUtils2.show(if (toBoe) "已切换为 boe 环境, 请手动重启" else "已切换为线上环境, 请手动重启")
    }
}

/** Stores the typed game id; AdGameBase reads it on the next start. */
class GameIdConfirmListener(private val editText: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val gameId = editText.text.toString().trim()
        AppSettingsStore.getDefault().putString("debug_game_id", gameId)
        ToastUtils2.show("gameId 已保存, 请手动重启")
    }
}
