package com.bd.ad.v.game.center.func.login;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/**
 * Response of the bind token request; data holds the token that binds a game to the account.
 */
public class GetBindTokenResponseBean extends BaseResponseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String bind_token;

        public String getBind_token() {
            return bind_token;
        }
    }
}
