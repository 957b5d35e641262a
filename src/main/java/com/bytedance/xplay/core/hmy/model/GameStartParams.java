/*
 * Mutable holder for the parameters needed to start a play session. Callers fill it through
 * setters, then toBundle flattens it into an Android Bundle under fixed string keys. Each string
 * getter turns null into an empty string, so the Bundle never gets a null string from them.
 * extraId, appId, payStr and priority have no setter here, so toBundle writes whatever they hold,
 * which starts as "" or 0. The two timestamps and hmParams are kept on the object but are not
 * written to the Bundle.
 */
package com.bytedance.xplay.core.hmy.model;

import android.os.Bundle;

import com.privilin.bd.hmcp.enums.ScreenOrientation;

/**
 * @brief XPlay基础对接所需的所有参数
 */
public class GameStartParams {
    private String cToken;

    /**
     * Returns "" in place of null, the same way as the other string getters, so toBundle always
     * stores a non-null string under its key.
     */
    public String getCToken() {
        return cToken == null ? "" : cToken;
    }

    public void setCToken(String cToken) {
        this.cToken = cToken;
    }

    private String appName;

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    private String appChannel;

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppChannel() {
        return appChannel == null ? "" : appChannel;
    }

    private int playTime;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /**
     * May still be null when toBundle runs; it is then stored as a null serializable under
     * "orientation".
     */
    private ScreenOrientation orientation;

    public ScreenOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    private boolean archived;

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    private int internetSpeed;

    public int getInternetSpeed() {
        return internetSpeed;
    }

    public void setInternetSpeed(int internetSpeed) {
        this.internetSpeed = internetSpeed;
    }

    private int viewResolutionWidth;
    private int viewResolutionHeight;

    /**
     * Width and height are only set together here; their getters are package-private and are read
     * by toBundle.
     */
    public void setViewResolution(int width, int height) {
        viewResolutionWidth = width;
        viewResolutionHeight = height;
    }

    int getViewResolutionWidth() {
        return viewResolutionWidth;
    }

    int getViewResolutionHeight() {
        return viewResolutionHeight;
    }

    private String protoData;

    public String getProtoData() {
        return protoData == null ? "" : protoData;
    }

    public void setProtoData(String protoData) {
        this.protoData = protoData;
    }

    private String extraId;

    public String getExtraId() {
        return extraId == null ? "" : extraId;
    }

    private int appId;

    public int getAppId() {
        return appId;
    }

    private String payStr;

    public String getPayStr() {
        return payStr == null ? "" : payStr;
    }

    private int priority;

    public int getPriority() {
        return priority;
    }

    private HmParams hmParams;

    public void setHmParams(HmParams hmParams) {
        this.hmParams = hmParams;
    }

    private long startTimestamp;
    private long lastTimestamp;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    /**
     * Builds a new Bundle on each call, so later changes to this object do not reach a Bundle
     * already returned.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orientation", getOrientation());
        bundle.putInt("playTime", getPlayTime());
        bundle.putString("appName", getAppName());
        bundle.putString("appChannel", getAppChannel());
        bundle.putString("cToken", getCToken());
        // These three period values are fixed at 2 and do not come from any field of this object.
        bundle.putInt("fpsPeriod", 2);
        bundle.putInt("decodeTimePeriod", 2);
        bundle.putInt("bandWidthPeriod", 2);
        bundle.putBoolean("archived", isArchived());
        bundle.putInt("priority", getPriority());
        bundle.putInt("appId", getAppId());
        bundle.putString("extraId", getExtraId());
        bundle.putString("payStr", getPayStr());
        bundle.putString("protoData", getProtoData());
        bundle.putInt("viewResolutionWidth", getViewResolutionWidth());
        bundle.putInt("viewResolutionHeight", getViewResolutionHeight());

        // The key is written only for a positive speed. With 0 or a negative value it is left out,
        // so a reader sees no key rather than a zero. For example, 0 is omitted and 500 is stored
        // as 500.
        int internetSpeed = getInternetSpeed();
        if (internetSpeed > 0)
            bundle.putInt("internetSpeed", internetSpeed);

        return bundle;
    }
}
