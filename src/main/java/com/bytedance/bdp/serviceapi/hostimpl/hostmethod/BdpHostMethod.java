/*
 * Base class for named host methods that callers invoke synchronously or asynchronously with an
 * Activity and JSON parameters. The overloads taking BdpHostMethodParams unpack it and delegate to
 * the deprecated Activity/JSONObject overloads. Those overloads by default return, or deliver to
 * the callback, a failure result naming the method and the overload to override. The
 * buildOk/buildFail helpers wrap BdpHostMethodResult.Builder so subclasses can produce a result in
 * one call. The activity-result hooks decline by default.
 */
package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * 宿主方法抽象类
 * 所有宿主方法都实现这个类
 * 为避免主进程子进程的问题，尽量用子类 BdpIpcHostMethod
 */
public abstract class BdpHostMethod {

    /**
     * Set once in the constructor. It identifies the method, including in the default failure
     * messages.
     */
    private String mMethodName;

    public BdpHostMethod(String methodName) {
        mMethodName = methodName;
    }

    public String getMethodName() {
        return mMethodName;
    }

    /**
     * Routes to the (Activity, JSONObject) overload, so a subclass overriding only that overload
     * also serves this entry point.
     */
    public BdpHostMethodResult callSync(BdpHostMethodParams params) {
        return callSync(params.getActivity(), params.getParams());
    }

    /**
     * 同步唤起，不建议使用
     */
    @Deprecated
    public BdpHostMethodResult callSync(Activity activity, JSONObject params) {
        // Default for methods without sync support: a failure result is returned rather than an
        // exception thrown.
        return buildOverrideCallSync();
    }

    public void callAsync(BdpHostMethodParams params, BdpHostMethodCallback callback) {
        callAsync(params.getActivity(), params.getParams(), callback);
    }

    @Deprecated
    public void callAsync(Activity activity, JSONObject params, BdpHostMethodCallback callback) {
        // The callback is invoked immediately, on the calling thread, with the failure result.
        callback.onResponse(buildOverrideCallAsync());
    }

    public BdpHostMethodResult buildOk() {
        return BdpHostMethodResult.Builder.createOk().build();
    }

    public BdpHostMethodResult buildOk(JSONObject result) {
        return BdpHostMethodResult.Builder.createOk(result).build();
    }

    public BdpHostMethodResult buildFail(String errMsg) {
        return BdpHostMethodResult.Builder.createFail(errMsg).build();
    }

    public BdpHostMethodResult buildFail(String errMsg, JSONObject result) {
        return BdpHostMethodResult.Builder.createFail(errMsg, result).build();
    }

    /**
     * Example: a method named "foo" yields "foo can not called by callHostMethodSync, must
     * override callSync()".
     */
    protected BdpHostMethodResult buildOverrideCallSync() {
        return buildFail(getMethodName() + " can not called by callHostMethodSync" +
                ", must override callSync()");
    }

    protected BdpHostMethodResult buildOverrideCallAsync() {
        return buildFail(getMethodName() + " can not called by callHostMethod" +
                ", must override callAsync()");
    }


    @Deprecated
    public boolean onActivityResult(int code, int resultCode, Intent data) {
        // Returning false means this method does not consume the activity result.
        return false;
    }

    @Deprecated
    public boolean shouldHandleActivityResult(JSONObject params) {
        return false;
    }


}
