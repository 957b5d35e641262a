/*
 * Fills VActivityMainBinding's fields from the inflated main activity view, without binding any
 * expressions. The static viewIdMap assigns resource ids to array slots 1 to 10, and mapBindings
 * returns an 11-slot array with the root in slot 0. The private constructor casts each slot into
 * the matching parameter, clears the root's tag, registers the binding on the root and calls
 * invalidateAll. That flag is later cleared by executeBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.widget.HomeTabView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VActivityMainBindingImpl extends VActivityMainBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers here must equal the objects[] indexes cast in the private constructor. For
        // example, main_tab maps to 3, and objects[3] is cast to HomeTabView and passed as
        // mainTab.
        viewIdMap.put(R.id.fragment_containerLayout, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.main_tab, 3);
        viewIdMap.put(R.id.classify_tab, 4);
        viewIdMap.put(R.id.ranking_tab, 5);
        viewIdMap.put(R.id.mine_tab, 6);
        viewIdMap.put(R.id.view_bottom_tab_mask, 7);
        viewIdMap.put(R.id.user_system_bubble, 8);
        viewIdMap.put(R.id.iv_user_system_reward_reminder, 9);
        viewIdMap.put(R.id.tv_user_system_reward_reminder, 10);
    }

    private long dirtyFlags = -1L;

    public VActivityMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 11 covers the root at slot 0 plus the ten id-mapped slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
    }

    private VActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (HomeTabView) objects[4]
                , (FrameLayout) objects[0]
                , (FrameLayout) objects[1]
                , (ImageView) objects[9]
                , (HomeTabView) objects[3]
                , (HomeTabView) objects[6]
                , (HomeTabView) objects[5]
                , (LinearLayout) objects[2]
                , (VMediumTextView12) objects[10]
                , (FrameLayout) objects[8]
                , (View) objects[7]
        );
        // Only the root is found by a layout tag. The other views come from the id map, so the
        // root's tag is the only one cleared.
        this.backgroundFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7281).isSupported) {
            return;
        }

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value, so every setVariable call is
        // reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock and no view is updated, so a pass only
        // ends the pending state.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
