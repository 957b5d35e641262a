package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * The answer to the account ban check; the app only needs the call to succeed.
 */
public class AccountBanInfoBean implements IGsonBean {
}
