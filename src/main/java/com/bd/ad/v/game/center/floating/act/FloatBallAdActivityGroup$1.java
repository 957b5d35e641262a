package com.bd.ad.v.game.center.floating.act;

import com.bd.ad.v.game.center.floating.logic.FloatBallCallbackHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/* 用来接收广告事件 */
public class FloatBallAdActivityGroup$1 extends FloatBallCallbackHolder.Callback2 {
    public static ChangeQuickRedirect quickRedirect11;

    final FloatBallAdActivityGroup group;

    FloatBallAdActivityGroup$1(FloatBallAdActivityGroup adActivityGroup) {
        this.group = adActivityGroup;
    }

    @Override
    public void onCode(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, quickRedirect11, false, 19383).isSupported) {
            return;
        }

        super.onCode(code);
        // Only a changed code is stored and announced, so a repeat of the current code does
        // nothing beyond the super call.
        if (FloatBallAdActivityGroup.getAdCode(this.group) != code) {
            FloatBallAdActivityGroup.setAdCode(this.group, code);
            FloatBallAdActivityGroup.onAdCodeChanged(this.group);
        }
    }

    @Override
    public void onStatusChanged(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect11, false, 19382).isSupported) {
            return;
        }

        // The expected status is the receiver, so it must not be null; a null event simply does
        // not match.
        if (FloatBallAdActivityGroup.getExpectedStatus(this.group).equals(event)) {
            FloatBallAdActivityGroup.onExpectedStatus(this.group);
        }
    }
}
