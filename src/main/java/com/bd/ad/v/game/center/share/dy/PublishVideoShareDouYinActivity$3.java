package com.bd.ad.v.game.center.share.dy;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PublishVideoShareDouYinActivity$3 implements Function2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    PublishVideoShareDouYinActivity$3(PublishVideoShareDouYinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return a((Integer) p1, (String) p2);
    }

    public Unit a(Integer code, String msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 29188);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        VLog.e("share2Dy", "获取shareId失败：" + code + "，msg：" + msg);
        PublishVideoShareDouYinActivity.reportShareResult(activity, "fail", "-1", code.intValue(), msg);
        activity.finish();
        return null;
    }

    final PublishVideoShareDouYinActivity activity;
}
