/*
 * Creates the fallback GameLimitFreeInvitationBean, a new instance whose open state is set to 1.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameLimitFreeInvitationProvider {

    public static ChangeQuickRedirect patchRedirect;

    public GameLimitFreeInvitationBean createDefaultGameLimitFreeInvitation() {
        // The proxy may supply the whole result, and then the default built below is never
        // created.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28859);
        if (proxy.isSupported) {
            return (GameLimitFreeInvitationBean) proxy.result;
        }
        GameLimitFreeInvitationBean config = new GameLimitFreeInvitationBean();
        // The only field set here; every other field keeps whatever the bean's constructor gives
        // it.
        config.setOpenState(1);
        return config;
    }

}
