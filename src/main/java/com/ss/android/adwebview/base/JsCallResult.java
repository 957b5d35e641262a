/*
 * Carries the outcome of one JS bridge call and delivers it back as a callback message. A handler
 * sets a numeric code and a status string through the fluent setters, which forward to the parent
 * result. sendCallbackMsg then wraps the callback id and result params in a JSON envelope and
 * hands it to the JsMsgSender. The sender can be passed to the constructor or replaced later, and
 * with no sender, sending does nothing.
 */
package com.ss.android.adwebview.base;

import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

/**
 * bridge execute result
 */
public class JsCallResult extends FrontendFuncExecuteResult {

    /**
     * Same values as the matching AdLpConstants.Bridge codes and statuses.
     */
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAILED = 0;
    public static final int CODE_NO_PERMISSION = -1;

    public static final String RET_SUCCESS = "JSB_SUCCESS";
    public static final String RET_FAILED = "JSB_FAILED";
    public static final String RET_NO_PERMISSION = "JSB_NO_PERMISSION";
    public static final String RET_METHOD_NAME_ERROR = "JSB_NO_HANDLER";
    public static final String RET_PARAM_ERROR = "JSB_PARAM_ERROR";

    /**
     * Marker annotations with source retention and no members: they document which constants
     * belong to each setter, but nothing checks them at runtime.
     */
    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeResult {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RetResult {
    }

    private JsMsgSender mCallbackSender;
    /**
     * Defaults to true; this class only stores and returns the flag.
     */
    private boolean mIsSendCallbackPromptly = true;

    public JsCallResult(JsMsgSender callbackSender, String callbackId) {
        super(callbackId);
        mCallbackSender = callbackSender;
    }

    public JsCallResult setResultCode(@CodeResult int resultCode) {
        setRetCode(resultCode);
        return this;
    }

    public JsCallResult setResultRet(@RetResult String resultStr) {
        setRetStatus(resultStr);
        return this;
    }

    public JsCallResult setIsSendCallbackPromptly(boolean isSendCallbackPromptly) {
        mIsSendCallbackPromptly = isSendCallbackPromptly;
        return this;
    }

    public boolean getIsSendCallbackPromptly() {
        return mIsSendCallbackPromptly;
    }

    /**
     * Builds an envelope such as "__msg_type": "callback", "__callback_id": the id, "__params":
     * the result params. Any exception while building or sending is swallowed, so the caller gets
     * no sign of failure.
     */
    public void sendCallbackMsg() {
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("__msg_type", "callback");
            resultJson.put("__callback_id", this.getCallbackId());
            resultJson.put("__params", this.getRetParams());
            if (mCallbackSender != null) {
                mCallbackSender.sendJsMessage(resultJson);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Single-method sink that receives each finished callback envelope.
     */
    public interface JsMsgSender {
        void sendJsMessage(JSONObject msg);
    }

    public void setCallbackSender(JsMsgSender callbackSender) {
        mCallbackSender = callbackSender;
    }
}
