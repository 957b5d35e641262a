package com.bd.ad.v.game.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a message and a cancel and a confirm button. The buttons only call the
 * listener; closing the dialog is left to it.
 */
public class ConfirmDialog extends Dialog {

    private final ConfirmDialogBuilder builder;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context, ConfirmDialogBuilder builder) {
        super(context);
        this.builder = builder;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        addText(root, builder.title, 17, true);
        addText(root, builder.message, 14, false);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding, 0, 0);
        TextView negative = addText(buttons, builder.negativeText, 16, false);
        TextView positive = addText(buttons, builder.positiveText, 16, true);
        if (negative != null) {
            negative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(v);
                }
            });
        }
        if (positive != null) {
            positive.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm(v);
                }
            });
        }
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView addText(LinearLayout parent, String text, int sizeSp, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        if (bold) {
            view.getPaint().setFakeBoldText(true);
        }
        parent.addView(view, new LinearLayout.LayoutParams(
                parent.getOrientation() == LinearLayout.HORIZONTAL ? 0 : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public interface ConfirmDialogListener {
        void onConfirm(View view);

        void onCancel(View view);
    }

    /** The texts of the dialog; an empty text hides its view. */
    public static class ConfirmDialogBuilder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public ConfirmDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }
    }
}
