// Stands in for BadgeAnchor of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** The edge of a title's text that a badge is placed against. */
public enum BadgeAnchor {
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
