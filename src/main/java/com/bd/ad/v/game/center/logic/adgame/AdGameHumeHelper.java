package com.bd.ad.v.game.center.logic.adgame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * The split package: a build of the app made for one game. Its channel and game id are read from
 * the application's meta-data.
 */
public class AdGameHumeHelper {
    private static volatile AdGameHumeHelper instance;

    private final String splitChannel;
    private final String gameId;

    private AdGameHumeHelper(Bundle meta) {
        splitChannel = meta == null ? "" : meta.getString("SPLIT_CHANNEL", "");
        Object id = meta == null ? null : meta.get("SPLIT_GAME_ID");
        gameId = id == null ? "" : String.valueOf(id);
    }

    public static AdGameHumeHelper getInstance() {
        if (instance == null) {
            synchronized (AdGameHumeHelper.class) {
                if (instance == null) {
                    instance = new AdGameHumeHelper(readMeta(GlobalApplicationHolder.getContext()));
                }
            }
        }
        return instance;
    }

    private static Bundle readMeta(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getSplitChannel() {
        return splitChannel;
    }

    public String getGameId() {
        return gameId;
    }

    /** Whether the id is the one this split package was built for. */
    public boolean isHumeGameId(String id) {
        return !TextUtils.isEmpty(id) && id.equals(gameId);
    }
}
