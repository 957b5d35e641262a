package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import org.json.JSONObject;

/**
 * Runs a host method in the main process for a caller in a sub process.
 */
public interface BdpHostMethodService {
    BdpHostMethodResult callHostMethodInMainProcessSync(String methodName, JSONObject params);

    void callHostMethodInMainProcessAsync(String methodName, JSONObject params, BdpHostMethodCallback callback);
}
