package com.bd.ad.v.game.center.community.publish.sdkshare.strategy;

import android.content.Context;

import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;

/**
 * One way of passing what a game shares on to a publish page. By default the user must be
 * logged in and the game's community must be known.
 */
public abstract class ShareChannel {

    public boolean needLogin() {
        return true;
    }

    public boolean needCircleId() {
        return true;
    }

    /** Opens the publish page; circle is null when needCircleId is false. */
    public abstract void share(Context context, SDKShareBean shareBean, CircleIdResponseBean circle);
}
