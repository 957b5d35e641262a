/*
 * Concrete binding for the image publish layout. A static table maps the eight view ids to slots 1
 * to 8. The constructor maps the view tree into a nine-slot array, fills the superclass fields
 * from those slots, keeps slot 0 as the ConstraintLayout root, clears the root's layout tag,
 * registers the binding on it and marks it dirty. No variables or observed fields exist, so a
 * rebind only resets the dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;

public class LayoutImagePublishBindingImpl extends LayoutImagePublishBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this table to place views. For example, et_content lands in
        // bindings[2], which becomes the EditText etContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.face_tool_bar, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.sub_plate_layout, 5);
        sViewsWithIds.put(R.id.sub_plate_view, 6);
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    /**
     * The root from slot 0, kept so its layout tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutImagePublishBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight id'd views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutImagePublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type at that slot. For example, slot 3 must hold a
        // FaceToolBar, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView) bindings[6]
            , (com.bd.ad.v.game.center.community.publish.view.PublishTitleView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the data-binding layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so later bind(view) calls return it.
        setRootTag(root);
        // Comes last, after the fields are set, since it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one dirty bit this layout has, meaning a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout defines no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist for these views, so binding only clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones by the initializer after super(...) returns, then immediately replaced with
     * 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
