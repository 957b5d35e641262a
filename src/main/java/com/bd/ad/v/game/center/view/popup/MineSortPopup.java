/*
 * Builds a vertical list of text rows, one per sort entry in list order, inside a focusable
 * PopupWindow that closes on outside touches. show drops the list down below the anchor. Tapping a
 * row closes the window and passes that row's sort type and entry to the listener given at
 * construction.
 */
package com.bd.ad.v.game.center.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bd.ad.v.game.center.mine.bean.MineGameSortBean;

import java.util.List;

/**
 * Drop-down under an anchor listing the game sort orders. Picking one closes it and reports the
 * sort type and the item.
 */
public class MineSortPopup {

    private final View anchor;
    private final PopupWindow popupWindow;

    public MineSortPopup(View anchor, List<MineGameSortBean> sortList, OnSortSelectListener listener) {
        this.anchor = anchor;
        // Context and density come from the anchor, so the rows are sized for the anchor's screen.
        Context context = anchor.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Each row's click handler captures its own entry. An empty list gives an empty rounded
        // box.
        for (MineGameSortBean item : sortList) {
            TextView view = new TextView(context);
            view.setText(item.getText());
            view.setTextColor(Color.BLACK);
            // 20 dp of horizontal and 10 dp of vertical padding per row.
            view.setPadding(padding * 2, padding, padding * 2, padding);
            view.setOnClickListener(v -> {
                popupWindow.dismiss();
                listener.onSortSelected(item.getSortType(), item);
            });
            root.addView(view);
        }
    }

    public void show() {
        // Placed below the anchor, lined up with its bottom-left corner by default.
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnSortSelectListener {
        void onSortSelected(int sortTypeId, MineGameSortBean sortItem);
    }
}
