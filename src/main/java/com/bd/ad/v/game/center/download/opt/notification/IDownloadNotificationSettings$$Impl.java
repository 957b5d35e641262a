/*
 * Implements IDownloadNotificationSettings with one boolean under "hide_notification_12800", read
 * from a key-value store given to the constructor. updateSettings copies that key from a settings
 * model's JSON into storage. When passed null, it fetches a model itself, using the same VERSION
 * bookkeeping in localSettings. Without storage, or when its d check fails, hideNotification falls
 * back to false.
 */
package com.bd.ad.v.game.center.download.opt.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.f;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class  IDownloadNotificationSettings$$Impl implements  IDownloadNotificationSettings {

      private static final Gson GSON = new Gson();

      /**
       * Compared in updateSettings with the int localSettings holds under this interface's key; on
       * a mismatch a model is fetched and this value is stored back.
       */
      private static final int VERSION = -1786318784;

      public static ChangeQuickRedirect changeQuickRedirect;

      private i mStorage;

      private a_2 mExposedManager;

      private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

      private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

      private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

      /**
       * create returns null for every class; no setting here goes through it.
       */
      private final e mInstanceCreator = new e() {
                  @Override
                  public <T> T create(Class<T> classT) {
                        return null;
                    }
            };

      private IEnsure iEnsure;

      public  IDownloadNotificationSettings$$Impl(i storage) {
            this.mStorage = storage;
            this.mExposedManager = a_2.a(b_2.getContext());
            this.iEnsure = ServiceManager.getService(IEnsure.class);
      }

      @Override
      public boolean hideNotification() {
            // If PatchProxy reports the call as supported, its result replaces the body;
            // updateSettings does the same with its own number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17021);
            if (proxy.isSupported) {
                  return ((Boolean) proxy.result).booleanValue();
            }
            this.mExposedManager.a("hide_notification_12800");
            // false is returned when mStorage is null or its d check for the key fails; otherwise
            // the boolean comes from its c, which updateSettings filled via f.a.
            return (this.mStorage != null && this.mStorage.d("hide_notification_12800")) ? this.mStorage.c("hide_notification_12800") : false;
        }

      @Override
      public void updateSettings(com.bytedance.news.common.settings.api.e iVSettingsModel) {
            if (PatchProxy.proxy(new Object[]{iVSettingsModel}, this, changeQuickRedirect, false, 17020).isSupported) {
                return;
            }
        com.bytedance.news.common.settings.internal.i localSettings = com.bytedance.news.common.settings.internal.i.a(b_2.getContext());
        // A non-null model goes straight to writing; null makes the code below try
        // g.a(context).a("") for one.
        if (iVSettingsModel == null) {
            if (VERSION == localSettings.c("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings")) {
                // With the stored int equal to VERSION, a model is fetched when localSettings.c
                // with an empty string passes. Failing that, it is fetched when
                // mExposedManager.c() passes and localSettings.e fails for the key, after which
                // localSettings.d is called for it.
                if (localSettings.c("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings", "")) {
                    com.bytedance.news.common.settings.api.e quickly = g.a(b_2.getContext()).a("");
                    iVSettingsModel = quickly;
                } else {
                    try {
                        if (iVSettingsModel == null && this.mExposedManager.c()) {
                            if (!localSettings.e("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings")) {
                                com.bytedance.news.common.settings.api.e quickly2 = g.a(b_2.getContext()).a("");
                                iVSettingsModel = quickly2;
                                localSettings.d("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings");
                            }
                        }
                    } catch (Throwable e) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // On a mismatch a model is fetched every time. VERSION is stored afterwards unless
                // mExposedManager.c() passes and the fetch returned null, in which case the next
                // null call fetches again.
                com.bytedance.news.common.settings.api.e quickly3 = g.a(b_2.getContext()).a("");
                iVSettingsModel = quickly3;
                try {
                    if (this.mExposedManager.c()) {
                        if (iVSettingsModel != null) {
                            localSettings.a("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings", VERSION);
                        }
                    } else {
                        localSettings.a("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings", VERSION);
                    }
                } catch (Throwable e2) {
                    // When the check throws, VERSION is still stored if a model was obtained, and
                    // the error goes to iEnsure.
                    if (iVSettingsModel != null) {
                        localSettings.a("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(e2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written unless both a model and storage exist; a JSON without the key leaves
        // the stored boolean unchanged.
        if (iVSettingsModel != null && this.mStorage != null) {
            JSONObject settingsJson = iVSettingsModel.a();
            if (settingsJson != null && settingsJson.has("hide_notification_12800")) {
                this.mStorage.a("hide_notification_12800", f.a(settingsJson, "hide_notification_12800"));
            }
            // Runs even when the JSON is null or lacks the key; the model's c() value is then
            // stored in localSettings under this interface's key.
            this.mStorage.a();
            localSettings.b("is_story_setting_com.bd.ad.v.game.center.download.opt.notification.IDownloadNotificationSettings", iVSettingsModel.c());
        } else if (iVSettingsModel != null) {
            i storage = this.mStorage;
        }
    }
}
