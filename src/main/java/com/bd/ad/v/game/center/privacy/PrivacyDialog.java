/*
 * Shows the first-launch privacy consent dialog. It builds a notice text with two tappable
 * agreement links, styles two buttons one of two ways depending on PrivacyManager.isRestricted(),
 * and passes the user's choice to a PrivacyChoiceListener. Accepting dismisses the dialog and
 * calls onGranted. Declining reports the choice, queues a PrivacyKeepDialog with the same listener
 * on AppDialogManager, and then dismisses this dialog. As a DialogItem it is shown from
 * onDismiss2, and each dismissal goes through onDismissed, which forwards to any stored listener
 * and then calls notifyDismissed.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogItem;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.databinding.DialogPrivacyBinding;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PrivacyDialog extends Dialog implements DialogItem {
    public static ChangeQuickRedirect quickRedirect;

    //回调
    private PrivacyChoiceListener callback;
    //dismiss回调
    private OnDismissListener dismissListener;

    @Override
    public void onDismiss2(int code, DialogHost dialogHost) {
        // When PatchProxy.proxy reports the call as supported, the method returns without running
        // its own body; the same guard, each with its own integer, opens the other methods in
        // these files.
        if (PatchProxy.proxy(new Object[]{new Integer(code), dialogHost}, this, quickRedirect, false, 27828).isSupported) {
            return;
        }
        // The code and host arguments are used only by the guard; the dialog simply shows itself.
        show();
    }

    @Override
    public int getPriority() {
        // PrivacyKeepDialog returns 101 here, with the same category and name as this dialog.
        return 100;
    }

    @Override
    public boolean onBackPressed(int code, DialogHost dialogHost) {
        // Returns true for every code and host.
        return true;
    }

    @Override
    public String getCategory() {
        // Both privacy dialogs return "compliance" here and "app_launch" from getName, so only
        // priority and description tell them apart.
        return "compliance";
    }

    @Override
    public String getName() {
        return "app_launch";
    }

    @Override
    public String getDescription() {
        return "隐私协议弹窗";
    }

    public interface PrivacyChoiceListener {
        //接受
        void onGranted();
        //拒绝
        void onDenied(boolean isActivate);
    }

    /**
     * Nothing from the layout exists until onCreate runs on the first show, so click handlers and
     * texts are not available before that.
     */
    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 27829).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clears the default window background so that only the inflated layout's own drawing
            // shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Registered on super because this class's setOnDismissListener override only stores the
        // listener; without this line neither the stored listener nor notifyDismissed would ever
        // run.
        super.setOnDismissListener(this::onDismissed);
        DialogPrivacyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_privacy, null, false);
        setContentView(binding.getRoot());
        // The back key and outside taps cannot cancel the dialog, so only the click handlers below
        // close it.
        setCancelable(false);
        binding.e.setText("欢迎使用摸摸鱼");
        // Each of 《用户协议》 and 《隐私政策》 appears twice in this text, but the spans below use indexOf,
        // so only the first occurrence becomes a link. If a phrase is removed, indexOf returns -1
        // and setSpan throws.
        SpannableString ss = new SpannableString("本个人信息保护指引将通过《用户协议》和《隐私政策》帮助你了解我们如何收集、处理个人信息：\n" +
                "1. 我们可能会申请电话权限，以保障软件服务的安全运营及效率、判断账户状态、身份验证、检测及防范软件服务和支付功能的安全事件。请您放心，我们不会通过该权限获取您的电话号码、通话内容，也不会在您不知情的情况下拨打电话。\n" +
                "2. 摄像头、相册权限均不会默认或强制开启收集信息。\n" +
                "3. 为实现信息分享、第三方登录等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息（分享链接等），不会回传您的隐私信息。\n" +
                "4. 您可以查看完整版《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。");
        // Example: if 《用户协议》 starts at index s, the span covers s to s + 6, because the phrase,
        // brackets included, is six characters long. The brackets are part of the link.
        ss.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onClick(@NonNull View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27824).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.app.example/magic/eco/runtime/release/6169494b22b44403b7907d8b?appType=sample");
                // The web route is opened from ActivityStack.getTopActivity(), not from the
                // dialog's context, with the page address under the key "url".
                Router.open(ActivityStack.getTopActivity(), "//base/web", bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, quickRedirect, false, 27825).isSupported) {
                    return;
                }
                // Not calling super drops ClickableSpan's default link color and underline. The
                // underline is then turned off explicitly, and the color comes from the
                // ForegroundColorSpan set on the same range.
                ds.setUnderlineText(false);
            }
        }, ss.toString().indexOf("《用户协议》"), ss.toString().indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 0xFF1F62C7 is an opaque ARGB color, applied to exactly the range of the clickable span.
        ss.setSpan(new ForegroundColorSpan(0xFF1F62C7),
                ss.toString().indexOf("《用户协议》"), ss.toString().indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Same pattern for 《隐私政策》, which is also six characters long, opening a different page
        // through the same route.
        ss.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onClick(@NonNull View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27826).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.app.example/magic/eco/runtime/release/61694822cf6a36032da01076?appType=sample");
                Router.open(ActivityStack.getTopActivity(), "//base/web", bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, quickRedirect, false, 27827).isSupported) {
                    return;
                }
                ds.setUnderlineText(false);
            }
        }, ss.toString().indexOf("《隐私政策》"), ss.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFF1F62C7),
                ss.toString().indexOf("《隐私政策》"), ss.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.d.setText(ss);
        // ClickableSpan taps reach onClick only through LinkMovementMethod; without it the links
        // would be colored but not tappable.
        binding.d.setMovementMethod(LinkMovementMethod.getInstance());
        // The roles of views a and b swap between branches. When restricted, b calls
        // onAgreeClicked and a calls onRefuseClicked. Otherwise a is restyled with the "同意" text
        // and calls onGrantClicked, while b becomes small text calling onExitClicked.
        if (PrivacyManager.isRestricted()) {
            ((ConstraintLayout.LayoutParams) binding.a.getLayoutParams()).width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.b.setOnClickListener(this::onAgreeClicked);
            binding.a.setOnClickListener(this::onRefuseClicked);
        } else {
            binding.b.setBackground(null);
            binding.b.setText("退出应用");
            // The alpha byte 0x66 is 102 out of 255, so this text color is drawn at about 40%
            // opacity.
            binding.b.setTextColor(0x662B2318);
            binding.b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.b.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // The 12 dp top padding is converted to pixels, and the bottom gravity keeps the text
            // at the lower edge.
            binding.b.setPadding(0, DensityUtils.dpToPx(12.0F), 0, 0);

            binding.a.setBackgroundResource(R.drawable.v_select_big_button);
            binding.a.setTextColor(0xFF2B2318);
            binding.a.setText("同意");
            binding.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // b is set to wrap its content so its gravity and padding place the text. The margins
            // are 12 dp below b, 24 dp below a, and 24 dp on both sides of c, each converted to
            // pixels.
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) binding.b.getLayoutParams());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(0, 0, 0, VAppUtil.DisplayUtil.dpToPx(12.0F));
            ((ConstraintLayout.LayoutParams) binding.a.getLayoutParams()).setMargins(0, 0, 0, VAppUtil.DisplayUtil.dpToPx(24.0F));
            ((ConstraintLayout.LayoutParams) binding.c.getLayoutParams()).setMargins(VAppUtil.DisplayUtil.dpToPx(24.0F), 0, VAppUtil.DisplayUtil.dpToPx(24.0F), 0);

            binding.b.setOnClickListener(this::onExitClicked);
            binding.a.setOnClickListener(this::onGrantClicked);
        }
        // Reported once per created instance, because onCreate runs on each instance's first show;
        // each new PrivacyDialog queued from PrivacyKeepDialog's link reports again.
        PrivacyReporter.reportEvent(PrivacyReporter.AGREEMENT_SHOW);
    }

    /**
     * Runs for every dismissal, whatever caused it: first the listener stored by the
     * setOnDismissListener override, then notifyDismissed.
     */
    private void onDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 27834).isSupported) {
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
        notifyDismissed();
    }

    /**
     * 同意
     */
    private void onAgreeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27833).isSupported) {
            return;
        }

        // Without a listener the click does nothing: the dialog stays open and nothing is
        // reported. The order here is dismiss, onGranted, then report, whereas onGrantClicked
        // reports before onGranted.
        if (callback != null) {
            dismiss();
            callback.onGranted();
            PrivacyReporter.reportChoice(PrivacyReporter.AGREEMENT_CLICK, true, null);
        }
    }

    /**
     * 拒绝
     */
    private void onRefuseClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27832).isSupported) {
            return;
        }

        // Reports a disagree choice with no callback, then hands the same listener to a new
        // PrivacyKeepDialog. That dialog is queued before this one is dismissed.
        if (callback != null) {
            PrivacyReporter.reportChoice(PrivacyReporter.AGREEMENT_CLICK, false, null);

            PrivacyKeepDialog keepDialog = new PrivacyKeepDialog(getContext());
            keepDialog.setCallback(callback);
            AppDialogManager.instance.enqueue(keepDialog);
            dismiss();
        }
    }

    /**
     * 拒绝，跳转个人信息保护指引
     */
    private void onExitClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27830).isSupported) {
            return;
        }

        // Same steps as onRefuseClicked; this handler is attached only in the non-restricted
        // layout.
        if (callback != null) {
            PrivacyReporter.reportChoice(PrivacyReporter.AGREEMENT_CLICK, false, null);

            PrivacyKeepDialog keepDialog = new PrivacyKeepDialog(getContext());
            keepDialog.setCallback(callback);
            AppDialogManager.instance.enqueue(keepDialog);
            dismiss();
        }
    }

    /**
     * 同意
     */
    private void onGrantClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27831).isSupported) {
            return;
        }

        // Order here is dismiss, report, then onGranted; it does nothing when no listener is set.
        if (callback != null) {
            dismiss();
            PrivacyReporter.reportChoice(PrivacyReporter.AGREEMENT_CLICK, true, null);
            callback.onGranted();
        }
    }

    //设置回调事件
    public void setCallback(PrivacyChoiceListener listener) {
        // Every click handler reads this field when clicked, so while it is null the buttons do
        // nothing.
        this.callback = listener;
    }

    /**
     * Does not call super: the listener is only stored and is later invoked from onDismissed. It
     * may therefore be set before the dialog is created.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
