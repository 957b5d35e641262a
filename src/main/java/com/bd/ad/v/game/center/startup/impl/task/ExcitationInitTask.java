/*
 * About 2000 ms into startup, requests the newcomer setting from NewcomerRemindDialogLogic, but
 * only when the privacy agreement has been accepted.
 */
package com.bd.ad.v.game.center.startup.impl.task;

import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ExcitationInitTask implements PrioritizedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getPriority() {
        return 2000;
    }

    @Override
    public void run() {
        // Privacy is checked again here even though StartupManager waited for it; if it is not
        // accepted, nothing is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29494).isSupported || !PrivacyManager.isPrivacyAccepted()) {
            return;
        }
        NewcomerRemindDialogLogic.INSTANCE.requestNewcomerSetting(0);
    }
}
