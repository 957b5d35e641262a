/*
 * Declares the view fields and inflation entry points for the personal-info-collect screen: a
 * permission list, an allow text view and an included title bar. It also holds a bindable title
 * that the implementing subclass pushes into the title bar.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityPersonalInfoCollectBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecyclerView permissionList;
    public final TextView permissionAllow;
    public final VTitleBarLayoutBinding titleBar;
    @Bindable
    protected String title;

    public abstract void setTitle(String title);

    public ActivityPersonalInfoCollectBinding(Object obj, View view, int i, VTitleBarLayoutBinding vTitleBarLayoutBinding, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.titleBar = vTitleBarLayoutBinding;
        // Registering the title bar as a contained binding ties it to this binding's rebinds.
        setContainedBinding(this.titleBar);
        this.permissionList = recyclerView;
        this.permissionAllow = textView;
    }

    public static ActivityPersonalInfoCollectBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 13557);
        // When the PatchProxy check supplies no result, the default DataBindingComponent is used.
        return patchProxyResult.isSupported ? (ActivityPersonalInfoCollectBinding) patchProxyResult.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalInfoCollectBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return (ActivityPersonalInfoCollectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_personal_info_collect, null, false, obj);
    }
}
