package com.bytedance.xplay.common;

/**
 * Constants shared by the cloud-game SDK.
 */
public class XplayConstants {

    /**
     * Network quality levels, best first; a larger ordinal is a worse network.
     */
    public enum NetworkQuality {
        GREAT,
        GOOD,
        MEDIUM,
        BAD,
        TERRIBLE
    }
}
