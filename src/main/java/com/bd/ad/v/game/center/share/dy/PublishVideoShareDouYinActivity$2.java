package com.bd.ad.v.game.center.share.dy;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.video.model.ShareBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PublishVideoShareDouYinActivity$2 implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    PublishVideoShareDouYinActivity$2(PublishVideoShareDouYinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        return a((ShareBean) p1);
    }

    public Unit a(ShareBean shareBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareBean}, this, changeQuickRedirect, false, 29187);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        VLog.d("share2Dy", "获取shareId成功：" + shareBean.toString());
        if (PublishVideoShareDouYinActivity.getGameSummary(activity) == null) // 没有游戏信息时，游戏信息传空
        {
            PublishVideoShareDouYinActivity.applyGameInfo(activity, shareBean.getShareId(), (GameShortInfo) null);
        } else {
            GameShortInfo shortInfo = new GameShortInfo(0, PublishVideoShareDouYinActivity.getGameSummary(activity).getPackageName(),
                    PublishVideoShareDouYinActivity.getGameSummary(activity).getName());
            shortInfo.setGameId(PublishVideoShareDouYinActivity.getGameSummary(activity).getId());
            PublishVideoShareDouYinActivity.applyGameInfo(activity, shareBean.getShareId(), shortInfo);
        }
        PublishVideoShareDouYinActivity.shareToDouYin(activity, shareBean.getShareId(), shareBean.getTagList());
        return null;
    }

    final PublishVideoShareDouYinActivity activity;
}
