/*
 * Integer type codes, with TYPE_NONE as the zero default.
 */
package com.bd.ad.v.game.center.func.login;

public class LoginConstants {
    public static final int TYPE_NONE = 0;

    public static final int TYPE_PHONE = 39;

    public static final int TYPE_CODE = 64;
}
