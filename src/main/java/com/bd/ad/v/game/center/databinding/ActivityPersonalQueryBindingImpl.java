/*
 * Binds the activity_personal_query layout: it locates the root frame, the id-bearing child views
 * and an included title bar, and pushes the title variable into that title bar. State lives in
 * mDirtyFlags, where 0x1 marks a change in the included binding, 0x2 a new title and 0x4 a full
 * invalidation. setTitle and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock, forwards the title when 0x2 or 0x4 is set, and then
 * runs the title bar's own bindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityPersonalQueryBindingImpl extends ActivityPersonalQueryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the nine binding slots. The root in slot 0 contains the
        // v_title_bar_layout include, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"v_title_bar_layout"}, new int[] {3}, new int[] {com.bd.ad.v.game.center.common.R.layout.v_title_bar_layout});
        // Id-bearing views map to fixed slots 1, 2 and 4 to 8; slot 3 is left for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.constraint_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.group, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.top_divider, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.bottom_divider, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.first_text_view, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.second_text_view, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.third_text_view, 8);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityPersonalQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a nine-element array from these tables,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included title bar is local field 0, and its changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker once mapping is done. setRootTag then
        // stores this binding on root, so later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last so the first executeBindings sees bit 0x4 and pushes the initial title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it rebinds fully on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
            // A non-String value for BR.title raises ClassCastException; any other id falls
            // through and returns false.
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Example: after setTitle("A") the flags hold 0x2, so 0x2 & 0x6 is non-zero and
        // executeBindings passes "A" to the title bar.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setTitle that arrives during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // The title bar shows the screen's title.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a change only in the included binding leaves 0x1, and 0x1 & 0x6 is zero, so
            // the title is not resent.
            this.titleBar.setTitle(title);
        }
        // Runs the title bar's pending bindings after its title has been set, so the new text is
        // applied in the same pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
