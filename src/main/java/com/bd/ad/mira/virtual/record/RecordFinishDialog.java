/*
 * Builds its views in code: a vertical, centered column with 16 dp padding that holds the title,
 * the content, an optional tip and three text buttons. The click handlers read the listener at
 * click time, so setListener may be called after construction. Close dismisses the dialog by
 * itself only when there is no listener. With a listener set, the listener decides.
 */
package com.bd.ad.mira.virtual.record;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog shown when a recording finished: title, duration text, the activity's tip, and share,
 * publish and close actions.
 */
public class RecordFinishDialog extends Dialog {

    public interface ShareDialogListener {
        void onShareClick();

        void onPublishClick();

        void onCloseClick();
    }

    private ShareDialogListener listener;

    public RecordFinishDialog(Activity activity, boolean cancelable, String title, CharSequence content, String activityTip) {
        super(activity);
        setCancelable(cancelable);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16 dp to pixels. At density 2.0 this is 32 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(text(activity, title));
        root.addView(text(activity, content));
        // A null or empty tip adds no row.
        if (!TextUtils.isEmpty(activityTip)) {
            root.addView(text(activity, activityTip));
        }
        TextView share = text(activity, "分享到抖音");
        // Share and publish do nothing while no listener is set.
        share.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareClick();
            }
        });
        TextView publish = text(activity, "发布");
        publish.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPublishClick();
            }
        });
        TextView close = text(activity, "关闭");
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick();
            } else {
                dismiss();
            }
        });
        root.addView(share);
        root.addView(publish);
        root.addView(close);
        setContentView(root);
    }

    /**
     * Each row is a centered TextView, buttons included.
     */
    private static TextView text(Activity activity, CharSequence value) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Replaces any earlier listener. Null restores the default behaviour of the close button.
     */
    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }
}
