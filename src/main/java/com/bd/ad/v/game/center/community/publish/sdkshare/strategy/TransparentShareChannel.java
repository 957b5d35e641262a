package com.bd.ad.v.game.center.community.publish.sdkshare.strategy;

import android.content.Context;

import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;

/**
 * Type 4: the shared video goes to the video publish page, where the community is chosen,
 * so neither a login nor a community is needed first.
 */
public class TransparentShareChannel extends ShareChannel {

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public boolean needCircleId() {
        return false;
    }

    @Override
    public void share(Context context, SDKShareBean shareBean, CircleIdResponseBean circle) {
        PublishVideoActivity.startFromShare(context, shareBean);
    }
}
