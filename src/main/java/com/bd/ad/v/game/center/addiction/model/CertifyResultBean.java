/*
 * Read-only code, message and verification data of a real-name answer; RealNameCertifyViewModel
 * uses code and message when data lacks them.
 */
package com.bd.ad.v.game.center.addiction.model;

/**
 * Envelope of the real-name verification answer.
 */
public class CertifyResultBean {
    private int code;
    private String message;
    private CertifyResultData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CertifyResultData getData() {
        return data;
    }
}
