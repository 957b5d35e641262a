/*
 * Wires the v_fragment_comment_list views and its view model variable. A static id table places
 * ten views in slots 1 to 10, and the private constructor casts them into the superclass fields.
 * Two dirty bits track state: 0x1 for the view model and 0x2 for a full invalidation. setVariable
 * routes BR.viewModel to setViewModel, which stores the model, sets 0x1, notifies listeners and
 * schedules a rebind. executeBindings evaluates nothing and only clears both bits.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VFragmentCommentListBindingImpl extends VFragmentCommentListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must line up with the bindings indices cast in the constructor below;
        // slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.back_button, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.close_button, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_empty, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_empty_text, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.reply_button, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rf_footer, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_review, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 10);
    }
    private final android.widget.FrameLayout mboundView0;

    public VFragmentCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VFragmentCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, since each cast slot
        // is stored in the field at the same position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-everything bit, kept apart from the view model's 0x1 so a
            // later setViewModel can add to it. After both, the flags read 0x3 until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false. A non-null value of another
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.video.viewmodel.CommentListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.video.viewmodel.CommentListViewModel viewModel) {
        // The model is stored before the dirty bit is set, so the rebind scheduled below reads the
        // new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Or-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered for viewModel before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression reads the view model, so binding only resets both bits to zero.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
