/*
 * Data holder for the destination URL, read from the JSON field destination_url.
 */
package com.bd.ad.v.game.center.logic.router

import com.google.gson.annotations.SerializedName

data class DynamicRouter(
    @SerializedName("destination_url")
    val destinationUrl: String? = null
)
