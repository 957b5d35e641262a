// Stand-in for the player framework's config: media views play only while the settings listener says privacy is agreed.
package com.ss.android.videoshop.mmy.api;

public class VideoShopConfig {
    private static IVideoShopSettingListener settingListener;

    public static void init(IVideoShopSettingListener listener) {
        settingListener = listener;
    }

    /** True when no listener was installed or the installed one agrees. */
    public static boolean isPrivacyOk() {
        return settingListener == null || settingListener.isPrivacyOk();
    }
}
