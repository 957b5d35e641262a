/*
 * Room type converter that maps ExtraGameInfo to and from a JSON text column, with the global
 * optEnable flag choosing the strategy. When the flag is on, reading from the database does not
 * parse: it keeps the raw string in the object, and parseExtraGameInfoCached does a full parse
 * with the optimized Gson. Writing then uses the plain Gson. When the flag is off, this instance's
 * own Gson parses and writes directly in both directions.
 */
package com.bd.ad.v.game.center.downloadcenter.json;

import androidx.room.TypeConverter;
import com.bd.ad.v.game.center.download.init.DownloadDbOptimizeConstant;
import com.bd.ad.v.game.center.download.init.GsonUtil;
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ExtraGameInfoConverter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The anonymous TypeToken subclass captures the target type once, and every fromJson call here
     * reuses it.
     */
    private static final Type extraGameInfoType = new TypeToken<ExtraGameInfo>() {
    }.getType();
    Gson gson;

    public ExtraGameInfoConverter() {
        this.gson = new Gson();
    }

    @TypeConverter
    public ExtraGameInfo parseExtraGameInfo(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 18051);
        if (result.isSupported) {
            return (ExtraGameInfo) result.result;
        }
        // Deferred path: the row's JSON is stored unparsed through setExtraGameInfoStr, so a
        // database read does no parsing work.
        if (DownloadDbOptimizeConstant.optEnable) {
            ExtraGameInfo extraGameInfo = new ExtraGameInfo();
            extraGameInfo.setExtraGameInfoStr(json);
            return extraGameInfo;
        }
        return (ExtraGameInfo) this.gson.fromJson(json, extraGameInfoType);
    }

    /**
     * This method has no TypeConverter annotation, so Room never calls it; it parses eagerly
     * whichever way the flag is set.
     */
    public ExtraGameInfo parseExtraGameInfoCached(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 18049);
        if (result.isSupported) {
            return (ExtraGameInfo) result.result;
        }
        if (DownloadDbOptimizeConstant.optEnable) {
            return (ExtraGameInfo) GsonUtil.getOptGson().fromJson(json, extraGameInfoType);
        }
        return (ExtraGameInfo) this.gson.fromJson(json, extraGameInfoType);
    }

    @TypeConverter
    public String toJsonString(ExtraGameInfo extraGameInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extraGameInfo}, this, patchRedirect, false, 18050);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Writing always produces full JSON; the flag only chooses which Gson instance does it.
        if (DownloadDbOptimizeConstant.optEnable) {
            return GsonUtil.getPlainGson().toJson(extraGameInfo);
        }
        return this.gson.toJson(extraGameInfo);
    }
}
