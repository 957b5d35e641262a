/*
 * Sets up the privacy settings page. onCreate builds the binding, then wires the back icon and
 * each entry to its own click object, and each of these objects receives this activity. The
 * companion's static helpers give those objects the binding, the activity as a Context and a way
 * to mark an entry as selected.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.common.util.clickWithTrigger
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
            // Selected is only a view flag, and how it looks depends on the view's own drawables.
            view.isSelected = true
        }
    }

    /**
     * The binding is built on first read, which is the setContentView call in onCreate. Later
     * reads, including getBinding, return that same instance.
     */
    private val binding: ActivityPrivacySettingBinding by lazy(ViewBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val root = binding.root
        // The back icon gets a plain click listener, while every other entry goes through
        // clickWithTrigger with its own handler object.
        root.findViewById<View>(R.id.iv_back).setOnClickListener(FinishClickListener(this))
        root.findViewById<TextView>(R.id.tv_privacy_policy).clickWithTrigger(block = PrivacyPolicyClick(this))
        root.findViewById<TextView>(R.id.tv_sdk_setting).clickWithTrigger(block = SdkSettingClick(this))
        root.findViewById<TextView>(R.id.tv_app_permission).clickWithTrigger(block = AppPermissionClick(this))
        root.findViewById<TextView>(R.id.tv_personal_info).clickWithTrigger(block = PersonalInfoClick(this))
        root.findViewById<TextView>(R.id.tv_personal_info_collect).clickWithTrigger(block = PersonalInfoCollectClick(this))
        root.findViewById<TextView>(R.id.tv_ad_setting).clickWithTrigger(block = AdSettingClick(this))
        root.findViewById<TextView>(R.id.tv_basic_mode).clickWithTrigger(block = BasicModeClick(this))
        root.findViewById<TextView>(R.id.tv_basic_mode_global).clickWithTrigger(block = BasicModeGlobalClick(this))
        root.findViewById<ConstraintLayout>(R.id.cl_guide_line).clickWithTrigger(block = GuideLineClick(this))
    }
}
