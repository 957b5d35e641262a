/*
 * Wraps a ResolutionInfo bean behind the IResolutionInfo interface and passes most fields through
 * unchanged. The string-coded fields are converted: the bit rate is parsed and scaled, and the
 * default and enable flags are compared against fixed strings.
 */
package com.bytedance.xplay.core.hmy.model;

import com.bytedance.xplay.common.api.IResolutionInfo;
import com.privilin.bd.hmcp.beans.ResolutionInfo;

public class ResolutionInfoAdapter implements IResolutionInfo {

    private ResolutionInfo resolutionInfo;

    public ResolutionInfoAdapter(ResolutionInfo resolutionInfo) {
        this.resolutionInfo = resolutionInfo;
    }

    @Override
    public String getId() {
        return resolutionInfo.id;
    }

    @Override
    public String getName() {
        return resolutionInfo.name;
    }

    @Override
    public String getResolution() {
        return resolutionInfo.resolution;
    }

    @Override
    public String getPeakBitRate() {
        return resolutionInfo.peakBitRate;
    }

    @Override
    public long getBitRate() {
        // Parses the string bit rate and divides it by 1000 with integer division, so "2500500"
        // gives 2500. Text that is not a whole number throws NumberFormatException.
        return Long.parseLong(resolutionInfo.bitRate) / 1000;
    }

    @Override
    public int getFrameRate() {
        return resolutionInfo.frameRate;
    }

    @Override
    public boolean isDefaultChoice() {
        // True only for the exact string "1"; any other value reports not-default.
        return resolutionInfo.defaultChoice.equals("1");
    }

    @Override
    public boolean isEnable() {
        // Counts as enabled only when close is exactly "0"; "1", "" or any other text reports
        // disabled.
        return resolutionInfo.close.equals("0");
    }

    @Override
    public String toString() {
        return resolutionInfo.toString();
    }

    public ResolutionInfo getResolutionInfo() {
        return resolutionInfo;
    }
}
