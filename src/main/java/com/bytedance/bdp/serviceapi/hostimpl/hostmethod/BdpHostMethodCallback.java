package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

/**
 * Receives the result of an asynchronous host method call.
 */
public interface BdpHostMethodCallback {
    void onResponse(BdpHostMethodResult result);
}
