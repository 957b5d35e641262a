// Stands in for BadgeRule of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Places a badge at an anchor plus an offset in px. */
public class BadgeRule {
    private final BadgeAnchor anchor;
    private final float offset;

    public BadgeRule(BadgeAnchor anchor, float offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public float getOffset() {
        return offset;
    }
}
