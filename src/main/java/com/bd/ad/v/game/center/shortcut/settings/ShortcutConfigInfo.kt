/*
 * Holds the shortcut settings read as a Gson bean: whether shortcuts are on and which page the
 * clean-space entry opens. By default shortcuts are enabled and the page is CLEAN_SPACE. The
 * data-class equals, hashCode and toString are written by hand. Each one first offers the call to
 * PatchProxy and runs its own logic only when no patch claims it.
 */
package com.bd.ad.v.game.center.shortcut.settings

import android.text.TextUtils
import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class ShortcutConfigInfo(
    // 是否启用快捷方式
    val enableShortcut: Boolean = true,
    // 清理空间的跳转页面
    val cleanSpaceJumpPage: String = CLEAN_SPACE
) : IGsonBean {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val CLEAN_SPACE = "cleanSpace"
        const val LATEST_PLAY = "latestPlay"
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 29367)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null or non-ShortcutConfigInfo argument falls through the elvis to false; otherwise
        // both fields must match, with the strings compared by TextUtils.equals.
        return (other as? ShortcutConfigInfo)?.let { info ->
            enableShortcut == info.enableShortcut
                    && TextUtils.equals(cleanSpaceJumpPage, info.cleanSpaceJumpPage)
        } ?: false
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29366)
        if (result.isSupported) {
            return result.result as Int
        }
        var hash = enableShortcut.hashCode()
        // Uses the usual 31-multiplier combine, so objects that are equal by equals get equal
        // hashes. For example, enableShortcut = true starts at 1231, giving 31 * 1231 +
        // cleanSpaceJumpPage.hashCode().
        hash = 31 * hash + cleanSpaceJumpPage.hashCode()
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29368)
        if (result.isSupported) {
            return result.result as String
        }
        return "ShortcutConfigInfo(" +
                "enableShortcut=$enableShortcut, " +
                "cleanSpaceJumpPage=$cleanSpaceJumpPage" +
                ")"
    }
}
