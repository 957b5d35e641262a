/*
 * Two debug dialogs for event tracking (ET): AppLogET edits the switch and id, while LiveAppLogET
 * only reports what is stored. Both read the saved switch and id through EtSetting.
 */
package com.bd.ad.v.game.center.debug.manager

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.debug.setting.et.EtSetting

/** Dialog that turns event tracking (ET) on with a typed id, or off; applied at once and kept. */
object AppLogET {
    fun showDialog(activity: FragmentActivity) {
        val input = EditText(activity)
        input.hint = "ET id"
        // Prefills the field with the saved id, so reopening the dialog shows the last one used.
        input.setText(EtSetting.getEtId(activity))
        AlertDialog.Builder(activity)
            .setTitle("埋点调试 (ET)")
            .setView(input)
            .setPositiveButton("开启") { _, _ ->
                val etId = input.text.toString().trim()
                // Saves before touching the live instance, so the choice is kept even when
                // getAppLogInstance returns null and nothing is applied now.
                EtSetting.save(activity, true, etId)
                AppLogManager.getAppLogInstance()?.let {
                    it.setEtId(etId)
                    it.setEtEnabled(true, activity.applicationContext)
                }
                ToastUtils2.show("ET 已开启")
            }
            .setNegativeButton("关闭") { _, _ ->
                EtSetting.save(activity, false, EtSetting.getEtId(activity))
                // The save above keeps the previous id while switching off; here the live
                // instance, if there is one, is disabled.
                AppLogManager.getAppLogInstance()?.setEtEnabled(false, activity.applicationContext)
                ToastUtils2.show("ET 已关闭")
            }
            .show()
    }
}

/** Dialog that shows the current event tracking (ET) state. */
object LiveAppLogET {
    fun showDialog(context: Context) {
        // Reads only the stored setting, not the live AppLog instance.
        val state = if (EtSetting.isEtEnabled(context)) "已开启" else "已关闭"
        AlertDialog.Builder(context)
            .setTitle("ET 状态")
            .setMessage("ET $state\nid: ${EtSetting.getEtId(context)}")
            .setPositiveButton("确定", null)
            .show()
    }
}
