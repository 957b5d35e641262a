/*
 * Keeps a list of ReportData, starting from built-in defaults; getReportData returns the current
 * list at once and, until one fetch has succeeded, starts a fetch whose result replaces the list
 * later.
 */
package com.v.raltavan.manager

import com.bd.ad.v.game.center.base.log.VLog
import com.v.raltavan.model.ReportData
import com.v.raltavan.model.ReportResponse
import com.v.raltavan.repository.FeedAdRepository
import com.v.raltavan.repository.FeedAdRepositoryImpl
import com.v.raltavan.repository.ReportListener

object AdReportManager {

    /**
     * Set only on a successful fetch, so after a failed fetch the next getReportData call tries
     * again.
     */
    private var loaded = false
    /**
     * Six default entries served until the repository answers.
     */
    private var reportData = listOf(
        ReportData("虚假欺诈", 29L),
        ReportData("低俗色情", 7L),
        ReportData("违法违规", 18L),
        ReportData("疑似抄袭", 329L),
        ReportData("诱导点击", 15L),
        ReportData("其他建议", 0L),
    )

    private val serviceLazy: Lazy<FeedAdRepository> = lazy { FeedAdRepositoryImpl() }

    private val service: FeedAdRepository by serviceLazy

    fun fetchReportData() {
        service.fetchReportData(object : ReportListener {
            override fun onReportSuccess(response: ReportResponse) {
                loaded = true
                // A null data field becomes an empty list, and loaded still stays true.
                setReportData(response.data.orEmpty())
                VLog.d("AdReportManager", "getReportData onSuccess response = $response")
            }

            override fun onError(code: Int, msg: String) {
                VLog.e("AdReportManager", "getReportData onError code = $code, msg = $msg")
            }

        })
    }

    fun setReportData(reportData: List<ReportData>) {
        this.reportData = reportData
    }

    fun getReportData(): List<ReportData> {
        if (!loaded) {
            fetchReportData()
        }
        return reportData
    }

}
