/*
 * Carries the outcome of a download request: either success with a list of CTDownloadModel, or
 * failure with a code and message, each built by a companion factory.
 */
package com.bd.ad.v.game.center.assist.model

import java.util.ArrayList

class CTDownloadResult {
    var isSuccess: Boolean = false
    var message: String = ""
    var code: Int = -1
    var result: MutableList<CTDownloadModel> = ArrayList()

    companion object {
        // Code stays -1 and message stays empty; the list holds exactly one model.
        fun ofSuccess(downloadModel: CTDownloadModel): CTDownloadResult {
            val downloadResult = CTDownloadResult()
            downloadResult.isSuccess = true
            downloadResult.result = ArrayList()
            downloadResult.result.add(downloadModel)
            return downloadResult
        }

        fun ofError(code: Int, msg: String): CTDownloadResult {
            val downloadResult = CTDownloadResult()
            downloadResult.isSuccess = false
            // Failures still get an empty list, never null.
            downloadResult.result = ArrayList()
            downloadResult.code = code
            downloadResult.message = msg
            return downloadResult
        }
    }

}
