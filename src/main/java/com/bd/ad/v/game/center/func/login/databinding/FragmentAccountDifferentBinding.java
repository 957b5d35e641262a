/*
 * Declares the views, an included top-logo binding and the User variable of a login fragment
 * layout, along with static factories that inflate it. The constructor stores each view and
 * registers the included binding as contained, so it is linked to this one; setUser is left to a
 * subclass. inflate(LayoutInflater) first asks PatchProxy for a result, and otherwise inflates
 * with the default component and no parent.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public
abstract class FragmentAccountDifferentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Static field read by the static inflate, which passes null as the instance.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView avatarImage;
    /**
     * A nested binding for an included layout rather than a view; the constructor registers it
     * with setContainedBinding.
     */
    public final IncludeLoginLogoTopBinding logoTopBinding;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleText;
    public final android.widget.TextView hintOneText;
    public final android.widget.TextView hintTwoText;
    public final android.widget.TextView hintThreeText;
    public final android.widget.TextView hintFourText;
    public final android.widget.TextView hintFiveText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Bindable
    protected User mUser;

    /**
     * The arguments arrive in the subclass's cast order, and each is stored without checks.
     */
    public FragmentAccountDifferentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.bd.ad.v.game.center.base.ui.NiceImageView avatarImage
        , IncludeLoginLogoTopBinding logoTopBinding
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , com.bd.ad.v.game.center.common.view.VMediumTextView titleText
        , android.widget.TextView hintOneText
        , android.widget.TextView hintTwoText
        , android.widget.TextView hintThreeText
        , android.widget.TextView hintFourText
        , android.widget.TextView hintFiveText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.avatarImage = avatarImage;
        this.logoTopBinding = logoTopBinding;
        // Registers the included binding as a child of this binding, so rebind requests from it
        // are routed through this binding.
        setContainedBinding(this.logoTopBinding);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.hintOneText = hintOneText;
        this.hintTwoText = hintTwoText;
        this.hintThreeText = hintThreeText;
        this.hintFourText = hintFourText;
        this.hintFiveText = hintFiveText;
        this.rootLayout = rootLayout;
    }

    public static FragmentAccountDifferentBinding inflate(LayoutInflater inflater) {
        // The proxy gets no instance and the static flag true; a supported result is returned in
        // place of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 6180);
        if (result.isSupported) {
            return (FragmentAccountDifferentBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountDifferentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root view is not attached
        // anywhere and the caller has to add it to a parent.
        return (FragmentAccountDifferentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_different, null, false, bindingComponent);
    }

    /**
     * Storing the user and scheduling any rebind is left to a subclass; mUser is the protected
     * field available to hold the value.
     */
    public abstract void setUser(User user);

}
