/*
 * Puts this install in one arm of an FPS v3 experiment with three groups. A bucket from 0 to 999
 * is drawn once, saved under "mmy_fps_opt_v3_new2" and read back on later calls. getResult maps
 * the bucket to a group, reports that group's id to the exposure manager and returns the group's
 * flag.
 */
package com.bd.ad.game.center.common.statistic

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

/**
 * FPS优化v3实验
 */
class `FpsV3OptSettings$$Impl`(private val mStorage: i) : FpsV3OptSettings {
    private val mExposedManager: a_2
    override fun vid1(): Boolean {
        return false
    }

    override fun vid2(): Boolean {
        return true
    }

    override fun vid3(): Boolean {
        return false
    }

    override fun getResult(): Boolean {
        // 分桶值首次随机生成后持久化，按区间决定分组
        val result: Int
        if (mStorage.d("mmy_fps_opt_v3_new2")) {
            result = mStorage.b("mmy_fps_opt_v3_new2")

        } else {
            result = Random().nextInt(MAX_NUM)
            mStorage.a("mmy_fps_opt_v3_new2", result)
            mStorage.a()
        }

        // 1000 × 0.4 gives 400, so buckets 0 to 399 report 4918541 and return false.
        val controlThreshold = (0 + MAX_NUM * 0.4).toInt()
        if (result < controlThreshold) {
            mExposedManager.b("4918541")
            return false
        }
        // 400 + 400 gives 800, so buckets 400 to 799 return true.
        val variantOneThreshold = (controlThreshold + MAX_NUM * 0.4).toInt()
        if (result < variantOneThreshold) {
            mExposedManager.b("4918542")
            return true
        }

        // 800 + 200 gives 1000, so buckets 800 to 999 land here and return false.
        val variantTwoThreshold = (variantOneThreshold + MAX_NUM * 0.2).toInt()
        if (result < variantTwoThreshold) {
            mExposedManager.b("")
            return false
        }

        return vid3()
    }

    companion object {
        private const val MAX_NUM = 1000
    }

    init {
        mExposedManager = a_2.a(b_2.getContext())
    }
}
