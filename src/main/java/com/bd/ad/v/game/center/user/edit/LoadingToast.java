/*
 * Builds a centred toast whose custom view is the inflated loading layout with the given text, and
 * shows it under a global throttle. create is the only way in: it runs the private constructor and
 * then setMessage, and show then checks a timestamp shared by every instance. Each method first
 * passes its arguments to PatchProxy.proxy and, when the result reports isSupported, returns that
 * result instead of running its own body.
 */
package com.bd.ad.v.game.center.user.edit;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LoadingToast {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Elapsed-realtime milliseconds of the last show by any instance; it starts at 0, so shows are
     * also refused during the first 3000 ms after boot.
     */
    private static long lastShowTime;
    private TextView messageView;
    private Toast toast;

    /**
     * duration goes straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    private LoadingToast(Context context, int duration) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.u_loading_dialog, null);
        this.messageView = (TextView) contentView.findViewById(R.id.msg_tv);
        this.toast = new Toast(context);
        this.toast.setDuration(duration);
        this.toast.setView(contentView);
        // The toast is centred with no x or y offset.
        this.toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static LoadingToast create(Context context, String message, int duration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, message, new Integer(duration)}, null, changeQuickRedirect, true, 30919);
        if (proxy.isSupported) {
            return (LoadingToast) proxy.result;
        }
        LoadingToast loadingToast = new LoadingToast(context, duration);
        loadingToast.setMessage(message);
        return loadingToast;
    }

    private void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30920).isSupported) {
            return;
        }
        this.messageView.setText(message);
    }

    public void show() {
        // Shows at most once every 3 seconds across all instances
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30924).isSupported || this.toast == null || SystemClock.elapsedRealtime() - lastShowTime <= 3000) {
            return;
        }
        this.toast.show();
        lastShowTime = SystemClock.elapsedRealtime();
    }
}
