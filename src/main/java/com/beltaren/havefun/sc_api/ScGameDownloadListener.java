package com.beltaren.havefun.sc_api;

/**
 * Passed to {@link BdpScService#downloadGame} to follow a game download.
 */
public interface ScGameDownloadListener {
}
