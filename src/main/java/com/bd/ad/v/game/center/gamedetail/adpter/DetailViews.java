/*
 * Builds rows in code for the detail info adapters: single-line text rows and fixed-size images.
 * Both carry RecyclerView layout params, so they can be returned straight from onCreateViewHolder.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.utils.DensityUtils;

/**
 * Row views of the game detail info lists.
 */
final class DetailViews {

    private DetailViews() {
    }

    /** A one-line text row with the given text size. */
    static TextView text(Context context, float sizeDp) {
        TextView view = new TextView(context);
        // The size is in dp, not sp, so the text does not follow the system font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        // The 6dp padding on every side is converted to pixels for the current density.
        int padding = DensityUtils.dp2px(6f);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A square image of the given side. */
    static ImageView image(Context context, int widthDp, int heightDp) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width and height are converted separately, so the view is square only when both are
        // equal; screenshots pass 120 by 213 dp.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DensityUtils.dp2px(widthDp), DensityUtils.dp2px(heightDp));
        // The right margin spaces images placed next to each other in a horizontal row.
        params.rightMargin = DensityUtils.dp2px(8f);
        view.setLayoutParams(params);
        return view;
    }
}
