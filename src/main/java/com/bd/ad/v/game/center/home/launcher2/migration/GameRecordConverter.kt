/*
 * Moves old launch times onto downloaded games in five steps. It reads the old records from a
 * preferences file as a JSON list and clears that file. For each record it finds a game by id, or
 * else by package name, and keeps the later of the two launch times. Games that changed are put
 * first in result.firstNeedUpdateToDbList, ahead of the games already queued there, and result is
 * flagged for its first database write. Since the file is emptied on the first call, a later call
 * finds no records and changes nothing.
 */
package com.bd.ad.v.game.center.home.launcher2.migration

import android.content.Context
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.home.launcher2.chain.HomeLauncherResult
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Moves the launch records of the old launcher (when each game was last opened) onto the
 * downloaded games, like TopGameDataMigrator does for pinned games. Matched games are queued in
 * result to be written to the database; the old records are cleared either way.
 */
class GameRecordConverter {

    private data class GameRecord(
        @SerializedName("game_id") val gameId: Long = 0L,
        @SerializedName("pkg_name") val pkgName: String? = null,
        @SerializedName("last_launch_time") val lastLaunchTime: Long = 0L
    )

    fun convert(localGames: List<DownloadedGameInfo>?, result: HomeLauncherResult) {
        val prefs = KevaSpAopHook.getSharedPreferences(VApplication.getContext(), PREFS, Context.MODE_PRIVATE)
        /**
         * Any read or parse failure, such as malformed JSON, gives an empty list, so nothing is
         * matched but the clear below still runs.
         */
        val records: List<GameRecord> = try {
            val json = prefs.getString(KEY_RECORDS, "")
            if (json.isNullOrEmpty()) emptyList()
            else Gson().fromJson(json, object : TypeToken<List<GameRecord>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        /**
         * The clear comes before the early returns, so the records are dropped even when there are
         * no local games or no match.
         */
        prefs.edit().clear().apply()
        if (localGames.isNullOrEmpty() || records.isEmpty()) return
        val matched = ArrayList<DownloadedGameInfo>()
        for (record in records) {
            // An id match is tried over the whole list before any package match; a record with a
            // null pkgName can still match a game whose packageName is also null.
            val game = localGames.firstOrNull { it.gameId == record.gameId }
                ?: localGames.firstOrNull { it.packageName == record.pkgName }
                ?: continue
            // Only a later time is taken: a record at 2000 against a game at 1500 sets 2000, but a
            // record at 1000 leaves 1500 and does not queue the game; two records for one game
            // queue it once and the later time wins.
            if (record.lastLaunchTime > game.lastLaunchTime) {
                game.lastLaunchTime = record.lastLaunchTime
                if (!matched.contains(game)) matched.add(game)
            }
        }
        if (matched.isEmpty()) return
        VLog.i("【启动器】_V2", "GameRecordConverter-> ${matched.size} records moved")
        /**
         * Games that were already queued are appended after the matched ones unless contains finds
         * them there, so the merged list keeps the matched games first.
         */
        result.firstNeedUpdateToDbList?.forEach { if (!matched.contains(it)) matched.add(it) }
        result.firstNeedUpdateToDbList = matched
        result.isNeedFirstUpdateToDb = true
    }

    /**
     * Forwards to convert unchanged, with the same arguments and the same clearing of the stored
     * records.
     */
    fun convertGameRecords(localGames: List<DownloadedGameInfo>?, result: HomeLauncherResult) =
        convert(localGames, result)

    private companion object {
        const val PREFS = "game_record_config"
        const val KEY_RECORDS = "game_record_list"
    }
}
