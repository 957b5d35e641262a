/*
 * Abstract data binding for the account security screen, holding final references to its views,
 * the included title bar binding and a bindable title. The static inflate methods build a concrete
 * binding from R.layout.activity_account_security with no parent view. The one-argument form goes
 * through PatchProxy first and otherwise uses the default binding component.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {

    public static ChangeQuickRedirect patchRedirect;
    public final ConstraintLayout contentLayout;
    public final View firstView;
    public final TextView firstTextView;
    public final View secondView;
    public final TextView secondTextView;
    public final View thirdView;
    public final VTitleBarLayoutBinding titleBar;

    @Bindable
    protected String title;

    /**
     * The parameters come in a different order from the field declarations: secondView and
     * thirdView come before titleBar and the two text views, so callers must follow this order and
     * not the field list.
     */
    public ActivityAccountSecurityBinding(Object bindingComponent, View root, int localFieldCount,
                                          ConstraintLayout contentLayout, View firstView,
                                          View secondView, View thirdView,
                                          VTitleBarLayoutBinding titleBar, TextView firstTextView,
                                          TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }


    public static ActivityAccountSecurityBinding inflate(LayoutInflater inflater) {
        // This is a static call, so the target is null and the flag is true; a handled redirect
        // returns its result as the binding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 13134);
        return proxy.isSupported ? (ActivityAccountSecurityBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSecurityBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false for attachToParent mean the root is inflated detached, and the
        // caller must add it to a view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
    }

    public abstract void setTitle(String title);
}
