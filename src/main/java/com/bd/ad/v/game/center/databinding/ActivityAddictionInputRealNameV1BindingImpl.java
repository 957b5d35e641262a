/*
 * Binds the V1 real-name input layout. A static table sends each view id and two included loading
 * layouts to a fixed slot of the array that mapBindings fills, and the constructor passes those
 * slots to the superclass. State is one long of dirty bits guarded by synchronized(this):
 * invalidateAll and the two change handlers set bits, hasPendingBindings reads them, and
 * executeBindings clears them before running both included bindings. Each overridden method except
 * setVariable first asks PatchProxy.proxy, and when that reports isSupported it returns at once,
 * with the proxy's result where the method has one.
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

public class ActivityAddictionInputRealNameV1BindingImpl extends ActivityAddictionInputRealNameV1Binding {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Fields
     */
    // region includedLayouts
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Sized 12 to match the mapBindings array: slot 0 is the root, slots 1 and 2 the includes,
        // and slots 3 to 11 the views listed below.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"layout_addiction_real_name_loading", "layout_addiction_goto_auth_loading"}, new int[]{1, 2}, new int[]{R.layout.layout_addiction_real_name_loading, R.layout.layout_addiction_goto_auth_loading});
        // Each id maps to a fixed slot; for example, the close button's slot 5 is the first view
        // the private constructor passes up.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.aa_input_real_root_cl, 3);
        viewIdToIndex.put(R.id.aa_input_real_title_tv, 4);
        viewIdToIndex.put(R.id.aa_input_real_close_btn, 5);
        viewIdToIndex.put(R.id.aa_input_real_name_zfb_btn, 6);
        viewIdToIndex.put(R.id.iv_real_name, 7);
        viewIdToIndex.put(R.id.tv_real_name, 8);
        viewIdToIndex.put(R.id.aa_input_real_name_btn, 9);
        viewIdToIndex.put(R.id.iv_agreement_link_btn, 10);
        viewIdToIndex.put(R.id.tv_agreement_link_tx, 11);
    }
    // endregion

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 脏位：0x1 实名加载布局，0x2 跳转授权加载布局，0x4 全部失效
    private long dirtyFlags = -1;

    /**
     * Constructors
     */
    // region Constructors
    public ActivityAddictionInputRealNameV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }

    private ActivityAddictionInputRealNameV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches localFieldId 0 and 1 in onFieldChange. The casts
        // follow viewIdToIndex, so a slot moved there must be moved here too.
        super(bindingComponent, root, 2, (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[9], (com.bd.ad.v.game.center.common.view.shape.VShapeTextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[4], (com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding) bindings[1], (com.bd.ad.v.game.center.addiction.act.verify.logic.NoProviderStructureTextView) bindings[11], (android.widget.TextView) bindings[8]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag then attaches this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    /**
     * 基础方法 : 使其他可感知对象失效
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13186).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so any 0x1 or 0x2 bits already set fold into the single
            // full-invalidation bit 0x4.
            dirtyFlags = 0x4L;
        }
        // The included bindings are invalidated before requestRebind, so their pending work is
        // already marked when the rebind is scheduled.
        realNameLoading.invalidateAll();
        gotoAuthLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13187);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Own bits are read under the lock; the included bindings are asked afterwards, outside
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 13184).isSupported) {
            return;
        }

        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this one.
        realNameLoading.setLifecycleOwner(lifecycleOwner);
        gotoAuthLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    /**
     * 基础方法 : 处理被观察对象的字段变化
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 13185);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Any id other than 0 or 1 reports no change.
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
        // Only BR._all marks bit 0x1; other field ids return false. Example: the 0x4 left by
        // construction becomes 0x5.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 标记跳转授权加载布局的脏位
     */
    private boolean onGotoAuthLoadingChanged(com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding object, int fieldId) {
        // Sets bit 0x2 on the same rule, so 0x5 becomes 0x7.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13188).isSupported) {
            return;
        }
        // Copying and resetting under the lock means a change that arrives while the bindings
        // below run sets fresh bits for the next pass instead of being wiped. For example, 0x7 is
        // read and the field drops to 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 绑定
        executeBindingsOn(realNameLoading);
        // Runs after the real-name loading binding.
        executeBindingsOn(gotoAuthLoading);
    }
}
