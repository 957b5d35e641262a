package com.bd.ad.v.game.center;

import com.bd.ad.v.game.center.mine.bean.SettingModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells listeners when AppSettingsStore takes new server settings.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private final List<Function1<SettingModel, Unit>> listeners = new CopyOnWriteArrayList<>();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** listener gets each new settings model. */
    public void addListener(Function1<SettingModel, Unit> listener) {
        listeners.add(listener);
    }

    /** Called by AppSettingsStore with the new and the previous model; listeners get the new one. */
    public void update(SettingModel newSettings, SettingModel oldSettings) {
        if (newSettings == null) {
            return;
        }
        for (Function1<SettingModel, Unit> listener : listeners) {
            listener.invoke(newSettings);
        }
    }
}
