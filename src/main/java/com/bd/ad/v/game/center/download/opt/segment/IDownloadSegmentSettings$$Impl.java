/*
 * Implements the settings interface on top of an injected storage object, reading and writing one
 * integer under segment_count_12800. getThreadCount reads that value from storage. updateSettings
 * copies it from incoming settings data into the same storage. When updateSettings gets null, it
 * may load data itself, guided by a marker kept in a separate settings store under this
 * interface's is_story_setting key.
 */
package com.bd.ad.v.game.center.download.opt.segment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDownloadSegmentSettings$$Impl implements IDownloadSegmentSettings {

    private final e mInstanceCreator = new e() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Gson GSON = new Gson();
    private static final int VERSION = 1665091643;
    private a_2 mExposedManager;
    private i mStorage;
    private IEnsure iEnsure;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * The storage may be null, and both methods check for that before using it.
     */
    public IDownloadSegmentSettings$$Impl(i storage) {
        this.mStorage = storage;
        this.mExposedManager = a_2.a(b_2.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public int getThreadCount() {
        // When the PatchProxy result reports isSupported, its result replaces the whole method
        // body; the other methods use the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17023);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        this.mExposedManager.a("segment_count_12800");
        i storage = this.mStorage;
        // Returns 0, not the interface default of -1, when storage is null or d returns false for
        // the key. Only otherwise is b's value returned.
        return (storage == null || !storage.d("segment_count_12800")) ? 0 : this.mStorage.b("segment_count_12800");
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settingsData) {
        if (PatchProxy.proxy(new Object[]{settingsData}, this, changeQuickRedirect, false, 17022).isSupported) {
            return;
        }
        com.bytedance.news.common.settings.internal.i settingsStore = com.bytedance.news.common.settings.internal.i.a(b_2.getContext());
        // With no data passed in, the marker stored in settingsStore decides whether to load data
        // through g.a(context).a("").
        if (settingsData == null) {
            // A marker that differs from VERSION leads to a load and records VERSION. When
            // mExposedManager.c() is true, VERSION is recorded only if the load produced data.
            if (VERSION != settingsStore.c("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings")) {
                settingsData = g.a(b_2.getContext()).a("");
                try {
                    if (this.mExposedManager.c()) {
                        if (settingsData != null) {
                            settingsStore.a("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings", VERSION);
                        }
                    } else {
                        settingsStore.a("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A failure still records VERSION when data was loaded, and it is reported
                    // through iEnsure if that service was found.
                    if (settingsData != null) {
                        settingsStore.a("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsStore.c("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings", "")) {
                settingsData = g.a(b_2.getContext()).a("");
            } else {
                try {
                    // settingsData is always null at this point, so the load depends only on
                    // mExposedManager.c() and the e check on the key.
                    if (settingsData == null && this.mExposedManager.c() && !settingsStore.e("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings")) {
                        settingsData = g.a(b_2.getContext()).a("");
                        settingsStore.d("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written unless both data and storage exist. If every loading path above
        // returns null, the update ends here.
        if (settingsData == null || this.mStorage == null) {
            if (settingsData != null) {
                i storage = this.mStorage;
                return;
            }
            return;
        }
        JSONObject json = settingsData.a();
        // The key is copied only when present, so data lacking it leaves the previously stored
        // count as it was.
        if (json != null && json.has("segment_count_12800")) {
            this.mStorage.a("segment_count_12800", json.optInt("segment_count_12800"));
        }
        // mStorage.a() runs after the optional write and before settingsData.c() is recorded under
        // the interface key.
        this.mStorage.a();
        settingsStore.b("is_story_setting_com.bd.ad.v.game.center.download.opt.segment.IDownloadSegmentSettings", settingsData.c());
    }
}
