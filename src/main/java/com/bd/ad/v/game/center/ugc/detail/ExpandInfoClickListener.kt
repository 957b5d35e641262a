/*
 * Toggles the expanded game info section on each click and rotates the arrow icon to match its
 * state.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ExpandInfoClickListener(private val activity: UgcGameDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 30104).isSupported) {
            return
        }
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and gets
        // expanded. The arrow sits at 270 degrees when expanded and at 90 degrees when collapsed.
        if (activity.binding.layoutUgcGameExpandInfo.visibility == View.VISIBLE) {
            activity.binding.layoutUgcGameExpandInfo.visibility = View.GONE
            activity.binding.ivGameExpand.rotation = 90f
        } else {
            activity.binding.layoutUgcGameExpandInfo.visibility = View.VISIBLE
            activity.binding.ivGameExpand.rotation = 270f
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
