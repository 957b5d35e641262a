/*
 * Receives an ad's selection result, with position, payload and optional report data, plus cancel
 * and show events.
 */
package com.v.raltavan.nativevideo.dislike

import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.ReportData

interface AdActionHandler {
    fun onSelected(position: Int, payLoad: AdInfo.PayLoad, reportData: ReportData?)

    fun onCancel()
    fun onShow()
}
