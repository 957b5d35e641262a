/*
 * Carries a customer-service entrance URL and domain mapped from entrance_url and entrance_domain,
 * both defaulting to empty strings.
 */
package com.bd.ad.v.game.center.customer

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerServiceInfo(@SerializedName("entrance_url") var entranceUrl: String = "",
                               @SerializedName("entrance_domain") val entranceDomain: String = ""):
    IGsonBean, Serializable
