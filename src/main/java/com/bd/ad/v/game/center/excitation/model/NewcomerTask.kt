/*
 * Pairs a task type code with its list of NewcomerAward entries, both nullable.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

data class NewcomerTask(
        @SerializedName("type")
        val type: Int? = null,

        @SerializedName("list")
        val list: List<NewcomerAward>? = null
) {

}
