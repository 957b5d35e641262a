// Stand-in for the cloud-gaming SDK's send-message callback.
package com.privilin.bd.hmcp.listeners;

public interface OnSendMessageListener {
    void result(boolean status, String requestId);
}
