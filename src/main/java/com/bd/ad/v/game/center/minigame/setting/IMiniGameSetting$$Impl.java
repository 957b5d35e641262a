/*
 * Serves four mini-game settings read from a key-value store and refreshes that store from a
 * settings entity. The two string getters read straight from mStorage and fall back to fixed
 * values. The two JSON getters parse the stored text once and keep the parsed object in
 * mCachedSettings. updateSettings writes any of the four keys found in the entity into mStorage
 * and drops the matching cached JSON, so the next getter call parses the new text. Every getter
 * calls mExposedManager.a with its key before reading.
 */
package com.bd.ad.v.game.center.minigame.setting;

import com.bd.ad.game.center.common.settings.GenericSettingType;
import com.bd.ad.game.center.common.settings.JsonObjectParser;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.d;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * @description:小游戏setting
 */
public class IMiniGameSetting$$Impl implements IMiniGameSetting {
    private static final int VERSION = -579648428;
    private final static Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed JSONObjects per key. ConcurrentHashMap rejects null values, so only non-null
     * results are put here, and updateSettings removes entries when new text is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private i mStorage;
    private a_2 mExposedManager;
    private IEnsure iEnsure;
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Maps the three helper types requested through d.a to fresh instances; any other type yields
     * null.
     */
    private final e mInstanceCreator = new e() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> T create(Class<T> type) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 27169);
            if (result.isSupported) {
                return (T) result.result;
            }

            if (type == MiniGameAdInfoDefaultValue.class) {
                return (T) new MiniGameAdInfoDefaultValue();
            } else if (type == GenericSettingType.class) {
                return (T) new GenericSettingType();
            } else if (type == JsonObjectParser.class) {
                return (T) new JsonObjectParser();
            }
            return null;
        }
    };

    /**
     * mExposedManager and iEnsure are obtained from the app context and ServiceManager here.
     * mStorage may be null, and every read and write checks for that.
     */
    public IMiniGameSetting$$Impl(i storage) {
        mStorage = storage;
        mExposedManager = a_2.a(b_2.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public String getMiniGameAdUnitId() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27172);
        if (result.isSupported) {
            return (String) result.result;
        }

        mExposedManager.a("mini_game_ad_unit_id");
        
        if (mStorage != null && mStorage.d("mini_game_ad_unit_id")) {
            return mStorage.a("mini_game_ad_unit_id");
        }
        
        // The empty string is returned when mStorage is null or its d check fails for the key.
        return "";
    }

    @Override
    public JSONObject getMiniGameAdInfo() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27170);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }

        mExposedManager.a("mini_game_ad_info");
        
        JSONObject result;
        // ConcurrentHashMap holds no nulls, so a null from get after containsKey succeeded means
        // updateSettings removed the entry in between. In that case the default is returned and
        // the case is reported through iEnsure.
        if (mCachedSettings.containsKey("mini_game_ad_info")) {
            result = (JSONObject) mCachedSettings.get("mini_game_ad_info");
            if (result == null) {
                result = d.a(MiniGameAdInfoDefaultValue.class, mInstanceCreator).createJson();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null mini_game_ad_info");
                }
            }
        } else {
            if (mStorage != null && mStorage.d("mini_game_ad_info")) {
                String json = mStorage.a("mini_game_ad_info");
                // Stored text becomes a JSONObject through the GenericSettingType helper; with no
                // stored value, the createJson default is used instead.
                result = d.a(GenericSettingType.class, mInstanceCreator)
                        .a(json);
            } else {
                result = d.a(MiniGameAdInfoDefaultValue.class, mInstanceCreator).createJson();
            }
            // Only non-null results are cached because put would throw on null, so a null result
            // is recomputed on the next call.
            if (result != null) {
                mCachedSettings.put("mini_game_ad_info", result);
            }
        }
        return result;
    }

    @Override
    public JSONObject getMiniGameCommonSettings() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27173);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }

        mExposedManager.a("minigame_common_settings");
        
        JSONObject result;
        if (mCachedSettings.containsKey("minigame_common_settings")) {
            result = (JSONObject) mCachedSettings.get("minigame_common_settings");
        } else {
            if (mStorage != null && mStorage.d("minigame_common_settings")) {
                String json = mStorage.a("minigame_common_settings");
                result = d.a(JsonObjectParser.class, mInstanceCreator)
                        .parseJsonObject(json);
            } else {
                // There is no default here: without stored text the method returns null, and since
                // null is not cached, each call rechecks mStorage.
                result = null;
            }
            if (result != null) {
                mCachedSettings.put("minigame_common_settings", result);
            }
        }
        return result;
    }

    @Override
    public String getMiniGameLoginHintTime() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27174);
        if (result.isSupported) {
            return (String) result.result;
        }

        mExposedManager.a("minigame_login_hint_time");
        
        if (mStorage != null && mStorage.d("minigame_login_hint_time")) {
            return mStorage.a("minigame_login_hint_time");
        }
        // "none" is the fallback when no value is stored.
        return "none";
    }


    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settingsEntity) {

        if (PatchProxy.proxy(new Object[]{settingsEntity}, this, changeQuickRedirect, false, 27171).isSupported) {
            return;
        }

        com.bytedance.news.common.settings.internal.i localSettings = com.bytedance.news.common.settings.internal.i.a(b_2.getContext());
        // With no entity given, one is loaded from the g config cache in three cases, all keyed by
        // this interface's setting name in localSettings. The first is when the value from
        // localSettings.c differs from VERSION. The second is when localSettings.c with an empty
        // second argument is true. The third is when mExposedManager.c() holds and localSettings.e
        // is false, after which localSettings.d is called.
        if (settingsEntity == null) {
            if (VERSION != localSettings.c("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting")) {
                g configCache = g.a(b_2.getContext());
                settingsEntity = configCache.a("");

                try {
                    // VERSION is recorded unconditionally when mExposedManager.c() is false. When
                    // it is true, VERSION is recorded only after an entity was actually loaded, so
                    // a failed load leaves the mismatch and is tried again on the next call.
                    if (mExposedManager.c()) {
                        if (settingsEntity != null) {
                            localSettings.a("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting", VERSION);
                        }
                    } else {
                        localSettings.a("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Even when the check throws, a loaded entity still gets VERSION recorded, and
                    // the error is reported to iEnsure.
                    if (settingsEntity != null) {
                        localSettings.a("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localSettings.c("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting", "")) {
                g configCache = g.a(b_2.getContext());
                settingsEntity = configCache.a("");
            } else {

                try {
                    if (settingsEntity == null && mExposedManager.c()) {
                        if (!localSettings.e("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting")) {
                            g configCache = g.a(b_2.getContext());
                            settingsEntity = configCache.a("");
                            localSettings.d("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settingsEntity != null && mStorage != null) {
            // Only keys present in the entity's JSON are written. optString stores a nested object
            // as its JSON text, which the JSON getters parse later.
            JSONObject keyValues = settingsEntity.a();
            if (keyValues != null) {
                if (keyValues.has("mini_game_ad_unit_id")) {
                    mStorage.a("mini_game_ad_unit_id", keyValues.optString("mini_game_ad_unit_id"));
                }
                if (keyValues.has("mini_game_ad_info")) {
                    mStorage.a("mini_game_ad_info", keyValues.optString("mini_game_ad_info"));
                    // Dropping the cached object makes getMiniGameAdInfo re-parse the new text;
                    // the two string settings have no cache step.
                    mCachedSettings.remove("mini_game_ad_info");
                }
                if (keyValues.has("minigame_common_settings")) {
                    mStorage.a("minigame_common_settings", keyValues.optString("minigame_common_settings"));
                    mCachedSettings.remove("minigame_common_settings");
                }
                if (keyValues.has("minigame_login_hint_time")) {
                    mStorage.a("minigame_login_hint_time", keyValues.optString("minigame_login_hint_time"));
                }
            }
            // mStorage.a() runs after all writes and before localSettings.b records
            // settingsEntity.c() under the setting name.
            mStorage.a();
            localSettings.b("is_story_setting_com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting", settingsEntity.c());
        } else if (settingsEntity != null) {
            if (mStorage != null) {
            }
        }
    }

}
