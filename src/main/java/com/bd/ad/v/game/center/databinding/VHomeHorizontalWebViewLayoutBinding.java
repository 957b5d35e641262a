/*
 * Declares the binding for the web view card layout. It holds three view references, a cover
 * image, a more-games layout and a header title. It also holds the bindable WebViewCardBean that a
 * subclass writes into those views. The static inflate helpers create an instance from the
 * v_home_horizontal_web_view_layout resource.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class VHomeHorizontalWebViewLayoutBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set once in the constructor from the mapped views and never reassigned.
     */
    public final NiceImageView coverImage;
    public final LinearLayout moreGameLayout;
    public final VMediumTextView headerTitleView;

    /**
     * Holds the card that the subclass's setWebViewCard stores and executeBindings reads.
     */
    @Bindable
    protected com.bd.ad.v.game.center.home.model.bean.WebViewCardBean mWebViewCard;

    public VHomeHorizontalWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.base.ui.NiceImageView coverImage
        , android.widget.LinearLayout moreGameLayout
        , com.bd.ad.v.game.center.common.view.VMediumTextView headerTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.moreGameLayout = moreGameLayout;
        this.headerTitleView = headerTitleView;
    }

    public abstract void setWebViewCard(com.bd.ad.v.game.center.home.model.bean.WebViewCardBean WebViewCard);

    public static VHomeHorizontalWebViewLayoutBinding inflate(LayoutInflater inflater) {
        // When PatchProxy reports the call as supported, its result is returned in place of a
        // fresh inflation.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 7491);
        if (proxy.isSupported) {
            return (VHomeHorizontalWebViewLayoutBinding) proxy.result;
        }

        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VHomeHorizontalWebViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // to a parent itself.
        return ViewDataBinding.<VHomeHorizontalWebViewLayoutBinding>inflateInternal(inflater, R.layout.v_home_horizontal_web_view_layout, null, false, component);
    }

    /**
     * Always returns false, because no observable fields are registered: the constructor is given
     * a local field count from the subclass, which passes 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
