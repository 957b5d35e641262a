package com.bd.ad.v.game.center.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.databinding.ActivityAboutBinding

/** The hidden about page: app version, the user agreement and privacy policy, and copyable debug info. */
class AboutActivity : BaseActivity() {

    companion object {
        const val USER_AGREEMENT_URL = "https://api.app.example/magic/eco/runtime/release/6169494b22b44403b7907d8b?appType=sample"
        const val PRIVACY_POLICY_URL = "https://api.app.example/magic/eco/runtime/release/61694822cf6a36032da01076?appType=sample"

        /** Opens [url] in the in-app web page. */
        @JvmStatic
        fun openWebPage(context: Context, url: String) {
            val params = Bundle()
            params.putString("url", url)
            Router.open(context, "//base/web", params)
        }

        @JvmStatic
        fun versionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.vAboutVersionTv.text = "V" + versionName(this)
        binding.userAgreement.setOnClickListener { openWebPage(this, USER_AGREEMENT_URL) }
        binding.privacyPolicy.setOnClickListener { openWebPage(this, PRIVACY_POLICY_URL) }

        val debugInfo = "package: $packageName\nversion: ${versionName(this)}\n" +
                "device: ${Build.MANUFACTURER} ${Build.MODEL}\nandroid: ${Build.VERSION.RELEASE}"
        binding.tvDebugInfo.text = debugInfo
        binding.rlDebugInfo.visibility = View.VISIBLE
        binding.tvDebugInfoCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("debug_info", debugInfo))
        }
    }
}
