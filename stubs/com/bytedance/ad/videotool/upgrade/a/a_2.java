// Stand-in for the upgrade SDK's upgrade info from the upgrade server.
package com.bytedance.ad.videotool.upgrade.a;

public class a_2 {
    /** Version code of the new version. */
    public int f;
    /** Whether the upgrade is forced. */
    public boolean j;

    @Override
    public String toString() {
        return "UpgradeInfo{versionCode=" + f + ", force=" + j + "}";
    }
}
