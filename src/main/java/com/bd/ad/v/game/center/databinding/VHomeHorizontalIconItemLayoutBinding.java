/*
 * Declares the abstract binding for a horizontal icon item. It holds final references to the
 * subscript text, icon, title, subtitle and badge views plus a bindable game summary, with
 * setGameSummary left to the generated subclass. Static inflate methods create it from its layout
 * resource, the three-argument form delegating with the default binding component.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

abstract public class VHomeHorizontalIconItemLayoutBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Bindable
    protected com.bd.ad.v.game.center.model.GameSummaryBean mGameSummary;
    public final com.bd.ad.v.game.center.view.SubscriptTextView subscriptText;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView badgeView;
    public VHomeHorizontalIconItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.view.SubscriptTextView subscriptText
        , com.bd.ad.v.game.center.base.ui.NiceImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView badgeView
    ) {
        // Stores the already-cast views; the local field count goes to the base class, which sizes
        // its observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptText = subscriptText;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeView = badgeView;
    }

    public abstract void setGameSummary(com.bd.ad.v.game.center.model.GameSummaryBean GameSummary);

    public static VHomeHorizontalIconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When the hotfix proxy handles the call, its result is returned; attachToRoot is boxed as
        // a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 7406);
        if (proxy.isSupported) {
            return (com.bd.ad.v.game.center.databinding.VHomeHorizontalIconItemLayoutBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VHomeHorizontalIconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the icon item layout and returns its binding; the component argument is passed
        // straight to inflateInternal.
        return androidx.databinding.ViewDataBinding.<VHomeHorizontalIconItemLayoutBinding>inflateInternal(inflater, R.layout.v_home_horizontal_icon_item_layout, root, attachToRoot, component);
    }

}
