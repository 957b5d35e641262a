package com.bytedance.xplay;

import com.bytedance.xplay.common.manager.ImplManager;
import com.bytedance.xplay.core.hmy.HmcpManagerWrapper;

/**
 * Makes the manager of the core SDK the server picked for a session.
 */
public class ManagerFactory {
    public static final String CORE_HMCP = "hmcp";

    /** The manager of the named core, or null for a core this build does not carry. */
    public static ImplManager create(String core) {
        if (CORE_HMCP.equalsIgnoreCase(core)) {
            return new HmcpManagerWrapper();
        }
        return null;
    }
}
