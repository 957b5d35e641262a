// Stands in for AttributeUtils of the inflate_lib layout-to-code library.
package com.by.inflate_lib.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.by.inflate_lib.model.Attribute;

/** Resolves attribute values against a context: dimensions in pixels, colours, drawables, flags. */
public final class AttributeUtils {
    private AttributeUtils() {
    }

    /** The attribute name without its namespace: "app:radius" gives "radius". */
    public static String getAttributeName(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /** The value in pixels: a number with a unit, a dimen resource, or a literal such as "12dp" (no unit means px). */
    public static float getDimension(Context context, Attribute attribute) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        switch (attribute.kind) {
            case Attribute.RESOURCE:
                return context.getResources().getDimension(Integer.parseInt(attribute.value.trim()));
            case Attribute.DIMENSION:
                return TypedValue.applyDimension(unitOf(attribute.qualifier), Float.parseFloat(attribute.value.trim()), metrics);
            default:
                String text = attribute.value.trim();
                int end = text.length();
                while (end > 0 && Character.isLetter(text.charAt(end - 1))) {
                    end--;
                }
                String unit = text.substring(end);
                return TypedValue.applyDimension(unit.isEmpty() ? TypedValue.COMPLEX_UNIT_PX : unitOf(unit),
                        Float.parseFloat(text.substring(0, end)), metrics);
        }
    }

    private static int unitOf(String unit) {
        switch (unit) {
            case "px":
                return TypedValue.COMPLEX_UNIT_PX;
            case "dp":
            case "dip":
                return TypedValue.COMPLEX_UNIT_DIP;
            case "sp":
                return TypedValue.COMPLEX_UNIT_SP;
            case "pt":
                return TypedValue.COMPLEX_UNIT_PT;
            case "in":
                return TypedValue.COMPLEX_UNIT_IN;
            case "mm":
                return TypedValue.COMPLEX_UNIT_MM;
            default:
                throw new IllegalArgumentException("unknown dimension unit: " + unit);
        }
    }

    /** A colour resource's colour, or a "#RRGGBB" / "#AARRGGBB" literal. */
    public static int getColor(Context context, Attribute attribute) {
        if (attribute.kind == Attribute.RESOURCE) {
            return ContextCompat.getColor(context, Integer.parseInt(attribute.value.trim()));
        }
        return Color.parseColor(attribute.value.trim());
    }

    /** A drawable (or colour) resource, or a colour literal as a ColorDrawable. */
    public static Drawable getDrawable(Context context, Attribute attribute) {
        if (attribute.kind == Attribute.RESOURCE) {
            return ContextCompat.getDrawable(context, Integer.parseInt(attribute.value.trim()));
        }
        return new ColorDrawable(Color.parseColor(attribute.value.trim()));
    }

    /** "true" (any case) is true, anything else false. */
    public static boolean getBoolean(Attribute attribute) {
        return Boolean.parseBoolean(attribute.value.trim());
    }
}
