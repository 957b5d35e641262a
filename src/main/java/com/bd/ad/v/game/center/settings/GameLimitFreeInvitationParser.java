/*
 * Parses a JSON string into a GameLimitFreeInvitationBean with Gson and gives null on any parsing
 * exception, so callers see absent and broken settings the same way.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

/**
 * GameLimitFreeInvitationBean 的配置解析器.
 */
public class GameLimitFreeInvitationParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public GameLimitFreeInvitationBean parseGameLimitFreeInvitation(String json) {
        // A supported proxy result is cast and returned before any parsing is attempted.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28858);
        if (proxy.isSupported) {
            return (GameLimitFreeInvitationBean) proxy.result;
        }
        try {
            return gson.fromJson(json, GameLimitFreeInvitationBean.class);
        } catch (Exception ignored) {
            return null;
        }
    }

}
