package com.bd.ad.mira.virtual.game;

/**
 * Binds the game process to the host's game info service.
 */
public interface GameServiceBinder {

    void bindService();
}
