/*
 * Puts this install in one arm of an ad plugin injection experiment. A bucket number from 0 to 999
 * is drawn once, saved in storage under the experiment key and read back on later calls. getResult
 * maps the bucket to a group and reports that group's id to the exposure manager built at
 * construction, then returns the group's flag.
 */
package com.bd.ad.game.center.common.statistic

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

/**
 * 广告插件注入优化实验
 */
class `AdPluginInjectOptSettings$$Impl`(private val mStorage: i):AdPluginInjectOptSettings {
    private val mExposedManager: a_2

    override fun vid1(): Boolean {
        return false
    }

    override fun vid2(): Boolean {
        return true
    }

    override fun getResult():Boolean {
        // 分桶值首次随机生成后持久化，按区间决定分组
        var result: Int
        // Reusing a stored bucket keeps the group stable between calls.
        if ( mStorage.d("adplugin_inject_opt_v2")) {
            result =  mStorage.b("adplugin_inject_opt_v2")
        } else {
            result = Random().nextInt(MAX_NUM)
             mStorage.a("adplugin_inject_opt_v2", result)
             mStorage.a()
        }

        // With MAX_NUM 1000 the control threshold is 500, so buckets 0 to 499 return false.
        val controlThreshold = (0 + MAX_NUM / 2.0).toInt()
        if (result < controlThreshold) {
            mExposedManager.b("4818249")
            return false
        }
        // 500 + 500 gives 1000, so buckets 500 to 999 report 4818250 and return true.
        val variantOneThreshold = (controlThreshold + MAX_NUM / 2.0).toInt()
        if (result < variantOneThreshold) {
            mExposedManager.b("4818250")
            return true
        }
        return vid1()
    }
    companion object {
        private const val MAX_NUM = 1000
    }
    init {
        mExposedManager = a_2.a(b_2.getContext())
    }
}
