/*
 * Backs a ViewPager with a fixed list of prebuilt views. Each page is the view at its position,
 * added to the container when instantiated and removed when destroyed.
 */
package com.bytedance.debugtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages of the network monitor: one given view per page, in order. */
public class NetWorkMainPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<View> views;

    public NetWorkMainPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so an identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is returned on every instantiation, so it has to have been
        // removed from its parent before it is added again.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
