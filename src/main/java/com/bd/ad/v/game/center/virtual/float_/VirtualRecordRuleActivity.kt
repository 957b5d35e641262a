/*
 * Shows a web page with a title bar, a back button and a record button, and logs a show event and
 * a click event. initView inflates the layout, routes both buttons to onClick, widens the content
 * panel in landscape, and fills the package, game, activity and url fields from the intent and
 * GameModelManager. onClick reuses those same fields for its click event before closing the page.
 * binding stays null until initView runs, so before that getWebView hands back a new WebView and
 * getProgressBar returns null.
 */
package com.bd.ad.v.game.center.virtual.float_

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.web.BaseWebActivity
import com.bd.ad.v.game.center.databinding.ActivityVirtualRecordRuleBinding
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bytedance.android.standard.tools.ui.DimenUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class VirtualRecordRuleActivity : BaseWebActivity(), View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until initView inflates the layout; every view access goes through it with safe calls.
     */
    private var binding: ActivityVirtualRecordRuleBinding? = null
    /**
     * These six fields start as "" and keep it when an extra or game lookup is missing, so both
     * log events always carry all six params.
     */
    private var packageName = ""
    private var gameId = ""
    private var gameName = ""
    private var activityId = ""
    private var activityName = ""
    private var url = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onCreate", true)
        // When PatchProxy reports the call as supported, the trace is closed and the method
        // returns without running super.onCreate or setting transitions.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 17712).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onCreate", false);
            return
        }
        super.onCreate(savedInstanceState)

        val configuration = resources?.configuration
        // Landscape goes fullscreen and slides in from the start edge; portrait uses the default
        // Slide, whose edge is the bottom. Both last 300 ms.
        if (configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置全屏
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.enterTransition = Slide(Gravity.START).setDuration(300)
            window?.exitTransition = Slide(Gravity.START).setDuration(300)
        } else {
            window?.enterTransition = Slide().setDuration(300)
            window?.exitTransition = Slide().setDuration(300)
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onCreate", false)
    }

    override fun updateTitle(view: WebView?, title: String?) {
        if (PatchProxy.proxy(arrayOf(view, title), this, changeQuickRedirect, false, 17713).isSupported) {
            return
        }

        // Reads the title from the WebView itself rather than the title argument; an empty or
        // missing title leaves the current text unchanged.
        val htmlTitle = if (view == null) "" else (view.title ?: "")
        if (!TextUtils.isEmpty(htmlTitle)) {
            binding?.tvTitle?.text = htmlTitle
        }
    }

    override fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17711).isSupported) return
        // Inflated with no parent and without attaching, then set as the whole content view.
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.activity_virtual_record_rule, null, false)
        setContentView(binding?.root)
        bindClickListeners()
        resources?.apply {
            configuration?.apply {
                if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The safe cast yields null when the panel is not inside a ConstraintLayout,
                    // and then both size changes are skipped while the background is still set.
                    val layoutParams =
                        binding?.clContent?.layoutParams as? ConstraintLayout.LayoutParams
                    // 360 dp in pixels, for example 1080 px on a screen with density 3.
                    layoutParams?.width =
                        DimenUtils.dpToPx(this@VirtualRecordRuleActivity, 360f).toInt()
                    // A percent of 1 makes the panel span the full parent height when its height
                    // uses percent constraints.
                    layoutParams?.matchConstraintPercentHeight = 1f
                    binding?.clContent?.setBackgroundResource(R.drawable.shape_white_bg)
                }
            }
        }
        packageName = intent?.getStringExtra("game_package_name") ?: ""
        // If no game matches the package, gameId and gameName keep "".
        GameModelManager.getInstance().getGameByPackage(packageName)?.let {
            gameId = it.gameId.toString()
            gameName = it.gameInfo?.name ?: ""
        }
        activityId = intent?.getStringExtra("activity_id") ?: ""
        activityName = intent?.getStringExtra("activity_name") ?: ""
        url = intent?.getStringExtra("url") ?: ""
        // Logged once per initView call with the six fields just read; onClick sends the same set
        // under the click event.
        AppLogger.builder().event("game_menu_activity_detailpage_show")
            .param("game_id", gameId)
            .param("game_name", gameName)
            .param("pkg_name", packageName)
            .param("activity_id", activityId)
            .param("activity_name", activityName)
            .param("url", url)
            .build().send()
    }

    private fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17714).isSupported) return
        // Both buttons share this listener; onClick tells them apart by view id.
        binding?.ivBack?.setOnClickListener(this)
        binding?.tvRecord?.setOnClickListener(this)
    }

    override fun getProgressBar(): ProgressBar? {
        return binding?.progressBar
    }

    override fun getWebView(): WebView {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17716)
        if (result.isSupported) {
            return result.result as WebView
        }
        // Without a binding, a fresh WebView that is not in the layout is returned so the non-null
        // return type holds.
        return binding?.webView ?: WebView(this)
    }

    override fun onClick(v: View?) {
        // Click tracking runs before the PatchProxy check, so it records the click even when the
        // patch handles it.
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 17715).isSupported) {
            return
        }
        // With a null binding the id is compared against 0.
        if (v != null && v.id == (binding?.tvRecord?.id ?: 0)) {
            AppLogger.builder().event("game_menu_activity_detailpage_click")
                .param("game_id", gameId)
                .param("game_name", gameName)
                .param("pkg_name", packageName)
                .param("activity_id", activityId)
                .param("activity_name", activityName)
                .param("url", url)
                .build().send()
            val bundle = Bundle()
            bundle.putString("PACKAGE_NAME", packageName)
            // Passes only the package name to the "GAME_TASK_INFO" provider under
            // "FLOAT_RECORD_CLICK", then the page closes as the back button does.
            ProviderCaller.call(this, "GAME_TASK_INFO", "FLOAT_RECORD_CLICK", bundle)
            onBackPressed()
        } else if (v != null && v.id == (binding?.ivBack?.id ?: 0)) {
            onBackPressed()
        }
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.float.VirtualRecordRuleActivity", "onWindowFocusChanged",
            true)
        super.onWindowFocusChanged(hasFocus)
    }
}
