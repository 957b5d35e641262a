package com.bd.ad.mira.process;

import java.util.UUID;

/**
 * Hash that names the current game launch in this process; events and crash reports carry it.
 */
public class HashManager {

    private static final HashManager instance = new HashManager();

    private final String hash = UUID.randomUUID().toString();

    private HashManager() {
    }

    public static HashManager getInstance() {
        return instance;
    }

    public String getHash() {
        return hash;
    }
}
