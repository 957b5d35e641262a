package com.bd.ad.v.game.center.func.login.http.dto;

/**
 * Result of a login-server request: the error code and message when it failed.
 */
public class LGMobileQueryObj {
    public int errorCode;
    public String errorMsg;

    public LGMobileQueryObj() {
    }

    public LGMobileQueryObj(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** How a user signed in; the name is what User.loginType holds. */
    public enum LoginType {
        LOGIN_TYPE_GUEST("guest"),
        LOGIN_TYPE_DY("douyin");

        private final String name;

        LoginType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
