package com.bd.ad.vmatisse.matisse.internal.model;

import android.os.Bundle;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected items of a preview, kept in a bundle under "state_selection".
 */
public class SelectedItemCollection {
    public static final String STATE_SELECTION = "state_selection";

    private final List<Item> items = new ArrayList<>();

    /** Loads the selection from the bundle; a null bundle or list leaves it empty. */
    public void onCreate(Bundle bundle) {
        items.clear();
        if (bundle != null) {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                items.addAll(saved);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
    }

    public List<Item> getItems() {
        return items;
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    /** The one-based place of the item in the selection, or 0 when it is not selected. */
    public int checkedNumOf(Item item) {
        return items.indexOf(item) + 1;
    }
}
