/*
 * Builds a single rounded white text item inside a focusable PopupWindow that closes on outside
 * touches. When the item is tapped, the data given at construction goes to the listener. The
 * listener field is read at click time, so it can be set at any point before the tap.
 */
package com.bd.ad.v.game.center.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * One-item popup menu for a game. Tapping the item closes the menu and hands the game to the
 * listener.
 */
public class GamePopupMenu<T> {

    private final PopupWindow popupWindow;
    private final T actionData;
    private PopupItemListener<T> listener;

    public GamePopupMenu(Context context, String itemText, T actionData) {
        this.actionData = actionData;
        float density = context.getResources().getDisplayMetrics().density;
        TextView item = new TextView(context);
        item.setText(itemText);
        item.setTextColor(Color.BLACK);
        item.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        // Horizontal padding is twice the vertical padding: 24 dp by 12 dp.
        item.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        item.setBackground(bg);
        // Focusable, with outside touches allowed, so a tap outside closes the menu without
        // calling the listener.
        popupWindow = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        item.setOnClickListener(v -> {
            // The menu closes first; with no listener set, a tap only closes it.
            popupWindow.dismiss();
            if (listener != null) {
                listener.onItemClick(this.actionData);
            }
        });
    }

    public void setOnItemClickListener(PopupItemListener<T> listener) {
        this.listener = listener;
    }

    /** Shows the menu in the parent's window at the gravity and offsets given. */
    public void show(View parent, int gravity, int xoff, int yoff) {
        popupWindow.showAtLocation(parent, gravity, xoff, yoff);
    }
}
