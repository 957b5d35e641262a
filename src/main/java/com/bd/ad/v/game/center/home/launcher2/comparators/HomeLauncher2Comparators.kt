/*
 * Holds the sort orders for launcher beans. Each comparator puts the higher value first by
 * comparing its second argument against its first.
 */
package com.bd.ad.v.game.center.home.launcher2.comparators

import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import java.util.Comparator

/**
 * @Desc 排序用的比较器
 */
object HomeLauncher2Comparators {
    val lastOpenTimeComparator: Comparator<HomeLauncher2Bean> = object :
        Comparator<HomeLauncher2Bean> {
        override fun compare(oldBean: HomeLauncher2Bean?, newBean: HomeLauncher2Bean?): Int {
            // A null on either side counts as equal, so under a stable sort those beans keep their
            // place.
            return if (oldBean == null || newBean == null) {
                0
            } else newBean.lastOpenTime.compareTo(oldBean.lastOpenTime)
        }
    }
    val topPriorityComparator: Comparator<HomeLauncher2Bean> = object :
        Comparator<HomeLauncher2Bean> {
        override fun compare(oldBean: HomeLauncher2Bean?, newBean: HomeLauncher2Bean?): Int {
            return if (oldBean == null || newBean == null) {
                0
            } else newBean.topPriority.compareTo(oldBean.topPriority)
        }
    }
    val priorityThenTimeComparator: Comparator<HomeLauncher2Bean> = object :
        Comparator<HomeLauncher2Bean> {
        override fun compare(oldBean: HomeLauncher2Bean?, newBean: HomeLauncher2Bean?): Int {
            // Nulls count as priority 0 and time 0. Higher topPriority wins, and equal priorities
            // fall back to the newer lastOpenTime. So priority 2 precedes priority 1, and two
            // priority-1 beans are ordered by most recent open.
            val oldPriority = oldBean?.topPriority ?: 0
            val newPriority = newBean?.topPriority ?: 0
            val oldTime = oldBean?.lastOpenTime ?: 0L
            val newTime = newBean?.lastOpenTime ?: 0L
            return if (oldPriority == newPriority) newTime.compareTo(oldTime) else newPriority.compareTo(
                oldPriority
            )
        }
    }
}
