/*
 * An event naming a game to open, by package name and optionally by numeric id, with public fields
 * for mini-app and cloud-app ids that callers set directly.
 */
package com.bd.ad.v.game.center.event.game;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameOpenEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays -1 when the package-name-only constructor is used.
     */
    public long gameId = -1;
    public String microApplicationId;
    public String cloudApplicationId;
    public String packageName;


    public GameOpenEvent(long gameId, String packageName) {
        this.gameId = gameId;
        this.packageName = packageName;
    }

    /**
     * Only the package name is set; both application ids stay null until assigned through the
     * public fields.
     */
    public GameOpenEvent(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // A supported proxy result replaces the string built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18447);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("GameOpenEvent{gameId=");
        sb.append(this.gameId);
        sb.append("microApplicationId=");
        sb.append(this.microApplicationId);
        sb.append("cloudApplicationId=");
        sb.append(this.cloudApplicationId);
        sb.append(", packageName='");
        sb.append(this.packageName);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
