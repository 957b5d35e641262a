/*
 * Receives the outcome of a report-options request: the response or an error.
 */
package com.v.raltavan.repository

import com.v.raltavan.model.ReportResponse

interface ReportListener {
    fun onError(code: Int, msg: String)
    fun onReportSuccess(response: ReportResponse)
}
