/*
 * Builds its dialog in code: a dark box holding a spinner above one line of text. The text is
 * stored in loadingText and applied when the dialog is created. It can therefore be set before or
 * after showing.
 */
package com.bd.ad.v.game.center.community.publish.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Modal spinner shown while a post is being sent, with an optional line of text under it. It
 * cannot be cancelled by the user; the screen dismisses it when the request ends.
 */
public class PublishLoadingDialogFragment extends DialogFragment {

    /**
     * Survives until onCreateDialog, so text set before showing still appears.
     */
    private CharSequence loadingText;
    private TextView textView;

    /**
     * Updates the live view only while it exists.
     */
    public void setLoadingText(CharSequence text) {
        loadingText = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Not cancelable: back presses and outside touches do not close it.
        setCancelable(false);
        Dialog dialog = new Dialog(requireContext());
        float density = getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels; at density 3 this is 60 px.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        // Black with alpha 0xCC, about 80% opaque.
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(requireContext()));

        textView = new TextView(requireContext());
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(loadingText);
        content.addView(textView);

        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the dark box visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference means setLoadingText after destruction only stores the text.
        textView = null;
        super.onDestroyView();
    }
}
