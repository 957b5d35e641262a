/*
 * Maps this module's two data-binding layouts to their binding classes: a layout id is turned into
 * a local index through LAYOUT_IDS, then the root view's tag is checked against the expected one
 * before the binding is built. getLayoutId goes from tag back to layout id, convertBrIdToString
 * names bindable ids, and collectDependencies adds the base adapters mapper of the data-binding
 * library.
 */
package com.bd.ad.v.game.center.base.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.databinding.DialogCustomLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data-binding layouts; other layouts go to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(2);
    // Bindable names by id, as in the app's BR.
    private static final String[] BR_NAMES = {"_all", "title", "user", "dialog", "netError", "loading", "emptyContent"};

    static {
        LAYOUT_IDS.put(R.layout.dialog_custom_loading, 1);
        LAYOUT_IDS.put(R.layout.v_network_error_layout, 2);
        TAG_TO_LAYOUT.put("layout/dialog_custom_loading_0", R.layout.dialog_custom_loading);
        TAG_TO_LAYOUT.put("layout/v_network_error_layout_0", R.layout.v_network_error_layout);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key, so a layout of another module yields 0 and
        // null is returned.
        int localId = LAYOUT_IDS.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // The root tag decides which binding class applies, so a view without one cannot be
            // bound.
            throw new RuntimeException("view must have a tag");
        }
        switch (localId) {
            case 1:
                // A tag belonging to another layout fails here instead of binding the wrong views.
                if ("layout/dialog_custom_loading_0".equals(tag)) {
                    return new DialogCustomLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_loading is invalid. Received: " + tag);
            case 2:
                if ("layout/v_network_error_layout_0".equals(tag)) {
                    return new com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v_network_error_layout is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module has several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, the value that means no layout.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Indices outside 0 to 6 give null; for example, 4 gives netError.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
