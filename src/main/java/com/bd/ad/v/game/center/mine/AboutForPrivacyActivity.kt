/*
 * Builds the about page from a data-bound layout. The back button closes it, the name shown is the
 * app label from the package manager, and the version is AboutActivity.versionName with a "V" in
 * front. Both rows open pages through AboutActivity.openWebPage.
 */
package com.bd.ad.v.game.center.mine

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityAboutForPrivacyBinding

/** The about page reached from the privacy entry of the settings: app name, version and the agreements. */
class AboutForPrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAboutForPrivacyBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_for_privacy)
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.appNameView.text = applicationInfo.loadLabel(packageManager)
        binding.appVersionView.text = "V" + AboutActivity.versionName(this)
        binding.userAgreementLayout.setOnClickListener {
            AboutActivity.openWebPage(this, AboutActivity.USER_AGREEMENT_URL)
        }
        binding.websiteLayout.setOnClickListener {
            // The website row opens whatever url the layout put in its text view. A null or empty
            // text makes the tap do nothing.
            val url = binding.websiteUrlView.text?.toString()
            if (!url.isNullOrEmpty()) {
                AboutActivity.openWebPage(this, url)
            }
        }
    }
}
