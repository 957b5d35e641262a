/*
 * Shows a switch for personalized recommendations backed by the basic-mode flag in
 * PrivacyConstant. Checked means personalized and unchecked means basic mode. Each toggle writes
 * the flag right away and logs a click; turning the switch off also opens a BasicModeConfirmDialog
 * that receives resetSwitch and onDialogClosed. The flag value read during onCreate is kept, so
 * onDestroy can compare it with the final value, post an AppBasicModeSwitchEvent only when the
 * value changed, and report the result through BasicModeTracker.
 */
package com.bd.ad.v.game.center.privacy

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ActivityBasicModeSettingBinding
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BasicModeSettingActivity : BaseActivity() {

    private var binding: ActivityBasicModeSettingBinding? = null
    /**
     * Flag value read in onCreate after the switch is set up. onDestroy compares the final flag
     * against it; for example, false at open and true at close both marks the switch to basic and
     * posts an event carrying true.
     */
    private var wasBasicMode = false
    /**
     * Holds the last confirm dialog shown. onDestroy dismisses it with state loss allowed, because
     * the activity may already have saved its state by then.
     */
    private var dialog: BasicModeConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12659).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basic_mode_setting)
        binding?.apply {
            titleBar.setTitle("了解个性化推荐")
            titleBar.backButton.setOnClickListener {
                ClickAgent.onClick(it)
                finish()
            }
            // Checked means personalized recommendations, unchecked means basic mode.
            settingSwitch.isChecked = !PrivacyConstant.getInstance().isBasicMode()
            // The listener is attached after the initial isChecked assignment, so that assignment
            // does not fire it. Later programmatic changes, such as the one in resetSwitch, do
            // fire it.
            settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                PrivacyConstant.getInstance().setBasicMode(!isChecked)
                // The flag is already true while the dialog is open. Only resetSwitch turns it
                // back.
                if (!isChecked) run {
                    // Passed as function references. BasicModeConfirmDialog decides which of its
                    // actions calls each one.
                    dialog = BasicModeConfirmDialog.create(::resetSwitch, ::onDialogClosed)
                    dialog?.show(supportFragmentManager, null)
                }
                if (isChecked) {
                    AppLogger.create().event("personalized_setting_click").put("action", "open").send()
                } else  {
                    AppLogger.create().event("personalized_setting_click").put("action", "close").send()
                }
            }
        }
        // The listener has not fired yet at this point, so this equals the stored flag when the
        // page opened.
        wasBasicMode = PrivacyConstant.getInstance().isBasicMode()
        trackPageShow()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onCreate", false)
    }

    /**
     * Restores personalized mode. Checking the switch fires the listener, which writes false again
     * and logs an "open" click.
     */
    fun resetSwitch() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12658).isSupported) {
            return
        }
        PrivacyConstant.getInstance().setBasicMode(false)
        binding?.apply {
            settingSwitch.isChecked = true
        }
    }

    /**
     * Has an empty body, so closing the dialog leaves the flag as the switch last set it.
     */
    fun onDialogClosed() {

    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12661).isSupported) {
            return
        }
        super.onDestroy()
        // Only a false-to-true change marks a switch to basic, but any change posts the event. For
        // example, opening in basic mode and checking the switch posts an event with false and
        // does not call setSwitchedToBasic.
        if (!wasBasicMode && PrivacyConstant.getInstance().isBasicMode()) {
            BasicModeController.setSwitchedToBasic(true)
        }
        if (wasBasicMode != PrivacyConstant.getInstance().isBasicMode()) {
            EventBus.getDefault().post(AppBasicModeSwitchEvent(PrivacyConstant.getInstance().isBasicMode()))
        }
        trackResult()
        dialog?.dismissAllowingStateLoss()
    }

    private fun trackPageShow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12662).isSupported) {
            return
        }
        // A failure while building or tracking the JSON is logged and does not stop the AppLogger
        // event below.
        try {
            val params = JSONObject()
            params.put("is_first_launch", if (AppContext.getInstance().isFirstLaunch()) "1" else "0")
            BasicModeTracker.track("privacy_basic_show", params)
        } catch (e: Exception) {
            VLog.e("BasicModeSettingActivity", e.message)
        }
        AppLogger.create().event("inner_setting_page_show").put("title", "personalized").send()
    }

    private fun trackResult() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12660).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            params.put("is_first_launch", if (AppContext.getInstance().isFirstLaunch()) "1" else "0")
            // Reads the flag at destroy time: true gives "basic", and anything else gives "fully".
            params.put("result", if (PrivacyConstant.getInstance().isBasicMode()) "basic" else "fully")
            BasicModeTracker.track("privacy_basic_result", params)
        } catch (e: Exception) {
            VLog.e("BasicModeSettingActivity", e.message)
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.BasicModeSettingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
