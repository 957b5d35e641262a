/*
 * Pairs a User with its last login time and converts it to and from a JSON object string with keys
 * user and timestamp, the form UserHistoryStore keeps in its array.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bd.ad.v.game.center.func.login.model.User
import org.json.JSONException
import org.json.JSONObject

data class UserStoreInfo(val user: User, val lastLoginTimeStamp: Long) {
    fun toJson(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("user", user.toJson())
            jsonObject.put("timestamp", lastLoginTimeStamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    companion object {

        @Throws(JSONException::class)
        fun fromJson(content: String): UserStoreInfo {
            val jsonObject = JSONObject(content)
            val user = User.parseUser(jsonObject.optString("user"))
            // A missing timestamp reads as 0.
            val timestamp = jsonObject.optLong("timestamp")
            return UserStoreInfo(user, timestamp)
        }
    }
}
