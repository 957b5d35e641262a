/*
 * Shows a loading dialog with a message and a progress view that is animated while the dialog is
 * shown. The view binding is created only in onCreate, which the platform runs on the first
 * show(), so show() calls super.show() before touching the binding. setMessage and hideProgress
 * only store values: the message is applied again on every show, while progress visibility is read
 * only in onCreate. Dismissing or pressing back cancels the running animation.
 */
package com.bd.ad.v.game.center.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.base.ui.databinding.DialogCustomLoadingBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 通用加载动画loading，调用接口来显示和关闭
 */
public class LoadingDialog2 extends Dialog {

    private DialogCustomLoadingBinding binding;
    private Animation loadingAnimation;
    /**
     * Read only in onCreate, so hideProgress has no effect once the dialog has been shown once.
     */
    private boolean progressVisible = true;// progress是否显示，默认显示

    public static ChangeQuickRedirect patchRedirect;
    private String message;

    public LoadingDialog2(Context context, String message) {
        super(context, R.style.V_Theme_Loading_Dialog);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7325).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_custom_loading, null, false);

        setContentView(binding.getRoot());

        if (getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so the window draws no background behind
            // the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        binding.messageText.setText(message);
        binding.progressView.setVisibility(progressVisible ? View.VISIBLE : View.GONE);

        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7328).isSupported) {
            return;
        }
        super.show();

        // The message is set again on every show, so a value given through setMessage after
        // creation appears at the next show.
        binding.messageText.setText(message);
        // A fresh animation is loaded on each show and kept in the field so that dismiss and
        // onBackPressed can cancel it.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_open_loading);
        binding.progressView.startAnimation(loadingAnimation);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7327).isSupported) {
            return;
        }
        super.dismiss();
        // The field is still null if the dialog was dismissed without ever being shown.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
    }

    public void hideProgress() {
        progressVisible = false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7326).isSupported) {
            return;
        }
        super.onBackPressed();
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
    }
}
