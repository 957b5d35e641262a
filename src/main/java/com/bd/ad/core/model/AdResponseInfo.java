package com.bd.ad.core.model;

import android.os.Bundle;

/**
 * The answer to one ad request, for the fill and load-fail reports: cost, fill count or failure.
 */
public class AdResponseInfo {
    private final AdRequestInfo adRequestInfo;
    private long requestCost;
    private int fillNum;
    private String failCode;
    private String failMsg;
    private String adName;
    private String videoUrl;
    private Bundle extraInfo;

    public AdResponseInfo(AdRequestInfo adRequestInfo) {
        this.adRequestInfo = adRequestInfo;
    }

    public AdRequestInfo getAdRequestInfo() {
        return adRequestInfo;
    }

    public long getRequestCost() {
        return requestCost;
    }

    public AdResponseInfo setRequestCost(long requestCost) {
        this.requestCost = requestCost;
        return this;
    }

    public int getFillNum() {
        return fillNum;
    }

    public AdResponseInfo setFillNum(int fillNum) {
        this.fillNum = fillNum;
        return this;
    }

    public String getFailCode() {
        return failCode;
    }

    public AdResponseInfo setFailCode(String failCode) {
        this.failCode = failCode;
        return this;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public AdResponseInfo setFailMsg(String failMsg) {
        this.failMsg = failMsg;
        return this;
    }

    public String getAdName() {
        return adName;
    }

    public AdResponseInfo setAdName(String adName) {
        this.adName = adName;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public AdResponseInfo setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public AdResponseInfo setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}
