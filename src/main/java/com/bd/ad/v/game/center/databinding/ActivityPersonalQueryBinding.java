/*
 * Declares the fields and inflation entry points for the personal query layout: a root
 * ConstraintLayout, a content group, two dividers, three text views and an included title bar. It
 * also holds a bindable title that a subclass implements through setTitle. The constructor stores
 * the views it is given and registers the title bar as a contained binding. inflate loads
 * activity_personal_query with no parent.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityPersonalQueryBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View bottomDivider;
    public final Group contentGroup;
    public final TextView firstTextView;
    public final VTitleBarLayoutBinding titleBar;
    public final View topDivider;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    @Bindable
    protected String title;
    public final ConstraintLayout rootLayout;

    public abstract void setTitle(String title);

    /**
     * The arguments arrive in a different order from the field declarations. Swapping two View or
     * TextView arguments still compiles but wires the wrong views.
     */
    public ActivityPersonalQueryBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Group group, VTitleBarLayoutBinding vTitleBarLayoutBinding, View topDivider, View bottomDivider, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.contentGroup = group;
        this.titleBar = vTitleBarLayoutBinding;
        setContainedBinding(this.titleBar);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static ActivityPersonalQueryBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 13568);
        // When the PatchProxy check supplies no result, the default DataBindingComponent is used.
        return patchProxyResult.isSupported ? (ActivityPersonalQueryBinding) patchProxyResult.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalQueryBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The root is not attached to a parent, so the caller places it.
        return (ActivityPersonalQueryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_personal_query, null, false, obj);
    }
}
