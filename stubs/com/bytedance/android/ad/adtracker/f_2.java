// Stand-in for the ad tracker SDK's app info source (user agent, device id, channel, version).
package com.bytedance.android.ad.adtracker;

public abstract class f_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();
}
