package com.bd.ad.v.game.center.logic.adgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.util.KeyValueStore;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;

import java.util.HashSet;
import java.util.Set;

/**
 * The ad game's saved state in the "adgame_config" preferences: its ids, name, type and package,
 * its install record, and how often the user was reminded to open it.
 */
public class AdGameInfo2 {
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_SELL_ID = "sell_id";
    private static final String KEY_BACK_AD_GAME = "back_ad_game";
    private static final String KEY_LAST_INSTALL_ID = "last_install_id";
    private static final String KEY_CONSUMED_SELL_IDS = "consumed_sell_ids";
    private static final String KEY_NAME = "ad_game_name";
    private static final String KEY_TYPE = "ad_game_type";
    private static final String KEY_PACKAGE = "ad_game_package";
    private static final String PREFIX_INSTALL = "install_time_";
    private static final String PREFIX_REMIND_TOTAL = "remind_total_";
    private static final String PREFIX_REMINDED = "reminded_";
    private static final String PREFIX_OPENED = "opened_";
    /** How often an installed but unopened ad game is brought back to the user. */
    private static final int REMIND_TIMES = 3;

    /** The game id saved by the previous launch, read before this one changes it. */
    private static String launchRecord;

    private static SharedPreferences prefs() {
        return KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), "adgame_config", Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    public static synchronized String getLaunchRecord() {
        if (launchRecord == null) {
            launchRecord = getSavedGameId();
        }
        return launchRecord;
    }

    /** The game id this launch works with. */
    public static String getCurrentRecord() {
        return getSavedGameId();
    }

    public static String getSavedGameId() {
        return getString(KEY_GAME_ID);
    }

    /** Saves the game id; a replaced non-empty id is kept as the back ad game. */
    public static void saveGameId(String gameId) {
        getLaunchRecord();
        String old = getSavedGameId();
        SharedPreferences.Editor editor = prefs().edit().putString(KEY_GAME_ID, gameId == null ? "" : gameId);
        if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(gameId) && !old.equals(gameId)) {
            try {
                editor.putLong(KEY_BACK_AD_GAME, Long.parseLong(old));
            } catch (NumberFormatException ignored) {
                // Only numeric ids are reported back.
            }
        }
        editor.apply();
    }

    /** Drops the saved game id when the built-in ad game version changed. */
    public static void clearCachedGameId() {
        getLaunchRecord();
        prefs().edit().remove(KEY_GAME_ID).apply();
    }

    /** The id stored by the channel side in the key-value store, or the default. */
    public static String getStoredGameId(String defaultValue) {
        String stored = KeyValueStore.get(KEY_GAME_ID);
        return TextUtils.isEmpty(stored) ? defaultValue : stored;
    }

    public static long getBackAdGame() {
        return prefs().getLong(KEY_BACK_AD_GAME, 0);
    }

    public static String getSavedSellId() {
        return getString(KEY_SELL_ID);
    }

    public static void saveSellId(String sellId) {
        prefs().edit().putString(KEY_SELL_ID, sellId == null ? "" : sellId).apply();
    }

    public static boolean isSellIdConsumed(String sellId) {
        return !TextUtils.isEmpty(sellId) && prefs().getStringSet(KEY_CONSUMED_SELL_IDS, new HashSet<>()).contains(sellId);
    }

    public static void markSellIdConsumed(String sellId) {
        Set<String> ids = new HashSet<>(prefs().getStringSet(KEY_CONSUMED_SELL_IDS, new HashSet<>()));
        ids.add(sellId);
        prefs().edit().putStringSet(KEY_CONSUMED_SELL_IDS, ids).apply();
    }

    public static void saveInstalledGameId(long gameId) {
        prefs().edit().putLong(KEY_LAST_INSTALL_ID, gameId).apply();
    }

    public static long getLastInstallId() {
        return prefs().getLong(KEY_LAST_INSTALL_ID, 0);
    }

    public static long getLastInstallAdGameId() {
        return getLastInstallId();
    }

    /** Forgets the install of this game id. */
    public static void clearGameRecord(String gameId) {
        if (String.valueOf(getLastInstallId()).equals(gameId)) {
            prefs().edit().remove(KEY_LAST_INSTALL_ID).apply();
        }
    }

    /** Forgets the name, type and package saved for the ad game. */
    public static void clearGameConfig(String gameId) {
        prefs().edit().remove(KEY_NAME).remove(KEY_TYPE).remove(KEY_PACKAGE).apply();
    }

    public static String getAdGameName() {
        return getString(KEY_NAME);
    }

    public static void saveAdGameName(String name) {
        prefs().edit().putString(KEY_NAME, name == null ? "" : name).apply();
    }

    public static String getAdGameType() {
        return getString(KEY_TYPE);
    }

    public static void saveAdGameType(String type) {
        prefs().edit().putString(KEY_TYPE, type == null ? "" : type).apply();
    }

    public static String getAdGamePackageName() {
        return getString(KEY_PACKAGE);
    }

    /** Saves the ad game's package and gives it a fresh count of reminders. */
    public static void saveAdGamePackageName(String packageName) {
        String pkg = packageName == null ? "" : packageName;
        SharedPreferences.Editor editor = prefs().edit().putString(KEY_PACKAGE, pkg);
        if (!pkg.isEmpty() && !pkg.equals(getAdGamePackageName())) {
            editor.putInt(PREFIX_REMIND_TOTAL + pkg, REMIND_TIMES).putInt(PREFIX_REMINDED + pkg, 0);
        }
        editor.apply();
    }

    public static void saveInstallRecord(String packageName) {
        prefs().edit().putLong(PREFIX_INSTALL + packageName, System.currentTimeMillis()).apply();
    }

    public static InstallRecord getInstallRecord(String packageName) {
        return new InstallRecord(packageName, prefs().getLong(PREFIX_INSTALL + packageName, 0));
    }

    public static RemindConfig getRemindConfig(String packageName) {
        return new RemindConfig(prefs().getInt(PREFIX_REMIND_TOTAL + packageName, 0));
    }

    public static int getRemindedTimes(String packageName) {
        return prefs().getInt(PREFIX_REMINDED + packageName, 0);
    }

    public static void addRemindedTime(String packageName) {
        prefs().edit().putInt(PREFIX_REMINDED + packageName, getRemindedTimes(packageName) + 1).apply();
    }

    /** No more reminders for this package. */
    public static void finishRemind(String packageName) {
        prefs().edit().putInt(PREFIX_REMINDED + packageName, getRemindConfig(packageName).getTotalRemindTimes()).apply();
    }

    /** The game was opened: it needs no reminder any more. */
    public static void markOpened(String packageName) {
        prefs().edit().putBoolean(PREFIX_OPENED + packageName, true).apply();
        finishRemind(packageName);
    }

    public static boolean isOpened(String packageName) {
        return prefs().getBoolean(PREFIX_OPENED + packageName, false);
    }

    /** When a package was installed through the ad game flow; 0 when it never was. */
    public static class InstallRecord {
        public final String packageName;
        public final long installTime;

        InstallRecord(String packageName, long installTime) {
            this.packageName = packageName;
            this.installTime = installTime;
        }

        public boolean isValid() {
            return installTime > 0;
        }
    }

    public static class RemindConfig {
        private final int totalRemindTimes;

        RemindConfig(int totalRemindTimes) {
            this.totalRemindTimes = totalRemindTimes;
        }

        public int getTotalRemindTimes() {
            return totalRemindTimes;
        }
    }
}
