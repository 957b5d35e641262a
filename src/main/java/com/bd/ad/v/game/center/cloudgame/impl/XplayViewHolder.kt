/*
 * Keeps one MmyXplayView for the whole process so the same view can be moved between containers.
 * It is created lazily, detached on demand and dropped by release.
 */
package com.bd.ad.v.game.center.cloudgame.impl

import android.content.Context
import android.view.ViewGroup

/**
 * 宿主侧单例容器：持有唯一的 [MmyXplayView]。
 */
object XplayViewHolder {

    private var cachedView: MmyXplayView? = null

    /** 获取或创建缓存 view */
    fun getOrCreateView(context: Context): MmyXplayView {
        // The view is built on applicationContext, not the caller's Context. Once a view exists,
        // later context arguments are ignored.
        return cachedView ?: MmyXplayView(context.applicationContext).also { cachedView = it }
    }

    /** 当前持有的 view，可能为 null */
    fun getCachedView(): MmyXplayView? = cachedView

    /**
     * 将 view 从当前父容器移除，仅解挂不销毁。
     */
    fun detachView() {
        val v = cachedView ?: return
        if (v.parent != null && v.parent is ViewGroup) {
            (v.parent as ViewGroup).removeView(v)
        }
    }

    /** 从父容器移除并清空缓存的 view */
    fun release() {
        detachView()
        // After release, the next getOrCreateView call builds a fresh view.
        cachedView = null
    }
}
