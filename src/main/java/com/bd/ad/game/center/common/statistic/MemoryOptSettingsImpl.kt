package com.bd.ad.game.center.common.statistic

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.i
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

/**
 * Places each install in one of four stable experiment groups: a bucket in 0..999 is drawn once
 * and stored in mStorage, ranges of it map to the vid methods' values 0 to 3, and
 * mExposedManager.b gets the matching code before returning.
 */
class `MemoryOptSettings$$Impl`(
    private var mStorage: i
) : MemoryOptSettings {

    private val mExposedManager: a_2

    companion object {
        private const val MAX_NUM = 1000
    }

    init {
        mExposedManager = a_2.a(b_2.getContext())
    }

    override fun getResult(): Int {
        var bucketVal: Int

        // 分桶值首次随机生成后持久化，保证分组稳定
        bucketVal = if (mStorage.d("memory_opt")) {
            mStorage.b("memory_opt")
        } else {
            val bucketVal = Random().nextInt(MAX_NUM)
            mStorage.a("memory_opt", bucketVal)
            mStorage.a()
            bucketVal
        }

        val min = 0
        // 0 + 1000 * 0.1 = 100, so buckets 0..99 give vid1(); max2 and max3 come to 200 and 300.
        val max = (min + MAX_NUM * 0.1).toInt()
        if (bucketVal < max) {
            bucketVal = vid1()
            mExposedManager.b("4654641")
            return bucketVal
        }

        val max2 = (max + MAX_NUM * 0.1).toInt()
        if (bucketVal < max2) {
            bucketVal = vid2()
            mExposedManager.b("4654642")
            return bucketVal
        }

        val max3 = (max2 + MAX_NUM * 0.1).toInt()
        if (bucketVal < max3) {
            bucketVal = vid3()
            mExposedManager.b("4654643")
            return bucketVal
        }

        // 300 + 700 = 1000, so buckets 300..999 give vid4(), a 70% share.
        val max4 = (max3 + MAX_NUM * 0.7).toInt()
        if (bucketVal < max4) {
            bucketVal = vid4()
            mExposedManager.b("")
            return bucketVal
        }

        // Reached only if a stored value is 1000 or more; it returns vid4() without calling
        // mExposedManager.b.
        return vid4()
    }

    override fun vid1(): Int {
        return 0
    }

    override fun vid2(): Int {
        return 1
    }

    override fun vid3(): Int {
        return 2
    }

    override fun vid4(): Int {
        return 3
    }
}
