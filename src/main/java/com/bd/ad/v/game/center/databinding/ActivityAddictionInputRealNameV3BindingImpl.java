/*
 * Binds the V3 real-name input layout, which adds a right-arrow icon to the views mapped by the V2
 * layout. Static tables place each view id and both included loading layouts in the 15-entry array
 * from mapBindings, and the private constructor passes those slots to the superclass. One long of
 * dirty bits, guarded by synchronized(this), is set by invalidateAll and the two change handlers,
 * read by hasPendingBindings, and cleared by executeBindings before both included bindings are
 * run. Each overridden method except setVariable returns early with the proxy's result when
 * PatchProxy.proxy reports isSupported.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityAddictionInputRealNameV3BindingImpl extends ActivityAddictionInputRealNameV3Binding {
    /**
     * This class's own static redirect, distinct from the inherited patchRedirect and passed to
     * each PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect patchRedirect3;

    /**
     * Fields
     */
    // region includedLayouts
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;

    static {
        // 15 slots: the root at 0, the includes at 1 and 2, and the twelve ids below at 3 to 14.
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"layout_addiction_real_name_loading", "layout_addiction_goto_auth_loading"}, new int[]{1, 2}, new int[]{R.layout.layout_addiction_real_name_loading, R.layout.layout_addiction_goto_auth_loading});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.aa_input_real_root_cl, 3);
        viewIdToIndex.put(R.id.aa_input_real_title_tv, 4);
        viewIdToIndex.put(R.id.tv_safe_mode, 5);
        viewIdToIndex.put(R.id.iv_safe_mode, 6);
        viewIdToIndex.put(R.id.aa_input_real_close_btn, 7);
        viewIdToIndex.put(R.id.aa_input_real_name_zfb_btn, 8);
        viewIdToIndex.put(R.id.iv_real_name, 9);
        viewIdToIndex.put(R.id.tv_real_name, 10);
        viewIdToIndex.put(R.id.aa_input_real_name_btn, 11);
        // The arrow takes slot 12, so the agreement link button and text sit at 13 and 14; the
        // private constructor must use the same indices.
        viewIdToIndex.put(R.id.iv_arrow_right, 12);
        viewIdToIndex.put(R.id.iv_agreement_link_btn, 13);
        viewIdToIndex.put(R.id.tv_agreement_link_tx, 14);
    }
    // endregion

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    // 脏位：0x1 实名加载布局，0x2 跳转授权加载布局，0x4 全部失效
    private long dirtyFlags3 = -1;

    /**
     * Constructors
     */
    // region Constructors
    public ActivityAddictionInputRealNameV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToIndex));
    }

    private ActivityAddictionInputRealNameV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields match ids 0 and 1 in onFieldChange. bindings[12] becomes
        // arrowRightIcon and bindings[11] the real-name button, so the casts must follow any
        // change to viewIdToIndex.
        super(bindingComponent, root, 2, (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.TextView) bindings[11], (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[4], (com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (android.widget.ImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (android.widget.ImageView) bindings[6], (com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding) bindings[1], (com.bd.ad.v.game.center.addiction.act.verify.logic.NoProviderStructureTextView) bindings[14], (android.widget.TextView) bindings[10], (com.bd.ad.v.game.center.common.view.VMediumTextView12) bindings[5]);
        // Slot 0 is the outermost view, not the inherited rootLayout, which is slot 3.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag attaches this binding to root.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Turns the initial all-ones value (-1) into 0x4 and requests the first rebind.
        invalidateAll();
    }
    // endregion

    /**
     * 基础方法 : 使其他可感知对象失效
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect3, false, 13202).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites instead of ORing, so 0x1 or 0x2 bits already set are replaced by 0x4.
            dirtyFlags3 = 0x4L;
        }
        realNameLoading.invalidateAll();
        gotoAuthLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect3, false, 13203);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Own bits are checked under the lock, then each included binding; any pending work among
        // them returns true.
        synchronized (this) {
            if (dirtyFlags3 != 0) {
                return true;
            }
        }
        if (realNameLoading.hasPendingBindings()) {
            return true;
        }
        if (gotoAuthLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 基础方法 : 设置生命周期宿主对象
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect3, false, 13200).isSupported) {
            return;
        }

        // The base class stores the owner, and the same owner is then passed to each included
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        realNameLoading.setLifecycleOwner(lifecycleOwner);
        gotoAuthLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without keeping the value.
        return true;
    }

    /**
     * 基础方法 : 处理被观察对象的字段变化
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect3, false, 13201);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Routes id 0 to the real-name loading handler and id 1 to the go-to-auth handler; other
        // ids return false.
        switch (localFieldId) {
            case 0:
                return onRealNameLoadingChanged((com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding) object, fieldId);
            case 1:
                return onGotoAuthLoadingChanged((com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding) object, fieldId);
        }
        return false;
    }

    /**
     * 标记实名加载布局的脏位
     */
    private boolean onRealNameLoadingChanged(com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding object, int fieldId) {
        // Only a BR._all change sets bit 0x1, turning 0x4 into 0x5; any other field id returns
        // false and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags3 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 标记跳转授权加载布局的脏位
     */
    private boolean onGotoAuthLoadingChanged(com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding object, int fieldId) {
        // Sets 0x2 on a BR._all change, so 0x5 becomes 0x7.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags3 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 基础方法 : 执行绑定
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect3, false, 13204).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy and reset share one lock, so bits set while the bindings below run are kept for the
        // next pass. A read of 0x7 leaves dirtyFlags3 at 0.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags3;
            this.dirtyFlags3 = 0;
        }
        // 绑定
        executeBindingsOn(realNameLoading);
        // Runs after the real-name loading binding.
        executeBindingsOn(gotoAuthLoading);
    }
}
