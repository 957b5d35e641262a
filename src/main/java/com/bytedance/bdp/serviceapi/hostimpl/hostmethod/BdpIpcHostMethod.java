/*
 * Host method that runs in the main process. The Activity overloads check the current process and
 * either run the subclass code locally or forward the method name and parameters to
 * BdpHostMethodService. The public entry points are final, so subclasses implement only the
 * JSONObject-only callSync/callAsync overloads. By default these give the same failure results as
 * the base class. Activity-result handling is fixed to decline.
 */
package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;

import org.json.JSONObject;

/**
 * 可跨进程接受调用的宿主方法回调
 * 在子进程调用时，会通过 BdpHostMethodService 转到主进程执行
 */
public abstract class BdpIpcHostMethod extends BdpHostMethod {

    public BdpIpcHostMethod(String methodName) {
        super(methodName);
    }

    @Override
    public final BdpHostMethodResult callSync(BdpHostMethodParams params) {
        return super.callSync(params);
    }

    @Override
    public final BdpHostMethodResult callSync(Activity activity, JSONObject params) {
        // ProcessUtil decides from the activity whether this is the main process. Only then does
        // the subclass implementation run in this process.
        if (ProcessUtil.isMainProcess(activity)) {
            return callSync(params);
        } else {
            // In a child process the call is forwarded by method name and params only, and the
            // Activity is not passed along.
            BdpHostMethodService service = BdpManager.getInst().getService(BdpHostMethodService.class);
            return service.callHostMethodInMainProcessSync(getMethodName(), params);
        }
    }

    /**
     * Subclass hook for synchronous work in the main process. By default it returns the base
     * failure result.
     */
    public BdpHostMethodResult callSync(JSONObject params) {
        return buildOverrideCallSync();
    }

    @Override
    public final void callAsync(BdpHostMethodParams params, BdpHostMethodCallback callback) {
        super.callAsync(params, callback);
    }

    @Override
    public final void callAsync(Activity activity, JSONObject params, BdpHostMethodCallback callback) {
        if (ProcessUtil.isMainProcess(activity)) {
            // Same split as callSync. In the main process the callback is handed straight to the
            // subclass.
            callAsync(params, callback);
        } else {
            BdpHostMethodService service = BdpManager.getInst().getService(BdpHostMethodService.class);
            // The callback travels with the forwarded request to the service instead of being
            // called here.
            service.callHostMethodInMainProcessAsync(getMethodName(), params, callback);
        }
    }

    /**
     * Subclass hook for asynchronous work. By default it responds immediately with a failure.
     */
    public void callAsync(JSONObject params, BdpHostMethodCallback callback) {
        callback.onResponse(buildOverrideCallAsync());
    }

    @Override
    public final boolean onActivityResult(int code, int resultCode, Intent data) {
        //不自动处理onActivityResult
        return false;
    }

    @Override
    public final boolean shouldHandleActivityResult(JSONObject params) {
        //不自动处理onActivityResult
        return false;
    }
}
