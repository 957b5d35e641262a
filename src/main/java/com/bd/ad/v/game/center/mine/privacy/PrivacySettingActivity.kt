package com.bd.ad.v.game.center.mine.privacy

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityPrivacySettingBinding

/** The privacy settings screen: links to the policies, permissions, ad and basic-mode settings. */
class PrivacySettingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun getBinding(activity: PrivacySettingActivity): ActivityPrivacySettingBinding = activity.binding

        @JvmStatic
        fun getActivityContext(activity: PrivacySettingActivity): Context = activity

        /** Shows an entry as visited once the user opened it. */
        @JvmStatic
        fun markLinkClicked(activity: PrivacySettingActivity, view: View) {
            view.isSelected = true
        }
    }

    private val binding: ActivityPrivacySettingBinding by lazy(ViewBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
