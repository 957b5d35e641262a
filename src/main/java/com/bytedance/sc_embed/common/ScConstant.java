package com.bytedance.sc_embed.common;

/**
 * Names and result codes of the mini game runtime plugin.
 */
public class ScConstant {
    /** Package name of the mini game runtime plugin. */
    public static String sMiniPluginName = "com.beltaren.havefun.sc";
    /** The old version reported when no version was installed. */
    public static final int sEmptyVersion = 0;

    public static final int ERR_RUN_IN_MAINTHREAD = -2;
    public static final int ERR_IS_UPDATING = -3;
    public static final int ERR_PLUGIN_UNAVAIL = -4;
    public static final int ERR_EXCEPTION = -5;
}
