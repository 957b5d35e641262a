// Stand-in for the player framework's settings callback: whether the user agreed to the privacy terms.
package com.ss.android.videoshop.mmy.api;

public interface IVideoShopSettingListener {
    boolean isPrivacyOk();
}
