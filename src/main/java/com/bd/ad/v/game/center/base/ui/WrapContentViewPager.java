/*
 * A ViewPager whose height follows the page registered for the selected position. Pages are
 * registered by position through setViewAt, and selecting a page stores its position and requests
 * layout. onMeasure then measures that page at its natural height and passes that height to the
 * ViewPager as an exact size.
 */
package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class WrapContentViewPager extends ViewPager {
    private int currentPosition;
    /**
     * Kept between passes: when the selected position has no registered view, the last measured
     * height is reused, and before any page has been measured the pager is 0 pixels tall.
     */
    private int currentHeight = 0;

    /**
     * Maps positions to page views; setViewAt on a position that is already used replaces the
     * earlier view.
     */
    private ArrayMap<Integer, View> childViews = new ArrayMap<>();

    {
        // The height follows the selected page: each selection measures again for its position.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                requestLayout();
            }
        });
    }

    public static ChangeQuickRedirect patchRedirect;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 7492).isSupported) {
            return;
        }

        // Compares the count of registered pages, not their keys: with pages at 0, 1 and 2 and
        // position 2, 3 > 2 passes, but when positions are sparse the get below can still return
        // null.
        if (childViews.size() > currentPosition) {
            View child = childViews.get(currentPosition);
            if (child != null) {
                // The height mode is UNSPECIFIED, so the page reports its full natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                currentHeight = child.getMeasuredHeight();
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }

    public void setViewAt(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 7493).isSupported) {
            return;
        }
        childViews.put(position, view);
    }
}
