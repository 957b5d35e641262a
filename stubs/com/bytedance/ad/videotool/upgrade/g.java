// Stand-in for the upgrade SDK's facade. No upgrade server exists here, so every check answers
// that no newer version is available and no dialog is offered.
package com.bytedance.ad.videotool.upgrade;

import android.content.Context;

public class g {
    private static final g INSTANCE = new g();

    private h params;
    private Context context;
    // The upgrade info of the last check that found a newer version.
    private volatile com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo;

    public static g a() {
        return INSTANCE;
    }

    /** Keeps the parameters for later checks. */
    public void a(h params, Context context) {
        this.params = params;
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Whether the last check found a newer version. */
    public boolean b() {
        return upgradeInfo != null;
    }

    /** Checks for a newer version on the params' executor, if the gate allows it. */
    public void a(final d.a_2 listener, final b_2 gate, int upgradeType) {
        if (params == null) {
            if (listener != null) {
                listener.a("upgrade not initialized");
            }
            return;
        }
        if (gate != null && !gate.a()) {
            return;
        }
        Runnable check = () -> {
            upgradeInfo = null;
            if (listener != null) {
                listener.a(false);
                // A check that finds no newer version ends on the error callback with its message.
                listener.a("已是最新版本");
            }
        };
        if (params.i != null) {
            params.i.a(check);
        } else {
            new Thread(check, "upgrade-check").start();
        }
    }

    /** Offers the upgrade dialog when the last check found a newer version; returns whether it did. */
    public boolean a(int upgradeType, c_2 callback, String title, String remindText, long remindTime, int dialogStyle) {
        com.bytedance.ad.videotool.upgrade.a.a_2 info = upgradeInfo;
        if (info == null || callback == null) {
            return false;
        }
        callback.a(info);
        return true;
    }

    /** Decides whether a check may run. */
    public interface b_2 {
        boolean a();
    }

    /** Told when the upgrade dialog shows, is confirmed, or is closed. */
    public interface c_2 {
        void a(com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo);

        void a(com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo, boolean isClickNoChecked);

        void b(com.bytedance.ad.videotool.upgrade.a.a_2 upgradeInfo, boolean isClickNoChecked);
    }
}
