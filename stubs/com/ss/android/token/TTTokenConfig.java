// Stand-in for the token SDK's config: update interval, signing and the hosts that carry the token.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class TTTokenConfig {
    long updateInterval;
    boolean tokenSign;
    final List<String> hosts = new ArrayList<>();

    public TTTokenConfig setUpdateInterval(long millis) {
        this.updateInterval = millis;
        return this;
    }

    public TTTokenConfig setTokenSign(boolean sign) {
        this.tokenSign = sign;
        return this;
    }

    public TTTokenConfig addHostList(List<String> hostList) {
        if (hostList != null) {
            hosts.addAll(hostList);
        }
        return this;
    }
}
