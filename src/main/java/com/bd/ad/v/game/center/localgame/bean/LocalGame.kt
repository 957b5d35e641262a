package com.bd.ad.v.game.center.localgame.bean

import android.content.pm.PackageInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bd.ad.v.game.center.VApplication

/**
 * A game installed on the device outside this app, stored in the local_game table.
 * Two entries are equal when they name the same package.
 *
 * type: 0 normal game; 1 and 3 are hidden games, kept apart from the normal list.
 */
@Entity(tableName = "local_game")
class LocalGame {
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0
    var gameId: Long = 0
    var type: Int = 0
    var packageName: String = ""
    var gameName: String = ""
    var installTime: Long = 0
    var versionCode: Long = 0
    var versionName: String = ""
    var totalPlayTime: Long = 0
    var lastOpenTime: Long = 0
    var topPriority: Int = 0

    fun isHideGame(): Boolean = type == 1 || type == 3

    fun isNormalGame(): Boolean = !isHideGame()

    /** Keeps the stored row's id and play history in this freshly read entry. */
    fun updateFormDb(stored: LocalGame) {
        uid = stored.uid
        if (gameId == 0L) {
            gameId = stored.gameId
        }
        type = stored.type
        totalPlayTime = stored.totalPlayTime
        lastOpenTime = stored.lastOpenTime
        topPriority = stored.topPriority
    }

    override fun equals(other: Any?): Boolean = other is LocalGame && other.packageName == packageName

    override fun hashCode(): Int = packageName.hashCode()

    override fun toString(): String =
        "LocalGame(packageName=$packageName, gameName=$gameName, gameId=$gameId, type=$type)"

    companion object {
        /** An entry for the installed package, with its label, install time and version. */
        fun fromPackageInfo(info: PackageInfo): LocalGame {
            val pm = VApplication.getInstance().packageManager
            return LocalGame().apply {
                packageName = info.packageName
                gameName = info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName
                installTime = info.firstInstallTime
                @Suppress("DEPRECATION")
                versionCode = info.versionCode.toLong()
                versionName = info.versionName ?: ""
            }
        }
    }
}
