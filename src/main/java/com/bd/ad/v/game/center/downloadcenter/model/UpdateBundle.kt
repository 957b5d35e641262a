/*
 * Carries a batch of field updates for one game, keyed by field name in an Android Bundle, and
 * applies them to a download model by reflection. Instances come from a small synchronized pool
 * through obtain and return to it through recycle, which clears them first. The pool is a linked
 * list threaded through the private next field and capped at five entries. Callers fill the bundle
 * with put, then parseInfoToModel routes each key to the game info, its extra info ("extra_"
 * prefix) or its log info ("log_" prefix), skipping a fixed blacklist.
 */
package com.bd.ad.v.game.center.downloadcenter.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import java.io.Serializable
import java.lang.reflect.Field

/**
 * gameType and gameId stay -1 until obtain(gameId) or the parcel constructor sets them; next
 * serves both as the pool link and as the link of a parcelled chain.
 */
data class UpdateBundle(
    var gameType: Int = -1,
    var gameId: Long = -1,
    val bundle: Bundle = Bundle(),
    private var next: UpdateBundle? = null
) : Parcelable {
    companion object {
        private const val TAG = "VGame_update"
        private const val GAME_TYPE__NORMAL = 1
        private const val GAME_TYPE__MINI = 2

        /**
         * Matched against the full bundle key before any prefix handling, so
         * "extra_businessStatus" is rejected rather than applied to the extra info.
         */
        private val UPDATE_BLACK_LIST = arrayListOf(
            "gameId",
            "bootMode",
            "bitMode",
            "packageName",
            "extra_businessStatus",
            "extra_metaType"
        )

        @JvmStatic
        fun obtain(gameId: Long): UpdateBundle =
            obtain().apply { gameType = GAME_TYPE__NORMAL; this.gameId = gameId }

        /**
         * Pops the pool head and nulls its next, so a reused instance never carries the rest of
         * the pool; an empty pool yields a fresh instance.
         */
        private fun obtain(): UpdateBundle = synchronized(poolSync) {
            pool?.run {
                pool = next
                next = null
                poolSize--
                return this
            }
            return UpdateBundle()
        }

        private const val MAX_POOL_SIZE = 5
        private val poolSync = Any()
        private var pool: UpdateBundle? = null
        private var poolSize = 0

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateBundle> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateBundle> {
        override fun createFromParcel(parcel: Parcel): UpdateBundle {
            // Reads in the exact order writeToParcel writes: type, id, bundle, a 0/1 flag, then
            // the next element recursively.
            return UpdateBundle(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readBundle()!!,
                if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UpdateBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Types are tested in order, so a String goes to putString even though it is also
     * Serializable; values of any unlisted type are dropped silently.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            // A null still records the key, so parseInfoToModel will try to set that field to
            // null.
            null -> bundle.putString(key, null)
        }
    }

    /**
     * The instance is cleared even when the pool is full and it is not kept; callers must not use
     * it after this call.
     */
    fun recycle() {
        gameId = -1
        gameType = -1
        bundle.clear()
        synchronized(poolSync) {
            if (poolSize < MAX_POOL_SIZE) {
                this.next = pool
                pool = this
                poolSize++
            }
        }
    }

    /**
     * Returns true if at least one field differed and was overwritten; values are compared with
     * equals on the boxed field value.
     */
    fun parseInfoToModel(model: GameDownloadModel?): Boolean {
        model ?: return false
        val gameInfo = model.gameInfo ?: return false
        val infoClass = gameInfo::class.java
        // Fill in a default extra info so "extra_" keys can be applied
        if (gameInfo.extraGameInfo == null) {
            // This attaches a new extra info even when no "extra_" key is present, so the model
            // can change while the result is false.
            gameInfo.extraGameInfo = ExtraGameInfo()
        }
        val extraGameInfo = gameInfo.extraGameInfo!!
        val extraClass = extraGameInfo::class.java
        val logInfo = gameInfo.gameLogInfo
        val logInfoClass = logInfo?.run { this::class.java }

        var isChanged = false
        // getDeclaredField sees only fields declared on the runtime class itself; an unknown key
        // or a value of the wrong type throws and ends the loop, but fields already set stay set
        // and isChanged still counts them.
        try {
            bundle.keySet().forEach {
                // 判断危险字段：这些字段不能修改
                if (UPDATE_BLACK_LIST.contains(it)) {
                    if (AppConstant.IS_DEV) {
                        ToastUtils2.show("更新了危险字段：$it")
                    }
                    VLog.e(TAG, "【数据更新】$gameId: $it 是危险字段，不可更新！！")
                    return@forEach
                }

                val property: Any? = bundle.get(it)
                when {
                    it.startsWith("extra_") -> {
                        // For example "extra_size" becomes "size" once the six prefix characters
                        // are stripped.
                        val realKey = it.substring(6)
                        val field: Field = extraClass.getDeclaredField(realKey)
                        field.isAccessible = true
                        val fieldValue = field.get(gameInfo.extraGameInfo)
                        if (fieldValue != property) {
                            field.set(gameInfo.extraGameInfo, property)
                            isChanged = true
                            VLog.d(TAG, "【数据更新】$gameId: $it: $fieldValue -> $property")
                        }
                    }

                    it.startsWith("log_") -> {
                        // A missing log info skips only this key; the loop continues with the
                        // rest.
                        if (logInfoClass == null) {
                            VLog.e(TAG, "【数据更新】$gameId: $it: 失败，gameLogInfo=null")
                            return@forEach
                        }
                        val realKey = it.substring(4)
                        val field: Field = logInfoClass.getDeclaredField(realKey)
                        field.isAccessible = true
                        val fieldValue = field.get(gameInfo.gameLogInfo)
                        if (fieldValue != property) {
                            field.set(gameInfo.gameLogInfo, property)
                            isChanged = true
                            VLog.d(TAG, "【数据更新】$gameId: $it: $fieldValue -> $property")
                        }
                    }
                    else -> {
                        // Keys without a known prefix name fields of the game info directly.
                        val field: Field = infoClass.getDeclaredField(it)
                        field.isAccessible = true
                        val fieldValue = field[gameInfo]
                        if (fieldValue != property) {
                            field[gameInfo] = property
                            isChanged = true
                            VLog.d(TAG, "【数据更新】$gameId: $it: $fieldValue -> $property")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            VLog.e(TAG, "parseInfoToModel: ", e)
        }
        return isChanged
    }

    fun isMiniGame() = gameType == GAME_TYPE__MINI

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameType)
        parcel.writeLong(gameId)
        parcel.writeBundle(bundle)
        // The flag tells createFromParcel whether a nested element follows, so the whole chain is
        // written in order.
        if (next != null) {
            parcel.writeInt(1)
            next?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
