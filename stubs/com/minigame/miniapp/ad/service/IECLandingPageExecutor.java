// Stand-in for the mini-game platform's e-commerce landing page opener that a host may supply.
package com.minigame.miniapp.ad.service;

public interface IECLandingPageExecutor {
}
