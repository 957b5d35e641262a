/*
 * An inclusive numeric range read from the JSON keys "min" and "max". It is used against API
 * levels or dot-stripped Harmony versions.
 */
package com.bd.ad.v.game.center.install.installer.device;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class VersionCondition implements IGsonBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * If a key is missing from the JSON, its field stays 0.
     */
    @SerializedName("min")
    private long min;
    @SerializedName("max")
    private long max;

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    public boolean match(long sysVersion) {
        // Both ends are inclusive. With min 21 and max 30, the values 21 and 30 match and 31 does
        // not.
        return sysVersion >= min && sysVersion <= max;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25051);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "VersionCondition{" +
                "min=" + min +
                ", max=" + max +
                '}';
    }
}
