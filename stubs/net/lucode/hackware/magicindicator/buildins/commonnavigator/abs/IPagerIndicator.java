// Stands in for IPagerIndicator of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the titles of a CommonNavigator. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Each title's bounds in the navigator, and the bounds of the text inside each title. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
