/*
 * A dialog built in code stacks a fixed title, a horizontal progress bar and a percent label in a
 * centred column; updateProgress scales a fraction to a whole percent and posts it to both views.
 */
package com.bd.ad.v.game.center.func.pluginslim.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while a plugin the user asked for is downloading; the progress is 0 to 1.
 */
public class PluginLoadingDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percentText;

    public PluginLoadingDialog(Activity activity) {
        super(activity);
        // Back presses and outside touches do not close it; its owner must dismiss it.
        setCancelable(false);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        TextView title = new TextView(activity);
        title.setText("资源加载中");
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // Max 100 lets setProgress take the rounded percent unchanged.
        progressBar.setMax(100);
        percentText = new TextView(activity);
        content.addView(title);
        content.addView(progressBar);
        content.addView(percentText);
        setContentView(content);
    }

    /** Runs on any thread; the views change on the main thread. */
    public void updateProgress(double progress) {
        // Clamped before scaling: 0.4567 gives 46, 1.3 gives 100 and -0.2 gives 0.
        int percent = (int) Math.round(Math.max(0, Math.min(1, progress)) * 100);
        progressBar.post(() -> {
            progressBar.setProgress(percent);
            percentText.setText(percent + "%");
        });
    }
}
