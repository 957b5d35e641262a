// Stands in for the attribute helper (obfuscated b.a_2) of the inflate_lib library.
package com.by.inflate_lib.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.by.inflate_lib.InflateHelper;
import com.by.inflate_lib.util.AttributeUtils;

/** Short-named forms of AttributeUtils used by the translators, and the unhandled-attribute report. */
public final class a_2 {
    private a_2() {
    }

    /** The attribute name without its namespace. */
    public static String a(String name) {
        return AttributeUtils.getAttributeName(name);
    }

    /** The value in pixels. */
    public static float a(Context context, com.by.inflate_lib.a.a_2 value) {
        return AttributeUtils.getDimension(context, value);
    }

    /** The value as a drawable. */
    public static Drawable b(Context context, com.by.inflate_lib.a.a_2 value) {
        return AttributeUtils.getDrawable(context, value);
    }

    /** The value as a colour. */
    public static int c(Context context, com.by.inflate_lib.a.a_2 value) {
        return AttributeUtils.getColor(context, value);
    }

    /** The value as a flag. */
    public static boolean a(com.by.inflate_lib.a.a_2 value) {
        return AttributeUtils.getBoolean(value);
    }

    /** Reports an attribute that a translator does not handle; logged when the library runs in debug mode. */
    public static void a(Context context, String translator, String attribute) {
        if (InflateHelper.isDebug()) {
            Log.w(InflateHelper.TAG, translator + " does not handle " + attribute + " (" + context.getClass().getSimpleName() + ")");
        }
    }
}
