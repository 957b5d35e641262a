/*
 * Pairs a title with the debug items shown under it, as one group of the debug menu.
 */
package com.bytedance.debugtools.model;

import java.util.ArrayList;

/** A titled group of debug menu items. */
public class DebugCategory {
    private final String title;
    private final ArrayList<DebugItem> items;

    public DebugCategory(String title, ArrayList<DebugItem> items) {
        this.title = title;
        // A null list becomes an empty one, so getItems never returns null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<DebugItem> getItems() {
        return items;
    }
}
