/*
 * Holds floating-ball menu state for one game package: the task model, the accumulated ad items
 * and the ball offsets. Readers pass their package name, and a mismatch with the stored package
 * returns null. A mismatch also drops the stored task model or clears the items. Until setGamePkg
 * is called, every lookup mismatches, because the stored package is null. reset clears the
 * package, task model and items but keeps the offsets.
 */
package com.bd.ad.v.game.center.floating.logic

import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.CopyOnWriteArrayList

object FloatBallCache {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @Volatile
    private var items: CopyOnWriteArrayList<FloatBallAdItem>? = null

    private var taskModel: VirtualFloatTaskModel? = null
    private var gamePkg: String? = null

    var offsetX = 0
        private set

    var offsetY = 0
        private set

    fun getTaskModel(gamePkg: String): VirtualFloatTaskModel? {
        with(PatchProxy.proxy(arrayOf<Any>(gamePkg), this, quickRedirect, false, 19597)) {
            if (isSupported) return result as VirtualFloatTaskModel?
        }
        return if (gamePkg == this.gamePkg) {
            taskModel
        } else {
            // 不匹配，释放内存
            taskModel = null
            null
        }
    }

    /**
     * Returns the stored list itself rather than a copy, so a later clear on mismatch or reset
     * also empties what an earlier caller holds.
     */
    fun getItems(gamePkg: String): List<FloatBallAdItem>? {
        with(PatchProxy.proxy(arrayOf<Any>(gamePkg), this, quickRedirect, false, 19598)) {
            if (isSupported) return result as List<FloatBallAdItem>?
        }
        return if (gamePkg == this.gamePkg) {
            items
        } else {
            // 不匹配，释放内存
            items?.clear()
            null
        }
    }

    fun reset() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19596
            ).isSupported
        ) return
        gamePkg = null
        taskModel = null
        items?.clear()
    }

    fun setGamePkg(pkg: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(pkg),
                this,
                quickRedirect,
                false,
                19595
            ).isSupported
        ) return
        gamePkg = pkg
    }

    fun setTaskModel(model: VirtualFloatTaskModel?) {
        taskModel = model
    }

    fun addItems(list: List<FloatBallAdItem>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(list),
                this,
                quickRedirect,
                false,
                19594
            ).isSupported
        ) return
        // A null or empty list leaves the cache untouched.
        if (list == null || list.isEmpty()) {
            return
        }
        // The list is created on the first non-empty add. Later adds append to it and never
        // replace it.
        if (items == null) {
            items = CopyOnWriteArrayList()
        }
        items?.addAll(list)
    }

    fun setOffsets(offsetX: Int, offsetY: Int) {
        this.offsetY = offsetY
        this.offsetX = offsetX
    }
}
