/*
 * Type 0 share: opens SDKPublishVideoActivity with the shared bean and the id of the game's
 * circle.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare.strategy;

import android.content.Context;

import com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;

/** Type 0: the shared video is posted in the game's community. */
public class PostShareChannel extends ShareChannel {

    @Override
    public void share(Context context, SDKShareBean shareBean, CircleIdResponseBean circle) {
        // Keeps the default needCircleId of true, so ShareController has already checked circle
        // before this chained call dereferences it.
        SDKPublishVideoActivity.start(context, shareBean, circle.getData().getCircle().getId());
    }
}
