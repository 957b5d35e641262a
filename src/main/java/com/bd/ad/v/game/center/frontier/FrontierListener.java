/*
 * Forwards the two callbacks of the implemented interface to the FrontierManager singleton. The
 * one taking a channel message passes that message to addListener, and the no-argument one calls
 * removeListener. Both return early without forwarding when PatchProxy reports the call as
 * supported.
 */
package com.bd.ad.v.game.center.frontier;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FrontierListener implements com.bytedance.push.frontier.a.b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.bytedance.push.frontier.a.b_2
    public void a(com.bytedance.common.wschannel.app.b_2 wsChannelMessage) {
        if (PatchProxy.proxy(new Object[]{wsChannelMessage}, this, changeQuickRedirect, false, 19762).isSupported) {
            return;
        }
        FrontierManager.getInstance().addListener(wsChannelMessage);
    }

    @Override // com.bytedance.push.frontier.a.b_2
    public void a() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19763).isSupported) {
            return;
        }
        FrontierManager.getInstance().removeListener();
    }
}
