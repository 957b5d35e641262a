/*
 * Fills the title bar's icon and text from a CommunityHeaderBean. setHeaderBean stores the bean,
 * sets a dirty bit and schedules a rebind; executeBindings later copies the bean's name into
 * titleText and its game's icon into titleIcon. Two bits of mDirtyFlags drive this: 0x1 for a
 * changed headerBean and 0x2 for invalidateAll. Either bit makes the next pass rewrite both views.
 * The flags are read and written only under this object's lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutCommunityTitleBarBindingImpl extends LayoutCommunityTitleBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 5 here must match the cast order in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.more_button, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.scroll_top_view, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_background, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_icon, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_text, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommunityTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds whatever bean is set by then, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 because 0x1 belongs to headerBean. Assigning drops a pending 0x1, which the
            // 0x3 test in executeBindings still covers.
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
        // Routes the generic variable call to the typed setter; a value of another type fails the
        // cast with a ClassCastException.
        if (BR.headerBean == variableId) {
            setHeaderBean((com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderBean(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new bean.
        this.mHeaderBean = headerBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that headerBean changed; this is separate from
        // the view rebind scheduled next.
        notifyPropertyChanged(BR.headerBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setHeaderBean call arriving
            // during the pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both views come from the same bean even if the field changes
        // mid-pass.
        com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean = mHeaderBean;
        String headerBeanName = null;
        com.bd.ad.v.game.center.api.bean.ImageBean gameIcon = null;
        // After setHeaderBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views are
        // set. After a pass with nothing new the flags are 0 and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both values null, and those nulls are still handed to the two
            // adapters below.
            if (headerBean != null) {
                // read headerBean.name
                headerBeanName = headerBean.name;
                // read headerBean.game.icon
                com.bd.ad.v.game.center.model.GameSummaryBean game = headerBean.getGame();
                // With no game, the icon stays null while the name is still set.
                if (game != null) {
                    gameIcon = game.getIcon();
                }
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.setImageBean(this.titleIcon, gameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerBeanName);
        }
    }

    /**
     * This all-ones start is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
