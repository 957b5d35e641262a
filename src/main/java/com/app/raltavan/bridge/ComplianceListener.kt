/*
 * Callback contract through which an implementation receives a privacy URL.
 */
package com.app.raltavan.bridge

interface ComplianceListener {
    fun setPrivacyUrl(url: String)

}
