package com.bd.ad.vmatisse.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The selection mark of a preview: a check, or the item's number in the selection order.
 */
public class CheckView extends TextView {
    public CheckView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setChecked(boolean checked) {
        setText(checked ? "✓" : "");
        setSelected(checked);
    }

    public void setCheckedNum(int checkedNum) {
        boolean checked = checkedNum > 0;
        setText(checked ? String.valueOf(checkedNum) : "");
        setSelected(checked);
    }
}
