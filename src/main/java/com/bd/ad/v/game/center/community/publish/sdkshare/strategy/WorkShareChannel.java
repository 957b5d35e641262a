/*
 * Type 1 share: posts a workshop work through SDKPublishImageActivity under the game's circle. The
 * post goes into the first tab of the circle's tab list. ImageShareChannel reuses this path as is.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare.strategy;

import android.content.Context;

import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;

import java.util.List;

/** Type 1: a workshop work, posted as an image post in the community's first tab. */
public class WorkShareChannel extends ShareChannel {

    @Override
    public void share(Context context, SDKShareBean shareBean, CircleIdResponseBean circle) {
        // The circle answer was already checked by ShareController, because this channel keeps
        // needCircleId true.
        List<TabBean> tabs = circle.getData().getTabs();
        // An empty tab list gives section id 0; otherwise the first tab's id is cast to int, so an
        // id of 12 gives 12.
        int tabId = tabs.isEmpty() ? 0 : (int) tabs.get(0).getId();
        SDKPublishImageActivity.launch(context, shareBean, circle.getData().getCircle().getId(), tabId);
    }
}
