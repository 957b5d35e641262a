/*
 * Shows a loading dialog with a single text line; the layout is bound in the constructor, so
 * setMessage works before show().
 */
package com.bd.ad.v.game.center.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MessageLoadingDialog extends Dialog {
    private TextView messageView;

    public static ChangeQuickRedirect patchRedirect;

    public MessageLoadingDialog(Context context) {
        super(context, R.style.V_Theme_Loading_Dialog);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7378).isSupported) {
            return;
        }
        setContentView(R.layout.u_loading_dialog);
        messageView = findViewById(R.id.msg_tv);

        // Neither an outside touch nor the back key closes this dialog, so the caller must call
        // dismiss itself.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 7379).isSupported) {
            return;
        }
        messageView.setText(msg);
    }

}
