/*
 * Concrete search-page binding that maps twelve view slots and has no variables and no observed
 * fields. Its only work is passing invalidation, pending-state checks, the lifecycle owner and
 * binding passes down to the nested search header. Flag bit 0x1 is its full-invalidation bit.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bd.ad.v.game.center.databinding.VSearchHeaderBinding;

import com.bd.ad.v.game.center.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 is the included v_search_header, and 2 to 11 are the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"v_search_header"}, new int[] {1}, new int[] {R.layout.v_search_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear_history, 2);
        sViewsWithIds.put(R.id.iv_expand, 3);
        sViewsWithIds.put(R.id.layout_history, 4);
        sViewsWithIds.put(R.id.layout_history_search, 5);
        sViewsWithIds.put(R.id.layout_recommend, 6);
        sViewsWithIds.put(R.id.pb_recommend_loading, 7);
        sViewsWithIds.put(R.id.rv_search_recommend, 8);
        sViewsWithIds.put(R.id.rv_today_hot_label, 9);
        sViewsWithIds.put(R.id.tv_history_search, 10);
        sViewsWithIds.put(R.id.tv_today_hot_label, 11);
    }
    private final FrameLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no bits to set.
        super(bindingComponent, root, 0
            , (VSearchHeaderBinding) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; the header is invalidated too, so a full
            // pass reaches it.
            mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is reported as not applied.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are only cleared, because no expression here reads them; the header still runs its
        // own pending bindings on each pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
