package com.bd.ad.v.game.center.share.dy;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublishVideoShareDouYinActivity$4 implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    PublishVideoShareDouYinActivity$4(PublishVideoShareDouYinActivity activity, String shareId) {
        super();
        this.activity = activity;
        this.shareId = shareId;
    }

    @Override
    public Object invoke() {
        return a();
    }

    public Unit a() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29189);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        VLog.d("share2Dy", "开始拉起抖音");
        PublishVideoShareDouYinActivity.reportShareResult(activity, "success", shareId, 0, "");
        activity.finish();
        return null;
    }

    final PublishVideoShareDouYinActivity activity;
    final String shareId;
}
