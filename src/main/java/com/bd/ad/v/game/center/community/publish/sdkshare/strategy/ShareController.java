/*
 * Holds the share state for one request. Callers first call setChannel and setData, then use
 * needLogin and needCircleId to decide whether to log the user in or look up the circle, and call
 * share last. share hands the bean and the circle answer to the chosen channel. It does so only
 * when both the channel and the bean are set and, for channels that need one, the circle answer
 * passes validation.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare.strategy;

import android.content.Context;
import android.content.Intent;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.community.util.ShareIntentUtil;

/**
 * Holds the channel chosen for one share request and the content read from its intent. Without
 * a channel nothing is needed and nothing is shared.
 */
public class ShareController {
    private ShareChannel channel;
    private SDKShareBean shareBean;

    public void setChannel(ShareChannel channel) {
        this.channel = channel;
    }

    public boolean needLogin() {
        // Returns false while no channel is set, so an unknown share type asks for nothing.
        return channel != null && channel.needLogin();
    }

    public boolean needCircleId() {
        return channel != null && channel.needCircleId();
    }

    public void setData(int type, Intent intent) {
        shareBean = ShareIntentUtil.buildShareBean(type, intent);
    }

    public void share(Context context, CircleIdResponseBean circle) {
        // Returns silently when setChannel or setData has not run or gave null, so no page opens.
        if (channel == null || shareBean == null) {
            return;
        }
        // Circle validation applies only to channels that need a circle; the others get circle
        // exactly as passed, possibly null.
        if (channel.needCircleId() && !ShareIntentUtil.isValidCircleResponse(circle)) {
            VLog.e("Publish", "圈子信息无效，type = " + shareBean.getType());
            return;
        }
        channel.share(context, shareBean, circle);
    }
}
