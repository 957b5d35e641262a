/*
 * Supplies each tab's title to the tab mediator, reading VSettingsConfigActivity.tabTitles when
 * hasExpireAb is set and TITLE_ARRAY otherwise. The chosen array needs an entry for every adapter
 * page, or the lookup fails.
 */
package com.bd.ad.v.game.center.debug.setting.config

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bd.ad.v.game.center.common.util.TextSizeSpan
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(private val activity: VSettingsConfigActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title =
            (if (activity.hasExpireAb) VSettingsConfigActivity.tabTitles else VSettingsConfigActivity.TITLE_ARRAY)[position]
        // Only a tab whose own position equals the requested one gets the enlarged span; any other
        // tab gets plain text.
        if (position == tab.position) {
            tab.text = buildTitleSpan(title)
        } else {
            tab.text = title
        }
    }

    fun buildTitleSpan(sequence: CharSequence?): CharSequence {
        val seq = sequence ?: ""
        val spanText = SpannableStringBuilder(seq)
        spanText.setSpan(
            TextSizeSpan(1.4f),
            0,
            spanText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }
}
