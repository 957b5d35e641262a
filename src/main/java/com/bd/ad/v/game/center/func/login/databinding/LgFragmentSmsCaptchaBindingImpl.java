/*
 * Wires the SMS code entry view into LgFragmentSmsCaptchaBinding and applies one binding effect:
 * rounding the container layout's corners on a full invalidate. It follows the same scheme as the
 * SMS login binding. The logo include's binding sits in slot 2 under the container in slot 1, and
 * id-mapped views fill slots 3 to 7. Of the two dirty bits, 0x2 marks a full invalidate and 0x1 a
 * change reported by the included binding. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.login.views.VerifyCodeEditText;
import com.bd.ad.v.game.center.utils.ImageUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LgFragmentSmsCaptchaBindingImpl extends LgFragmentSmsCaptchaBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // 8 slots in total: root 0, container 1, include 2 and five id-mapped views in 3 to 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1
            , new String[] {"include_login_logo_top"}
            , new int[] {2}
            , new int[] {R.layout.include_login_logo_top});
        viewIdMap = new SparseIntArray();
        // Each slot must match the objects[] index in the private constructor. For example,
        // tv_title is 3, and objects[3] is cast to VMediumTextView and passed as titleText.
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_had_send, 4);
        viewIdMap.put(R.id.lg_send_code_phone, 5);
        viewIdMap.put(R.id.lg_sms_code_resend_btn, 6);
        viewIdMap.put(R.id.sms_code_et, 7);
    }

    private long dirtyFlags = -1L;

    public LgFragmentSmsCaptchaBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private LgFragmentSmsCaptchaBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observed local field, which onFieldChange handles as localFieldId 0, the included
        // logo binding.
        super(bindingComponent, view, 1
                , (ConstraintLayout) objects[1]
                , (LGFormattedEditText) objects[5]
                , (TextView) objects[6]
                , (IncludeLoginLogoTopBinding) objects[2]
                , (FrameLayout) objects[0]
                , (VerifyCodeEditText) objects[7]
                , (TextView) objects[4]
                , (VMediumTextView) objects[3]
        );
        this.containerLayout.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7197).isSupported) {
            return;
        }

        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2, which executeBindings treats as the
            // full-refresh bit.
            dirtyFlags = 0x2L;
        }
        loginLogoTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // When the PatchProxy check reports the call as supported, its boxed Boolean is returned
        // and the flags are not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7198);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true even when only the included binding has work, since executeBindingsOn below
        // runs it as part of this binding's pass.
        if(loginLogoTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 7195).isSupported) {
            return;
        }

        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same LifecycleOwner as this one.
        loginLogoTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, quickRedirect,
                false, 7196);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        switch (localFieldId) {
            case 0 :
                return markLogoDirty((IncludeLoginLogoTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for fieldId 0 only. Other field ids fall through to false and leave the flags
     * unchanged.
     */
    private boolean markLogoDirty(IncludeLoginLogoTopBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7199).isSupported) {
            return;
        }

        // Copied and reset under the lock, so flags set during the view updates below wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With both bits set (0x3), the test 0x3 & 0x2 = 0x2 is nonzero and
        // setRoundCorner(containerLayout, 8) runs. With 0x1 alone, the test gives 0 and the call
        // is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageUtils.setRoundCorner(containerLayout, 8);
        }
        // Reached after the corner step in every pass that gets past the PatchProxy check, so the
        // included binding is executed even when only 0x1 was set.
        executeBindingsOn(loginLogoTop);
    }
}
