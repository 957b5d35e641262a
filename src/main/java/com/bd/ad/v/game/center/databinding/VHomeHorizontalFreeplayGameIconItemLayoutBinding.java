/*
 * Declares the abstract binding for a horizontal free-play game icon item. It keeps final
 * references to the background icon, icon, name and label views plus a bindable game summary, and
 * leaves setGameSummary to the generated subclass. The static inflate methods build it from its
 * layout resource, the shorter one using the default binding component.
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

abstract public class VHomeHorizontalFreeplayGameIconItemLayoutBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Bindable
    protected com.bd.ad.v.game.center.model.GameSummaryBean mGameSummary;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIconBackground;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon;
    public final android.widget.TextView gameName;
    public final android.widget.ImageView freeplayLabel;
    /**
     * The views arrive already resolved by the subclass; this constructor only stores them and
     * passes the local field count on.
     */
    public VHomeHorizontalFreeplayGameIconItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.base.ui.NiceImageView gameIconBackground
        , com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon
        , android.widget.TextView gameName
        , android.widget.ImageView freeplayLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIconBackground = gameIconBackground;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.freeplayLabel = freeplayLabel;
    }

    public abstract void setGameSummary(com.bd.ad.v.game.center.model.GameSummaryBean GameSummary);

    public static VHomeHorizontalFreeplayGameIconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When the hotfix proxy handles the call, its result is returned instead; attachToRoot is
        // boxed as a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 7390);
        if (proxy.isSupported) {
            return (com.bd.ad.v.game.center.databinding.VHomeHorizontalFreeplayGameIconItemLayoutBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VHomeHorizontalFreeplayGameIconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the item layout resource and returns its binding, attached to root only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<VHomeHorizontalFreeplayGameIconItemLayoutBinding>inflateInternal(inflater, R.layout.v_home_horizontal_freeplay_game_icon_item_layout, root, attachToRoot, component);
    }

}
