/*
 * Binds a timeout reminder dialog with no variables: the root ConstraintLayout stays here, and
 * eight child views, all found by id, go to the superclass fields. State is limited to
 * mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings sets it back to
 * 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogTimeoutRemindBindingImpl extends DialogTimeoutRemindBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Indexes 1 to 8 of the 9-slot array come from these ids, and index 0 is the root view.
        viewIds.put(R.id.imageView, 1);
        viewIds.put(R.id.linearLayout, 2);
        viewIds.put(R.id.tv_reward_remind, 3);
        viewIds.put(R.id.tv_reward_description, 4);
        viewIds.put(R.id.btn_go, 5);
        viewIds.put(R.id.imageView2, 6);
        viewIds.put(R.id.img_reward_type, 7);
        viewIds.put(R.id.tv_integral, 8);
    }

    public DialogTimeoutRemindBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIds));
    }

    private DialogTimeoutRemindBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the superclass parameter order, not the index order: the button at
        // index 5 comes first, then the images at 1, 6 and 7.
        super(dataBindingComponent, view, 0, (Button) objArr[5], (ImageView) objArr[1], (ImageView) objArr[6], (ImageView) objArr[7], (LinearLayout) objArr[2], (TextView) objArr[8], (TextView) objArr[4], (VMediumTextView) objArr[3]);
        // All bits are set so the binding is pending even if invalidateAll returns early through
        // the patch proxy.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14019).isSupported) {
            return;
        }
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns false for every id, so callers see no variable as accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, since no view content is bound here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
