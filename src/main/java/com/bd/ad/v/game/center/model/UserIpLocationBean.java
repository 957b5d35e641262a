package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * The answer to the IP location request; the app only needs the call to succeed.
 */
public class UserIpLocationBean implements IGsonBean {
}
