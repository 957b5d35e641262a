package com.bd.ad.v.game.center.talentarea;

/**
 * The main screen's view of the talent area switch; see {@link TalentAreaChecker}.
 */
public class TalentAreaConfig {

    public static boolean isEnabled() {
        return TalentAreaChecker.isSupported();
    }
}
