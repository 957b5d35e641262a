/*
 * Displays a debug message as a bold title over its content, padded by 8 dp on each side. Nothing
 * shows until setData is called; showData then copies the model into the two views.
 */
package com.bytedance.debugtools.components;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** A message row with a bold title above its content. */
public class ADDebugTitleItem extends ADDebugItem {
    private final TextView titleView;
    private final TextView contentView;

    public ADDebugTitleItem(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentView = new TextView(context);
        addView(titleView);
        addView(contentView);
    }

    @Override
    public void showData() {
        // A null model clears both views to empty text.
        titleView.setText(data == null ? "" : data.getTitle());
        contentView.setText(data == null ? "" : data.getContent());
    }
}
