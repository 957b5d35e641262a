// Stand-in for the cloud-gaming SDK's init callback.
package com.privilin.bd.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();
    void fail(String errorObj);
}
