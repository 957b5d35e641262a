/*
 * Room database download_game.db holds downloaded-game rows and local_game rows and is opened
 * once, through a lazily built singleton. The builder registers a chain of migrations, so a
 * database at version 6 or later is upgraded step by step to 14 with its rows kept; anything Room
 * cannot reach that way is dropped and recreated empty. The package-private helpers
 * checkAndSaveGame, deleteGame and deleteAllGames make asynchronous DAO calls through RxJava and
 * send results to small static logging callbacks. Deleting one game also removes its
 * DatabaseHelper entry, by download URL, once the row is gone.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.DatabaseHelper;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameInfoDao;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.localgame.bean.LocalGame;
import com.bd.ad.v.game.center.localgame.database.LocalGameDao;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.schedulers.Schedulers;

/**
 * Raising version needs a Migration from the previous number, or the destructive fallback wipes
 * users' rows; the tables Room checks on open must match these two entity classes.
 */
@Database(entities = {DownloadedGameInfo.class, LocalGame.class}, version = 14, exportSchema = false)
public abstract class DownloadGameDatabase extends RoomDatabase {

    public static ChangeQuickRedirect changeQuickRedirect;
    // volatile makes a fully built instance visible to threads that skip the lock in getInstance.
    private static volatile DownloadGameDatabase instance;

    public static DownloadGameDatabase getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17530);
        if (proxy.isSupported) {
            return (DownloadGameDatabase) proxy.result;
        }
        // Double-checked locking: the unlocked test avoids the monitor once the instance exists,
        // and the second test inside stops two threads that both saw null from building two
        // databases.
        if (instance == null) {
            synchronized (DownloadGameDatabase.class) {
                if (instance == null) {
                    // Built with the application object as context. Room chooses migrations by
                    // their start and end versions, not by their order in this list, and chains
                    // them: a version 9 database runs 9 to 10 and onward through 13 to 14. For
                    // versions with no path, such as 5, fallbackToDestructiveMigration drops and
                    // recreates the tables.
                    instance = Room.databaseBuilder(VApplication.getInstance(), DownloadGameDatabase.class,
                                    "download_game.db")
                            .addMigrations(
                                    MIGRATION_6_7,
                                    MIGRATION_7_8,
                                    MIGRATION_8_9,
                                    MIGRATION_9_10,
                                    MIGRATION_10_11,
                                    MIGRATION_11_12,
                                    MIGRATION_12_13,
                                    MIGRATION_13_14
                            )
                            //兜底
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    // DAO for downloaded-game rows; each helper below goes through it.
    public abstract DownloadGameInfoDao getDownloadGameInfoDao();

    // Existing rows get bitModeOriginalValue 0. GameCompatChecker treats a non-plugin game as
    // compatible only when this value is 2, so such rows stay incompatible until they are
    // rewritten.
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17506).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game ADD COLUMN "
                    + "bitModeOriginalValue INTEGER NOT NULL default 0");
        }
    };

    // Creates the table behind LocalGame. Room validates it against that entity when the database
    // opens, so the column names, types, NOT NULL flags and the uid primary key here must stay in
    // step with the entity.
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17507).isSupported) {
                return;
            }
            database.execSQL("CREATE TABLE `local_game` (`gameId` INTEGER NOT NULL,`type` INTEGER NOT NULL, "
                    + "`packageName` TEXT NOT NULL,"
                    + "`gameName` TEXT NOT NULL,`installTime` INTEGER NOT NULL,"
                    + "`versionCode` INTEGER NOT NULL,`versionName` TEXT NOT NULL,"
                    + "`totalPlayTime` INTEGER NOT NULL,`lastOpenTime` INTEGER NOT NULL,"
                    + "`topPriority` INTEGER NOT NULL, 'uid' INTEGER PRIMARY KEY NOT NULL)");
        }
    };

    // A NOT NULL column added by ALTER TABLE needs a default, which fills every existing row; here
    // that default is 0.
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17508).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game ADD COLUMN "
                    + "topPriority INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE download_game ADD COLUMN "
                    + "lastLaunchTime INTEGER NOT NULL default 0");
        }
    };

    // Adds bitMode and game64InstallStatus, both 0 for existing rows.
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17509).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game ADD COLUMN "
                    + "bitMode INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE download_game ADD COLUMN "
                    + "game64InstallStatus INTEGER NOT NULL default 0");
        }
    };



    // pluginType here and scAppId in the 9 to 10 step are nullable columns declared varchar(20);
    // SQLite gives them TEXT affinity and does not enforce the length.
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17510).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game add pluginType varchar(20)");
        }
    };

    // Adds a nullable column; existing rows hold null in it.
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17511).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game ADD COLUMN skipAdConfigBean TEXT");
        }
    };

    // Same pattern as the 7 to 8 step: nullable, with null in old rows.
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17512).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game ADD COLUMN extraGameInfo TEXT");
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 17513).isSupported) {
                return;
            }
            database.execSQL("ALTER TABLE download_game add scAppId varchar(20)");
        }
    };

    // Saves a download's game info as either an update or an insert. The lookup by game id runs on
    // the io scheduler. A returned row leads to updateGame, while any query error, whatever its
    // cause, is logged and leads to insertGame. The method reaches the DAO through getInstance()
    // rather than this, and it returns before the write completes.
    void checkAndSaveGame(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17524).isSupported) {
            return;
        }
        // 检查游戏是否已存在
        getInstance().getDownloadGameInfoDao().getGameInfoById(model.getGameInfo().getGameId())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        game -> onGameExists(model, game),
                        error -> onGameQueryFailed(model, error)
                );
    }

    // Overwrites the stored row with the model's current game info; the row that was found is used
    // only for its name in the log.
    private void onGameExists(GameDownloadModel model, DownloadedGameInfo game) {
        if (PatchProxy.proxy(new Object[]{model, game}, this, changeQuickRedirect, false, 17535).isSupported) {
            return;
        }
        VLog.d(TAG, "saveGame: 已有游戏:" + game.getName());
        updateGame(model.getGameInfo());
    }

    // An error from the lookup is handled as the game being absent, so a new row is inserted.
    private void onGameQueryFailed(GameDownloadModel model, Throwable error) {
        if (PatchProxy.proxy(new Object[]{model, error}, this, changeQuickRedirect, false, 17534).isSupported) {
            return;
        }
        VLog.e(TAG, "getGameInfoById: ", error);
        insertGame(model.getGameInfo());
    }

    // The insert runs on the io scheduler; its outcome is only logged, and nothing is reported
    // back to the caller.
    private void insertGame(DownloadedGameInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 17515).isSupported) {
            return;
        }
        getInstance().getDownloadGameInfoDao().insert(gameInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> logInsertSuccess(gameInfo),
                        DownloadGameDatabase::logInsertError
                );
    }

    // The start time is appended straight after the name, with no separator.
    private static void logInsertSuccess(DownloadedGameInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, null, changeQuickRedirect, true, 17527).isSupported) {
            return;
        }
        VLog.d(TAG, "saveGame: 插入新游戏成功:" + gameInfo.getName()
                + gameInfo.getDownloadStartTime());
    }

    private static void logInsertError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 17521).isSupported) {
            return;
        }
        VLog.e(TAG, "saveGame error: ", error);
    }

    // The update runs on the io scheduler; success and failure are only logged, with the game's
    // name.
    private void updateGame(DownloadedGameInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 17525).isSupported) {
            return;
        }
        getInstance().getDownloadGameInfoDao().update(gameInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> logUpdateSuccess(gameInfo),
                        error -> logUpdateError(gameInfo, error)
                );
    }

    private static void logUpdateSuccess(DownloadedGameInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, null, changeQuickRedirect, true, 17514).isSupported) {
            return;
        }
        VLog.d(TAG, "saveGame: 更新游戏:" + gameInfo.getName());
    }

    private static void logUpdateError(DownloadedGameInfo gameInfo, Throwable error) {
        if (PatchProxy.proxy(new Object[]{gameInfo, error}, null, changeQuickRedirect, true, 17529).isSupported) {
            return;
        }
        VLog.e(TAG, "saveGame: 失败:" + gameInfo.getName(), error);
    }

    // Deletes the model's game row on the io scheduler. Only after that succeeds does
    // onDeleteSuccess clear the DatabaseHelper entry; on failure both stay.
    void deleteGame(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17522).isSupported) {
            return;
        }
        getInstance().getDownloadGameInfoDao().deleteGameInfo(model.getGameInfo())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> onDeleteSuccess(model),
                        error -> logDeleteError(model, error)
                );
    }

    private static void onDeleteSuccess(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 17526).isSupported) {
            return;
        }
        VLog.d(TAG, "deleteGameInfo: 删除成功！");
        // That entry is keyed by download URL, not by game id.
        DatabaseHelper.getInstance().delete(model.getDownloadUrl());
    }

    private static void logDeleteError(GameDownloadModel model, Throwable error) {
        if (PatchProxy.proxy(new Object[]{model, error}, null, changeQuickRedirect, true, 17533).isSupported) {
            return;
        }
        VLog.e(TAG, "deleteGameInfo: 删除失败 " + model, error);
    }

    // Clears every downloaded-game row. Unlike the other helpers, it sets no subscribeOn, so the
    // work starts on the calling thread.
    void deleteAllGames() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17531).isSupported) {
            return;
        }
        getInstance().getDownloadGameInfoDao().deleteAll()
                .subscribe(
                        DownloadGameDatabase::logDeleteAllSuccess,
                        DownloadGameDatabase::logDeleteAllError
                );
    }

    private static void logDeleteAllSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17532).isSupported) {
            return;
        }
        VLog.d(TAG, "deleteGameInfo: 删除所有游戏成功！");
    }

    private static void logDeleteAllError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 17517).isSupported) {
            return;
        }
        VLog.e(TAG, "deleteGameInfo: 删除所有游戏失败 ", error);
    }

    public abstract LocalGameDao getLocalGameDao();

    // A compile-time constant, so the uses above it work even though it is declared last.
    private static final String TAG = "DownloadGameDatabase";
}
