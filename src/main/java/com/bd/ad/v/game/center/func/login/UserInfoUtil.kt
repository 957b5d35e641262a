/*
 * Keeps the signed-in user as JSON in preferences, with an in-memory copy guarded by userLock.
 * getCurUser loads that copy lazily. setCurUser validates the user, saves it, caches it and
 * notifies the uid listeners, and logout empties both the stored JSON and the copy. It also stores
 * a register timestamp in seconds and turns it into a day count.
 */
package com.bd.ad.v.game.center.func.login

import android.text.TextUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.PrefsHelper
import com.bd.ad.v.game.center.base.utils.DayCountUtils
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.func.login.multiaccounts.HistoryStoreHolder

/**
 * 用户信息获取及存储管理类
 */
object UserInfoUtil {
    /**
     * Null means the user is not yet loaded or has logged out; getCurUser fills it from
     * preferences.
     */
    private var mCurUser: User? = null
    private val userLock = Any()
    // 是否首次登录
    private var firstLogin: Boolean = !PrefsHelper.contains(KEY_CUR_USER)

    fun getCurUser(): User? {
        synchronized(userLock) {
            if (mCurUser == null) {
                try {
                    val jsonString =
                        PrefsHelper.getString(KEY_CUR_USER, "")
                    // An empty stored string means there is no user; the cache stays null, so the
                    // next call reads preferences again.
                    if (TextUtils.isEmpty(jsonString)) {
                        return null
                    }
                    mCurUser = User.parseUser(jsonString)
                } catch (e: Exception) {
                    VLog.d("AppContext", "JSONException:" + VLog.getStackTraceString(e))
                    return null
                }
            }
            return mCurUser
        }
    }

    fun logout() {
        synchronized(userLock) {
            PrefsHelper.putString(KEY_CUR_USER, "")
            mCurUser = null
        }
    }

    fun setCurUser(user: User?) {
        synchronized(userLock) {
            if (user == null || TextUtils.isEmpty(user.openId) || TextUtils.isEmpty(user.token)) {
                return
            }
            val json = user.toJson()
            PrefsHelper.putString(KEY_CUR_USER, json)
            // Listeners run while both userLock and the listener lock are held. The check reads
            // only the field, so a first setCurUser made before any getCurUser notifies even when
            // the stored user has the same id.
            if ((mCurUser != null && mCurUser!!.userId != user.userId) || mCurUser == null) {
                // 用户id变化或从未登录到登录时通知
                synchronized(uidChangedListeners) {
                    for (item in uidChangedListeners) {
                        item.invoke(user.userId, firstLogin)
                    }
                }
            }
            mCurUser = user
            // After the first successful save, later id changes report firstLogin as false.
            firstLogin = false
            // 多账号逻辑
            if (user.isAccountLogin()) {
                HistoryStoreHolder.historyStore.addUser(user)
            }
        }
    }

    /**
     * 清除用户的V_TOKEN
     */
    fun clearVToken() {
        // V_TOKEN is cleared on the cached object itself. If the user lacks an openId or token,
        // setCurUser returns early and the change is not saved.
        val curUser = getCurUser()
        if (curUser != null) {
            curUser.V_TOKEN = ""
            // 设置当前user
            setCurUser(curUser)
        }
    }

    fun getAlreadyLoginDays(): Int {
        val second = System.currentTimeMillis() / 1000
        // The stored value is read as seconds. With nothing stored it defaults to now, so the
        // start and end times are equal.
        return getInternalDaysBySecond(PrefsHelper.getLong(KEY_REGISTER_DAYS, second), second)
    }

    fun setRegisterDays(loginInternalDays: Long) {
        PrefsHelper.putLong(
                KEY_REGISTER_DAYS,
                loginInternalDays
        )
    }

    /**
     * 获取内部使用的相差时间的天数
     */
    fun getInternalDaysBySecond(startTimeSecond: Long, endTimeSecond: Long): Int =
            (DayCountUtils.daysBetween(startTimeSecond * 1000, endTimeSecond * 1000))

    /**
     * 当前登录的用户id改变后的监听
     */
    private val uidChangedListeners = ArrayList<(Long, Boolean) -> Unit>()

    /**
     * 注册用户id改变后的监听
     * @param listener <用户id，是否首次登录>
     */
    fun registerUidChangedListener(listener: ((Long, Boolean) -> Unit)?) {
        if (listener == null) {
            return
        }
        synchronized(uidChangedListeners) {
            // Duplicates, judged by equals, are skipped, so one lambda instance is notified once
            // per change.
            if (!uidChangedListeners.contains(listener)) {
                uidChangedListeners.add(listener)
            }
        }
    }

    /**
     * 注销用户改变后的监听
     */
    fun unregisterUidChangedListener(listener: ((Long, Boolean) -> Unit)?) {
        if (listener == null) {
            return
        }
        synchronized(uidChangedListeners) {
            uidChangedListeners.remove(listener)
        }
    }

    const val KEY_CUR_USER = "u_app_cur_user"

    // 新用户登录日期
    const val KEY_REGISTER_DAYS = "register_days"

}
