/*
 * Keeps a login history of users in a private preferences file as one encrypted JSON array under a
 * single key, where each element is a UserStoreInfo JSON string. Every change reads the whole list
 * through loadHistory, edits it in memory and writes it back in full through saveHistory. Entries
 * are matched by the user's openId, and a re-added user moves to the end, so the list stays in
 * order of last add.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.func.login.sdk.SdkCryptoHelper
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import org.json.JSONArray

class UserHistoryStore {

    /**
     * Returns an empty list when nothing is stored or decryption gives null; a malformed decrypted
     * array or element makes JSONArray or UserStoreInfo.fromJson throw JSONException to the
     * caller.
     */
    fun loadHistory(): MutableList<UserStoreInfo> {
        val list = mutableListOf<UserStoreInfo>()
        val historyEncrypted = preferences.getString(KEY_HISTORY, null)
        if (historyEncrypted != null) {
            val historyStr = SdkCryptoHelper.decrypt(historyEncrypted, AES_KEY)
            if (historyStr != null) {
                val jsonArray = JSONArray(historyStr)
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optString(index)
                    list.add(UserStoreInfo.fromJson(jsonObject))
                }
            }
        }
        return list
    }

    // The history list is stored encrypted as a JSON array of serialized entries.
    fun saveHistory(list: List<UserStoreInfo>) {
        val userArray = JSONArray()
        for (userStoreInfo in list) {
            userArray.put(userStoreInfo.toJson())
        }
        val historyStr = userArray.toString()
        val historyEncrypted = SdkCryptoHelper.encrypt(historyStr, AES_KEY)
        preferences.edit()
            .putString(KEY_HISTORY, historyEncrypted)
            .apply()
    }

    fun addUser(user: User) {
        // The entry gets the current time, so re-adding a known user refreshes its
        // lastLoginTimeStamp.
        addUserStoreInfo(UserStoreInfo(user, System.currentTimeMillis()))
    }

    // Replaces any entry with the same openId, keeping a previously known mobile number.
    fun addUserStoreInfo(userStoreInfo: UserStoreInfo) {
        val list = loadHistory()
        var record: UserStoreInfo? = null
        list.forEach {
            if (userStoreInfo.user.openId == it.user.openId) {
                // If the incoming user has a null or empty mobile and the stored entry has one,
                // that number is copied onto the passed-in User object itself.
                if (TextUtils.isEmpty(userStoreInfo.user.mobile) && !TextUtils.isEmpty(it.user.mobile)) {
                    userStoreInfo.user.mobile = it.user.mobile
                }
                record = it
            }
        }
        if (record != null) {
            list.remove(record)
        }
        // The new entry is appended after the old one is removed, which puts this user last.
        list.add(userStoreInfo)
        saveHistory(list)
    }

    fun removeUser(user: User?) {
        if (user != null) {
            // Only openId is compared when removing, so this timestamp does not matter.
            removeUserStoreInfo(UserStoreInfo(user, System.currentTimeMillis()))
        }
    }

    fun removeUserStoreInfo(userStoreInfo: UserStoreInfo) {
        val list = loadHistory()
        var record: UserStoreInfo? = null
        list.forEach {
            if (userStoreInfo.user.openId == it.user.openId) {
                record = it
            }
        }
        if (record != null) {
            list.remove(record)
        }
        // The list is rewritten even when no entry matched.
        saveHistory(list)
    }

    /**
     * Fetched anew on each access rather than held in a field.
     */
    private val preferences: SharedPreferences
        get() = KevaSpAopHook.getSharedPreferences(
            GlobalApplicationHolder.get(),
            PREF_NAME,
            Context.MODE_PRIVATE
        )

    companion object {

        private const val PREF_NAME = "multi_account_history"
        private const val KEY_HISTORY = "history"

        private const val AES_KEY = "AES_KEY_PLACEHOLDER"
    }
}
