/*
 * Hands a scheme URL to the system as a VIEW intent and reports whether an activity accepted it.
 */
package com.ss.android.adwebview.base.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the URL with whatever app the system picks for it.
 */
public class DefaultSchemaHandler implements AdWebViewSchemaHandler {
    @Override
    public boolean handleSchema(Context context, String schema) {
        if (context == null || TextUtils.isEmpty(schema)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            // When no app matches or the launch is denied, the result is false instead of a crash.
            return false;
        }
    }
}
