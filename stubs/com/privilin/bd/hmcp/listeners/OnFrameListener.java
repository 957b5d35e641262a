// Stand-in for the cloud-gaming SDK's frame listener.
package com.privilin.bd.hmcp.listeners;

public interface OnFrameListener {
    void onFrame();
}
