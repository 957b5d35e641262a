/*
 * Id and name pair, both defaulting to empty strings when omitted.
 */
package com.v.raltavan.model

data class FilterWord(
    var id: String = "",
    var name: String = ""
)
