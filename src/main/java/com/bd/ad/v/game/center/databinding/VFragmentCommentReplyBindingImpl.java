/*
 * Builds the comment reply binding from an inflated view tree. The static tables tell mapBindings
 * which array slot receives each tagged view, id'd view and included layout, and the constructor
 * casts those slots into the parent's fields. A long of dirty bits records pending work: setters
 * and invalidateAll set bits under the object lock and request a rebind. executeBindings clears
 * the bits and runs the included comment binding's pending work.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bd.ad.v.game.center.databinding.ItemCommentCommonBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;

public class VFragmentCommentReplyBindingImpl extends VFragmentCommentReplyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The thirteen slots are laid out as follows: 0 is the root, 1 the included item, 2 to 11
        // the id'd views, and 12 the view holding the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The comment is included inside the page column, tagged binding_12.
        sIncludes.setIncludes(12, new String[] {"item_comment_common"}, new int[] {1}, new int[] {R.layout.item_comment_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.btn_reply, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.rf_footer, 8);
        sViewsWithIds.put(R.id.rf_header, 9);
        sViewsWithIds.put(R.id.rv_review, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }
    private final FrameLayout mboundView0;

    public VFragmentCommentReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns an Object[13] indexed as in the static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VFragmentCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ItemCommentCommonBinding) bindings[1]
            , (ProgressBar) bindings[6]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The binding tags on slots 0 and 12 were only needed by mapBindings to find those views,
        // so they are cleared.
        this.mboundView0.setTag(null);
        ((View) bindings[12]).setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit; this call narrows them to
        // 0x2 and schedules the first pass, which also reaches the included item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale and 0x1 means the view model changed. Plain
            // assignment drops other bits, so 0x3 becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        layoutMine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The flags alone would miss work queued inside the included item, so its state counts
        // too.
        if (layoutMine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false to report that the variable is unknown here. A value of the
        // wrong class throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.video.viewmodel.CommentReplyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.video.viewmodel.CommentReplyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // If the first pass has not yet run, the flags now read 0x2 | 0x1 = 0x3 until
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the lock before the work runs, so a setter called during
            // the pass leaves fresh bits behind.
            mDirtyFlags = 0;
        }
        // This class binds no attributes of its own; the pass consists of the included item's
        // pending bindings.
        executeBindingsOn(layoutMine);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
