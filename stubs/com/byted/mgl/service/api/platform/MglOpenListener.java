// Stand-in for the mini-game platform's open result listener.
package com.byted.mgl.service.api.platform;

public interface MglOpenListener {
    void onSuccess(String appId);
    void onFailure(String appId, int code, String message);
}
