// Stands in for IPagerNavigator of the MagicIndicator library.
package net.lucode.hackware.magicindicator.abs;

/** The view inside a MagicIndicator that follows the pager. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
