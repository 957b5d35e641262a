/*
 * The menu always holds one item, chosen by the entry in this order: recommended games and ads,
 * then pinned games, then all others. showMenu builds the popup, and a click runs the menu's
 * action before closing it. Each action updates the database through HomeLaunch2GameDbHelper
 * (except removal), changes the bean, tells GamePositionCalculator, and then sends a
 * launcher_menu_click event through report. show takes pageIndex before position, while the menu
 * functions take position before groupIndex, and show swaps them when it calls them.
 */
package com.bd.ad.v.game.center.home.launcher2.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.home.launcher2.GamePositionCalculator
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLaunch2GameDbHelper
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * The menu a long press on a launcher game opens under its icon: pin a game to the top, unpin a
 * pinned one, or drop a recommended game or ad from the launcher.
 */
object HomeLauncher2PopWindow {

    val popWindowController: PopWindowController
        get() = PopWindowController

    /** Opens the menu that fits the entry. */
    object PopWindowController {
        /**
         * A null bean opens no menu. Since the recommend and ad check comes first, a recommended
         * game or ad that is also pinned gets the remove menu and not the unpin menu.
         */
        fun show(context: Context, anchor: View, bean: HomeLauncher2Bean?, pageIndex: Int, position: Int) {
            val item = bean ?: return
            when {
                item.isRecommendGame || item.isLauncherAd -> showRecommendMenu(context, anchor, item, position, pageIndex)
                item.isTopGame -> showTopGameMenu(context, anchor, item, position, pageIndex)
                else -> showGameMenu(context, anchor, item, position, pageIndex)
            }
        }
    }

    @JvmStatic
    fun showRecommendMenu(context: Context, anchor: View, bean: HomeLauncher2Bean, position: Int, groupIndex: Int) {
        showMenu(context, anchor, "不感兴趣") {
            // Removal goes only through GamePositionCalculator; this action writes nothing to the
            // database.
            GamePositionCalculator.removeGame(bean)
            report("remove", bean, position, groupIndex)
        }
    }

    @JvmStatic
    fun showTopGameMenu(context: Context, anchor: View, bean: HomeLauncher2Bean, position: Int, groupIndex: Int) {
        // The database is updated first, then topPriority is set to 0 so that isTopGame is false
        // before GamePositionCalculator.updateGame places the game again.
        showMenu(context, anchor, "取消置顶") {
            HomeLaunch2GameDbHelper().cancelTopGame(bean)
            bean.topPriority = 0
            GamePositionCalculator.updateGame(bean)
            report("cancel_top", bean, position, groupIndex)
        }
    }

    @JvmStatic
    fun showGameMenu(context: Context, anchor: View, bean: HomeLauncher2Bean, position: Int, groupIndex: Int) {
        showMenu(context, anchor, "置顶") {
            // The new pin goes above every pinned game.
            val top = (GamePositionCalculator.getLauncherBeans().maxOfOrNull { it.topPriority } ?: 0) + 1
            // With pins 0, 2 and 5 the new priority is 6; with no pins, or an empty bean list
            // where maxOfOrNull gives null, it is 1.
            HomeLaunch2GameDbHelper().setTopPriority(bean, top)
            bean.topPriority = top
            GamePositionCalculator.updateGame(bean)
            report("top", bean, position, groupIndex)
        }
    }

    private fun showMenu(context: Context, anchor: View, label: String, action: () -> Unit) {
        // Twelve dp turned into pixels: at a density of 3.0 the padding is 36 px on each side.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val menu = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // The last argument makes the popup focusable. Together with the non-null background and
        // isOutsideTouchable, this lets a touch outside the window close it.
        val window = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        menu.addView(TextView(context).apply {
            text = label
            setTextColor(Color.BLACK)
            setPadding(padding, padding, padding, padding)
            // The action runs before the window closes, and it reads the bean and indices captured
            // when the menu was opened.
            setOnClickListener {
                action()
                window.dismiss()
            }
        })
        window.showAsDropDown(anchor)
    }

    /**
     * position and groupIndex are reported as they were passed, as the item's place in its page
     * and the page index.
     */
    private fun report(action: String, bean: HomeLauncher2Bean, position: Int, groupIndex: Int) {
        EventTracker.newEvent("launcher_menu_click")
            .param("action", action)
            .param("pkg_name", bean.packageName)
            .param("game_id", bean.gameId)
            .param("position", position)
            .param("page", groupIndex)
            .report()
    }
}
