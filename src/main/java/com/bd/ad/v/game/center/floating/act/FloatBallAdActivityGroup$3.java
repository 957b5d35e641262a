package com.bd.ad.v.game.center.floating.act;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Stores the content layout size and the activity's orientation, then lays out the ad window. They
 * must be stored first because the layout pass reads them.
 */
public class FloatBallAdActivityGroup$3 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final FloatBallAdActivityGroup group;
    final FloatBallActivity activity;

    FloatBallAdActivityGroup$3(FloatBallAdActivityGroup adActivityGroup, FloatBallActivity activity) {
        this.group = adActivityGroup;
        this.activity = activity;
    }

    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19385).isSupported) {
            return;
        }

        FloatBallAdActivityGroup.setContainerWidth(this.group, FloatBallAdActivityGroup.getContentLayout(this.group).getWidth());
        FloatBallAdActivityGroup.setContainerHeight(this.group, FloatBallAdActivityGroup.getContentLayout(this.group).getHeight());
        FloatBallAdActivityGroup.setLandscape(this.group, this.activity.isLandscape());
        FloatBallAdActivityGroup.layoutAdWindow(this.group);
    }
}
