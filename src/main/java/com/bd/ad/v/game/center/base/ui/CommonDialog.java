/*
 * Builds a centered dialog with a title, a body text and two buttons, configured through chained
 * setters that each return the same dialog. The layout and its views are bound in the constructor,
 * so the setters can fill them before show() is called. Each button, and the body once a listener
 * is set for it, first dismisses the dialog and then forwards the click to the listener stored for
 * it. Every method starts with a PatchProxy check; when the proxy reports the call as supported,
 * its result is returned and the rest of the method is skipped.
 */
package com.bd.ad.v.game.center.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 基础的弹窗样式(目前有标题，内容，左右按钮)
 */
public class CommonDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private View dividerView;//分割线

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener contentClickListener;//点击内容体

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class; each call also
     * passes a fixed integer that differs from method to method.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Works like the constructor, except that a supported proxy result is cast and returned in
     * place of a new instance.
     */
    public static CommonDialog create(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7480);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        return new CommonDialog(context);
    }

    public CommonDialog(Context context) {
        super(context);

        // The content view is set here rather than in onCreate, so the findViewById lookups below
        // succeed right after construction.
        setContentView(R.layout.v_dialog_layout);

        titleView = findViewById(R.id.u_dialog_title);
        contentView = findViewById(R.id.u_dialog_content);
        leftButton = findViewById(R.id.u_dialog_btn_left);
        rightButton = findViewById(R.id.u_dialog_btn_right);
        dividerView = findViewById(R.id.u_dialog_btn_divider);

        // Only the attribute object from getWindow is edited, asking for a window sized to its
        // content and centered on screen; a missing window or missing attributes leave the
        // defaults.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7466).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // A transparent window background leaves only the layout's own drawing visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public CommonDialog setTitleRes(@StringRes int titleRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(titleRes)}, this, patchRedirect, false, 7483);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        titleView.setText(titleRes);
        return this;
    }

    public CommonDialog setContent(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 7472);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        // Example: for a 100-character text, characters 33 through 77 turn red, since the span end
        // is exclusive; a 77-character text is shown with no color at all.
        SpannableString spannableString = new SpannableString(content);
        // Only color the fixed range when the text is long enough to contain it
        if (spannableString.length() >= 78) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 33, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(spannableString);
        return this;
    }

    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, listener}, this, patchRedirect, false, 7482);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        leftButton.setText(text);
        // The stored listener may be null, in which case a click only dismisses; calling this
        // again replaces both the text and the stored listener.
        leftClickListener = listener;
        leftButton.setOnClickListener(this::onLeftClick);
        return this;
    }

    /**
     * Dismisses before invoking the caller's listener, so the listener always runs after the
     * dialog has been dismissed.
     */
    private void onLeftClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7471).isSupported) {
            return;
        }
        dismiss();

        if (leftClickListener != null) {
            leftClickListener.onClick(view);
        }
    }

    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, listener}, this, patchRedirect, false, 7476);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        rightButton.setText(text);
        rightClickListener = listener;
        rightButton.setOnClickListener(this::onRightClick);
        return this;
    }

    /**
     * Same order as the left button: dismiss first, then the optional listener.
     */
    private void onRightClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7481).isSupported) {
            return;
        }
        dismiss();

        if (rightClickListener != null) {
            rightClickListener.onClick(view);
        }
    }

    public CommonDialog setContentClickListener(View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 7477);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        // Until this is called the body has no click handler, so tapping it neither dismisses nor
        // calls anything.
        contentClickListener = listener;
        contentView.setOnClickListener(this::onContentClick);
        return this;
    }

    /**
     * Same order as the buttons: dismiss first, then the optional listener.
     */
    private void onContentClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7484).isSupported) {
            return;
        }
        dismiss();

        if (contentClickListener != null) {
            contentClickListener.onClick(view);
        }
    }

}
