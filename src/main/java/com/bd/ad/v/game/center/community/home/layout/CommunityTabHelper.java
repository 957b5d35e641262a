/*
 * Sets up a MagicIndicator tab strip for a ViewPager. bindViewPager copies the titles and builds a
 * CommonNavigator whose adapter makes one title view per title plus a line indicator, then binds
 * indicator and pager. setHeader supplies the circle used when a tap is logged and a selected
 * colour; title views and the line take that colour when the adapter creates them, and setHeader
 * asks the navigator to refresh after a change. The switching flag is static, shared by every
 * instance, and is true only while a tap's setCurrentItem call runs.
 */
package com.bd.ad.v.game.center.community.home.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.CommunityEventLog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row of a circle's home page: one title per page, tinted with the circle's colour. A tap
 * switches the page and is logged as "click"; while that switch runs, isSwitching is true so the
 * page listener does not log it again as a slide.
 */
public class CommunityTabHelper {

    private static final int NORMAL_COLOR = 0x99000000;
    private static final int DEFAULT_SELECTED_COLOR = 0xFF000000;

    /**
     * Static, so any page listener can read it through isSwitching without a reference to this
     * helper.
     */
    private static boolean switching;

    private final MagicIndicator indicator;
    private final List<String> titles = new ArrayList<>();
    private CommunityHeaderBean header;
    private int selectedColor = DEFAULT_SELECTED_COLOR;
    private CommonNavigator navigator;

    public CommunityTabHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public static boolean isSwitching() {
        return switching;
    }

    public void bindViewPager(final ViewPager viewPager, List<String> tabTitles) {
        // The titles are copied, so later changes to the caller's list do not reach the adapter; a
        // null list gives no tabs.
        titles.clear();
        if (tabTitles != null) {
            titles.addAll(tabTitles);
        }
        // Each call builds a new navigator and replaces the previous one on the indicator.
        navigator = new CommonNavigator(indicator.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(NORMAL_COLOR);
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(v -> {
                    switching = true;
                    try {
                        // The finally block resets the flag even if setCurrentItem throws, so
                        // later slides are not mistaken for taps.
                        viewPager.setCurrentItem(index);
                    } finally {
                        switching = false;
                    }
                    // The tap is logged after the switch, and only once a header has been set.
                    if (header != null) {
                        CommunityEventLog.logChangeTab(header, "click", titles.get(index));
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                line.setColors(selectedColor);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /** Takes the circle for the click log and its dark colour for the selected tab. */
    public void setHeader(CommunityHeaderBean header) {
        this.header = header;
        // A null header or an empty colour keeps the current selected colour; only the header
        // reference is replaced.
        if (header == null || TextUtils.isEmpty(header.dark_color)) {
            return;
        }
        try {
            selectedColor = Color.parseColor(header.dark_color);
        } catch (IllegalArgumentException e) {
            // A colour string that Color.parseColor rejects falls back to opaque black.
            selectedColor = DEFAULT_SELECTED_COLOR;
        }
        if (navigator != null) {
            // Before bindViewPager there is no navigator; the colour is then used when the views
            // are first built.
            navigator.notifyDataSetChanged();
        }
    }
}
