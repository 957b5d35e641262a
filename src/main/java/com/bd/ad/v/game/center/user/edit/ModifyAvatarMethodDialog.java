/*
 * Offers a choice between taking a photo and picking an existing picture for an avatar, and
 * reports the choice to one listener. It gives BaseDialog its layout and, in initViews, wires
 * three text views: cancel only dismisses, while the two options map to CAPTURE or SELECT and go
 * through notifyMethodSelected, which dismisses before notifying. The listener is a plain field
 * set through setListener, so it must be set before a click for the choice to be delivered.
 */
package com.bd.ad.v.game.center.user.edit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

public class ModifyAvatarMethodDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and may stay null; with a null listener a choice just closes the dialog.
     */
    OnMethodSelectedListener listener;

    public interface OnMethodSelectedListener {
        void onMethodSelected(ModifyMethod modifyMethod);
    }

    public ModifyAvatarMethodDialog(Context context) {
        super(context);
    }

    @Override // com.bd.ad.v.game.center.user.edit.BaseDialog
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30878).isSupported) {
            return;
        }
        ((TextView) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModifyAvatarMethodDialog.this.onCancelClick(view);
            }
        });
        ((TextView) findViewById(R.id.option_capture)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModifyAvatarMethodDialog.this.onCaptureClick(view);
            }
        });
        ((TextView) findViewById(R.id.option_select_pic)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ModifyAvatarMethodDialog.this.onSelectPicClick(view);
            }
        });
    }

    private void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30880).isSupported) {
            return;
        }
        dismiss();
    }

    private void onCaptureClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30881).isSupported) {
            return;
        }
        notifyMethodSelected(ModifyMethod.CAPTURE);
    }

    private void onSelectPicClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30882).isSupported) {
            return;
        }
        notifyMethodSelected(ModifyMethod.SELECT);
    }

    @Override // com.bd.ad.v.game.center.user.edit.BaseDialog
    public int getLayoutId() {
        return R.layout.u_dialog_modify_avatar_method;
    }

    /**
     * Returns this so the call can be chained after the constructor; a later call replaces the
     * earlier listener.
     */
    public ModifyAvatarMethodDialog setListener(OnMethodSelectedListener onMethodSelectedListener) {
        this.listener = onMethodSelectedListener;
        return this;
    }

    private void notifyMethodSelected(ModifyMethod modifyMethod) {
        if (PatchProxy.proxy(new Object[]{modifyMethod}, this, changeQuickRedirect, false, 30879).isSupported) {
            return;
        }
        // Dismissal happens first and whether or not a listener is set, so every choice closes the
        // dialog even when nobody is listening.
        dismiss();
        OnMethodSelectedListener onMethodSelectedListener = this.listener;
        if (onMethodSelectedListener == null) {
            return;
        }
        onMethodSelectedListener.onMethodSelected(modifyMethod);
    }

    /**
     * Serializable, so a chosen value can travel in an Intent extra or a Bundle.
     */
    public enum ModifyMethod implements Serializable {
        CAPTURE,
        SELECT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
