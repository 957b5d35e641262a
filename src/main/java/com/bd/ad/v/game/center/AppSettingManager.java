package com.bd.ad.v.game.center;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.settings.SettingsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the server settings for callers that only want the new model.
 */
public class AppSettingManager {
    private static final AppSettingManager INSTANCE = new AppSettingManager();

    public static AppSettingManager getInstance() {
        return INSTANCE;
    }

    /** callback gets the fetched model; a failed request does not call it. */
    public void fetchSettingModel(Function1<SettingModel, Unit> callback) {
        SettingsRepository.fetch(null, new SettingsRepository.SettingsCallback() {
            @Override
            public void onSuccess(SettingModel model) {
                callback.invoke(model);
            }

            @Override
            public void onError(Throwable e) {
                VLog.w("AppSettingManager", "settings not fetched: " + e);
            }
        });
    }
}
