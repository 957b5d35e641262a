/*
 * Assigns a persisted random bucket to an experiment group and returns that group's boolean.
 * getResult reads a bucket from storage, or draws one in [0, 1000) and saves it on first use. It
 * then maps the bucket to a group by fixed ranges and reports the group id through
 * mExposedManager.b. vid1, vid2 and vid3 return constants.
 */
package com.bd.ad.v.game.center.settings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

class `IpcOptABTest$$Impl`(storage: com.bytedance.news.common.settings.api.i?) : IpcOptABTest {
    companion object {
        private const val MAX_NUM = 1000

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var mExposedManager: a_2 = a_2.a(b_2.getContext())
    private var mStorage: com.bytedance.news.common.settings.api.i? = storage

    override fun vid2(): Boolean {
        return true
    }

    override fun vid1(): Boolean {
        return false
    }

    override fun getResult(): Boolean {
        val bucket: Int
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28980)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Requires a non-null storage; a null one throws NullPointerException here.
        val storage = mStorage!!
        // 分桶值只生成一次并持久化，之后按区间划分实验组
        if (storage.d("ipc_opt_12900_ab")) {
            bucket = storage.b("ipc_opt_12900_ab")
        } else {
            // Drawn only when the d check fails, then written back with storage.a() so later calls
            // land in the same group.
            bucket = Random().nextInt(MAX_NUM)
            storage.a("ipc_opt_12900_ab", bucket)
            storage.a()
        }
        val firstBound = 0 + 300.0.toInt()
        // Buckets 0 to 299 give false, 300 to 599 give true, and 600 to 999 give false. For
        // example, 450 passes this check and is below 600, so it returns true.
        if (bucket < firstBound) {
            mExposedManager.b("4432405")
            return false
        }
        val secondBound = firstBound + 300.0.toInt()
        if (bucket < secondBound) {
            mExposedManager.b("4432406")
            return true
        } else if (bucket < secondBound + 400.0.toInt()) {
            mExposedManager.b("")
            return false
        } else {
            // Reached only for a stored bucket of 1000 or more, which the draw above cannot
            // produce.
            return vid3()
        }
    }

    override fun vid3(): Boolean {
        return false
    }
}
