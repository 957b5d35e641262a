/*
 * Supplies a ViewPager with one ImageView per item, created on demand and loaded by Glide from the
 * item's uri. Items only accumulate through addAll, and a null list is ignored. The page object
 * that instantiateItem returns is the view itself, and both isViewFromObject and destroyItem rely
 * on this.
 */
package com.bd.ad.vmatisse.matisse.internal.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per media item, each showing the item's image fitted to the screen.
 */
public class PreviewPagerAdapter extends PagerAdapter {
    private final List<Item> items = new ArrayList<>();

    public void addAll(List<Item> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The adapter must add the page view to the container itself; ViewPager does not add it.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Glide.with(image) ties the load to the lifecycle of the view's host.
        Glide.with(image).load(items.get(position).uri).into(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This removes the same view that instantiateItem added, because the page object is that
        // view.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
