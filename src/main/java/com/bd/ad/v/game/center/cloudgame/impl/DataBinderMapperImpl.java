/*
 * Maps this module's three dialog layouts to their generated binding classes. A layout resource id
 * is first turned into a local number 1 to 3; the view's tag must then name that same layout, or
 * binding fails. Tags map back to layout ids through the second table. Layouts this mapper does
 * not know give null or 0, and collectDependencies lists the library mappers that cover the rest.
 */
package com.bd.ad.v.game.center.cloudgame.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.cloudgame.impl.databinding.CloudgameDialogQueueReadyBindingImpl;
import com.bd.ad.v.game.center.cloudgame.impl.databinding.CloudgameDialogSwitchGameBindingImpl;
import com.bd.ad.v.game.center.cloudgame.impl.databinding.CloudgameDialogUpgradeRemindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data-binding layouts; other layouts go to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to local number, 1 to 3; the number selects the switch case below.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);
    /**
     * Root-view tag to layout resource id, read by getLayoutId.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(3);
    // Bindable names by id, as in the app's BR.
    private static final String[] BR_NAMES = {"_all", "title", "user", "dialog", "netError", "loading", "emptyContent"};

    static {
        LAYOUT_IDS.put(R.layout.cloudgame_dialog_queue_ready, 1);
        LAYOUT_IDS.put(R.layout.cloudgame_dialog_switch_game, 2);
        LAYOUT_IDS.put(R.layout.cloudgame_dialog_upgrade_remind, 3);
        TAG_TO_LAYOUT.put("layout/cloudgame_dialog_queue_ready_0", R.layout.cloudgame_dialog_queue_ready);
        TAG_TO_LAYOUT.put("layout/cloudgame_dialog_switch_game_0", R.layout.cloudgame_dialog_switch_game);
        TAG_TO_LAYOUT.put("layout/cloudgame_dialog_upgrade_remind_0", R.layout.cloudgame_dialog_upgrade_remind);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key, so any layout outside this module ends at
        // the next check.
        int localId = LAYOUT_IDS.get(layoutId);
        if (localId <= 0) {
            // Null tells the caller that this mapper does not know the layout.
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, the switch-game layout gives local number 2, and its root view must carry
        // exactly the tag "layout/cloudgame_dialog_switch_game_0".
        switch (localId) {
            case 1:
                if ("layout/cloudgame_dialog_queue_ready_0".equals(tag)) {
                    return new CloudgameDialogQueueReadyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cloudgame_dialog_queue_ready is invalid. Received: " + tag);
            case 2:
                if ("layout/cloudgame_dialog_switch_game_0".equals(tag)) {
                    return new CloudgameDialogSwitchGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cloudgame_dialog_switch_game is invalid. Received: " + tag);
            case 3:
                if ("layout/cloudgame_dialog_upgrade_remind_0".equals(tag)) {
                    return new CloudgameDialogUpgradeRemindBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cloudgame_dialog_upgrade_remind is invalid. Received: " + tag);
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
        // A null tag or an unknown one falls through to 0.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // For example, id 3 gives "dialog"; a negative id or one of 7 or more gives null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper and two app library mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
        return result;
    }
}
