/*
 * Asks the "AD_INTERCEPT_OVERSEAS" provider for settings tied to this game's package. It returns
 * them through the caller's arguments: two lists that it appends to and a one-element flag array.
 */
package com.bd.ad.mira.adblock;

import android.content.Context;
import android.os.Bundle;

import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class OverseasAdConfig {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Results are appended, not assigned, so callers pass empty lists to get only this response.
     * activityList and overseasList must be non-null and modifiable whenever the provider returns
     * those keys.
     */
    public static void fetchOverseasConfig(Context context, List<String> activityList, List<String> overseasList, boolean[] overseasGameFlag) {
        if (PatchProxy.proxy(new Object[]{context, activityList, overseasList, overseasGameFlag}, null, patchRedirect, true, 734).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("game_pkg", context.getPackageName());
        Bundle result = ProviderCaller.call(context, "AD_INTERCEPT_OVERSEAS", "METHOD_GET_LIST", bundle);
        if (result != null) {
            ArrayList<String> activities = result.getStringArrayList("KEY_OVERSEAS_ACTIVITY");
            if (activities != null) {
                activityList.addAll(activities);
            }
            ArrayList<String> overseas = result.getStringArrayList("KEY_OVERSEAS_LIST");
            if (overseas != null) {
                overseasList.addAll(overseas);
            }
            // The array acts as an out-parameter: a null or empty array skips the flag, and a
            // missing key reads as false. If the provider call returns null, none of the outputs
            // change.
            if (overseasGameFlag != null && overseasGameFlag.length > 0) {
                overseasGameFlag[0] = result.getBoolean("KEY_OVERSEAS_GAME", false);
            }
        }
    }
}
