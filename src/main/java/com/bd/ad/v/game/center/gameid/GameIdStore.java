package com.bd.ad.v.game.center.gameid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of games still waiting to be handled after their download, kept in the "game_id_store"
 * preferences; an id is removed once its game is done.
 */
public class GameIdStore {

    private static final String NAME = "game_id_store";
    private static final String KEY_IDS = "ids";

    public static synchronized void remove(int gameId) {
        SharedPreferences prefs = GlobalApplicationHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_IDS, new HashSet<>()));
        if (ids.remove(String.valueOf(gameId))) {
            prefs.edit().putStringSet(KEY_IDS, ids).apply();
        }
    }
}
