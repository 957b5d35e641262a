/*
 * Holds typed references to the seven views of the queue-ready dialog layout and creates that
 * binding from R.layout.cloudgame_dialog_queue_ready. The constructor stores the views once in
 * public final fields, so callers reach the buttons, close icon, game icon and texts directly. The
 * three-argument inflate first offers the call to the patch proxy and returns the proxy's result
 * if it handles the call. Otherwise it falls back to the four-argument overload with the default
 * data binding component.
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

public abstract class CloudgameDialogQueueReadyBinding extends ViewDataBinding {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; the normal
     * method body runs only when the proxy reports the call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Button btnEnterGame;
    public final Button btnNoEnterGame;
    public final ImageView ivClose;
    public final NiceImageView ivGameIcon;
    public final TextView tvDesc;
    public final TextView tvGameName;
    public final VMediumTextView tvTitle;

    /**
     * Receives views that a subclass has already located in the inflated tree. localFieldCount
     * goes to ViewDataBinding as the number of observed fields the binding tracks.
     */
    public CloudgameDialogQueueReadyBinding(Object component, View view, int localFieldCount, Button btnEnterGame, Button btnNoEnterGame, ImageView ivClose, NiceImageView ivGameIcon, TextView tvDesc, TextView tvGameName, VMediumTextView tvTitle) {
        super(component, view, localFieldCount);
        this.btnEnterGame = btnEnterGame;
        this.btnNoEnterGame = btnNoEnterGame;
        this.ivClose = ivClose;
        this.ivGameIcon = ivGameIcon;
        this.tvDesc = tvDesc;
        this.tvGameName = tvGameName;
        this.tvTitle = tvTitle;
    }

    public static CloudgameDialogQueueReadyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The argument array holds objects, so the boolean is boxed as a Byte: true becomes 1 and
        // false becomes 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9349);
        if (proxy.isSupported) {
            return (CloudgameDialogQueueReadyBinding) proxy.result;
        }
        // Reached only when the proxy does not handle the call.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CloudgameDialogQueueReadyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (CloudgameDialogQueueReadyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cloudgame_dialog_queue_ready, viewGroup, attachToParent, component);
    }
}
