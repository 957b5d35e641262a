/*
 * Exposes the four views of the upgrade-reminder dialog, an upgrade button, an image, a close icon
 * and a content text, as public final fields set once by the constructor. The static inflate
 * methods build the binding from R.layout.cloudgame_dialog_upgrade_remind. The patch proxy gets
 * the first chance to answer the three-argument call, and the default data binding component is
 * used only when it does not handle it.
 */
package com.bd.ad.v.game.center.cloudgame.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.cloudgame.impl.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class CloudgameDialogUpgradeRemindBinding extends ViewDataBinding {
    /**
     * Redirect handle consulted by PatchProxy.proxy; an unsupported result lets the regular code
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Button btnUpgrade;
    public final ImageView ivCat;
    public final ImageView ivClose;
    public final VMediumTextView12 tvContent;

    /**
     * tvContent is typed as VMediumTextView12, so the layout's content view must be that class.
     * localFieldCount is passed straight to ViewDataBinding.
     */
    public CloudgameDialogUpgradeRemindBinding(Object component, View view, int localFieldCount, Button btnUpgrade, ImageView ivCat, ImageView ivClose, VMediumTextView12 tvContent) {
        super(component, view, localFieldCount);
        this.btnUpgrade = btnUpgrade;
        this.ivCat = ivCat;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
    }

    public static CloudgameDialogUpgradeRemindBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte (1 or 0) to fit the Object argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9358);
        if (proxy.isSupported) {
            return (CloudgameDialogUpgradeRemindBinding) proxy.result;
        }
        // Reached only when the proxy leaves the call unsupported.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CloudgameDialogUpgradeRemindBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Inflates the fixed layout id; the cast requires the produced binding to extend this
        // class.
        return (CloudgameDialogUpgradeRemindBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cloudgame_dialog_upgrade_remind, viewGroup, attachToParent, component);
    }
}
