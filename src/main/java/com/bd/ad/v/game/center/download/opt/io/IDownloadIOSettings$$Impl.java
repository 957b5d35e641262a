/*
 * Implements IDownloadIOSettings over a key-value store passed to the constructor, reading an int
 * under "flush_buffer_12800", a boolean under "big_read_buffer_12800" and a sync strategy
 * converted from the text under "sync_strategy_12800". updateSettings writes those keys from a
 * settings model's JSON. When handed null, it first tries to obtain a model itself, keeping its
 * bookkeeping under a per-interface key in localSettings. The converted strategy stays in
 * mCachedSettings between calls, and updateSettings drops it whenever new strategy text arrives.
 * Each getter passes its key to mExposedManager.a before reading.
 */
package com.bd.ad.v.game.center.download.opt.io;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.d;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.f;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDownloadIOSettings$$Impl implements IDownloadIOSettings {

      private static final Gson GSON = new Gson();

      /**
       * Compared in updateSettings with the int localSettings holds under this interface's key; on
       * a mismatch a model is fetched and this value is stored back.
       */
      private static final int VERSION = -213607712;

      public static ChangeQuickRedirect changeQuickRedirect;

      private i mStorage;

      private a_2 mExposedManager;

      private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

      private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

      /**
       * Holds the converted SyncStrategy so stored text is converted once; null results are never
       * put here, and updateSettings removes the entry when new text is written.
       */
      private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

      /**
       * Returns a new AccountInfo or SyncStrategyJson for exactly those two classes and null for
       * any other; syncStrategy hands it to d.a.
       */
      private final e mInstanceCreator = new e() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public <T> T create(Class<T> classT) {
                        // When PatchProxy reports the call as supported, its result is returned in
                        // place of the body; every method here starts with this check, each with
                        // its own number.
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{classT}, this, changeQuickRedirect, false, 17007);
                        if (proxy.isSupported) {
                              return (T) proxy.result;
                        }
                        if (classT == AccountInfo.class) {
                              return (T) new AccountInfo();
                        }
                        if (classT == SyncStrategyJson.class) {
                              return (T) new SyncStrategyJson();
                        }
                        return null;
                  }
            };

      private IEnsure iEnsure;

      /**
       * storage may be null; each getter then returns its fallback and updateSettings writes
       * nothing.
       */
      public IDownloadIOSettings$$Impl(i storage) {
            this.mStorage = storage;
            this.mExposedManager = a_2.a(b_2.getContext());
            this.iEnsure = ServiceManager.getService(IEnsure.class);
      }

      @Override
      public int flushBufferForWrite() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17010);
            if (proxy.isSupported) {
                  return ((Integer) proxy.result).intValue();
            }
            this.mExposedManager.a("flush_buffer_12800");
            // 0 comes back when mStorage is null or its d check fails. The stored int comes from
            // optInt in updateSettings, so {"flush_buffer_12800": "abc"} stores 0 and
            // {"flush_buffer_12800": 8192} stores 8192.
            return (this.mStorage != null && this.mStorage.d("flush_buffer_12800")) ? this.mStorage.b("flush_buffer_12800") : 0;
        }

      @Override
      public boolean useBigReadBuffer() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17011);
            if (proxy.isSupported) {
                  return ((Boolean) proxy.result).booleanValue();
            }
            this.mExposedManager.a("big_read_buffer_12800");
            // Falls back to false, the same as the interface default, when storage is absent or
            // its d check fails.
            return (this.mStorage != null && this.mStorage.d("big_read_buffer_12800")) ? this.mStorage.c("big_read_buffer_12800") : false;
        }

      @Override
      public SyncStrategy syncStrategy() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17008);
            if (proxy.isSupported) {
                  return (SyncStrategy) proxy.result;
            }
            this.mExposedManager.a("sync_strategy_12800");
            // ConcurrentHashMap holds no null values, so the null branch below is reached only if
            // updateSettings removes the entry between containsKey and get.
            if (this.mCachedSettings.containsKey("sync_strategy_12800")) {
                  SyncStrategy cached = (SyncStrategy) this.mCachedSettings.get("sync_strategy_12800");
                  if (cached != null) {
                        return cached;
                  }
                  Object defaultValue = d.a(AccountInfo.class, this.mInstanceCreator).a();
                  IEnsure iEnsure = this.iEnsure;
                  if (iEnsure != null) {
                        iEnsure.ensureNotReachHere("value == null sync_strategy_12800");
                  }
                  return (SyncStrategy) defaultValue;
            } else if (this.mStorage == null || !this.mStorage.d("sync_strategy_12800")) {
                  Object value = d.a(AccountInfo.class, this.mInstanceCreator).a();
                  if (value == null) {
                        return (SyncStrategy) value;
                  }
                  this.mCachedSettings.put("sync_strategy_12800", value);
                  return (SyncStrategy) value;
            } else {
                  // Otherwise the text that updateSettings stored via optString goes through d.a
                  // on SyncStrategyJson.
                  Object parsed = d.a(SyncStrategyJson.class, this.mInstanceCreator).a(this.mStorage.a("sync_strategy_12800"));
                  // A null conversion is returned uncached, so the next call converts the stored
                  // text again.
                  if (parsed == null) {
                        return (SyncStrategy) parsed;
                  }
                  this.mCachedSettings.put("sync_strategy_12800", parsed);
                  return (SyncStrategy) parsed;
            }
        }

      @Override
      public void updateSettings(com.bytedance.news.common.settings.api.e iVSettingsModel) {
          if (PatchProxy.proxy(new Object[]{iVSettingsModel}, this, changeQuickRedirect, false, 17009).isSupported) {
              return;
          }
        com.bytedance.news.common.settings.internal.i localSettings = com.bytedance.news.common.settings.internal.i.a(b_2.getContext());
        if (iVSettingsModel == null) {
            // With the stored int equal to VERSION, a model is fetched when localSettings.c with
            // an empty string passes. Failing that, it is fetched when mExposedManager.c() passes
            // and localSettings.e fails for the key, after which localSettings.d is called for it.
            if (VERSION == localSettings.c("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings")) {
                if (localSettings.c("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings", "")) {
                    com.bytedance.news.common.settings.api.e quickly = g.a(b_2.getContext()).a("");
                    iVSettingsModel = quickly;
                } else {
                    try {
                        if (iVSettingsModel == null && this.mExposedManager.c()) {
                            if (!localSettings.e("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings")) {
                                com.bytedance.news.common.settings.api.e quickly2 = g.a(b_2.getContext()).a("");
                                iVSettingsModel = quickly2;
                                localSettings.d("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings");
                            }
                        }
                    } catch (Throwable e) {
                        // A Throwable here is only reported through iEnsure, if present, and
                        // leaves the model null, so nothing is written.
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // On a mismatch a model is fetched every time. VERSION is stored afterwards unless
                // mExposedManager.c() passes and the fetch returned null, so in that case the next
                // null call fetches again.
                com.bytedance.news.common.settings.api.e quickly3 = g.a(b_2.getContext()).a("");
                iVSettingsModel = quickly3;
                try {
                    if (this.mExposedManager.c()) {
                        if (iVSettingsModel != null) {
                            localSettings.a("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings", VERSION);
                        }
                    } else {
                        localSettings.a("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings", VERSION);
                    }
                } catch (Throwable e2) {
                    // If the check throws, VERSION is still stored as long as a model was
                    // obtained.
                    if (iVSettingsModel != null) {
                        localSettings.a("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(e2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Writing needs both a model and storage; keys absent from the JSON keep their earlier
        // stored values.
        if (iVSettingsModel != null && this.mStorage != null) {
            JSONObject settingsJson = iVSettingsModel.a();
            if (settingsJson != null) {
                if (settingsJson.has("flush_buffer_12800")) {
                    this.mStorage.a("flush_buffer_12800", settingsJson.optInt("flush_buffer_12800"));
                }
                if (settingsJson.has("big_read_buffer_12800")) {
                    this.mStorage.a("big_read_buffer_12800", f.a(settingsJson, "big_read_buffer_12800"));
                }
                if (settingsJson.has("sync_strategy_12800")) {
                    // optString stores any JSON value as its text, so a nested object is saved as
                    // its JSON string for syncStrategy to convert later.
                    this.mStorage.a("sync_strategy_12800", settingsJson.optString("sync_strategy_12800"));
                    // Dropping the cached object makes the next syncStrategy call convert the new
                    // text rather than return the old strategy.
                    this.mCachedSettings.remove("sync_strategy_12800");
                }
            }
            // Runs after all keys are written, even when the JSON is null; the model's c() value
            // then goes into localSettings under this interface's key.
            this.mStorage.a();
            localSettings.b("is_story_setting_com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings", iVSettingsModel.c());
        } else if (iVSettingsModel != null) {
            i storage = this.mStorage;
        }
      }
}
