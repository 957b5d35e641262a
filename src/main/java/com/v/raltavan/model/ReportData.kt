/*
 * Report entry holding text and reason_type_id, both nullable but non-null by default.
 */
package com.v.raltavan.model

data class ReportData(
    var text:String? = "",
    var reason_type_id:Long? = 0
)
