// Stands in for the attribute translator interface (obfuscated d.a_2) of the inflate_lib library.
package com.by.inflate_lib.d;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the custom XML attributes of one view type while a code inflater builds the view: first
 * each attribute (a with a key), then once the view's children are in place (a with the view).
 * The other names are the forms under which the code inflaters call these two steps.
 */
public interface a_2<T extends View> {
    /** Applies one attribute; false when this translator does not handle the key. */
    boolean a(String key, com.by.inflate_lib.a.a_2 value, T view, ViewGroup.LayoutParams params);

    /** Runs after all attributes and children of the view are set. */
    void a(T view, ViewGroup.LayoutParams params);

    default boolean applyAttribute(String key, com.by.inflate_lib.a.a_2 value, T view, ViewGroup.LayoutParams params) {
        return a(key, value, view, params);
    }

    default boolean setAttribute(String key, com.by.inflate_lib.a.a_2 value, T view, ViewGroup.LayoutParams params) {
        return a(key, value, view, params);
    }

    default boolean translate(String key, com.by.inflate_lib.a.a_2 value, T view, ViewGroup.LayoutParams params) {
        return a(key, value, view, params);
    }

    default void prepareView(T view, ViewGroup.LayoutParams params) {
        a(view, params);
    }

    default void validateLayout(T view, ViewGroup.LayoutParams params) {
        a(view, params);
    }

    default void applyAttributes(T view, ViewGroup.LayoutParams params) {
        a(view, params);
    }

    default void applyTranslation(T view, ViewGroup.LayoutParams params) {
        a(view, params);
    }

    default void finishAttributes(T view, ViewGroup.LayoutParams params) {
        a(view, params);
    }
}
