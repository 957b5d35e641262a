package com.bd.ad.v.game.center.common.util;

import com.bytedance.keva.Keva;

/**
 * The audit keep-alive switch, kept in the "v_settings" repo under "bd_audit_enable" by the
 * settings that deliver it; off until set.
 */
public class AuditSwitchUtils {

    private static final String REPO = "v_settings";
    private static final String KEY = "bd_audit_enable";

    public static boolean isAuditEnabled() {
        return Keva.getRepo(REPO).getBoolean(KEY, false);
    }
}
