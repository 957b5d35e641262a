/*
 * Maps the share module's one binding layout between its resource id, its root tag and its binding
 * class. A static block fills the id and tag tables. getDataBinder uses the id table to pick a
 * case, then checks the root view's tag before it builds ShareLayoutCustomShareDialogBindingImpl.
 * Unknown ids give null or 0, so other mappers can answer.
 */
package com.bd.ad.v.game.center.func.share;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.func.share.databinding.ShareLayoutCustomShareDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data-binding layouts; other layouts go to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get gives 0 for a missing key, and getDataBinder reads that 0 as a layout of
     * another module.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(1);
    // Bindable names by id, as in the app's BR.
    private static final String[] BR_NAMES = {"_all", "title", "user", "dialog", "netError", "loading", "emptyContent"};

    static {
        // Local numbers start at 1 so that 0 can stand for absent.
        LAYOUT_IDS.put(R.layout.share_layout_custom_share_dialog, 1);
        TAG_TO_LAYOUT.put("layout/share_layout_custom_share_dialog_0", R.layout.share_layout_custom_share_dialog);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localId = LAYOUT_IDS.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localId) {
            case 1:
                if ("layout/share_layout_custom_share_dialog_0".equals(tag)) {
                    return new ShareLayoutCustomShareDialogBindingImpl(component, view);
                }
                // A view of this layout that carries any other tag is an error, not a miss.
                throw new IllegalArgumentException("The tag for share_layout_custom_share_dialog is invalid. Received: " + tag);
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
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Out-of-range ids give null; 1 gives title.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
        return result;
    }
}
