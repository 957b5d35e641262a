// Stand-in for the mini-game platform's ad request interceptor that a host may register.
package com.bytedance.minigame.appbase.service.protocol.ad.callback;

public interface IAdInterceptor {
}
