package com.bytedance.ttgame.record.video;

/** An error of the screen recorder, by code. */
public class ErrorInfo {
    public final int code;

    private ErrorInfo(int code) {
        this.code = code;
    }

    public static ErrorInfo create(int code) {
        return new ErrorInfo(code);
    }
}
