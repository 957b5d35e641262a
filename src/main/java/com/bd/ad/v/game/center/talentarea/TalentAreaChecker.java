package com.bd.ad.v.game.center.talentarea;

import com.bd.ad.v.game.center.common.util.VChannel;

/**
 * Whether this build shows the talent area: only channels built for it (the channel name holds
 * "talent") do. In talent mode the bottom tabs are home, talent, classify and mine.
 */
public class TalentAreaChecker {

    private static final String TALENT_CHANNEL_MARK = "talent";

    private static Boolean supported;

    public static boolean isSupported() {
        if (supported == null) {
            String channel = VChannel.getChannel();
            supported = channel != null && channel.contains(TALENT_CHANNEL_MARK);
        }
        return supported;
    }

    public static boolean isActive() {
        return isSupported();
    }

    public static boolean isTalentMode() {
        return isSupported();
    }

    public static boolean isTalentArea() {
        return isSupported();
    }
}
