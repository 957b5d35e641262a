/*
 * Assigns the home page experiment group from a seed in 0..999. The seed is read through
 * mStorage.b when mStorage.d reports the key; otherwise it is drawn fresh and passed to
 * mStorage.a. Running bounds of 50, 100, 200 and 300 split the seed into four test groups, and the
 * rest forms the control group. Each hit reports its group id to mExposedManager and returns the
 * matching vid value.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

class `HomePageABTest$$Impl`(private val mStorage: i) : HomePageABTest {
    private val mExposedManager: a_2

    init {
        mExposedManager = a_2.a(b_2.getContext())
    }

    override fun getResult(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 28874)
        if (result.isSupported) {
            return result.result as Int
        }

        // get a seed to random
        val seed: Int = if (mStorage.d("homepage_13500_local_ab")) {
            mStorage.b("homepage_13500_local_ab")
        } else {
            val s = Random().nextInt(MAX_NUM)
            mStorage.a("homepage_13500_local_ab", s)
            mStorage.a()
            s
        }

        // low accumulates each group's width, so every test compares against a running upper
        // bound. For example, seed 150 fails 50 and 100, then 150 < 200 returns vid3(), which is
        // 1.
        var low = 0.0

        // 实验组one
        var rate = 50.0
        if (seed < low + rate) {
            mExposedManager.b("4926929")
            return vid1()
        }
        low += rate

        // 实验组two
        rate = 50.0
        if (seed < low + rate) {
            mExposedManager.b("4926930")
            return vid2()
        }
        low += rate

        // 实验组three
        rate = 100.0
        if (seed < low + rate) {
            mExposedManager.b("4926931")
            return vid3()
        }
        low += rate

        // 实验组four
        rate = 100.0
        if (seed < low + rate) {
            mExposedManager.b("4926932")
            return vid4()
        }
        low += rate

        // 控制组
        rate = 700.0
        if (seed < low + rate) {
            mExposedManager.b("")
            return vid5()
        }
        // Only a seed of 1000 or more reaches this line, and it gets the control value -1 without
        // an exposure report.
        return vid5()
    }

    /**
     * The vid numbering does not follow the returned values: vid1 is 2, vid2 is 0, vid3 is 1 and
     * vid4 is 3.
     */
    override fun vid2() = 0

    override fun vid3() = 1

    override fun vid1() = 2

    override fun vid4() = 3

    override fun vid5() = -1

    companion object {
        private const val MAX_NUM = 1000

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
