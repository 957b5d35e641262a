/*
 * A horizontal picture pager built from a RecyclerView that holds its own adapter. All three
 * constructors end in the three-argument one, which installs a horizontal LinearLayoutManager, a
 * PagerSnapHelper and the inner adapter. The adapter reads the view's image list directly, so
 * setList replaces that list and rebinds every page. Each page is an ImageView the size of the
 * whole view, so one swipe moves exactly one picture.
 */
package com.bd.ad.v.game.center.exchange.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.utils.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The benefit's pictures, one page each, swiped sideways.
 */
public class BenefitGalleryView extends RecyclerView {

    /**
     * Shared with the inner adapter; setList copies entries into it, so later changes to the
     * caller's list don't show until setList is called again.
     */
    private final List<String> images = new ArrayList<>();
    private final ImageAdapter imageAdapter = new ImageAdapter();

    public BenefitGalleryView(@NonNull Context context) {
        this(context, null);
    }

    public BenefitGalleryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BenefitGalleryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Snaps each fling to a single item; with full-size items, that item is one whole picture.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(imageAdapter);
    }

    /** Shows the given image urls; null shows none. */
    public void setList(@Nullable List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Not static, so it reads the enclosing view's images list.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Filling both dimensions makes each item one full page, which the snap helper relies
            // on.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            BindingAdapter.loadImage(holder.imageView, images.get(position));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
