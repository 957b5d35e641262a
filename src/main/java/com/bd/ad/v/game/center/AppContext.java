package com.bd.ad.v.game.center;

import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.mine.bean.SettingModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's shared state in one place: the signed-in user, the server settings and the "v_app_sp"
 * preferences of AppSettingsStore.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    private AppSettingsStore store() {
        return AppSettingsStore.getDefault();
    }

    public User getCurrentUser() {
        return UserInfoUtil.INSTANCE.getCurUser();
    }

    public User getCurUser() {
        return getCurrentUser();
    }

    public User getUser() {
        return getCurrentUser();
    }

    public void setUser(User user) {
        UserInfoUtil.INSTANCE.setCurUser(user);
    }

    public SettingModel getSettings() {
        return store().getSettings();
    }

    public SettingModel getSettingModel() {
        return getSettings();
    }

    public SettingModel getSetting() {
        return getSettings();
    }

    /** The settings already in memory, or null. */
    public SettingModel getCachedSettings() {
        return store().getCachedSettings();
    }

    public long getLong(String key, long defValue) {
        return store().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        store().putLong(key, value);
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public void putString(String key, String value) {
        store().putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }

    public String getPreference(String key, String defValue) {
        return getString(key, defValue);
    }

    public void putPreference(String key, String value) {
        putString(key, value);
    }

    /** True through the whole first run of the app. */
    public boolean isFirstLaunch() {
        return store().isFirstOpen();
    }

    public boolean isFirstOpen() {
        return isFirstLaunch();
    }

    public void markLaunched() {
        store().markFirstOpenDone();
    }

    public void saveHomePageCache(String json) {
        putString("home_page_cache", json);
    }

    public void saveHomePageTimestamp(long timestamp) {
        putLong("home_page_timestamp", timestamp);
    }

    /** The first run shows no home toast. */
    public boolean isHomeToastSuppressed() {
        return isFirstLaunch();
    }

    /** This launch: whether it is the first run and when the process started. */
    public String getLaunchInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("is_first", isFirstLaunch() ? 1 : 0);
            info.put("start_time", VApplication.startTime);
        } catch (JSONException ignored) {
            // Plain values never fail.
        }
        return info.toString();
    }

    public String getLaunchParam() {
        return getLaunchInfo();
    }

    /** The page the current events belong to. */
    public String getLogContext() {
        return EventContext.getCurContext();
    }
}
