/*
 * Maps the one-key login layout into the slots that the parent fields take, and keeps the included
 * logo bar binding in step. The static tables place the root at slot 0, the logo include at 1 and
 * fifteen views with ids at 2 through 16. The constructor maps the view tree once and passes the
 * slots on in field order. The page binds no values, so its dirty-flag cycle only clears its bit
 * and forwards each rebind, invalidation, pending check and lifecycle owner to the logo binding.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.func.login.R;

public class FragmentOnekeyLoginBindingImpl extends FragmentOnekeyLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots, which is exactly the highest index, 16, plus one; adding a
        // view with an id means raising this count and the mapBindings count together.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"include_login_logo_top"}, new int[] {1}, new int[] {R.layout.include_login_logo_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_loading, 2);
        sViewsWithIds.put(R.id.cl_one_key_login, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_operator_certification, 5);
        sViewsWithIds.put(R.id.btn_one_key_login, 6);
        sViewsWithIds.put(R.id.tv_other_login, 7);
        sViewsWithIds.put(R.id.iv_login_privacy_agree, 8);
        sViewsWithIds.put(R.id.tv_login_declare, 9);
        sViewsWithIds.put(R.id.btn_operator_terms_of_service, 10);
        sViewsWithIds.put(R.id.tv_user_agreement, 11);
        sViewsWithIds.put(R.id.tv_phone_privacy, 12);
        sViewsWithIds.put(R.id.question_help, 13);
        sViewsWithIds.put(R.id.help_qq_tv, 14);
        sViewsWithIds.put(R.id.tv_data_exchange, 15);
        sViewsWithIds.put(R.id.tv_content, 16);
    }
    private final FrameLayout mboundView0;

    public FragmentOnekeyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentOnekeyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with the parent's parameters; for example, tvPhone is slot 4 and
        // btnOneKeyLogin is slot 6. A wrong index would hand over the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[14]
            , (ImageView) bindings[8]
            , (IncludeLoginLogoTopBinding) bindings[1]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
        );
        // The root FrameLayout is kept here rather than in a parent field, and its mapping tag is
        // cleared before setRootTag marks the root.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because this layout has no variables and tracks only the
            // full-invalidation state.
            mDirtyFlags = 0x1L;
        }
        loginLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the logo bar counts as pending work for this page too.
        if (loginLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginLogo);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
