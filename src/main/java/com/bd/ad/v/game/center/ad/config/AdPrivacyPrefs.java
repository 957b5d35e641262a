package com.bd.ad.v.game.center.ad.config;

import com.bd.ad.v.game.center.base.utils.SpUtils;

/**
 * The user's choice whether ads may be personalized; on until the user turns it off.
 */
public class AdPrivacyPrefs {
    private static final String KEY_PERSONALIZED_AD = "ad_personalized_enabled";

    public static boolean isPersonalizedAdEnabled() {
        return SpUtils.getBoolean(KEY_PERSONALIZED_AD, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        SpUtils.putBoolean(KEY_PERSONALIZED_AD, enabled);
    }
}
