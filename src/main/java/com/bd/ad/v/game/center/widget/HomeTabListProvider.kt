/*
 * Builds the ordered list of bottom-tab styles for the main screen: home, category, video, ranking
 * and mine. When PatchProxy supplies a list, that list is returned instead. The home tab's label
 * depends on privacy settings, and the video slot depends on account configuration. The home tab's
 * selected icon comes from the inherited selectedIconRes. A fresh list is built on each call and
 * nothing is cached.
 */
package com.bd.ad.v.game.center.widget

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.privacy.PrivacyManager
import com.bd.ad.v.game.center.privacy.PrivacyUtils
import com.bd.ad.v.game.center.settings.AccountManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Implementing HomeTabIconSource gives getTabs the selectedIconRes getter, which all three
 * home-tab variants use for their selected icon.
 */
class HomeTabListProvider : HomeTabIconSource {
    /**
     * The order of the add calls fixes the order of the returned list. Each run block adds exactly
     * one style, so the built list always has five entries.
     */
    fun getTabs(): List<HomeTabStyle> {
        // When the proxy reports isSupported, its result is cast to a list and returned without
        // building any tabs.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 34393)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<HomeTabStyle>
        }
        val allTabs = mutableListOf<HomeTabStyle>()
        // The run blocks only scope each tab's construction; they do not change control flow.
        run {
            //首页
            if (PrivacyUtils.instance.isHomeTabCustomized()){
                if (PrivacyManager.getInstance().isHotHomeTab()){
                    allTabs.add(
                        HomeTabStyle(
                            unselectedTextColor = R.color.v_hex_802b2318,
                            unselectedIcon = R.drawable.v_tab_main_unselected,
                            selectedTextColor = R.color.v_hex_2b2318,
                            selectedIcon = selectedIconRes,
                            darkTextColor = R.color.v_hex_5a5a5a,
                            darkIcon = R.drawable.ic_home_tab_dark,
                            text =  R.string.v_fragment_main_tab_hot,
                        )
                    )
                }else{
                    allTabs.add(
                        HomeTabStyle(
                            unselectedTextColor = R.color.v_hex_802b2318,
                            unselectedIcon = R.drawable.v_tab_main_unselected,
                            selectedTextColor = R.color.v_hex_2b2318,
                            selectedIcon = selectedIconRes,
                            darkTextColor = R.color.v_hex_5a5a5a,
                            darkIcon = R.drawable.ic_home_tab_dark,
                            text = R.string.v_fragment_main_tab_recommend,
                        )
                    )
                }
            }else{
                allTabs.add(
                    HomeTabStyle(
                        unselectedTextColor = R.color.v_hex_802b2318,
                        unselectedIcon = R.drawable.v_tab_main_unselected,
                        selectedTextColor = R.color.v_hex_2b2318,
                        selectedIcon = selectedIconRes,
                        darkTextColor = R.color.v_hex_5a5a5a,
                        darkIcon = R.drawable.ic_home_tab_dark,
                        text = R.string.v_fragment_main_tab,
                    )
                )
            }
        }
        // Category tab is fixed and always sits at index 1.
        run {
            //分类
            allTabs.add(
                HomeTabStyle(
                    unselectedTextColor = R.color.v_hex_802b2318,
                    unselectedIcon = R.drawable.v_tab_classify_unselected,
                    selectedTextColor = R.color.v_hex_2b2318,
                    selectedIcon = R.drawable.v_tab_classify_selected,
                    darkTextColor = R.color.v_hex_5a5a5a,
                    darkIcon = R.drawable.ic_classify_tab_dark,
                    text = R.string.v_fragment_classify_tab,
                )
            )
        }

        // Video slot: a non-null custom tab config takes precedence and yields a remote-image
        // style. Otherwise either remaining branch builds the local video style.
        run {
            //视频
            allTabs.add(if (AccountManager.getCustomTabConfig() != null) {
                // getCustomTabConfig() is read again for each field, and the ?. covers a null on
                // those later reads. text is -1 rather than a string resource, so the name and
                // icon come from the config strings. Both states get the placeholder drawable.
                HomeTabStyle(
                    text = -1,
                    selectedNameIcon = AccountManager.getCustomTabConfig()?.selectedNameIcon,
                    unselectedNameIcon = AccountManager.getCustomTabConfig()?.unselectedNameIcon,
                    selectedIconUrl = AccountManager.getCustomTabConfig()?.selectedIconUrl,
                    unselectedIconUrl = AccountManager.getCustomTabConfig()?.unselectedIconUrl,
                    unselectedIcon = R.drawable.v_tab_place_holder,
                    selectedIcon = R.drawable.v_tab_place_holder
                )
            } else if (AccountManager.isVideoTabEnabled()) {
                // Unlike the other tabs, the video style uses v_hex_eaeaea for both selected and
                // dark text. It also reuses the selected icon as the dark icon.
                HomeTabStyle(
                    unselectedTextColor = R.color.v_hex_802b2318,
                    unselectedIcon = R.drawable.v_tab_video_unselected,
                    selectedTextColor = R.color.v_hex_eaeaea,
                    selectedIcon = R.drawable.v_tab_video_selected,
                    darkTextColor = R.color.v_hex_eaeaea,
                    darkIcon = R.drawable.v_tab_video_selected,
                    text = R.string.v_fragment_video_tab,
                )
            } else {
                HomeTabStyle(
                    unselectedTextColor = R.color.v_hex_802b2318,
                    unselectedIcon = R.drawable.v_tab_video_unselected,
                    selectedTextColor = R.color.v_hex_eaeaea,
                    selectedIcon = R.drawable.v_tab_video_selected,
                    darkTextColor = R.color.v_hex_eaeaea,
                    darkIcon = R.drawable.v_tab_video_selected,
                    text = R.string.v_fragment_video_tab,
                )
            })
        }

        run {
            //排行榜
            allTabs.add(
                HomeTabStyle(
                    unselectedTextColor = R.color.v_hex_802b2318,
                    unselectedIcon = R.drawable.v_tab_ranking_unselected,
                    selectedTextColor = R.color.v_hex_2b2318,
                    selectedIcon = R.drawable.v_tab_ranking_selected,
                    darkTextColor = R.color.v_hex_5a5a5a,
                    darkIcon = R.drawable.ic_ranking_tab_dark,
                    text = R.string.v_fragment_ranking_tab,
                )
            )
        }

        // Mine tab is added last, so it ends up at index 4.
        run {
            //我的
            allTabs.add(
                HomeTabStyle(
                    unselectedTextColor = R.color.v_hex_802b2318,
                    unselectedIcon = R.drawable.v_tab_mine_unselected,
                    selectedTextColor = R.color.v_hex_2b2318,
                    selectedIcon = R.drawable.v_tab_mine_selected,
                    darkTextColor = R.color.v_hex_5a5a5a,
                    darkIcon = R.drawable.ic_mine_tab_dark,
                    text = R.string.v_fragment_mine_tab,
                )
            )
        }
        // The mutable list is returned typed as a read-only List.
        return allTabs
    }

    /**
     * A single static hook shared by all instances and consulted at the start of getTabs.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
