/*
 * Supplies the selected icon for the home tab: implementers inherit selectedIconRes, which defers
 * to Default.resolveSelectedIcon, where a supported PatchProxy result wins and otherwise
 * FpsOptimizer.isEnabled() picks between two drawables.
 */
package com.bd.ad.v.game.center.widget

import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.R
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

interface HomeTabIconSource {
    val selectedIconRes: Int
        get() = Default.resolveSelectedIcon(this)

    object Default {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        fun resolveSelectedIcon(source: HomeTabIconSource): Int {
            val result = PatchProxy.proxy(
                arrayOf<Any>(source),
                null,
                quickRedirect,
                true,
                34403
            )
            if (result.isSupported) {
                return result.result as Int
            }

            // The getter runs on every read of selectedIconRes, so a later change in FpsOptimizer
            // state changes the icon returned by later reads.
            return if (FpsOptimizer.isEnabled()) {
                R.drawable.v_tab_main_selected_fix
            } else {
                R.drawable.v_tab_main_selected
            }
        }
    }
}
