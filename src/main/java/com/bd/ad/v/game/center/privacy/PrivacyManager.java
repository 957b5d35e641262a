package com.bd.ad.v.game.center.privacy;

import com.bd.ad.v.game.center.base.utils.SpUtils;

/**
 * Keeps the user's privacy answers in the app's preferences: the agreement, the agreed protocol
 * version and basic mode, which the global privacy mode switches.
 */
public class PrivacyManager {
    private static final String KEY_AGREED = "privacy_agreed";
    private static final String KEY_EVER_AGREED = "privacy_ever_agreed";
    private static final String KEY_PROTOCOL_VERSION = "privacy_protocol_version";
    private static final String KEY_BASIC_MODE = "privacy_basic_mode";
    private static final String KEY_PRIVACY_MODE_ENABLED = "privacy_mode_enabled";
    private static final String KEY_PERSONALIZED = "privacy_personalized";

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    /** True while this process runs its first launch after install, before any agreement. */
    private static final boolean FIRST_LAUNCH = !SpUtils.getBoolean(KEY_EVER_AGREED, false);

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public static boolean isAgreed() {
        return SpUtils.getBoolean(KEY_AGREED, false);
    }

    public static boolean isPrivacyAccepted() {
        return isAgreed();
    }

    public static boolean isPrivacyAgreed() {
        return isAgreed();
    }

    public static boolean isGranted() {
        return isAgreed();
    }

    /** Stores the agreement and leaves basic mode. */
    public static void markAgreed() {
        SpUtils.edit().putBoolean(KEY_AGREED, true).putBoolean(KEY_EVER_AGREED, true)
                .putBoolean(KEY_BASIC_MODE, false).apply();
    }

    public static boolean isFirstLaunch() {
        return FIRST_LAUNCH;
    }

    public static boolean isBasicMode() {
        return SpUtils.getBoolean(KEY_BASIC_MODE, false);
    }

    public static void setBasicMode(boolean basicMode) {
        SpUtils.putBoolean(KEY_BASIC_MODE, basicMode);
    }

    /** The privacy dialogs offer only agree and refuse while the app runs in basic mode. */
    public static boolean isRestricted() {
        return isBasicMode();
    }

    public static boolean isGlobalPrivacyMode() {
        return isBasicMode();
    }

    public static void setGlobalPrivacyMode(boolean enabled) {
        setBasicMode(enabled);
    }

    /** Entering privacy mode drops personalized content. */
    public void enterPrivacyMode() {
        setPersonalized(false);
    }

    public boolean isPrivacyModeEnabled() {
        return SpUtils.getBoolean(KEY_PRIVACY_MODE_ENABLED, false);
    }

    public void setPrivacyModeEnabled(boolean enabled) {
        SpUtils.putBoolean(KEY_PRIVACY_MODE_ENABLED, enabled);
    }

    public boolean isPersonalized() {
        return SpUtils.getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalized(boolean personalized) {
        SpUtils.putBoolean(KEY_PERSONALIZED, personalized);
    }

    /** The home tab shows the hot list instead of recommendations when personalization is off. */
    public boolean isHotHomeTab() {
        return !isPersonalized();
    }

    public int getProtocolVersion() {
        return SpUtils.getInt(KEY_PROTOCOL_VERSION, 0);
    }

    public void setProtocolVersion(int version) {
        SpUtils.putInt(KEY_PROTOCOL_VERSION, version);
    }

    /** A new protocol version asks the user again. */
    public void resetAgreement() {
        SpUtils.putBoolean(KEY_AGREED, false);
    }
}
