// Stand-in for the mini-game platform's ad kinds, by the names games ask for.
package com.minigame.miniapp.ad.model;

public enum AdType {
    GAME_EXCITING_VIDEO("game_exciting_video"),
    GAME_BANNER("game_banner"),
    GAME_INTERSTITIAL("game_interstitial");

    private final String strType;

    AdType(String strType) {
        this.strType = strType;
    }

    public String getStrType() {
        return strType;
    }
}
