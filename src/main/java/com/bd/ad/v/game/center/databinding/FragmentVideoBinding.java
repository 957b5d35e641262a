/*
 * Holds typed references to the views of the fragment_video layout, each set once in the
 * constructor by the subclass after it maps the inflated tree. Callers obtain an instance through
 * the three-argument inflate. That method first offers the call to PatchProxy and otherwise
 * inflates through the four-argument overload with the data-binding default component.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;
    public final ConstraintLayout constraintRoot;
    /**
     * Wraps a ViewStub, so the error layout's views exist only after the stub is inflated; reach
     * them through this proxy rather than expecting them at construction.
     */
    public final ViewStubProxy layoutErrorStub;
    public final ProgressBar progressBar;
    public final VRefreshFooter refreshFooter;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvLoadingText;
    public final TextView tvVideoGone;
    public final ViewPager2 viewPager;
    public final View viewShadowTop;

    /**
     * The subclass casts its mapped views in exactly this argument order; swapping two arguments
     * of the same type, such as the two TextViews, still compiles but binds the wrong view.
     */
    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, final ConstraintLayout constraintRoot, final ViewStubProxy layoutErrorStub, final ProgressBar progressBar, final VRefreshFooter refreshFooter, final SmartRefreshLayout refreshLayout, final TextView tvLoadingText, final TextView tvVideoGone, final ViewPager2 viewPager, final View viewShadowTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.layoutErrorStub = layoutErrorStub;
        this.progressBar = progressBar;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.tvLoadingText = tvLoadingText;
        this.tvVideoGone = tvVideoGone;
        this.viewPager = viewPager;
        this.viewShadowTop = viewShadowTop;
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array; when the proxy reports
        // isSupported, its result is returned and no layout is inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 14247);
        if (proxy.isSupported) {
            return (FragmentVideoBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }
}
