/*
 * Runs a one-time migration of older launcher data, guarded by the "launch_old_data_trans" boolean
 * in AppSettingsStore. On the first run it passes inAppGameList to TopGameDataMigrator and
 * GameRecordConverter, or null when that list is null or empty, and then sets the flag. Later runs
 * only clear isNeedFirstUpdateToDb and continue.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.home.launcher2.migration.GameRecordConverter
import com.bd.ad.v.game.center.home.launcher2.migration.TopGameDataMigrator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class OldDataTransferHandler(result: HomeLauncherResult, next: LauncherChainHandler? = null) :
    LauncherChainHandler(result, next) {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23046)
                .isSupported
        ) {
            return
        }
        if (AppSettingsStore.getDefault().getBoolean("launch_old_data_trans", false)) {
            VLog.d("【启动器】_V2", "旧版本数据已经转换过")
            result.isNeedFirstUpdateToDb = false
            runNext()
            return
        }
        // This handler reads inAppGameList, so it must come after whichever handler fills that
        // list.
        val allGameList = result.inAppGameList
        // Even with no games, the flag is written and both migrators are still called with null,
        // so the empty case also counts as migrated.
        if (allGameList.isNullOrEmpty()) {
            VLog.i("【启动器】_V2", "allGameList=empty. 无需转换")
            markOldDataTransferred()
            result.isNeedFirstUpdateToDb = false
            TopGameDataMigrator().migrateTopGames(null, result)
            GameRecordConverter().convert(null, result)
            runNext()
            return
        }

        // On this path isNeedFirstUpdateToDb is not set here; it keeps its prior value or whatever
        // the migrators assign.
        TopGameDataMigrator().migrateTopGames(allGameList, result)

        GameRecordConverter().convert(allGameList, result)

        // The flag is written only after both migrators return, so an exception from either leaves
        // it unset and the migration runs again next time.
        markOldDataTransferred()

        VLog.d("【启动器】_V2", "旧版本数据转换完成")
        runNext()
    }

    private fun markOldDataTransferred() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23045)
                .isSupported) {
            return
        }
        AppSettingsStore.getDefault().putBoolean("launch_old_data_trans", true)
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
