package com.bd.ad.v.game.center.base.views.overscroll.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Lets an over-scroll effect on a ViewPager tell whether the pager rests on its first or last
 * page. It registers itself as a page-change listener and keeps the latest scroll position and
 * offset from onPageScrolled, which isAtStart and isAtEnd read.
 */
public class ViewPagerOverScrollDecorAdapter implements OverScrollDecorAdapter, ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect redirect;

    protected ViewPager viewPager;
    protected int scrollPosition;
    protected float scrollOffset;

    public ViewPagerOverScrollDecorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Seeds the position so the edge checks are right before any scroll event arrives.
        scrollPosition = viewPager.getCurrentItem();
    }

    @Override
    public View getView() {
        return viewPager;
    }

    @Override
    public boolean isAtStart() {
        return scrollPosition == 0 && scrollOffset == 0;
    }

    @Override
    public boolean isAtEnd() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 2872);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // With five pages the end is position 4 at offset 0. While dragging between pages 3 and 4
        // the position is 3, so that does not count.
        return scrollPosition == viewPager.getAdapter().getCount() - 1 && scrollOffset == 0;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
