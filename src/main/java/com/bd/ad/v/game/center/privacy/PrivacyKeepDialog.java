/*
 * Shows the follow-up dialog after the privacy notice is declined. It offers agree, decline and
 * basic-mode-only choices, plus a link back to the full notice. It uses the PrivacyChoiceListener
 * handed over by PrivacyDialog: agree dismisses and calls onGranted, basic mode calls
 * onDenied(true), and decline calls onDenied(false) only after its report request finishes. The
 * link queues a new PrivacyDialog with the same listener and dismisses this one, so the two
 * dialogs can alternate any number of times. Dismissal handling and the DialogItem methods follow
 * PrivacyDialog's pattern.
 */
package com.bd.ad.v.game.center.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogItem;
import com.bd.ad.v.game.center.databinding.DialogPrivacyKeepBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PrivacyKeepDialog extends Dialog implements DialogItem {
    public static ChangeQuickRedirect quickRedirect;

    //回调
    private PrivacyDialog.PrivacyChoiceListener callback;
    //dismiss回调
    private OnDismissListener dismissListener;

    @Override
    public void onDismiss2(int code, DialogHost dialogHost) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), dialogHost}, this, quickRedirect, false, 27837).isSupported) {
            return;
        }
        show();
    }

    @Override
    public int getPriority() {
        // One above PrivacyDialog's 100, with the same category and name.
        return 101;
    }

    @Override
    public boolean onBackPressed(int code, DialogHost dialogHost) {
        return true;
    }

    @Override
    public String getCategory() {
        return "compliance";
    }

    @Override
    public String getName() {
        return "app_launch";
    }

    @Override
    public String getDescription() {
        return "隐私协议挽留弹窗";
    }

    public PrivacyKeepDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 27838).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        DialogPrivacyKeepBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_privacy_keep, null, false);
        setContentView(binding.getRoot());
        // The back key and outside taps cannot cancel this dialog; it closes only through its
        // handlers.
        setCancelable(false);
        // Needed because this class's setOnDismissListener override only stores the listener; this
        // registration routes platform dismissals through onDismissed.
        super.setOnDismissListener(this::onDismissed);
        // 《个人信息保护指引》 appears once in this text and is ten characters long with its brackets, so
        // the span runs from its index to index + 10.
        SpannableString ss = new SpannableString("同意《个人信息保护指引》方可使用摸摸鱼完整版服务，您可以选择仅使用摸摸鱼的基本功能模式，该模式可在「我的-设置-隐私设置」中开启或关闭。");
        ss.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onClick(@NonNull View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27835).isSupported) {
                    return;
                }
                // A new PrivacyDialog instance is built each time with the same listener, so its
                // onCreate runs again and reports AGREEMENT_SHOW again.
                PrivacyDialog privacyDialog = new PrivacyDialog(getContext());
                privacyDialog.setCallback(callback);

                AppDialogManager.instance.enqueue(privacyDialog);
                // The notice dialog is queued before this one is dismissed, matching
                // PrivacyDialog's decline path.
                dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, quickRedirect, false, 27836).isSupported) {
                    return;
                }
                // As in PrivacyDialog, not calling super removes the default link styling; the
                // blue comes from the ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        }, ss.toString().indexOf("《个人信息保护指引》"), ss.toString().indexOf("《个人信息保护指引》") + "《个人信息保护指引》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFF1F62C7),
                ss.toString().indexOf("《个人信息保护指引》"), ss.toString().indexOf("《个人信息保护指引》") + "《个人信息保护指引》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.c.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.c.setMovementMethod(LinkMovementMethod.getInstance());
        // The restyling of a and the three click handlers are applied only when
        // PrivacyManager.isRestricted() is false.
        if (!PrivacyManager.isRestricted()) {
            binding.a.setBackgroundResource(R.drawable.v_select_big_button);
            binding.a.setTextColor(0xFF2B2318);
            binding.a.setText("同意");
            binding.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            binding.a.setOnClickListener(this::onAgreeClicked);
            binding.d.setOnClickListener(this::onDisagreeClicked);
            binding.f.setOnClickListener(this::onBasicModeClicked);

        }
        // Sent once per created instance, on its first show.
        PrivacyReporter.reportEvent(PrivacyReporter.AGREEMENT2_SHOW);
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 27843).isSupported) {
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
        notifyDismissed();
    }

    /**
     * 隐私保护指引页面点击同意
     */
    private void onAgreeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27842).isSupported) {
            return;
        }
        VLog.d("PrivacyKeepDialog", "用户选择 同意");
        // Without a listener nothing happens. Otherwise it dismisses, calls onGranted, then
        // reports agree under AGREEMENT2_CLICK.
        if (callback != null) {
            dismiss();
            callback.onGranted();

            PrivacyReporter.reportChoice(PrivacyReporter.AGREEMENT2_CLICK, true, null);
        }
    }

    /**
     * 用户点击 不同意
     */
    private void onDisagreeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27839).isSupported) {
            return;
        }
        VLog.d("PrivacyKeepDialog", "用户选择 不同意");

        // The dialog is not dismissed here. notifyDenied runs as the report's callback, which
        // fires on both success and failure, so onDenied(false) waits for the request to finish.
        PrivacyReporter.reportChoice(PrivacyReporter.AGREEMENT2_CLICK, false, this::notifyDenied);
    }

    private void notifyDenied() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27841).isSupported) {
            return;
        }
        // The null check lives here because onDisagreeClicked does not check the listener before
        // reporting.
        if (callback != null) {
            callback.onDenied(false);
        }
    }

    /**
     * 用户点击 仅使用基本模式
     */
    private void onBasicModeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27840).isSupported) {
            return;
        }
        VLog.d("PrivacyKeepDialog", "用户选择 仅使用基本模式");

        // onDenied(true) is called before reporting, and the dialog is not dismissed here. With
        // isActivate true, the report's action field becomes "basic_mode".
        if (callback != null) {
            callback.onDenied(true);

            PrivacyReporter.reportChoiceWithMode(PrivacyReporter.AGREEMENT2_CLICK,
                    false, true, null);
        }
    }

    //设置回调事件
    public void setCallback(PrivacyDialog.PrivacyChoiceListener listener) {
        // Handed over from PrivacyDialog and passed on to any PrivacyDialog queued by the link;
        // while it is null, the buttons do nothing.
        this.callback = listener;
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
