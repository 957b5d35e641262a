package com.bd.ad.v.game.center.privacy;

/**
 * Basic-mode switch as the settings screens read it; kept in PrivacyManager.
 */
public class PrivacyConstant {
    private static final PrivacyConstant INSTANCE = new PrivacyConstant();

    public static PrivacyConstant getInstance() {
        return INSTANCE;
    }

    public boolean isBasicMode() {
        return PrivacyManager.isBasicMode();
    }

    public void setBasicMode(boolean basicMode) {
        PrivacyManager.setBasicMode(basicMode);
    }
}
