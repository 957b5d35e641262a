/*
 * Handles the basic-mode switch on BasicModeGlobalActivity. Each change is tracked. Turning the
 * switch on shows a confirmation dialog, and turning it off shows a toast. Both paths then record
 * whether the state differs from the starting one and apply the new mode.
 */
package com.bd.ad.v.game.center.privacy.global

import android.widget.CompoundButton
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.mine.event.MineEventTracker
import com.bd.ad.v.game.center.privacy.BasicModeConfirmDialog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BasicModeSwitchListener(private val activity: BasicModeGlobalActivity) : CompoundButton.OnCheckedChangeListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 27911).isSupported) return
        val state = if (isChecked) "open" else "close"
        MineEventTracker.trackBasicModeSwitch(state)
        if (isChecked) {
            // cancelling the dialog turns the switch back off, confirming logs the user out
            val dialog = BasicModeConfirmDialog.create({
                // Unchecking the switch calls this listener again with false, which undoes the
                // mode.
                activity.binding.settingSwitch.isChecked = false
            }, LoginOutAction)
            dialog.show(activity.supportFragmentManager, null)
        } else {
            ToastUtils2.showToast("已关闭基本功能模式")
        }
        // For example, if the activity started in basic mode, switching off marks a change, and
        // switching on again clears it.
        activity.setModeChanged(activity.isOriginalBasicMode() != isChecked)
        PrivacyModeSwitcher.applyPrivacyMode(isChecked)
    }

}
