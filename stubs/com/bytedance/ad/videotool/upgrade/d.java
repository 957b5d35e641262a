// Stand-in for the upgrade SDK's check listener types.
package com.bytedance.ad.videotool.upgrade;

public class d {
    public interface a_2 {
        /** A newer version is ready. */
        void a();

        /** Whether the server reports a newer version. */
        void a(boolean hasNewVersion);

        /** The check failed with this message. */
        void a(String message);
    }
}
