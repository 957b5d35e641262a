package com.bd.ad.v.game.center.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * View shape helpers.
 */
public class ImageUtils {

    /** Clips the view to a rectangle with corners of radiusDp dp. */
    public static void setRoundCorner(View view, float radiusDp) {
        if (view == null) {
            return;
        }
        final float radius = DensityUtils.toPx(view.getContext(), radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
