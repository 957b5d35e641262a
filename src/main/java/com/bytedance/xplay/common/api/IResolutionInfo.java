package com.bytedance.xplay.common.api;

/**
 * One resolution a cloud-game core can stream at.
 */
public interface IResolutionInfo {
    String getId();

    String getName();

    String getResolution();

    String getPeakBitRate();

    long getBitRate();

    int getFrameRate();

    boolean isDefaultChoice();

    boolean isEnable();
}
