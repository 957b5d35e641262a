/*
 * Backs XplaySettings with a storage object. Reads return the stored
 * rtc_network_quality_eval_params string, and updateSettings copies that key from a settings data
 * object into storage. When no data is passed in, updateSettings decides whether to load the data
 * itself by comparing an int kept under the class-named key with VERSION and by further checks on
 * that key. A null storage makes reads return "{}" and makes updates store nothing.
 */
package com.bytedance.xplay.common.settings;

import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.IEnsureWrapper;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class XplaySettings$$Impl implements XplaySettings {
    private static final Gson GSON = new Gson();

    private final static int VERSION = -1982445862;

    private i mStorage;

    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private IEnsure iEnsure;

    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String,Object> mCachedSettings = new ConcurrentHashMap<>();

    private final e mInstanceCreator = new e() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    public XplaySettings$$Impl(i storage) {
        this.mStorage = storage;
      this.mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
      this.iEnsure = IEnsureWrapper.getInstance();
    }

    @Override
    public String getRtcNetworkQualityEvalParams() {
      // When this check on the key is true, an ensure report with the key, a time value and the
      // thread name is sent, and the read still continues.
      if (com.bytedance.news.common.settings.api.b.a_2.d("rtc_network_quality_eval_params")) {
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere("get settings key = rtc_network_quality_eval_params time = " + com.bytedance.news.common.settings.api.b.a_2.d() + " thread name = " + Thread.currentThread().getName());
        }
            }
      if (mStorage != null && mStorage.d("rtc_network_quality_eval_params")) {
        return mStorage.a("rtc_network_quality_eval_params");
      }
      // Fallback when storage is null or lacks the key; NetworkQualityEvalParams parses it as an
      // empty object, so all defaults apply.
      String boxValRef = "{}";
      return boxValRef;
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settingsData) {
      final com.bytedance.news.common.settings.internal.i ss = com.bytedance.news.common.settings.internal.i.a(com.bytedance.news.common.settings.internal.b_2.getContext());
      if (settingsData == null) {
        // hasCache is true when the int stored under the class-named key equals VERSION; otherwise
        // the data is loaded here and VERSION is recorded.
        boolean hasCache = VERSION == ss.c("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings");
        if (!hasCache) {
          settingsData = g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("com.bytedance.xplay");
          try {
            if (com.bytedance.news.common.settings.api.b.a_2.b()) {
              if (settingsData != null) {
                // On this branch VERSION is recorded only if data was found, so an empty load is
                // attempted again on the next null update.
                ss.a("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings", VERSION);
              }
            } else {
              ss.a("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings", VERSION);
            }
          } catch (Throwable e) {
            if (settingsData != null) {
              ss.a("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettingsStatic error");
            }
          }
        } else {
          // With VERSION already recorded, data is reloaded only if one of the further checks on
          // the class-named key calls for it; otherwise settingsData stays null and nothing is
          // written.
          boolean modified = ss.c("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings", "com.bytedance.xplay");
          if (modified) {
            settingsData = g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("com.bytedance.xplay");
          } else {
            try {
              if (settingsData == null && com.bytedance.news.common.settings.api.b.a_2.b()) {
                if (!ss.e("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings")) {
                  settingsData = g.a(com.bytedance.news.common.settings.internal.b_2.getContext()).a("com.bytedance.xplay");
                  ss.d("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings");
                }
              }
            } catch (Throwable e) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettingsStatic error");
              }
            }
          }
        }
      }
      if (settingsData != null && mStorage != null) {
        JSONObject keyValues = settingsData.a();
        // Only this one key is copied and other keys in the data are ignored; a non-string value
        // is stored as its optString text.
        if (keyValues != null && keyValues.has("rtc_network_quality_eval_params")) {
           mStorage.a("rtc_network_quality_eval_params", keyValues.optString("rtc_network_quality_eval_params"));
        }
        // These two calls run even when the key was absent from the data.
        mStorage.a();
        ss.b("xplay_settings_com.bytedance.xplay.common.settings.XplaySettings", settingsData.c());
      } else if (settingsData != null) {
        i storage = mStorage;
      }
    }
}
