/*
 * Shows the dialog_bit64_remind_downloaded layout as a standalone activity with a close button and
 * an install button. Install calls Bit64ApkManager.prepareAddon() and then finishes; close only
 * finishes. start() launches the activity from the application instance rather than from an
 * activity. Lifecycle hooks are wrapped in paired ActivityAgent.onTrace calls, with true marking
 * entry and false marking exit. onPause sets a fade transition.
 */
package com.bd.ad.v.game.center.view.dialog.activity.bit64

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RemindBit64DownloadedActivity : BaseActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
         * context such as the application, so this launch needs the flag added below.
         */
        fun start() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16910).isSupported) {
                return
            }
            val intent = Intent(VApplication.getInstance(), RemindBit64DownloadedActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            VApplication.getInstance().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onCreate", true)
        // The early-return path must emit its own exit trace, because the closing onTrace at the
        // end of onCreate is never reached on that path.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16913).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bit64_remind_downloaded)
        findViewById<View>(R.id.dialog_iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf<View>(view), this, changeQuickRedirect, false, 16911).isSupported) {
                    return
                }
                finish()
            }
        })
        findViewById<Button>(R.id.dialog_btn_install).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf<View>(view), this, changeQuickRedirect, false, 16912).isSupported) {
                    return
                }
                // prepareAddon() is called before finish(), so the hand-off to the manager happens
                // whether or not anything else follows the dialog closing.
                Bit64ApkManager.getInstance().prepareAddon()
                finish()
            }
        })
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onCreate", false)
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16914).isSupported) {
            return
        }
        super.onPause()
        // Sets the fade pair for the transition pending when the activity pauses, which includes
        // leaving after either button calls finish().
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
    }

    /**
     * This override and canShowDialog both return false, which switches off these BaseActivity
     * hooks while this dialog is on screen.
     */
    override fun shouldShowFloatingView(): Boolean {
        return false
    }

    override fun canShowDialog(): Boolean {
        return false
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadedActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
