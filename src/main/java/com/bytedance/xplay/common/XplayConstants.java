package com.bytedance.xplay.common;

/**
 * Constants shared by the cloud-game SDK.
 */
public class XplayConstants {

    /**
     * Network quality levels, best first; a larger ordinal is a worse network.
     */
    public enum NetworkQuality {
        GREAT("great"),
        GOOD("good"),
        MEDIUM("medium"),
        BAD("bad"),
        TERRIBLE("terrible");

        /** Name of the level in play events. */
        public final String desc;

        NetworkQuality(String desc) {
            this.desc = desc;
        }
    }
}
