/*
 * Keeps process-wide app settings in one SharedPreferences file: typed get and put helpers, a
 * SettingModel stored as JSON under "setting" with an in-memory cache, and a first-launch flag.
 * getInstance or getDefault creates a single instance lazily and then reuses it. getSettings and
 * setSettings share the object lock, so the cached model and the model passed to SettingsManager
 * as the previous one stay consistent, while the JSON write runs later on an IO thread. Except for
 * the constructor and getCachedSettings, every method first offers its call to PatchProxy and
 * returns that result when it reports isSupported.
 */
package com.bd.ad.v.game.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.fragment.HelpConfig;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker;
import com.bd.ad.v.game.center.logic.state.VmTypeStore;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

@Deprecated
public class AppSettingsStore {
    /**
     * Passed to every PatchProxy.proxy call below. Each call also passes its own numeric id, and
     * the boolean is true for the static methods and false for the instance ones.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a half-built instance.
     */
    private static volatile AppSettingsStore instance;

    /**
     * Null until isFirstOpen first runs in this process. It is static, so all callers share it,
     * and it is never reset.
     */
    private static Boolean firstOpenCache;

    /**
     * Every typed get and put helper below reads or writes this one file.
     */
    private SharedPreferences prefs;

    private AppSettingsStore(Context context) {
        if (null == prefs) {
            prefs = KevaSpAopHook.getSharedPreferences(context, "v_app_sp", Context.MODE_PRIVATE);
        }
    }

    /**
     * Only the context from the first call that finds instance null is used; contexts passed to
     * later calls are ignored.
     */
    public static AppSettingsStore getInstance(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 2856);
        if (patchProxyResult.isSupported) {
            return (AppSettingsStore)patchProxyResult.result;
        }
        if (instance == null) {
            synchronized (AppSettingsStore.class) {
                if (instance == null) {
                    instance = new AppSettingsStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Relies on the base context that VApplication stores in attachBaseContext; before that,
     * getBaseContextStatic returns null and that null is what reaches getInstance.
     */
    public static AppSettingsStore getDefault() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, redirect, true, 2858);
        if (patchProxyResult.isSupported) {
            return (AppSettingsStore)patchProxyResult.result;
        }
        if (instance == null) {
            getInstance(VApplication.getBaseContextStatic());
        }
        return instance;
    }

    public boolean contains(String key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, this, redirect, false, 2869);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        return prefs.contains(key);
    }

    public void putString(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, redirect, false, 2851).isSupported) {
            return;
        }
        // apply() updates memory at once and writes to disk in the background, so a getString that
        // follows already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, this, redirect, false, 2859);
        if (patchProxyResult.isSupported) {
            return (String)patchProxyResult.result;
        }
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, defValue}, this, redirect, false, 2843);
        if (patchProxyResult.isSupported) {
            return (String)patchProxyResult.result;
        }
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // The boolean is boxed as a Byte of 1 or 0 only for the proxy argument array; the prefs
        // still store a real boolean.
        if (PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte)1 : (byte)0)}, this, redirect, false, 2863).isSupported) {
            return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Byte(defValue ? (byte)1 : (byte)0)}, this, redirect, false, 2845);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        return prefs.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, redirect, false, 2868).isSupported) {
            return;
        }
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Integer(defValue)}, this, redirect, false, 2846);
        if (patchProxyResult.isSupported) {
            return (int)patchProxyResult.result;
        }
        return prefs.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        if (PatchProxy.proxy(new Object[]{key, new Long(value)}, this, redirect, false, 2865).isSupported) {
            return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Long(defValue)}, this, redirect, false, 2850);
        if (patchProxyResult.isSupported) {
            return (long)patchProxyResult.result;
        }
        return prefs.getLong(key, defValue);
    }

    /**
     * Goes through getDefault, so what it fills is the cache of the shared instance, which is this
     * same object once it exists.
     */
    public void refreshSettings() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2857).isSupported) {
            return;
        }
        UserInfoUtil.INSTANCE.getCurUser();
        AppSettingsStore.getDefault().getSettings();
    }

    /**
     * Guarded by this object's lock in getSettings and setSettings. Null means not loaded yet, or
     * that setSettings was given null.
     */
    private SettingModel settingsCache;

    /**
     * Loads from prefs only while the cache is null. A failed or null parse leaves the cache null
     * and returns a fresh SettingModel that is not cached, so every later call tries the load
     * again. For example, before any settings are stored, each call logs twice and allocates a new
     * empty model.
     */
    public synchronized SettingModel getSettings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 2866);
        if (patchProxyResult.isSupported) {
            return (SettingModel)patchProxyResult.result;
        }
        if (null == settingsCache) {
            VLog.d("AppContext", "getSettings: 内存缓存为null");
            settingsCache = loadSettingsFromPrefs();
        }

        if (null == settingsCache) {
            VLog.d("AppContext", "getSettings: sp缓存为null");
            return new SettingModel();
        }

        return settingsCache;
    }

    /**
     * Reads the field without the lock and never loads from prefs, so it can return null in cases
     * where getSettings would return a model.
     */
    public SettingModel getCachedSettings() {
        return settingsCache;
    }

    /**
     * Reads the "setting" JSON, with "" when the key is absent, using the shared HTTP Gson. Any
     * exception is logged and gives null, which getSettings treats as no stored settings.
     */
    private SettingModel loadSettingsFromPrefs() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 2847);
        if (patchProxyResult.isSupported) {
            return (SettingModel)patchProxyResult.result;
        }
        SettingModel settingModel = null;
        try {
            String settingsJson = getString("setting", "");
            settingModel = HttpGsonHolder.getGson().fromJson(settingsJson, SettingModel.class);
        } catch (Exception ex) {
            VLog.d("AppContext", "JSONException:" + VLog.getStackTraceString(ex));
        }
        return settingModel;
    }

    /**
     * True as soon as any value sits under "setting", even one that no longer parses.
     */
    public boolean hasSettings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 2867);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        return contains("setting");
    }

    /**
     * The order is: swap the cache under the lock, queue the disk write, pass the new and previous
     * models to SettingsManager, then send the first QQ group number to HelpConfig. oldSettings
     * comes from getSettings, so when nothing was cached it is the model loaded from prefs or a
     * fresh empty one. Passing null clears the cache, so the next getSettings reads prefs again.
     */
    public void setSettings(SettingModel settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, redirect, false, 2860).isSupported) {
            return;
        }
        SettingModel oldSettings;
        synchronized (this) {
            oldSettings = getSettings();
            // The cache updates synchronously, so readers see the new model before the IO write
            // finishes. The read and the write share the lock that getSettings takes.
            this.settingsCache = settings;
        }
        // The task gets the same reference that was put in the cache, so it serializes whatever
        // that model holds when the task actually runs.
        VThreadExecutor.obtainIOExecutor("AppContext.setSetting").submit(() -> saveSettingsToPrefs(settings));
        SettingsManager.getInstance().update(settings, oldSettings);
        // Each level is checked for null or empty, so a missing data block, a null list or an
        // empty first number just skips the update; only the first group is ever used.
        if (settings != null
                && settings.getData() != null
                && settings.getData().getQq_groups() != null
                && settings.getData().getQq_groups().size() > 0
                && !TextUtils.isEmpty(settings.getData().getQq_groups().get(0).number)) {
            HelpConfig.LoginStateLiveData.setQqNumber(settings.getData().getQq_groups().get(0).number);
        }
    }

    /**
     * Runs on the IO executor. A null model still overwrites the stored JSON, and the VM type is
     * updated only when the model and its data are present.
     */
    private void saveSettingsToPrefs(SettingModel settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, redirect, false, 2853).isSupported) {
            return;
        }
        putString("setting", new Gson().toJson(settings));

        if (settings != null && settings.getData() != null) {
            VmTypeStore.INSTANCE.setVmType(settings.getData().vmType);
        }
    }

    /**
     * isFirstOpen already stores false the first time it sees true, so the stored flag is false
     * once this returns. The answer cached by isFirstOpen does not change.
     */
    public void markFirstOpenDone() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2855).isSupported) {
            return;
        }
        if (isFirstOpen()) {
            putBoolean("first_open_app", false);
        }
    }

    /**
     * The first call in a process reads the stored flag, which defaults to true, and caches it. On
     * a first run it stores false and records the first-open time at once. Example: on a fresh
     * install the first call returns true and writes false; later calls in the same process still
     * return true, and the next process reads false.
     */
    public boolean isFirstOpen() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 2862);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        if (firstOpenCache == null) {
            firstOpenCache = getBoolean("first_open_app", true);
            if (firstOpenCache) {
                putBoolean("first_open_app", false);
                LocalGameAccessChecker.setFirstOpenTime(System.currentTimeMillis());
            }
        }
        return firstOpenCache;
    }

    /**
     * Reads storage directly and skips the cache. After isFirstOpen has run on a first launch,
     * this returns false while isFirstOpen keeps returning true.
     */
    public boolean peekFirstOpen() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 2861);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        return getBoolean("first_open_app", true);
    }
}
