/*
 * Modal two-button prompt on a plain Dialog. Texts are put on a CommonDialogBuilder first and
 * applied in onCreate once the layout is inflated. After that, an optional AfterCreateCallback may
 * restyle the bound views. Clicks go to the ButtonClickListener, read at click time; with none
 * set, either button just dismisses. The callback is read only in onCreate, so it must be set
 * before the first show.
 */
package com.bd.ad.v.game.center.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.common.R;
import com.bd.ad.v.game.center.common.databinding.DialogCustomBinding;

/**
 * Two-button prompt: a title, a message, a confirm and a cancel button, with the texts taken from
 * a {@link CommonDialogBuilder}. Without a click listener either button just closes it.
 */
public class CommonDialog extends Dialog {

    /**
     * Never null: a missing builder is replaced by an empty one, so onCreate reads it unchecked.
     */
    private final CommonDialogBuilder builder;
    /**
     * With a listener set, clicks no longer dismiss the dialog; the listener has to call dismiss
     * itself.
     */
    private ButtonClickListener buttonClickListener;
    private AfterCreateCallback afterCreateCallback;

    public CommonDialog(Context context) {
        this(context, new CommonDialogBuilder());
    }

    public CommonDialog(Context context, CommonDialogBuilder builder) {
        // Every instance uses the R.style.CommentDialog theme.
        super(context, R.style.CommentDialog);
        this.builder = builder != null ? builder : new CommonDialogBuilder();
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /**
     * Alias; both names set the same field.
     */
    public void setOnButtonClickListener(ButtonClickListener listener) {
        setButtonClickListener(listener);
    }

    public void setAfterCreateCallback(AfterCreateCallback callback) {
        afterCreateCallback = callback;
    }

    /**
     * Alias of setAfterCreateCallback.
     */
    public void setAfterCreateListener(AfterCreateCallback callback) {
        setAfterCreateCallback(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is local to onCreate; only the callback below ever receives it.
        DialogCustomBinding binding = DialogCustomBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // A transparent window background means only the inflated layout's own background
            // shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Found by id and null-checked, so a layout without tv_title still inflates without error.
        TextView titleView = binding.getRoot().findViewById(R.id.tv_title);
        if (titleView != null) {
            // A null or empty title hides the view with GONE, collapsing its space.
            if (TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(builder.title);
            }
        }
        // A null text keeps the layout's default, but an empty string still replaces it.
        if (builder.message != null) {
            binding.tvContent.setText(builder.message);
        }
        if (builder.confirmText != null) {
            binding.btnConfirm.setText(builder.confirmText);
        }
        if (builder.cancelText != null) {
            binding.tvCancel.setText(builder.cancelText);
        }
        // The field is read inside the lambda, so a listener set after show is still used.
        binding.btnConfirm.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onConfirm(v);
            } else {
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onCancel(v);
            } else {
                dismiss();
            }
        });
        // Runs last, so its changes override the texts and click listeners set above.
        if (afterCreateCallback != null) {
            afterCreateCallback.afterCreate(binding);
        }
    }

    /**
     * Texts of the dialog; a text left unset keeps the layout's own.
     */
    public static class CommonDialogBuilder {
        private CharSequence title;
        private CharSequence message;
        private CharSequence confirmText;
        private CharSequence cancelText;

        public CommonDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Alias of setMessage.
         */
        public CommonDialogBuilder setContent(CharSequence content) {
            return setMessage(content);
        }

        public CommonDialogBuilder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * Alias of setConfirmText.
         */
        public CommonDialogBuilder setPositiveText(CharSequence positiveText) {
            return setConfirmText(positiveText);
        }

        public CommonDialogBuilder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Alias of setCancelText.
         */
        public CommonDialogBuilder setNegativeText(CharSequence negativeText) {
            return setCancelText(negativeText);
        }
    }

    /**
     * Button clicks. The confirm button calls onConfirm, which by default goes on to
     * onConfirmClick and then onPositiveClick; cancel goes the same way through onCancel,
     * onCancelClick and onNegativeClick. Implement whichever pair fits.
     */
    public interface ButtonClickListener {
        /**
         * Overriding an earlier link skips the later ones. If none is overridden, a click does
         * nothing at all, not even dismiss.
         */
        default void onConfirm(View view) {
            onConfirmClick(view);
        }

        default void onCancel(View view) {
            onCancelClick(view);
        }

        default void onConfirmClick(View view) {
            onPositiveClick(view);
        }

        default void onCancelClick(View view) {
            onNegativeClick(view);
        }

        default void onPositiveClick(View view) {
        }

        default void onNegativeClick(View view) {
        }
    }

    /**
     * Runs once the dialog's views exist, to restyle them.
     */
    public interface AfterCreateCallback {
        /**
         * Gets the binding after texts and click listeners are applied.
         */
        void afterCreate(DialogCustomBinding binding);
    }
}
