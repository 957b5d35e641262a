/*
 * Enables collection and reloads the dev settings config. Then, on the UI thread, it reports how
 * many entries the local AB map holds and builds the pager and its tabs. The activity flag set
 * here decides the page count in ViewPagerAdapter and which title array TabTitleConfigurator
 * reads, so it must be set before the adapter is created.
 */
package com.bd.ad.v.game.center.debug.setting.config

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2

class LoadSettingsTask(
    private val activity: VSettingsConfigActivity,
    private val pager: ViewPager2,
    private val tabLayout: TabLayout
) :
    Runnable {
    override fun run() {
        // Reload the settings with collection on, then report the result on the UI thread
        DevSettingsConfigHelper.setCollectEnabled(true)
        DevSettingsConfigHelper
            .reload(DevSettingsConfigHelper.config)
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                val errTv = activity.findViewById<TextView>(R.id.vsc_err_tv)!!
                val abMap = DevSettingsConfigHelper.localAbMap
                // An empty map shows a green message; otherwise the count is shown in red.
                if (abMap.isEmpty()) {
                    errTv.text = "非常好，符合规范"
                    errTv.setTextColor(Color.GREEN)
                } else {
                    // The flag is only ever set to true here, never cleared.
                    activity.hasExpireAb = true
                    errTv.text = "已过期实验：${abMap.size}个"
                    errTv.setTextColor(Color.RED)
                    errTv.movementMethod = ScrollingMovementMethod.getInstance()
                }
                // Because the adapter is created after the flag is set, a non-empty map gives five
                // pages and an empty one gives four.
                val adapter = ViewPagerAdapter(activity, activity.hasExpireAb)
                pager.adapter = adapter
                activity.configTabLayout(tabLayout, pager)
            }
        })
    }
}
