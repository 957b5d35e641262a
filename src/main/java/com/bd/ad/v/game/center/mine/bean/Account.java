/*
 * Holds the account fields of a homepage as Gson reads them: "nick_name" by annotation and the
 * rest by field name. Absent fields stay null, and the homepage hides its titles row when titles
 * is null or empty.
 */
package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.func.login.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The account part of a personal homepage. */
public class Account implements IGsonBean {
    @SerializedName("nick_name")
    private String nickName;
    private String intro;
    private String avatar;
    private List<User.TitlesBean> titles;

    public String getNickName() {
        return nickName;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<User.TitlesBean> getTitles() {
        return titles;
    }
}
