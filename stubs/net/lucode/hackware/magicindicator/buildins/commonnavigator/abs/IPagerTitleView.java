// Stands in for IPagerTitleView of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title of a CommonNavigator. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Left and right edges (px, in the title's own frame) of the drawn text. */
    int getContentLeft();

    int getContentRight();
}
