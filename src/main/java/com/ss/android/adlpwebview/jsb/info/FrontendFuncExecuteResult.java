/*
 * Builds the reply sent back to a page-side JavaScript call identified by a callback id. Status
 * and code both start as success. setRetStatus maps each known status to its code and anything
 * unknown to failure, while setRetCode changes the code alone. Extra fields accumulate in one JSON
 * object through addRetParams. getRetParams stamps the current code and status into that same
 * object before doReturn hands it to FrontendFuncMessage to post as a callback message.
 */
package com.ss.android.adlpwebview.jsb.info;

import android.webkit.WebView;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>调用前端指定方法并返回结果类</p>
 */
public class FrontendFuncExecuteResult {

    private static final String TAG = "FrontendFuncExecuteResu";

    /**
     * SOURCE retention means these annotations exist only as constant holders and lint hints;
     * nothing reads them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RetStatus {
        String SUCCESS = "JSB_SUCCESS";         // 执行成功
        String NO_PERMISSION = "JSB_NO_PERMISSION";     // 没有权限
        String PARAM_ERROR = "JSB_PARAM_ERROR";     // 参数错误
        String NO_HANDLER = "JSB_NO_HANDLER";       // 前端没注册 handler
        String FAILED = "JSB_FAILED";                   // 执行失败
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface RetCode {
        int SUCCESS = 1;        // 执行成功
        int NO_PERMISSION = -1;     // 没有权限
        int PARAM_ERROR = -3;     // 参数错误
        int NO_HANDLER = -2;       // 前端没注册 handler
        int FAILED = 0;                   // 执行失败
    }

    protected final String mCallbackId;
    private int mRetCode = RetCode.SUCCESS;
    private String mRetStatus = RetStatus.SUCCESS;

    /**
     * Shared by addRetParams and getRetParams; a caller-added key named code or ret is overwritten
     * when getRetParams runs.
     */
    private final JSONObject mRetParams = new JSONObject();

    public FrontendFuncExecuteResult(String callbackId) {
        mCallbackId = callbackId;
    }

    public void setRetStatus(@RetStatus String retStatus) {

        int retCode;
        // Example: NO_HANDLER maps to -2, and an unrecognised string such as an empty one maps to
        // 0 (failed); a null status throws NullPointerException from the string switch.
        switch (retStatus) {
            case RetStatus.NO_PERMISSION:
                retCode = RetCode.NO_PERMISSION;
                break;
            case RetStatus.SUCCESS:
                retCode = RetCode.SUCCESS;
                break;
            case RetStatus.PARAM_ERROR:
                retCode = RetCode.PARAM_ERROR;
                break;
            case RetStatus.NO_HANDLER:
                retCode = RetCode.NO_HANDLER;
                break;
            case RetStatus.FAILED:
                retCode = RetCode.FAILED;
                break;
            default:
                retCode = RetCode.FAILED;
        }

        // Copies the mapped code into mRetCode, with FAILED landing in the default branch.
        switch (retCode) {
            case RetCode.NO_PERMISSION:
                mRetCode = RetCode.NO_PERMISSION;
                break;
            case RetCode.SUCCESS:
                mRetCode = RetCode.SUCCESS;
                break;
            case RetCode.PARAM_ERROR:
                mRetCode = RetCode.PARAM_ERROR;
                break;
            case RetCode.NO_HANDLER:
                mRetCode = RetCode.NO_HANDLER;
                break;
            default:
                mRetCode = RetCode.FAILED;
                break;
        }

        // The status string is kept as given even when unknown, so getRetStatus can return a value
        // outside RetStatus while the code reads 0.
        mRetStatus = retStatus;
    }

    public String getRetStatus() {
        return mRetStatus;
    }

    /**
     * Sets only the code and leaves the status untouched, so the two can disagree in the reply.
     */
    public void setRetCode(int retCode) {
        mRetCode = retCode;
    }

    public int getRetCode() {
        return mRetCode;
    }

    public String getCallbackId() {
        return mCallbackId;
    }

    public JSONObject getRetParams() {

        final String key_retCode = "code";       // 执行结果 code
        final String key_retStatus = "ret";      // 执行结果状态

        try {
            // Written on every call, so repeated calls refresh code and ret to the latest values
            // and return the same mutable object.
            mRetParams.put(key_retCode, mRetCode);
            mRetParams.put(key_retStatus, mRetStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mRetParams;
    }

    public void addRetParams(String key, Object value) {
        try {
            mRetParams.put(key, value);
        } catch (Exception e) {
            // A failing put, such as a non-finite number, is logged and that key is skipped.
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, e.getMessage(), e);
        }
    }

    public void doReturn(WebView view) {
        // Sends the reply under this object's callback id so the page can match it to the original
        // call.
        FrontendFuncMessage.sendCallbackToJs(view, mCallbackId, getRetParams());
    }

}
