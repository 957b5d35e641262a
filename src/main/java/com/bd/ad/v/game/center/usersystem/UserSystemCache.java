package com.bd.ad.v.game.center.usersystem;

import com.bd.ad.v.game.center.usersystem.model.AwardResponseData;

/**
 * The award data fetched last in this process.
 */
public class UserSystemCache {
    public static volatile AwardResponseData awardData;
}
