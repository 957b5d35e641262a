/*
 * Pages a ViewPager through the detail views of one recorded call, filling each page when it is
 * instantiated. Position 0 shows the record's request and every other position shows its response.
 * A null model passes null to either method.
 */
package com.bytedance.debugtools.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.debugtools.model.ADDebugNetModel;
import com.bytedance.debugtools.view.NetworkDetailView;

import java.util.List;

/** Request and response pages of one recorded network call: page 0 the request, page 1 the response. */
public class NetworkPagerAdapter extends PagerAdapter {
    private final List<NetworkDetailView> pages;
    private final ADDebugNetModel model;

    public NetworkPagerAdapter(List<NetworkDetailView> pages, ADDebugNetModel model) {
        this.pages = pages;
        this.model = model;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        NetworkDetailView page = pages.get(position);
        // Any position other than 0 falls to the response branch, so a third page would also show
        // the response.
        if (position == 0) {
            page.showRequest(model == null ? null : model.getRequest());
        } else {
            page.showResponse(model == null ? null : model.getResponse());
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
