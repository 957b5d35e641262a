/*
 * Reads basic mode on create and shows it on the switch. Switch changes go to
 * BasicModeSwitchListener and back clicks to BackClickListener, and each is given this activity.
 * Those listeners can compare against isOriginalBasicMode and set modeChanged through
 * setModeChanged. On destroy, a set modeChanged posts an AppBasicModeSwitchEvent carrying the mode
 * stored at that moment.
 */
package com.bd.ad.v.game.center.privacy.global

import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityBasicModeGlobalBinding
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent
import com.bd.ad.v.game.center.privacy.PrivacyManager
import org.greenrobot.eventbus.EventBus

/** The switch for the app-wide basic mode; leaving with a changed mode tells the app about it. */
class BasicModeGlobalActivity : BaseActivity() {

    val binding: ActivityBasicModeGlobalBinding by lazy(BindingInitializer(this))

    private var originalBasicMode = false
    private var modeChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The switch is set here, before its listener is attached, so this initial isChecked fires
        // no change.
        originalBasicMode = PrivacyManager.isBasicMode()
        binding.settingSwitch.isChecked = originalBasicMode
        binding.settingSwitch.setOnCheckedChangeListener(BasicModeSwitchListener(this))
        binding.root.findViewById<View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
    }

    /** The mode the screen was opened with. */
    fun isOriginalBasicMode(): Boolean = originalBasicMode

    fun setModeChanged(changed: Boolean) {
        modeChanged = changed
    }

    override fun onDestroy() {
        super.onDestroy()
        if (modeChanged) {
            EventBus.getDefault().post(AppBasicModeSwitchEvent(PrivacyManager.isBasicMode()))
        }
    }
}
