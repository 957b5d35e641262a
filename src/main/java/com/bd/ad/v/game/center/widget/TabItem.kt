/*
 * Holds one main-screen tab's names, style, view, position and a factory for its fragment. The
 * name and factory setters let PatchProxy intercept the call, and the field changes only when the
 * proxy reports unsupported. style and tabView are lateinit and must be assigned before being
 * read. position starts at -1 until assigned.
 */
package com.bd.ad.v.game.center.widget

import android.view.View
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TabItem {
    /**
     * Only routerTabName has a getter, so tabName and eventTabName can be set from outside but not
     * read.
     */
    private var tabName: String
    private var routerTabName: String
    private var eventTabName:String
    //普通Tab需要的属性
    lateinit var style: HomeTabStyle

    /**
     * Factory exposed through getNewInstance. When and how often it runs is up to the caller.
     */
    private var newInstance: () -> BaseFragment
    val isSubTab: Boolean

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var tabView: View
    // 位置
    var position: Int

    /**
     * isSubTab is fixed here and cannot change afterwards. position starts at -1.
     */
    constructor(tabName: String, routerTabName: String, eventTabName: String, newInstance:() -> BaseFragment, isSubTab: Boolean) {
        this.tabName = tabName
        this.routerTabName = routerTabName
        this.eventTabName = eventTabName
        this.newInstance = newInstance
        this.isSubTab = isSubTab
        position = -1
    }

    /**
     * If the proxy handles the call, the assignment is skipped and the old name stays. The other
     * setters follow the same rule.
     */
    fun setTabName(tabName: String) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(tabName),
                this,
                quickRedirect,
                false,
                34398
            ).isSupported
        ) {
            this.tabName = tabName
        }
    }

    fun setRouterTabName(tabName: String) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(tabName),
                this,
                quickRedirect,
                false,
                34402
            ).isSupported
        ) {
            routerTabName = tabName
        }
    }

    fun getRouterTabName(): String {
        return routerTabName
    }

    fun setEventTabName(tabName: String) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(tabName),
                this,
                quickRedirect,
                false,
                34399
            ).isSupported
        ) {
            eventTabName = tabName
        }
    }

    fun setNewInstance(newInstance: () -> BaseFragment) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(newInstance),
                this,
                quickRedirect,
                false,
                34397
            ).isSupported
        ) {
            this.newInstance = newInstance
        }
    }

    fun getNewInstance(): () -> BaseFragment {
        return newInstance
    }

    /**
     * Static hook shared by the setters of every TabItem.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
