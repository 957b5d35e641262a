/*
 * Implements the floating-ball experiment over the storage object passed to the constructor.
 * updateSettings copies the key from a server payload into storage, and getExitKillProcess reads
 * it back.
 */
package com.bd.ad.mira.virtual.floating;

import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.api.i;

import org.json.JSONObject;

/**
 * Keeps "exit_kill_process" of the server settings in the settings storage; 0 until the server
 * sends it.
 */
public class FloatBallSettingsAB$$Impl implements FloatBallSettingsAB {
    private static final String KEY = "exit_kill_process";

    private final i mStorage;

    public FloatBallSettingsAB$$Impl(i storage) {
        mStorage = storage;
    }

    @Override
    public int getExitKillProcess() {
        // Yields 0 whenever d(KEY) returns false; otherwise it yields the int that b(KEY) returns.
        return mStorage.d(KEY) ? mStorage.b(KEY) : 0;
    }

    @Override
    public void updateSettings(e settingsData) {
        JSONObject settings = settingsData == null ? null : settingsData.a();
        // A null payload, a null JSON object or a payload without the key leaves storage
        // untouched, so any earlier value stays.
        if (settings != null && settings.has(KEY)) {
            mStorage.a(KEY, settings.optInt(KEY));
            mStorage.a();
        }
    }
}
