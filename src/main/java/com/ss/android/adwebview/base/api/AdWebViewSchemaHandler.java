package com.ss.android.adwebview.base.api;

import android.content.Context;

/**
 * Opens a non-web URL (an app scheme) from a landing page; true when something opened it.
 */
public interface AdWebViewSchemaHandler {
    boolean handleSchema(Context context, String schema);
}
