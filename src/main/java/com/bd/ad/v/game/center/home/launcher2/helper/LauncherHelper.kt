package com.bd.ad.v.game.center.home.launcher2.helper

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ad.andInflater.HomeLauncher2Inflater
import com.bd.ad.v.game.center.home.launcher2.adapter.HomeLauncher2Adapter
import com.bd.ad.v.game.center.home.launcher2.view.HomeLauncher2View
import com.google.android.material.appbar.AppBarLayout

/**
 * Puts the home launcher (the pages of the user's games) into its slot of the home page and
 * refreshes it when the page comes back.
 */
class LauncherHelper {
    private var launcherView: HomeLauncher2View? = null
    private var appBarLayout: AppBarLayout? = null

    fun bind(fragment: Fragment, appBarLayout: AppBarLayout, container: FrameLayout) {
        val view = HomeLauncher2Inflater().inflate(container.context, container, false) as HomeLauncher2View
        view.setAdapter(HomeLauncher2Adapter(fragment))
        container.removeAllViews()
        container.addView(view)
        launcherView = view
        this.appBarLayout = appBarLayout
        appBarLayout.requestLayout()
    }

    /** Shows or hides the launcher by its games and lays the app bar out again. */
    fun resume() {
        val view = launcherView ?: return
        view.refresh()
        appBarLayout?.requestLayout()
    }

    fun getLauncherView(): View? = launcherView
}
