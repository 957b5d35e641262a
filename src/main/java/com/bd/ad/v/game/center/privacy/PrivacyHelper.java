/*
 * Forwards privacy questions to PrivacyManager. The three static checks read the same stored
 * agreement flag, so they always give the same answer. setPersonalized goes through
 * PrivacyManager's singleton.
 */
package com.bd.ad.v.game.center.privacy;

/**
 * Privacy answers for screens outside the privacy package; reads PrivacyManager.
 */
public class PrivacyHelper {
    private static final PrivacyHelper INSTANCE = new PrivacyHelper();

    public static PrivacyHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isAgreed() {
        return PrivacyManager.isAgreed();
    }

    public static boolean isPrivacyAgreed() {
        return PrivacyManager.isAgreed();
    }

    public static boolean isPrivacyGranted() {
        return PrivacyManager.isAgreed();
    }

    public void setPersonalized(boolean personalized) {
        PrivacyManager.getInstance().setPersonalized(personalized);
    }
}
