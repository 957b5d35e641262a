// Stand-in for the one-key login config: the monitor, carrier app keys and the test flag.
package com.bytedance.sdk.account.platform.onekey;

import java.util.HashMap;
import java.util.Map;

public class OnekeyLoginConfig {
    final IOnekeyMonitor monitor;
    final Map<String, String[]> carrierKeys = new HashMap<>();
    boolean localTest;

    public OnekeyLoginConfig(IOnekeyMonitor monitor) {
        this.monitor = monitor;
    }

    public OnekeyLoginConfig getDefault(boolean localTest) {
        this.localTest = localTest;
        return this;
    }

    /** China Mobile app id and key. */
    public OnekeyLoginConfig setCMSetting(String appId, String appKey) {
        carrierKeys.put("mobile", new String[]{appId, appKey});
        return this;
    }

    /** China Unicom app id and key. */
    public OnekeyLoginConfig setCUSetting(String appId, String appKey) {
        carrierKeys.put("unicom", new String[]{appId, appKey});
        return this;
    }
}
