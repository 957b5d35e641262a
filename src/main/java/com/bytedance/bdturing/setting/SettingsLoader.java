package com.bytedance.bdturing.setting;

/** Loads the verification settings. */
public class SettingsLoader {
    /** Told the load result: code 0 on success, a message, and when the settings were cached. */
    public interface Callback {
        void onResult(int settingsCode, String message, long cacheTime);
    }
}
