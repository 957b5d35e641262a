/*
 * Finishes an Activity and then either relaunches the app's launcher entry, when asked to and the
 * Activity was the root of its task, or plays a slide transition.
 */
package com.bd.ad.v.game.center.func.login;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.ToolUtils;

public final class ActivityUtils {
    public static ChangeQuickRedirect redirector;

    /**
     * 关闭并退出activity（带页面进出动画）
     *
     * @param activity             activity
     * @param outAnim              退出动画
     * @param finishToLaunchHomeApp 是否退回主应用
     */
    public static void finishWithTransition(Activity activity, boolean outAnim, boolean finishToLaunchHomeApp) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(outAnim ? (byte) 1 : (byte) 0), new Byte(finishToLaunchHomeApp ? (byte) 1 : (byte) 0)}, null, redirector, true, 20002).isSupported) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // isTaskRoot is checked before finish(). The launch intent stays null when the flag is
        // off, when the Activity is not the task root, or when no launch intent is found. In those
        // cases the animation branch runs instead.
        Intent intentToHomeApp = null;
        if (finishToLaunchHomeApp && activity.isTaskRoot()) {
            intentToHomeApp = ToolUtils.getLaunchIntentForPackage(activity, activity.getPackageName());
        }

        activity.finish();

        if (intentToHomeApp != null) {
            activity.startActivity(intentToHomeApp);
        } else if (outAnim) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
