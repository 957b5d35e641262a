/*
 * Keeps the latest recorded network calls in memory for the debug screens, with every access
 * synchronized on the shared instance.
 */
package com.bytedance.debugtools.manager

import com.bytedance.debugtools.model.ADDebugNetModel

/** 保存网络调试记录，最多 [MAX_RECORDS] 条；关闭监控后不再记录 */
class NetMonitorManager private constructor() {
    private val records = ArrayList<ADDebugNetModel>()
    private var monitoring = true

    @Synchronized
    fun add(model: ADDebugNetModel) {
        if (!monitoring) {
            return
        }
        records.add(model)
        // Oldest out first: the 201st add drops the record at index 0, leaving 200.
        if (records.size > MAX_RECORDS) {
            records.removeAt(0)
        }
    }

    /**
     * Returns a copy, so callers can iterate while add runs on another thread.
     */
    @Synchronized
    fun getRecords(): List<ADDebugNetModel> = ArrayList(records)

    /** 该 url 最近的一条记录 */
    @Synchronized
    fun getRecord(url: String?): ADDebugNetModel? = records.lastOrNull { it.url == url }

    /** 停止记录并清空已有记录 */
    @Synchronized
    fun closeMonitor() {
        // Nothing here sets monitoring back to true, so every later add is ignored.
        monitoring = false
        records.clear()
    }

    companion object {
        private const val MAX_RECORDS = 200

        private val instance = NetMonitorManager()

        @JvmStatic
        fun getInstance(): NetMonitorManager = instance
    }
}
