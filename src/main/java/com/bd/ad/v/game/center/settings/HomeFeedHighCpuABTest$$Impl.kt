/*
 * Decides the boolean outcome of the home feed high-cpu experiment from a seed in 0..999. The seed
 * comes from mStorage.b when mStorage.d reports the key. Otherwise a fresh seed is drawn and
 * passed to mStorage.a under the same key. Seeds below 500 give false and seeds from 500 to 999
 * give true, and each bucket reports its group id to mExposedManager before returning.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

class `HomeFeedHighCpuABTest$$Impl`(private val mStorage: i) : HomeFeedHighCpuABTest {
    private val mExposedManager: a_2

    init {
        mExposedManager = a_2.a(b_2.getContext())
    }

    override fun getResult(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 28867)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // get a seed to random
        val seed: Int = if (mStorage.d("home_feed_high_cpu_13100_local_ab")) {
            mStorage.b("home_feed_high_cpu_13100_local_ab")
        } else {
            val s = Random().nextInt(MAX_NUM)
            mStorage.a("home_feed_high_cpu_13100_local_ab", s)
            mStorage.a()
            s
        }

        var low = 0.0

        var rate = 500.0
        // Buckets are half-open. Seed 499 lands here, while seed 730 skips this bucket, low
        // becomes 500, and 730 < 1000 returns true.
        if (seed < low + rate) {
            mExposedManager.b("4646619")
            return false
        }

        low += rate
        rate = 500.0
        if (seed < low + rate) {
            mExposedManager.b("4646620")
            return true
        }

        // Only a seed of 1000 or more gets here, and only mStorage.b can supply one. vid1() then
        // gives false with no exposure report.
        return vid1()
    }

    override fun vid1() = false

    override fun vid2() = true

    companion object {
        private const val MAX_NUM = 1000

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
