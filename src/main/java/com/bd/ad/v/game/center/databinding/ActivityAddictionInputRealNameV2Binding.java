/*
 * Declares the abstract binding for the V2 real-name input layout. The constructor stores thirteen
 * view and included-binding references in public final fields and registers the two included
 * bindings as contained. The static inflate methods build an instance from
 * activity_addiction_input_real_name_v2. The three-argument inflate asks PatchProxy.proxy first
 * and otherwise delegates to the four-argument form with the library's default component.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityAddictionInputRealNameV2Binding extends ViewDataBinding {
    /**
     * Static redirect that the three-argument inflate checks before it does any work.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView realNameButton;
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView zfbButton;
    /**
     * The constraint layout with id aa_input_real_root_cl;
     * ActivityAddictionInputRealNameV2BindingImpl keeps the layout's outermost view in a separate
     * field.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleText;
    /**
     * Holds the binding of an included layout rather than a view; it is registered below so it
     * acts as part of this binding.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding gotoAuthLoading;
    public final androidx.appcompat.widget.AppCompatImageView agreementLinkButton;
    public final androidx.appcompat.widget.AppCompatImageView realNameIcon;
    public final android.widget.ImageView safeModeIcon;
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding realNameLoading;
    public final com.bd.ad.v.game.center.addiction.act.verify.logic.NoProviderStructureTextView agreementLinkText;
    public final android.widget.TextView realNameText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 safeModeText;

    // region constructor
    public ActivityAddictionInputRealNameV2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeButton, com.bd.ad.v.game.center.common.view.shape.VShapeTextView realNameButton, com.bd.ad.v.game.center.common.view.shape.VShapeTextView zfbButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.bd.ad.v.game.center.common.view.VMediumTextView titleText, com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding gotoAuthLoading, androidx.appcompat.widget.AppCompatImageView agreementLinkButton, androidx.appcompat.widget.AppCompatImageView realNameIcon, android.widget.ImageView safeModeIcon, com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding realNameLoading, com.bd.ad.v.game.center.addiction.act.verify.logic.NoProviderStructureTextView agreementLinkText, android.widget.TextView realNameText, com.bd.ad.v.game.center.common.view.VMediumTextView12 safeModeText) {
        // _localFieldCount tells the base class how many observed local fields the subclass
        // tracks; the implementation passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.realNameButton = realNameButton;
        this.zfbButton = zfbButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.gotoAuthLoading = gotoAuthLoading;
        // Marks this binding as the container of the included one, so rebind requests from the
        // included binding are handled through this binding.
        setContainedBinding(this.gotoAuthLoading);
        this.agreementLinkButton = agreementLinkButton;
        this.realNameIcon = realNameIcon;
        this.safeModeIcon = safeModeIcon;
        this.realNameLoading = realNameLoading;
        setContainedBinding(this.realNameLoading);
        this.agreementLinkText = agreementLinkText;
        this.realNameText = realNameText;
        this.safeModeText = safeModeText;
    }
    // endregion

    // region inflate
    public static ActivityAddictionInputRealNameV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachParent) {
        // attachParent is boxed as a Byte, 1 for true and 0 for false, because the argument array
        // holds objects; null is passed as the target since no instance exists.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachParent ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 13191);
        if (proxy.isSupported) {
            return (ActivityAddictionInputRealNameV2Binding) proxy.result;
        }
        // getDefaultComponent returns the component set globally on DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, parent, attachParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddictionInputRealNameV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachParent, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates the v2 layout and binds it; the cast assumes the data binding
        // library maps this layout to a subclass of this type.
        return ((ActivityAddictionInputRealNameV2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_addiction_input_real_name_v2, parent, attachParent, component));
    }
    // endregion
}
