/*
 * Gives typed access to the ten views of the switch-game dialog, which shows a current game and a
 * new game side by side with an arrow, a rank text and two buttons. A subclass locates the views
 * and passes them to the constructor, which stores each in a public final field. Instances come
 * from the static inflate methods, which inflate R.layout.cloudgame_dialog_switch_game. The
 * three-argument form tries the patch proxy first and uses the default data binding component only
 * if the proxy does not handle the call.
 */
package com.bd.ad.v.game.center.cloudgame.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.cloudgame.impl.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class CloudgameDialogSwitchGameBinding extends ViewDataBinding {
    /**
     * Shared by all static and instance proxy checks in this class; when the proxy does not
     * support a call, the ordinary code path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Button btnNoSwitch;
    public final Button btnSwitch;
    public final ImageView icArrow;
    public final ImageView ivClose;
    public final NiceImageView ivGameIconCurrent;
    public final NiceImageView ivGameIconNew;
    public final TextView tvCurrentRank;
    public final TextView tvGameNameCurrent;
    public final TextView tvGameNameNew;
    public final VMediumTextView tvTitle;

    /**
     * The two icon and two name fields are distinguished only by their Current and New suffixes,
     * so callers must pick the right pair. localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    public CloudgameDialogSwitchGameBinding(Object component, View view, int localFieldCount, Button btnNoSwitch, Button btnSwitch, ImageView icArrow, ImageView ivClose, NiceImageView ivGameIconCurrent, NiceImageView ivGameIconNew, TextView tvCurrentRank, TextView tvGameNameCurrent, TextView tvGameNameNew, VMediumTextView tvTitle) {
        super(component, view, localFieldCount);
        this.btnNoSwitch = btnNoSwitch;
        this.btnSwitch = btnSwitch;
        this.icArrow = icArrow;
        this.ivClose = ivClose;
        this.ivGameIconCurrent = ivGameIconCurrent;
        this.ivGameIconNew = ivGameIconNew;
        this.tvCurrentRank = tvCurrentRank;
        this.tvGameNameCurrent = tvGameNameCurrent;
        this.tvGameNameNew = tvGameNameNew;
        this.tvTitle = tvTitle;
    }

    public static CloudgameDialogSwitchGameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent travels in an Object array, so it is boxed as Byte 1 for true or 0 for
        // false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9354);
        if (proxy.isSupported) {
            return (CloudgameDialogSwitchGameBinding) proxy.result;
        }
        // Fallback when the proxy reports the call unsupported; the result comes from the
        // four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CloudgameDialogSwitchGameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Uses the fixed layout id and casts what inflateInternal returns to this binding type.
        return (CloudgameDialogSwitchGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cloudgame_dialog_switch_game, viewGroup, attachToParent, component);
    }
}
