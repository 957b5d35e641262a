package com.bd.ad.v.game.center.privacy;

import android.app.Activity;
import android.content.Intent;

/** Opens the basic-mode home when the app starts in basic mode without the privacy agreement. */
public class PrivacyBasicModeHelper {

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, BasicModeActivity.class));
    }
}
