package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.bd.ad.v.game.center.base.log.VLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Helpers for starting screens from any context.
 */
public class ActivityUtils {

    /** Runs action; when it throws, logs it and runs fallback instead. */
    public static void runOrFallback(Function0<Unit> action, Function0<Unit> fallback) {
        try {
            action.invoke();
        } catch (RuntimeException e) {
            VLog.e("ActivityUtils", "action failed, running fallback", e);
            fallback.invoke();
        }
    }

    /** The activity behind context, or null when it has none. */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** An intent for target; outside an activity it starts a new task. */
    public static Intent getIntent(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
