/*
 * Declares a single-method contract for supplying an MYBaseAd instance.
 */
package com.v.raltavan.manager

import com.v.raltavan.ad.api.MYBaseAd

interface AdProvider {
    fun getAd(): MYBaseAd
}
