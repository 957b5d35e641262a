package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

import java.util.List;

/**
 * The home page toast setting: the tips one of which is shown.
 */
public class HomePageToastBean implements IGsonBean {
    private List<String> tips;

    public List<String> getTips() {
        return tips;
    }
}
