package com.bd.ad.v.game.center.addiction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a real-name verification: 0 in errorCode is success, is_adult tells the age group.
 */
public class CertifyResultData {
    @SerializedName("error_code")
    private int errorCode = -1;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("is_adult")
    private Boolean isAdult;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Boolean is_adult() {
        return isAdult;
    }
}
