/*
 * Reports whether a request succeeded, with an optional error code and message that default to
 * null.
 */
package com.bd.ad.v.game.center.event.comment

class RequestResult(
    val success: Boolean,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
