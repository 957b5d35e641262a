/*
 * Declares the typed view references of the talent web fragment layout, an included network error
 * layout, and the static factories that inflate it. A subclass passes in the views and sets the
 * view model; the included layout's binding is linked to this one so the two refresh together.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.base.web.CommonWebViewModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class FragmentTalentWebFragmentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect hotfixRedirect;
    /**
     * Binding of the included error layout; its root's visibility is set from the view model, and
     * it is invalidated and rebound along with this binding.
     */
    public final VNetworkErrorLayoutBinding networkErrorLayout;
    public final ConstraintLayout webContainer;
    public final ProgressBar webProgress;
    public final WebView webView;
    @Bindable
    protected CommonWebViewModel mViewModel;

    public abstract void setViewModel(CommonWebViewModel commonWebViewModel);

    public FragmentTalentWebFragmentBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, VNetworkErrorLayoutBinding networkErrorLayout, ConstraintLayout webContainer,
                                            ProgressBar webProgress, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkErrorLayout = networkErrorLayout;
        // Makes this binding the containing binding of the included one, so rebind requests from
        // it are handled through this binding.
        setContainedBinding(this.networkErrorLayout);
        this.webContainer = webContainer;
        this.webProgress = webProgress;
        this.webView = webView;
    }

    public static FragmentTalentWebFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the argument array; when the proxy
        // reports support its result is returned as the binding, otherwise the overload below runs
        // with the default DataBindingComponent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, hotfixRedirect, true, 14231);
        return proxy.isSupported ? (FragmentTalentWebFragmentBinding) proxy.result : inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTalentWebFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates the layout and casts the binding that inflateInternal creates for it.
        return (FragmentTalentWebFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_talent_web_fragment, parent, attachToParent, component);
    }
}
