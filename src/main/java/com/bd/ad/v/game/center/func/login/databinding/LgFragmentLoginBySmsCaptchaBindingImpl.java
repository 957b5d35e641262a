/*
 * Fills LgFragmentLoginBySmsCaptchaBinding's fields from the inflated SMS login view, rounds the
 * content panel's corners and keeps the included logo binding in step. mapBindings uses
 * includedLayouts and viewIdMap to fill an 18-slot array, and the private constructor casts every
 * slot into its parameter. Two dirty bits share one lock: 0x2 marks a full invalidate, and 0x1
 * marks a change the included binding reported through onFieldChange. executeBindings calls
 * setRoundCorner only for bit 0x2, then runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the included binding.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.utils.ImageUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LgFragmentLoginBySmsCaptchaBindingImpl extends LgFragmentLoginBySmsCaptchaBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The include sits inside slot 1, the content layout, and its binding is stored in slot 2.
        // 18 is the total slot count and must match the mapBindings call.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1
            , new String[] {"include_login_logo_top"}
            , new int[] {2}
            , new int[] {R.layout.include_login_logo_top});
        viewIdMap = new SparseIntArray();
        // Id-mapped views take slots 3 to 17, and each number must equal the objects[] index cast
        // in the private constructor. For example, margin_start is 3, and objects[3] is passed as
        // marginStart.
        viewIdMap.put(R.id.margin_start, 3);
        viewIdMap.put(R.id.margin_end, 4);
        viewIdMap.put(R.id.tt_sms_login_phone_input, 5);
        viewIdMap.put(R.id.lg_slice_iv, 6);
        viewIdMap.put(R.id.tt_sms_login_enter_btn, 7);
        viewIdMap.put(R.id.tv_login_other_account, 8);
        viewIdMap.put(R.id.ll_login_area, 9);
        viewIdMap.put(R.id.tv_guest_login, 10);
        viewIdMap.put(R.id.tv_dy_login, 11);
        viewIdMap.put(R.id.ll_login_declare, 12);
        viewIdMap.put(R.id.iv_login_privacy_agree, 13);
        viewIdMap.put(R.id.tv_login_declare, 14);
        viewIdMap.put(R.id.btn_user_agreement, 15);
        viewIdMap.put(R.id.btn_user_service, 16);
        viewIdMap.put(R.id.tv_data_exchange, 17);
    }

    private long dirtyFlags = -1L;

    public LgFragmentLoginBySmsCaptchaBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includedLayouts, viewIdMap));
    }

    private LgFragmentLoginBySmsCaptchaBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 declares one observed local field. onFieldChange treats localFieldId 0 as the
        // included logo binding.
        super(bindingComponent, view, 1
                , (TextView) objects[15]
                , (TextView) objects[16]
                , (ConstraintLayout) objects[1]
                , (ImageView) objects[13]
                , (ImageView) objects[6]
                , (LinearLayout) objects[9]
                , (LinearLayout) objects[12]
                , (IncludeLoginLogoTopBinding) objects[2]
                , (Guideline) objects[4]
                , (Guideline) objects[3]
                , (FrameLayout) objects[0]
                , (TextView) objects[7]
                , (LGFormattedEditText) objects[5]
                , (TextView) objects[17]
                , (TextView) objects[11]
                , (TextView) objects[10]
                , (TextView) objects[14]
                , (TextView) objects[8]
        );
        // Slots 0 and 1 carry layout tags, and these calls clear them; the id-mapped views in
        // slots 3 to 17 are located by id instead.
        this.contentLayout.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7189).isSupported) {
            return;
        }

        synchronized (this) {
            // Assigns 0x2 alone, replacing any pending 0x1, since a full pass covers everything
            // that bit would trigger.
            dirtyFlags = 0x2L;
        }
        // Passes the full invalidate down, so the included binding also marks itself dirty before
        // the rebind is requested.
        includeLoginLogoTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // When the PatchProxy check reports the call as supported, its boxed Boolean result is
        // returned instead of checking the flags.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7190);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if(includeLoginLogoTop.hasPendingBindings()) {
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
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 7187).isSupported) {
            return;
        }

        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same LifecycleOwner, so both bindings observe data
        // against one lifecycle.
        includeLoginLogoTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, quickRedirect,
                false, 7188);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only local field 0, the included logo binding, is handled. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return markLogoDirty((IncludeLoginLogoTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for fieldId 0. Any other field id from the included
     * binding leaves the flags alone and returns false.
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
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7191).isSupported) {
            return;
        }

        // The flags are copied and cleared under the lock, so a change flagged while the views
        // below are updated stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After the constructor's invalidateAll the flags are 0x2, so 0x2 & 0x2 is nonzero and
        // setRoundCorner runs with 8. After only markLogoDirty the flags are 0x1, so 0x1 & 0x2 is
        // 0 and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageUtils.setRoundCorner(contentLayout, 8);
        }
        // Runs the included binding's pending bindings after this level's work, whichever bit was
        // set.
        executeBindingsOn(includeLoginLogoTop);
    }
}
