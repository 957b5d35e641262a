package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * The answer to a gift code request: the code given to the user.
 */
public class CDKeyResp implements IGsonBean {
    private String code;

    public String getCode() {
        return code;
    }
}
