// Stand-in for the cloud-gaming SDK's player listener.
package com.privilin.bd.hmcp.listeners;

import com.privilin.bd.hmcp.beans.Message;
import com.privilin.bd.hmcp.enums.ErrorType;
import com.privilin.bd.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    void onSuccess();
    void onError(ErrorType errorType, String errorMessage);
    void onMessage(Message message);
    void onInputMessage(String message);
    void onExitQueue();
    void onInputDevice(int device, int operationType);
    void onSceneChanged(String eventJson);
    void onNetworkChanged(NetWorkState netWorkState);
    void onPlayStatus(int what, long extra, String message);
    void onPlayerError(String what, String extra);
    void HmcpPlayerStatusCallback(String result);
}
