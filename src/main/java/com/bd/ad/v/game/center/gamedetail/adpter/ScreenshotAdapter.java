/*
 * Loads each image's url into a 120 by 213 dp view and gives it a transition name built from its
 * position, e.g. screenshot_2 for the third shot. The gallery the listener opens can then match
 * the shared view by that same position. Taps pass the view and the bound position.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The screenshots of a game in a row; a tap hands the shot's view and position to the listener.
 * Each view carries a transition name for the gallery it opens.
 */
public class ScreenshotAdapter extends DetailItemAdapter<ImageBean> {

    public interface OnScreenshotClickListener {
        void onScreenshotClick(View view, int position);
    }

    private OnScreenshotClickListener onScreenshotClickListener;

    public void setOnScreenshotClickListener(OnScreenshotClickListener listener) {
        this.onScreenshotClickListener = listener;
    }

    public void setImages(List<? extends ImageBean> images) {
        // Copied into a new list so a list of an ImageBean subtype fits the base's
        // List<ImageBean>; null clears the rows.
        setItems(images == null ? null : new ArrayList<>(images));
    }

    public List<ImageBean> getImages() {
        // Returns the adapter's own list, not a copy; changing it without a notify leaves the rows
        // out of date.
        return items;
    }

    public ImageBean getImage(int position) {
        return getItem(position);
    }

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.image(parent.getContext(), 120, 213);
    }

    @Override
    protected void bind(View view, ImageBean item, int position) {
        // The name is rebuilt on every bind, so a recycled view carries its current position.
        ViewCompat.setTransitionName(view, "screenshot_" + position);
        BindingAdapter.loadImage((ImageView) view, item.getUrl());
        view.setOnClickListener(v -> {
            if (onScreenshotClickListener != null) {
                onScreenshotClickListener.onScreenshotClick(v, position);
            }
        });
    }
}
