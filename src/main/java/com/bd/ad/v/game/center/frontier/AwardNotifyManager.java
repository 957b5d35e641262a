/*
 * Broadcasts that awards changed: notifyAwardUpdate logs the caller's source label and posts an
 * empty ReceiveAwardEvent on the default EventBus, so subscribers registered there hear of it; the
 * label reaches only the debug log.
 */
package com.bd.ad.v.game.center.frontier;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.event.common.ReceiveAwardEvent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

/**
 * 奖励更新消息发送管理器
 */
public class AwardNotifyManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void notifyAwardUpdate(String typeFrom) {
        if (PatchProxy.proxy(new Object[]{typeFrom}, null, changeQuickRedirect, true, 19766).isSupported) {
            return;
        }
        VLog.d("WSS_WsAwardNotifyManager", "onAwardUpdate typeFrom: " + typeFrom);
        EventBus.getDefault().post(new ReceiveAwardEvent());
    }
}
