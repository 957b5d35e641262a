/*
 * Builds in code a full-screen FrameLayout with a LauncherFirstGuideHighLightView offset to the
 * bundle's x and y, plus an optional white label. It adds the layout on top of the given content.
 * At most one overlay is held at a time, and a tap on it removes it.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.home.launcher.ue.LauncherLayout;
import com.bd.ad.v.game.center.utils.DensityUtils;

/**
 * The launcher guide laid over the whole screen: a mask with a hole over the launcher item at the
 * bundle's "x" and "y", and the item's "app_name" under the hole. A tap anywhere removes it.
 */
public class GuideOverlay {
    private FrameLayout overlay;

    public void show(ViewGroup content, Bundle args) {
        // While an overlay is up, another show call is ignored until the overlay is dismissed.
        if (content == null || args == null || overlay != null) {
            return;
        }
        Context context = content.getContext();
        // Bundle.getInt returns 0 for a missing key, which puts the hole at the top-left corner.
        int x = args.getInt("x");
        int y = args.getInt("y");
        FrameLayout layout = new FrameLayout(context);
        LauncherFirstGuideHighLightView mask = new LauncherFirstGuideHighLightView(context);
        mask.setOffset(x, y);
        layout.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String name = args.getString("app_name");
        if (!TextUtils.isEmpty(name)) {
            TextView tip = new TextView(context);
            tip.setText(name);
            tip.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x;
            // Places the label one item height plus 8dp below y. For example, with y 300,
            // itemHeight 200 and 8dp being 24 px, the top margin is 524.
            params.topMargin = y + LauncherLayout.itemHeight + DensityUtils.dp2px(8);
            layout.addView(tip, params);
        }
        // The full-screen layout is clickable, so a tap on it removes the overlay.
        layout.setOnClickListener(v -> dismiss(content));
        content.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay = layout;
    }

    /**
     * Removes the overlay from the same content it was added to. A second call does nothing.
     */
    private void dismiss(ViewGroup content) {
        if (overlay != null) {
            content.removeView(overlay);
            overlay = null;
        }
    }
}
