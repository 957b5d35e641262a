package com.beltaren.havefun.sc_api;

/**
 * Passed to {@link BdpScService#installGame} to follow a game install.
 */
public interface ScGameInstallListener {
}
