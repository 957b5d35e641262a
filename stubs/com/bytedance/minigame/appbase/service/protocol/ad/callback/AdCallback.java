// Stand-in for the mini-game platform's ad request callback: the host answers each game ad request through it.
package com.bytedance.minigame.appbase.service.protocol.ad.callback;

public interface AdCallback<T> {
    void onSuccess();

    void onFailure(int code, String msg);
}
