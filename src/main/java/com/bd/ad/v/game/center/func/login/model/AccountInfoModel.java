package com.bd.ad.v.game.center.func.login.model;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;

/**
 * The app server's account info response; its data is the user.
 */
public class AccountInfoModel extends WrapperResponseModel<User> {

    public User getUser() {
        return getData();
    }
}
