/*
 * Turns privacy mode on or off in one call by setting the global flag, the manager's enabled
 * state, the ad switch and a delay value together. Ads are always set to the opposite of the mode.
 */
package com.bd.ad.v.game.center.privacy.global;

import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.common.config.DelayConfig;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PrivacyModeSwitcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reset() {
    }

    public static void applyPrivacyMode(boolean enabled) {
        // A supported PatchProxy result replaces the whole switch. The flag goes into the argument
        // array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 27928).isSupported) {
            return;
        }
        if (enabled) {
            PrivacyManager.setGlobalPrivacyMode(true);
            // Only the entering branch calls enterPrivacyMode; the leaving branch just clears the
            // flags.
            PrivacyManager.getInstance().enterPrivacyMode();
            PrivacyManager.getInstance().setPrivacyModeEnabled(true);
            AdServiceFacade.helper.setAdEnabled(false);
            DelayConfig.update(290);
        } else {
            PrivacyManager.setGlobalPrivacyMode(false);
            PrivacyManager.getInstance().setPrivacyModeEnabled(false);
            AdServiceFacade.helper.setAdEnabled(true);
            DelayConfig.update(99999);
        }
    }
}
