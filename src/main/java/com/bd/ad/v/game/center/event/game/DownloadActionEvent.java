/*
 * An event that carries a download action string together with the short info of the game it
 * concerns; both fields are public and set once by the constructor.
 */
package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DownloadActionEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String action;
    public GameShortInfo shortInfo;

    public DownloadActionEvent(String action, GameShortInfo shortInfo) {
        this.action = action;
        this.shortInfo = shortInfo;
    }

    @Override
    public String toString() {
        // When the proxy reports the call as supported, its result is returned as the string;
        // otherwise the text is built from action and shortInfo.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18441);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadActionEvent{action='");
        sb.append(this.action);
        sb.append('\'');
        sb.append(", shortInfo=");
        sb.append(this.shortInfo);
        sb.append('}');
        return sb.toString();
    }
}
