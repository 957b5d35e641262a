/*
 * Shows a dialog-style screen that asks the user to install, update, or download and install a
 * 64-bit addon for a game, picking its texts and button action from an integer status passed in
 * the launching intent. The companion's launch and launchForReason choose the status, a reason and
 * a source page, start the screen through startActivityWithStatus and report that the dialog was
 * shown. onCreate reads those extras, looks up the game by package name, fills in the icon, title,
 * description and button text, and wires the button and close icon to report the click and finish.
 * While alive it keeps a listener registered with Bit64ApkManager that closes the screen, and
 * onDestroy removes it.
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
import com.bd.ad.v.game.center.download.listener.DownloadListener
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.ui.GameLoadingActivity
import com.bd.ad.v.game.center.utils.ActivityStackUtils
import com.bd.ad.v.game.center.base.ui.NiceImageView
import com.bumptech.glide.Glide
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RemindBit64V2Activity : BaseActivity() {

    /**
     * Assigned only after the package lookup in onCreate succeeds, so it stays uninitialized on
     * the early-finish path.
     */
    private lateinit var mGameShort: GameShortInfo

    /**
     * 插件状态
     */
    private var status = 0

    /**
     * 下载(更新)原因
     */
    private var reason = ""

    /**
     * 来源页面
     */
    private var from = ""

    /**
     * reason and from are read with !!, so starting this screen without those extras throws;
     * startActivityWithStatus always puts them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity", "onCreate",
            true)
        // When the patch proxy reports the call as supported, the whole body is skipped, including
        // super.onCreate and the layout.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16950).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity",
                "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bit64_remind_v2)
        // A missing status extra falls back to 0, which is STATUS_INSTALL.
        status = intent.getIntExtra("status", 0)
        val gamePackageName = intent.getStringExtra("game_package_name")
        reason = intent.getStringExtra("reason")!!
        from = intent.getStringExtra("from")!!

        // A null result finishes at once, before any view is filled or the download listener is
        // registered.
        val task = GameModelManager.getInstance().getApiBeanByPackage(gamePackageName)
        // 容错
        if (task == null) {
            finish()
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity",
                "onCreate", false)
            return
        }
        // 监听回调时自动关闭
        Bit64ApkManager.getInstance().addListener(downloadListener)
        mGameShort = task
        // getDescRes and getButtonTextRes throw RuntimeException for any status other than 0, 1 or
        // 2, so an unknown status fails here while building the screen.
        findViewById<TextView>(R.id.dialog_tv_des).setText(getDescRes())
        val iv = findViewById<NiceImageView>(R.id.dialog_iv_game_icon)
        Glide.with(this).load(mGameShort.iconUrl).into(iv)
        findViewById<TextView>(R.id.dialog_tv_game_title)
            .setText(mGameShort.name)
        findViewById<Button>(R.id.dialog_btn).apply {
            setText(getButtonTextRes())
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickAgent.onClick(view)
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16948).isSupported) {
                        return
                    }
                    // Recorded for every status, before the status-specific action below.
                    Bit64ApkManager.getInstance().setLatestOpenGamePkg(gamePackageName)
                    // Install and update only tag the addon and report; download-install starts
                    // the download, opens the downloading screen and reports. An unknown status
                    // never reaches this point because the resource lookups already threw.
                    when (status) {
                        STATUS_INSTALL, STATUS_UPDATE -> {
                            Bit64ApkManager.getInstance().setAddonTag(gamePackageName)

                            // gamePackageName is nullable from the intent, so a missing package
                            // extra throws at this !!.
                            Bit64Reporter.reportInstallDialogClick(gamePackageName!!, reason, "install", from)
                        }
                        STATUS_DOWNLOAD_INSTALL -> {
                            Bit64ApkManager.getInstance().download(gamePackageName, "click_download", null)

                            // Opened before this screen finishes, so the user moves straight to
                            // download progress with the same package, reason and source page.
                            RemindBit64DownloadingActivity.start(
                                this@RemindBit64V2Activity,
                                gamePackageName!!,
                                reason,
                                from
                            )

                            Bit64Reporter.reportDownloadDialogClick(gamePackageName, reason, "click_download", from)
                        }
                    }
                    // Runs after either branch, so the dialog always closes on a button click.
                    finish()
                }
            })
        }
        findViewById<View>(R.id.dialog_iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16949).isSupported) {
                    return
                }
                // Mirrors the button's reporting with the action "close"; the report call depends
                // on the same status split as the button.
                when (status) {
                    STATUS_INSTALL, STATUS_UPDATE -> {
                        Bit64Reporter.reportInstallDialogClick(gamePackageName!!, reason, "close", from)
                    }
                    STATUS_DOWNLOAD_INSTALL -> {
                        Bit64Reporter.reportDownloadDialogClick(gamePackageName!!, reason, "close", from)
                    }
                }
                finish()
            }
        })
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity", "onCreate",
            false)
    }

    override fun onPause() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16952).isSupported) {
            super.onPause()
            // Sets the fade enter and exit animations used for the transition away from this
            // screen.
            overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
        }
    }

    /**
     * Maps status to the description string. Example: status 1 (STATUS_UPDATE) returns
     * R.string.bit64_upgrade_des; a supported patch result is returned instead as an Int.
     */
    private fun getDescRes(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16954)
        if (!result.isSupported) {
            when (status) {
                STATUS_INSTALL -> {
                    return R.string.bit64_install_des
                }
                STATUS_UPDATE -> {
                    return R.string.bit64_upgrade_des
                }
                STATUS_DOWNLOAD_INSTALL -> {
                    return R.string.bit64_download_install_des
                }
                else -> {
                    throw RuntimeException("error status $status")
                }
            }
        } else {
            return result.result as Int
        }
    }

    /**
     * Maps status to the button label the same way as getDescRes. Example: status 2
     * (STATUS_DOWNLOAD_INSTALL) returns R.string.now_download_install.
     */
    private fun getButtonTextRes(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16953)
        if (!result.isSupported) {
            when (status) {
                STATUS_INSTALL -> {
                    return R.string.now_install
                }
                STATUS_UPDATE -> {
                    return R.string.now_upgrade
                }
                STATUS_DOWNLOAD_INSTALL -> {
                    return R.string.now_download_install
                }
                else -> {
                    throw RuntimeException("error status $status")
                }
            }
        } else {
            return result.result as Int
        }
    }

    override fun onDestroy() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16951).isSupported) {
            super.onDestroy()
            // Pairs with the addListener call in onCreate so the manager stops calling back into
            // this finished screen.
            Bit64ApkManager.getInstance().removeListener(downloadListener)
        }
    }

    override fun shouldShowFloatingView() = false

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity", "onResume",
            true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity", "onResume",
            false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity", "onStart",
            true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity", "onStart",
            false)
    }

    /**
     * Only the start trace is recorded here, unlike onResume and onStart, which trace both entry
     * and exit.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Any list change, whatever the list holds and even when it is null, finishes the dialog.
     */
    private val downloadListener = object : DownloadListener {
        override fun onListChanged(list: MutableList<GameDownloadModel>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 16947).isSupported) {
                return
            }

            finish()
        }
    }

    /**
     * Holds the status codes and the entry points that build the intent this screen reads in
     * onCreate.
     */
    companion object Launcher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Sent in the "status" extra; these values must stay in step with the when branches in
         * onCreate, getDescRes and getButtonTextRes.
         */
        private const val STATUS_INSTALL = 0
        private const val STATUS_UPDATE = 1
        private const val STATUS_DOWNLOAD_INSTALL = 2

        /**
         * 下载/安装场景来源页面
         */
        private fun getSourcePage(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16946)
            if (!result.isSupported) {
                // Reports "game_loading" when a GameLoadingActivity is on the activity stack,
                // otherwise "home".
                return if (ActivityStackUtils.isActivityInStack(GameLoadingActivity::class.java)) {
                    "game_loading"
                } else {
                    "home"
                }
            } else {
                return result.result as String
            }
        }

        fun launch(context: Context, gamePackageName: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, gamePackageName), this, changeQuickRedirect, false, 16943).isSupported) {
                return
            }
            // The checks run in order, so a visible addon gives "plugin_uninstall" even if it is
            // also enabled; enabled but not visible gives "plugin_update"; neither gives
            // "first_start".
            val reason = when {
                Bit64ApkManager.getInstance().isAddonVisible() -> {
                    "plugin_uninstall"
                }
                Bit64ApkManager.getInstance().isAddonEnabled() -> {
                    "plugin_update"
                }
                else -> {
                    "first_start"
                }
            }
            val sourcePage = getSourcePage()
            // 如果apk有更新，根据当前存在的插件的状态来决定进入安装还是更新界面
            if (Bit64ApkManager.getInstance().isAddonEnabled()) {
                startActivityWithStatus(context, STATUS_UPDATE, gamePackageName, reason, sourcePage)
            } else {
                startActivityWithStatus(context, STATUS_INSTALL, gamePackageName, reason, sourcePage)
            }
            // The show event is reported after the start request, with the same reason and source
            // page that were put in the intent.
            Bit64Reporter.reportInstallDialogShow(gamePackageName, reason, sourcePage)
        }

        fun launchForReason(
            context: Context,
            gamePackageName: String,
            downloadReason: String
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, gamePackageName, downloadReason), this, changeQuickRedirect, false, 16945).isSupported) {
                return
            }
            val sourcePage = getSourcePage()
            // Always uses STATUS_DOWNLOAD_INSTALL and passes the caller's reason through
            // unchanged, without checking the addon state.
            startActivityWithStatus(context, STATUS_DOWNLOAD_INSTALL, gamePackageName, downloadReason, sourcePage)
            Bit64Reporter.reportDownloadDialogShow(gamePackageName, downloadReason, sourcePage)
        }

        private fun startActivityWithStatus(
            context: Context,
            status: Int,
            gamePackageName: String,
            reason: String,
            sourcePage: String
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, status, gamePackageName, reason, sourcePage), this, changeQuickRedirect, false, 16944).isSupported) {
                return
            }

            // The extra keys must match the ones onCreate reads; all four are always set, which
            // satisfies the !! reads there.
            val intent = Intent(context, RemindBit64V2Activity::class.java)
            intent.putExtra("status", status)
            intent.putExtra("game_package_name", gamePackageName)
            intent.putExtra("reason", reason)
            intent.putExtra("from", sourcePage)
            context.startActivity(intent)
        }
    }

}
