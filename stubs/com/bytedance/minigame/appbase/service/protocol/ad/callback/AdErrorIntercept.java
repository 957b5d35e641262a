// Stand-in for the mini-game platform's hook that may take over an ad error before the game sees it.
package com.bytedance.minigame.appbase.service.protocol.ad.callback;

public interface AdErrorIntercept {
}
