package com.bd.ad.v.game.center.message.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The long-press menu of a message: "复制" and "删除" side by side on a dark rounded bar. Style 1
 * shows delete only, style 2 copy and delete.
 */
public class MessagePopupView extends LinearLayout {

    private final TextView copyView;
    private final TextView deleteView;

    public MessagePopupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        copyView = createItem(context, "复制");
        deleteView = createItem(context, "删除");
        addView(copyView);
        addView(deleteView);
    }

    private static TextView createItem(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    /** [showOnTop]: the menu hangs below its anchor, so the items align to the top. */
    public void setMenuStyle(int style, boolean showOnTop) {
        copyView.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
        setGravity(showOnTop ? Gravity.TOP : Gravity.BOTTOM);
    }

    public void setCopyOnClickListener(OnClickListener listener) {
        copyView.setOnClickListener(listener);
    }

    public void setDeleteOnClickListener(OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }
}
