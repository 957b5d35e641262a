/*
 * Shows a one-button reminder screen for a game package's bit64 addon, covering install, upgrade,
 * retry install, retry upgrade and retry download. The companion's show methods choose a status
 * code and a reason, and launchActivity passes them in as intent extras. The static showing flag
 * blocks a second launch until onDestroy clears it. onCreate reads the extras and picks the title,
 * description and button text for the status. The main button either tags the addon (statuses 0 to
 * 3) or restarts the download (status 4); the exit button and back key report a close instead, and
 * both paths drop the package's queued reminder.
 */
package com.bd.ad.v.game.center.view.dialog.activity.bit64

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager
import com.bd.ad.v.game.center.ui.DismissEvent
import com.bd.ad.v.game.center.ui.GameLoadingActivity
import com.bd.ad.v.game.center.utils.ActivityStackUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus

class RemindBit64V1Activity : BaseActivity() {

    /**
     * Filled from the intent in onCreate and passed to every Bit64ApkManager, Bit64Reporter and
     * RemindDialogManager call below.
     */
    private var gamePackageName:String = ""
    // 0: install, 1: upgrade, 2: retry install, 3: retry upgrade, 4: retry download
    private var status = 0
    /**
     * Reason label chosen by the companion's show methods, such as "plugin_update", and forwarded
     * unchanged to every report.
     */
    private var reason:String = ""
    /**
     * Either "game_loading" or "home", as computed by getFrom when the screen was launched.
     */
    private var from:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onCreate", true)
        // Each method first calls PatchProxy with its own id. When the result isSupported, the
        // method returns at once (getters return result.result) and skips everything below.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 16936).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bit64_remind_v1)

        // A missing status extra falls back to 0, which shows the screen as a plain install.
        status = intent.getIntExtra(KEY_STATUS,0)
        // The !! throws if an extra is absent. launchActivity always puts all three, so the screen
        // must be started through it.
        gamePackageName = intent.getStringExtra(PARAMS_GAME_PACKAGE_NAME)!!
        reason = intent.getStringExtra(PARAMS_REASON)!!
        from = intent.getStringExtra(PARAMS_FROM)!!

        val titleTv = findViewById<TextView>(R.id.dialog_tv_title)
        // The three resource getters throw RuntimeException for any status outside 0..4, so a bad
        // status crashes the screen during creation.
        titleTv.setText(getTitleResId())

        val desTv = findViewById<TextView>(R.id.dialog_tv_des)
        desTv.setText(getDesResId())

        val btn = findViewById<Button>(R.id.dialog_btn)
        btn.setText(getButtonTextResId())
        btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf(view),
                                this, changeQuickRedirect, false,
                                16934).isSupported
                ) {
                    return
                }

                // The package's current task is cancelled on every branch. For status 4 the
                // download is then started again just below.
                val manager = Bit64ApkManager.getInstance()
                manager.cancelTask(gamePackageName)

                // Statuses 0 to 3 mark the addon for the package and report "install"; no download
                // is started on this path.
                if (status == 0
                        || status == 1
                        || status == 2
                        || status == 3) {

                    Bit64ApkManager.getInstance().setAddonTag(gamePackageName)
                    Bit64Reporter.reportInstallAction(gamePackageName, reason, "install", from)

                } else if (status == 4) {
                    // Retry download restarts with the "click_download" label, then opens the
                    // downloading screen with the same reason and from.
                    Bit64ApkManager.getInstance().download(gamePackageName, "click_download", null)
                    RemindBit64DownloadingActivity.start(this@RemindBit64V1Activity, gamePackageName, reason, from)
                    Bit64Reporter.reportAction(gamePackageName, reason, "click_download", from)
                }

                // Drops any queued reminder for this package, so it is not shown again after the
                // user has acted on it.
                RemindDialogManager.getInstance().removeEventByPackage(gamePackageName)

                finish()
            }
        })

        findViewById<View>(R.id.dialog_btn_exit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf(view),
                                this, changeQuickRedirect, false,
                                16935).isSupported
                ) {
                    return
                }

                // Exit goes through onBackPressed, so the close report and cleanup match the back
                // key.
                onBackPressed()
            }
        })
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onCreate", false)
    }

    /**
     * super.onBackPressed is never called; the screen reports, cleans up and finishes itself.
     */
    override fun onBackPressed() {

        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false,
                        16937).isSupported
        ) {
            return
        }

        if (status == 0
            || status == 1
            || status == 2
            || status == 3
        ) {
            Bit64Reporter
                .reportInstallAction(gamePackageName, reason, "close", from)
        } else if (status == 4 ){
            Bit64Reporter.reportAction(gamePackageName, reason, "close", from)
        }

        RemindDialogManager.getInstance().removeEventByPackage(gamePackageName)
        // DismissEvent is posted only on the close path; the main button finishes without posting
        // it.
        EventBus.getDefault().post(DismissEvent())

        finish()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 16940)
                .isSupported
        ) {
            return
        }

        super.onPause()
        // Setting the fade animation in onPause applies it to the transition away from this
        // screen.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false,
                        16938).isSupported
        ) {
            return
        }

        super.onDestroy()
        // Re-opens the companion gate, so the next show method call can launch the screen again.
        showing = false
    }

    /**
     * For example, status 1 gives game_load_completed, while status 3 gives plugin_not_install.
     */
    private fun getTitleResId():Int{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false,
                        16939)
        if (result.isSupported) {
            return result.result as Int
        }

        if (status == 0
            || status == 1) {
            return R.string.game_load_completed

        } else if (status == 4
            || status == 2
            || status == 3) {
            return R.string.plugin_not_install
        }

        throw RuntimeException("error status $status")
    }

    private fun getDesResId():Int{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 16942)
        if (result.isSupported) {
            return result.result as Int
        }

        // The description is the only text that differs for each of the five statuses.
        return when (status) {
            0 -> R.string.bit64_install_des
            1 -> R.string.bit64_upgrade_des
            2 -> R.string.bit64_retry_install_des
            3 -> R.string.bit64_retry_upgrade_des
            4 -> R.string.bit64_retry_download_des
            else -> throw RuntimeException("error status $status")
        }
    }

    private fun getButtonTextResId():Int{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 16941)
        if (result.isSupported) {
            return result.result as Int
        }

        return when(status){
            0 -> R.string.now_install
            1 -> R.string.now_upgrade
            2 -> R.string.retry_install
            // Retry upgrade (3) reuses the retry_install button text; only its description differs
            // from status 2.
            3 -> R.string.retry_install
            4 -> R.string.retry_download
            else -> throw RuntimeException("error status $status")
        }
    }

    override fun shouldShowFloatingView(): Boolean {
        return false
    }

    override fun canShowDialog(): Boolean {
        return false
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val KEY_STATUS = "status"
        private const val PARAMS_GAME_PACKAGE_NAME = "gamePackageName"
        private const val PARAMS_REASON = "reason"
        private const val PARAMS_FROM = "from"

        /**
         * Process-wide flag shared by all three show methods. It is true from launchActivity until
         * this activity's onDestroy.
         */
        private var showing = false

        private fun getFrom(): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),
                            this, changeQuickRedirect, false, 16932)
            if (result.isSupported) {
                return result.result as String
            }

            // Checks whether GameLoadingActivity is at the top of the activity stack at the moment
            // of the show call.
            return if (ActivityStackUtils.isTopActivity(GameLoadingActivity::class.java)) "game_loading" else "home"
        }

        fun showInstallRemind(context: Context, gamePackageName: String) {
            if (PatchProxy.proxy(arrayOf(context, gamePackageName),
                            this, changeQuickRedirect, false, 16930).isSupported
            ) {
                return
            }

            // While a reminder is already open, further requests are dropped rather than queued.
            if (showing) {
                return
            }

            val manager = Bit64ApkManager.getInstance()
            // The checks run in order, so visibility wins. For example, an addon that is both
            // visible and enabled gets "plugin_uninstall".
            val reason = if (manager.isAddonVisible()) {
                "plugin_uninstall"
            } else if (Bit64ApkManager.getInstance().isAddonEnabled()) {
                "plugin_update"
            } else {
                "first_start"
            }

            val from = getFrom()
            // isAddonEnabled() decides the status: 1 (upgrade) when true, 0 (install) otherwise. An
            // uninstalled plugin that also needs an update therefore opens as an upgrade with
            // reason "plugin_uninstall".
            if (Bit64ApkManager.getInstance().isAddonEnabled()) {
                launchActivity(context, 1, gamePackageName, reason, from)
            } else {
                launchActivity(context, 0, gamePackageName, reason, from)
            }
            // The show report is sent right after startActivity, with the same reason and from
            // that were put into the intent.
            Bit64Reporter.reportInstallShow(gamePackageName, reason, from)
        }

        fun showRetryInstallRemind(context: Context, gamePackageName: String, installReason: String) {
            if (PatchProxy.proxy(arrayOf(context, gamePackageName, installReason),
                            this, changeQuickRedirect, false, 16933).isSupported
            ) {
                return
            }

            if (showing) {
                return
            }

            val from = getFrom()
            // A retry keeps the caller's installReason. The addon being enabled chooses retry
            // upgrade (3); otherwise it is retry install (2).
            if (Bit64ApkManager.getInstance().isAddonEnabled()) {
                launchActivity(context, 3, gamePackageName, installReason, from)
            } else {
                launchActivity(context, 2, gamePackageName, installReason, from)
            }
            Bit64Reporter.reportInstallShow(gamePackageName, installReason, from)
        }

        fun showRetryDownloadRemind(context: Context, gamePackageName: String, downloadReason: String) {
            if (PatchProxy.proxy(arrayOf(context, gamePackageName, downloadReason),
                            this, changeQuickRedirect, false, 16931).isSupported
            ) {
                return
            }

            if (showing) {
                return
            }

            val from = getFrom()
            // A download retry always uses status 4, and it reports a download show instead of an
            // install show.
            launchActivity(context, 4, gamePackageName, downloadReason, from)
            Bit64Reporter.reportDownloadShow(gamePackageName, downloadReason, from)
        }

        private fun launchActivity(
            context: Context,
            status: Int,
            gamePackageName: String,
            reason: String,
            from: String
        ) {
            if (PatchProxy.proxy(arrayOf(context, status, gamePackageName, reason, from),
                            this, changeQuickRedirect, false, 16929).isSupported
            ) {
                return
            }

            val intent = Intent(context, RemindBit64V1Activity::class.java)
            intent.putExtra(KEY_STATUS, status)
            intent.putExtra(PARAMS_GAME_PACKAGE_NAME, gamePackageName)
            intent.putExtra(PARAMS_REASON, reason)
            intent.putExtra(PARAMS_FROM, from)
            context.startActivity(intent)
            // The flag is set only after startActivity returns, so a call that throws leaves
            // showing false.
            showing = true
        }
    }
}
