package com.bd.ad.v.game.center.debug.setting.config

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Debug page listing the loaded settings by kind, one tab each, plus the expired experiments when
 * there are any. The settings are reloaded off the main thread when the page opens.
 */
class VSettingsConfigActivity : AppCompatActivity() {

    /** Set by LoadSettingsTask when expired experiments were found. */
    var hasExpireAb = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val closeButton = Button(this)
        closeButton.text = "关闭"
        closeButton.setOnClickListener(CloseClickListener(this))
        val errTv = TextView(this)
        errTv.id = R.id.vsc_err_tv
        errTv.maxLines = 6
        val tabLayout = TabLayout(this)
        val pager = ViewPager2(this)
        pager.id = View.generateViewId()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(closeButton)
        layout.addView(errTv)
        layout.addView(tabLayout)
        layout.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(layout)
        VThreadExecutor.obtainIOExecutor("vsettings_config_load").execute(LoadSettingsTask(this, pager, tabLayout))
    }

    /** Links the tabs to the pages, with titles from TabTitleConfigurator. */
    fun configTabLayout(tabLayout: TabLayout, pager: ViewPager2) {
        TabLayoutMediator(tabLayout, pager, TabTitleConfigurator(this)).attach()
    }

    companion object {
        /** Titles of the pages: settings, switches, experiments, local experiments. */
        val TITLE_ARRAY = arrayOf("配置", "开关", "实验", "本地实验")

        /** Titles when the page of expired experiments is shown first. */
        val tabTitles = arrayOf("过期实验", "配置", "开关", "实验", "本地实验")
    }
}
