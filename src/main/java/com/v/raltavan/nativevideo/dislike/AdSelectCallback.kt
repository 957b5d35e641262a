/*
 * Nests a Listener for cancel, selection and show events; unlike AdActionHandler, its payload is
 * nullable and onSelected may throw JSONException.
 */
package com.v.raltavan.nativevideo.dislike

import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.ReportData
import org.json.JSONException

interface AdSelectCallback {

    interface Listener {
        fun onCancel()

        @Throws(JSONException::class)
        fun onSelected(position: Int, payLoad: AdInfo.PayLoad?, reportData: ReportData?)

        fun onShow()
    }
}
