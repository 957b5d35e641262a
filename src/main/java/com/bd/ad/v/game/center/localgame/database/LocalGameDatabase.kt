package com.bd.ad.v.game.center.localgame.database

import com.bd.ad.v.game.center.download.widget.impl.DownloadGameDatabase
import com.bd.ad.v.game.center.localgame.bean.LocalGame

/**
 * The local_game table of the download database, with the lookups and updates the local game
 * manager needs. Callbacks run on the calling thread once the write is done.
 */
class LocalGameDatabase private constructor() {

    private val dao: LocalGameDao
        get() = DownloadGameDatabase.getInstance().localGameDao

    val all: MutableList<LocalGame>
        get() = dao.getAll().toMutableList()

    fun queryByTypes(types: List<Int>): MutableList<LocalGame> = dao.queryByTypes(types).toMutableList()

    fun findByPackage(packageName: String): LocalGame? = dao.findByPackage(packageName)

    fun insert(game: LocalGame) {
        game.uid = dao.insert(game)
    }

    fun insertAll(games: List<LocalGame>) {
        dao.insertAll(games)
    }

    /** Writes the game; the callback gets it, or null when it has no row. */
    fun update(game: LocalGame, callback: ((LocalGame?) -> Unit)? = null) {
        val stored = if (game.uid != 0L) game else findByPackage(game.packageName)?.also { game.uid = it.uid }
        if (stored == null) {
            callback?.invoke(null)
            return
        }
        dao.update(game)
        callback?.invoke(game)
    }

    /** Applies the record to the stored row; the callback gets the updated game, or null. */
    fun update(record: LocalGameRecord, callback: ((LocalGame?) -> Unit)? = null) {
        val game = findByPackage(record.packageName)
        if (game == null) {
            callback?.invoke(null)
            return
        }
        if (record.applyTo(game)) {
            dao.update(game)
        }
        callback?.invoke(game)
    }

    fun delete(games: List<LocalGame>) {
        if (games.isNotEmpty()) {
            dao.delete(games)
        }
    }

    /** Removes the package's row; the callback gets the removed game, or null. */
    fun delete(packageName: String, callback: ((LocalGame?) -> Unit)? = null) {
        val game = findByPackage(packageName)
        if (game != null) {
            dao.deleteByPackage(packageName)
        }
        callback?.invoke(game)
    }

    fun clearAll() {
        dao.clearAll()
    }

    companion object {
        private val INSTANCE = LocalGameDatabase()

        @JvmStatic
        fun getInstance(): LocalGameDatabase = INSTANCE
    }
}
