/*
 * Shows a one-button dialog whose layout is data-bound to a DialogConfig holding the title,
 * message and button text. Callers build it with a config and may register a confirm listener and
 * an after-create callback before showing it. The after-create callback is read only in onCreate,
 * so it must be set before the first show(). The confirm listener is read at click time. A confirm
 * click only reaches the listener and does not dismiss the dialog, so the listener must dismiss it
 * if the dialog should close.
 */
package com.bd.ad.v.game.center.videoeditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.DialogCustomSingleBtnBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CustomSingleBtnDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    protected DialogCustomSingleBtnBinding binding;
    private ConfirmListener confirmListener;
    private DialogConfig config;
    private BindingCallback afterCreateListener;

    public CustomSingleBtnDialog(Context context, DialogConfig config) {
        super(context);
        this.config = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy reports the call as supported, return without building any view.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32503).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root becomes the dialog's whole content view on the next
        // line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_custom_single_btn, null, false);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Title, message and button text render from the config bound here.
        binding.setConfig(config);
        binding.btnConfirm.setOnClickListener(this::onClickConfirm);
        // Runs last so the callback sees fully bound views and its styling overrides what the
        // layout set.
        if (afterCreateListener != null) {
            afterCreateListener.afterCreate(binding);
        }
    }

    /**
     * Forwards the click to the listener if one is set; with no listener the click does nothing.
     */
    private void onClickConfirm(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32504).isSupported) {
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirmClick(view);
        }
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public void setAfterCreateListener(BindingCallback listener) {
        afterCreateListener = listener;
    }


    public interface ConfirmListener {
        void onConfirmClick(View v);
    }

    public interface BindingCallback {
        void afterCreate(DialogCustomSingleBtnBinding binding);
    }

    /**
     * Fluent holder of the dialog texts: each setter returns this so calls chain, and any field
     * left unset stays null.
     */
    public static class DialogConfig {
        private String title;
        private String message;
        private String confirmText;

        public String getTitle() {
            return title;
        }

        public DialogConfig setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public DialogConfig setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public DialogConfig setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }
    }

}
