/*
 * Looks up resource ids by name and type at runtime and loads strings and drawables through them.
 * The Resources object and package name are cached from the first context ever passed, so later
 * lookups use them whatever context is given.
 */
package com.v.raltavan.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceUtil {
    private static Resources resources;
    private static String packageName;
    private static Context appContext;

    private static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
    /**
     * Returns 0 when no resource with that name and type exists.
     */
    private static int getIdentifier(Context context, String name, String type) {
        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(name, type, getPackageName(context));
    }
    /**
     * Uses appContext when set and the given context otherwise; a missing name yields id 0, and
     * getString then throws Resources.NotFoundException.
     */
    public static String getString(Context context, String name) {
        Context app = appContext;
        if (app == null) {
            return context.getResources().getString(getStringId(context, name));
        } else {
            return app.getResources().getString(getStringId(app, name));
        }
    }
    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static Drawable getDrawable(Context context, String name) {
        return context.getResources().getDrawable(getDrawableId(context, name));
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getViewId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }


    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }
}
