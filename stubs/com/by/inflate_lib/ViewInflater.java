// Stands in for ViewInflater of the inflate_lib layout-to-code library.
package com.by.inflate_lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Builds in code the view tree of one layout, as LayoutInflater would from its XML. */
public interface ViewInflater {
    /**
     * Builds the tree with layout params made for root; adds it to root when attachToRoot is true.
     * Returns the tree's root view.
     */
    View inflate(Context context, ViewGroup root, boolean attachToRoot) throws ReflectiveOperationException;
}
