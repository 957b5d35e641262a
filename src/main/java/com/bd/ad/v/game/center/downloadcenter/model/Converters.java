/*
 * Room converters for a GameLogInfo column, plus a helper that always parses. Writing turns a null
 * bean into empty text. Reading either parses with GameLogInfo.fromJson or, when optEnable is on,
 * defers by putting the raw string in gameLogInfoStr on a new instance.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import androidx.room.TypeConverter;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.download.init.DownloadDbOptimizeConstant;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class Converters {
    public static ChangeQuickRedirect changeQuickRedirect;

    @TypeConverter
    public static String convertGameLogInfo(GameLogInfo gameLogInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameLogInfo}, null, changeQuickRedirect, true, 18073);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null bean is stored as an empty string, not SQL NULL.
        return gameLogInfo == null ? "" : gameLogInfo.toJsonString();
    }

    @TypeConverter
    public static GameLogInfo convertString2GameLogInfo(String gameLogInfoStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameLogInfoStr}, null, changeQuickRedirect, true, 18074);
        if (result.isSupported) {
            return (GameLogInfo) result.result;
        }
        // When the flag is on, the returned instance holds only gameLogInfoStr; its parsed fields
        // are not filled from the text.
        if (DownloadDbOptimizeConstant.optEnable) {
            GameLogInfo newInstance = GameLogInfo.newInstance();
            newInstance.gameLogInfoStr = gameLogInfoStr;
            return newInstance;
        }
        return GameLogInfo.fromJson(gameLogInfoStr);
    }

    /**
     * Not a Room converter; it parses through fromJson regardless of optEnable, so it gives a
     * populated bean even where the deferred read did not.
     */
    public static GameLogInfo toRealBean(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 18075);
        if (result.isSupported) {
            return (GameLogInfo) result.result;
        }
        return GameLogInfo.fromJson(json);
    }
}
