// Stands in for the entry point (obfuscated c_2) of the inflate_lib library.
package com.by.inflate_lib;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Set-up and inflation entry of the library. */
public final class c_2 {
    private c_2() {
    }

    /** Told when a code inflater throws and its layout is inflated from XML instead. */
    public interface ErrorListener {
        void onCodeInflateError(int layoutId, Throwable error);
    }

    /** Starts the library with its settings; until then every layout is inflated from XML. */
    public static void a(Application application, d_2 config) {
        InflateHelper.init(application, config);
    }

    /** Sets (or, with null, clears) the listener told of failing code inflaters. */
    public static void b(ErrorListener listener) {
        InflateHelper.errorListener = listener;
    }

    /** Inflates a layout, in code when it has a ViewInflater, else from XML; same contract as LayoutInflater.inflate. */
    public static View a(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return InflateHelper.inflate(context, layoutId, root, attachToRoot, 0);
    }
}
