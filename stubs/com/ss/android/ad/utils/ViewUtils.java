// Stand-in for the ad SDK's view helper: finds the Activity behind a Context.
package com.ss.android.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The Activity the context is or wraps; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
