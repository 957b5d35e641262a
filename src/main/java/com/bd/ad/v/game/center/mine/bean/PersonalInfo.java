package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/** A user's personal homepage: the account shown at the top and the game stats. */
public class PersonalInfo implements IGsonBean {
    private Account account;
    @SerializedName("game_info")
    private GameInfo gameInfo;

    public Account getAccount() {
        return account;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
