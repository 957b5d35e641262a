// Stand-in for the cloud-gaming SDK's token update callback.
package com.privilin.bd.hmcp.listeners;

public interface OnUpdateTokenListener {
    void success();
    void fail(String msg);
}
