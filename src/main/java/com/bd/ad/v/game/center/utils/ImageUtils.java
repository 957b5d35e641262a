package com.bd.ad.v.game.center.utils;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

/**
 * View shape helpers and image loads for data-binding layouts.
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

    /** Loads url into view; null placeholder, error, priority or options are left out. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
                                 Priority priority, RequestOptions options) {
        if (view == null) {
            return;
        }
        RequestOptions requestOptions = options != null ? options : new RequestOptions();
        requestOptions = requestOptions.placeholder(placeholder).error(error);
        if (priority != null) {
            requestOptions = requestOptions.priority(priority);
        }
        Glide.with(view).load(url).apply(requestOptions).into(view);
    }

    /** Loads the bean's url; the placeholder also stands for a failed load. */
    public static void loadImage(ImageView view, ImageBean imageBean, Drawable placeholder,
                                 Priority priority, RequestOptions options) {
        loadImage(view, imageBean == null ? null : imageBean.getUrl(), placeholder, placeholder, priority, options);
    }
}
