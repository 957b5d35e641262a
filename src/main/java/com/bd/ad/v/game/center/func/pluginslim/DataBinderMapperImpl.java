package com.bd.ad.v.game.center.func.pluginslim;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this module's data-binding layouts; other layouts go to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Bindable names by id, as in the app's BR.
    private static final String[] BR_NAMES = {"_all", "title", "user", "dialog", "netError", "loading", "emptyContent"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This module holds no data-binding layouts, so no id is its own.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module has several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag belongs to this module.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
        return result;
    }
}
