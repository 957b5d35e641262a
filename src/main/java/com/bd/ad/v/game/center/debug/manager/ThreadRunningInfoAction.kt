/*
 * On each click of its debug-menu item, passes the application Context from VApplication to
 * ThreadDebugHelper.dumpThreadInfoIfDev and ignores the context argument supplied by the menu. The
 * private constructor leaves the companion's instance as the one DebugMenuManager uses for its
 * first item.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.thread.ThreadDebugHelper
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description  查看启动期间线程
 */
class ThreadRunningInfoAction private constructor() : OnItemClickListener {
    override fun onItemClick(context: Context?, categoryTitle: String?, tabTitle: String?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(context, categoryTitle, tabTitle), this, patchRedirect, false, 16151).isSupported) {

            ThreadDebugHelper.dumpThreadInfoIfDev(VApplication.getContext())
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        @JvmField
        val instance = ThreadRunningInfoAction()
    }
}
