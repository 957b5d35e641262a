/*
 * Shows download progress for the Bit64ApkManager addon, and closes either when the download is
 * ready or when the user sends it to the background. start() passes the package name, reason and
 * source as extras and reports the show; onCreate reads them back. If the addon is already
 * installed, onCreate shows 100%, tags the addon and finishes without registering
 * downloadListener. Otherwise it registers the listener, which updates the bar and text on
 * progress and tags and finishes on ready. Choosing background sets isBackgroundLoading, so that
 * onDestroy starts Bit64BackgroundLoadingManager after unregistering the listener.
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
import com.bd.ad.v.game.center.dialog.manager.Bit64BackgroundLoadingManager
import com.bd.ad.v.game.center.download.listener.DownloadListener
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager
import com.bd.ad.v.game.center.ui.DismissEvent
import com.bd.ad.v.game.center.view.HorizontalGradientProgressBar
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import org.greenrobot.eventbus.EventBus

class RemindBit64DownloadingActivity : BaseActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The extra keys "gamePkgName", "downloadReason" and "from" must match the keys read in
         * onCreate. The show is reported right after the launch is issued.
         */
        fun start(context: Context, pkgName: String, downloadReason: String, from: String) {
            if (PatchProxy.proxy(arrayOf<Any>(context, pkgName, downloadReason, from), this, changeQuickRedirect, false, 16915).isSupported) {
                return
            }
            val intent = Intent(context, RemindBit64DownloadingActivity::class.java)
            intent.putExtra("gamePkgName", pkgName)
            intent.putExtra("downloadReason", downloadReason)
            intent.putExtra("from", from)
            context.startActivity(intent)
            Bit64Reporter.reportDialogShow(pkgName, downloadReason, from)
        }
    }

    /**
     * The empty-string defaults are used whenever an extra is missing, so reporting and
     * setAddonTag receive "" rather than null.
     */
    private var pkgName: String = ""
    private var downloadReason: String = ""
    private var fromSource: String = ""
    /**
     * Set only in onBackPressed and read in onDestroy. Finishing on ready or when already
     * installed leaves it false, so background loading does not start.
     */
    private var isBackgroundLoading = false

    /**
     * Both views are assigned in onCreate before the listener is registered, so progress callbacks
     * run only after they are set.
     */
    private lateinit var progressBar: HorizontalGradientProgressBar
    private lateinit var progressText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16919).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bit64_remind_downloading)

        pkgName = intent.getStringExtra("gamePkgName") ?: ""
        downloadReason = intent.getStringExtra("downloadReason") ?: ""
        fromSource = intent.getStringExtra("from") ?: ""

        progressBar = findViewById(R.id.progress_bar)
        // A max of 100 makes progress a percentage. onProgress truncates the double, so 57.8 shows
        // as 57.
        progressBar.max = 100
        progressText = findViewById(R.id.dialog_tv_progress)
        findViewById<Button>(R.id.dialog_btn_background_load).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf<View>(view), this, changeQuickRedirect, false, 16918).isSupported) {
                    return
                }
                // The button goes through onBackPressed, so the button and the system back key
                // share one report, dismiss and finish path.
                onBackPressed()
            }
        })

        val apkManager = Bit64ApkManager.getInstance()
        // The already-installed case returns before addListener, so this activity never receives
        // progress or ready callbacks; it tags the addon and closes at once.
        if (apkManager.isAddonInstalled()) {
            progressBar.progress = 100
            progressText.text = formatProgress(100)
            cancelDownloadAndFinish()
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onCreate", false)
            return
        } else {
            progressBar.progress = 0
            progressText.text = formatProgress(0)
        }

        // 开始监听下载进度
        Bit64ApkManager.getInstance().addListener(downloadListener)

        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onCreate", false)
    }

    /**
     * Property initializers run during construction, before onCreate, so this single instance is
     * what both addListener and removeListener receive.
     */
    private val downloadListener: DownloadListener = object : DownloadListener {
        override fun onReady() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16916).isSupported) {
                return
            }
            cancelDownloadAndFinish()
        }

        override fun onProgress(total: Double, speed: Float) {
            // toInt truncates toward zero. For example, total 42.9 gives progress 42 and the text
            // "… 42%".
            val progress = total.toInt()
            if (PatchProxy.proxy(arrayOf<Any?>(total, speed), this, changeQuickRedirect, false, 16917).isSupported) {
                return
            }

            progressBar.progress = progress
            progressText.text = formatProgress(progress)
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16923).isSupported) {
            return
        }

        // 隐藏 dialog，转为后台下载
        Bit64Reporter.reportBackgroundLoad(pkgName, downloadReason, fromSource)
        // The flag is set before finish() because onDestroy, which runs after finishing, decides
        // from it whether to start background loading.
        isBackgroundLoading = true
        // Posted on the default EventBus so that any registered subscribers can react to the
        // dialog going away.
        EventBus.getDefault().post(DismissEvent())
        finish()
    }

    private fun cancelDownloadAndFinish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16921).isSupported) {
            return
        }
        // The addon is tagged with the game package before closing. If the extra was missing, the
        // tag is "".
        Bit64ApkManager.getInstance().setAddonTag(pkgName)
        finish()
    }

    /**
     * Builds the download_progress string, a space, the number and "%", so 35 becomes "<label>
     * 35%". When the PatchProxy result is supported, that result is cast to String instead.
     */
    private fun formatProgress(progress: Int): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(progress),
            this,
            changeQuickRedirect,
            false,
            16922
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "${getString(R.string.download_progress)} ${progress}%"
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16926).isSupported) {
            return
        }
        super.onPause()
        // Same fade as the downloaded dialog, applied to the transition pending when this activity
        // pauses or finishes.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16924).isSupported) {
            return
        }
        super.onDestroy()
        // Unregistering here stops the manager from calling into this destroyed activity's views.
        Bit64ApkManager.getInstance().removeListener(downloadListener)
        if (isBackgroundLoading) {
            // Background loading starts only when the user chose the background path, not when the
            // dialog closed because the download finished.
            Bit64BackgroundLoadingManager.getInstance().startBackgroundLoading()
        }
    }

    override fun shouldShowFloatingView(): Boolean {
        return false
    }

    override fun canShowDialog(): Boolean {
        return false
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64DownloadingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
