/*
 * Binds the account-different page: it maps the layout's views into slots, holds a User, and
 * writes that user's avatar and nickname into the avatar image and title text. setUser sets a
 * dirty bit and schedules a rebind. executeBindings then reads the bits and pushes the two values
 * to the views when a new user or a full invalidation is pending. The included logo bar binding is
 * invalidated, checked, given the lifecycle owner and rebound together with this one.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.func.login.model.User;

public class FragmentAccountDifferentBindingImpl extends FragmentAccountDifferentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: the root at 0, the logo bar include at 1 and the views with ids
        // at 2 through 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"include_login_logo_top"}, new int[] {1}, new int[] {R.layout.include_login_logo_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.avatar_image, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.hint_one_text, 8);
        sViewsWithIds.put(R.id.hint_two_text, 9);
        sViewsWithIds.put(R.id.hint_three_text, 10);
        sViewsWithIds.put(R.id.hint_four_text, 11);
        sViewsWithIds.put(R.id.hint_five_text, 12);
        sViewsWithIds.put(R.id.primary_button, 13);
        sViewsWithIds.put(R.id.secondary_button, 14);
    }

    public FragmentAccountDifferentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentAccountDifferentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (Button) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (NiceImageView) bindings[6]
            , (IncludeLoginLogoTopBinding) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (VMediumTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
        );
        // rootLayout comes from slot 0, which is the layout root, so its mapping tag is cleared
        // before setRootTag stores the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and bit 0x1 marks a new user, which setUser sets.
            mDirtyFlags = 0x2L;
        }
        logoTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return logoTopBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the user variable is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (BR.user == variableId) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The user is stored before the rebind is requested, so the next executeBindings reads the
        // new value; notifyPropertyChanged tells this binding's observers that user changed.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logoTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setUser that arrives mid-bind
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String userAvatar = null;
        String userNickName = null;
        // The mask 0x3 covers both bits. After setUser the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the views update; with neither bit set, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no user, both values stay null, and null is what reaches the image loader and
            // the text view.
            if (user != null) {
                // read user.avatar
                userAvatar = user.avatar;
                // read user.nickName
                userNickName = user.nickName;
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.loadNiceImage(this.avatarImage, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, userNickName);
        }
        executeBindingsOn(logoTopBinding);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
