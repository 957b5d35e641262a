/*
 * Describes one bottom tab's look: color, icon and text resource ids for the selected, unselected
 * and dark states. It also holds optional name-image strings, icon URLs and backup drawable ids
 * for remotely configured tabs. equals, hashCode and toString are written by hand over all
 * thirteen properties, and each first lets PatchProxy supply the result. Two styles with equal
 * values compare equal and hash alike, so they can serve as value keys.
 */
package com.bd.ad.v.game.center.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Every resource id defaults to 0 and every string to "". The strings are nullable, so an explicit
 * null is kept, and equals and hashCode both handle it.
 */
class HomeTabStyle(
    @ColorRes val unselectedTextColor: Int = 0,
    @DrawableRes val unselectedIcon: Int = 0,
    @ColorRes val selectedTextColor: Int = 0,
    @DrawableRes val selectedIcon: Int = 0,
    @ColorRes val darkTextColor: Int = 0,
    @DrawableRes val darkIcon: Int = 0,
    @StringRes val text: Int = 0,
    val selectedNameIcon: String?="",
    val unselectedNameIcon: String?="",
    val selectedIconUrl: String?="",
    val unselectedIconUrl: String?="",
    @DrawableRes val backupSelectedNameIconId: Int = 0,
    @DrawableRes val backupUnSelectedNameIconId: Int = 0) {
    /**
     * Runs the proxy first. If that is unsupported, it checks identity, then type, then all
     * thirteen fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            quickRedirect,
            false,
            34406
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        if (this === other) return true
        // Null and objects of any other type compare unequal.
        if (other !is HomeTabStyle) return false
        // == on the nullable strings is null-safe, so two null URLs count as equal.
        return unselectedTextColor == other.unselectedTextColor && unselectedIcon == other.unselectedIcon && selectedTextColor == other.selectedTextColor && selectedIcon == other.selectedIcon && darkTextColor == other.darkTextColor && darkIcon == other.darkIcon && this.text == other.text &&
                selectedNameIcon == other.selectedNameIcon && unselectedNameIcon == other.unselectedNameIcon && selectedIconUrl == other.selectedIconUrl && unselectedIconUrl == other.unselectedIconUrl && backupSelectedNameIconId == other.backupSelectedNameIconId && backupUnSelectedNameIconId == other.backupUnSelectedNameIconId
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            34405
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }

        // Folds the fields with multiplier 31 in the same order as equals. For example, with
        // unselectedTextColor 1 and unselectedIcon 2, the first two steps give 31*1+2 = 33. Int
        // overflow wraps silently.
        var result = unselectedTextColor
        result = 31 * result + unselectedIcon
        result = 31 * result + selectedTextColor
        result = 31 * result + selectedIcon
        result = 31 * result + darkTextColor
        result = 31 * result + darkIcon
        result = 31 * result + text
        // A null string contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (selectedNameIcon?.hashCode() ?: 0)
        result = 31 * result + (unselectedNameIcon?.hashCode() ?: 0)
        result = 31 * result + (selectedIconUrl?.hashCode() ?: 0)
        result = 31 * result + (unselectedIconUrl?.hashCode() ?: 0)
        result = 31 * result + backupSelectedNameIconId
        result = 31 * result + backupUnSelectedNameIconId
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            34407
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // The printed prefix is HomeTabStyleModel rather than the class name.
        return "HomeTabStyleModel(unselectedTextColor=" + unselectedTextColor + ", unselectedIcon=" + unselectedIcon + ", selectedTextColor=" + selectedTextColor + ", selectedIcon=" + selectedIcon + ", darkTextColor=" + darkTextColor + ", darkIcon=" + darkIcon + ", text=" + text + ", selectedNameIcon=" + selectedNameIcon + ", unselectedNameIcon=" + unselectedNameIcon + ", selectedIconUrl=" + selectedIconUrl + ", unselectedIconUrl=" + unselectedIconUrl + ", backupSelectedNameIconId=" + backupSelectedNameIconId + ", backupUnSelectedNameIconId=" + backupUnSelectedNameIconId + ")"
    }

    /**
     * Static hook shared by equals, hashCode and toString of every instance.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
