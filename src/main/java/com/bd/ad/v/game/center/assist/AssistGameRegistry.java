package com.bd.ad.v.game.center.assist;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Games opened through the CP test tool: package to game id, and the ad flag asked for each game.
 */
public class AssistGameRegistry {

    private static final AssistGameRegistry INSTANCE = new AssistGameRegistry();

    private final Map<String, Long> gameIdsByPackage = new ConcurrentHashMap<>();
    private final Map<Long, Boolean> showMmyAdByGameId = new ConcurrentHashMap<>();

    public static AssistGameRegistry getInstance() {
        return INSTANCE;
    }

    public void putGameId(String packageName, long gameId) {
        if (packageName != null) {
            gameIdsByPackage.put(packageName, gameId);
        }
    }

    public void putShowMmyAd(long gameId, boolean showMmyAd) {
        showMmyAdByGameId.put(gameId, showMmyAd);
    }

    public boolean containsPackage(String packageName) {
        return packageName != null && gameIdsByPackage.containsKey(packageName);
    }

    public boolean containsGameId(long gameId) {
        return gameIdsByPackage.containsValue(gameId);
    }

    /** A test game is one registered here; its model stays out of the normal game lists. */
    public boolean isAssistGame(long gameId) {
        return containsGameId(gameId);
    }

    /** The user runs a game from the test tool. */
    public boolean isTestUser(long gameId) {
        return containsGameId(gameId);
    }

    /** True once any test game was registered. */
    public boolean isEnabled() {
        return !gameIdsByPackage.isEmpty();
    }
}
