/*
 * Adds three text-view settings to ShapeHelper's background, and these take effect at once rather
 * than through apply: a ColorStateList for the text colour, one StateListDrawable per side for
 * compound icons, and a typeface. Text colours and icons use their own four-state numbering, with
 * no checked state and SELECTED at index 3. Each icon setter stores one drawable and rebuilds all
 * four sides, letting icon_src drawables override, state by state, the side named by
 * iconDirection. Icon bounds come from iconWidth and iconHeight, or else from the first icon
 * present on that side.
 */
package com.bd.ad.v.game.center.common.view.shape.helper;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

/**
 * ShapeHelper for a TextView that also sets its text colour and its side icons per state
 * (normal, pressed, disabled, selected), the icon size and the typeface.
 */
public class TextShapeHelper extends ShapeHelper {

    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;

    /**
     * These differ from ShapeHelper's numbering: SELECTED is 3 here, matching the four-slot arrays
     * below.
     */
    private static final int NORMAL = 0;
    private static final int PRESSED = 1;
    private static final int UNABLE = 2;
    private static final int SELECTED = 3;
    private static final int[][] STATE_SETS = {
            {},
            {android.R.attr.state_pressed},
            {-android.R.attr.state_enabled},
            {android.R.attr.state_selected},
    };

    private final TextView textView;
    /**
     * Read once when the helper is built; used as the normal colour until setTextColorNormal is
     * called.
     */
    private final int defaultTextColor;
    private final Integer[] textColors = new Integer[4];
    /** Icons by side (left, top, right, bottom) and state. */
    private final Drawable[][] icons = new Drawable[4][4];
    /** The icon_src icons by state; they go to the side that iconDirection names. */
    private final Drawable[] iconSrc = new Drawable[4];
    /** Side of the icon_src icons: 0 left, 1 top, 2 right, 3 bottom. */
    private int iconDirection = LEFT;
    /**
     * A value of 0 or less means the first icon's intrinsic size is used; the same width and
     * height apply to every side.
     */
    private int iconWidth;
    private int iconHeight;

    public TextShapeHelper(TextView textView) {
        super(textView);
        this.textView = textView;
        this.defaultTextColor = textView.getCurrentTextColor();
    }

    public void setTextColorNormal(int color) {
        setTextColor(NORMAL, color);
    }

    public void setTextColorPressed(int color) {
        setTextColor(PRESSED, color);
    }

    public void setTextColorUnable(int color) {
        setTextColor(UNABLE, color);
    }

    public void setTextColorSelected(int color) {
        setTextColor(SELECTED, color);
    }

    public void setIconNormalLeft(Drawable icon) {
        setIcon(LEFT, NORMAL, icon);
    }

    public void setIconPressedLeft(Drawable icon) {
        setIcon(LEFT, PRESSED, icon);
    }

    public void setIconUnableLeft(Drawable icon) {
        setIcon(LEFT, UNABLE, icon);
    }

    public void setIconSelectedLeft(Drawable icon) {
        setIcon(LEFT, SELECTED, icon);
    }

    public void setIconNormalRight(Drawable icon) {
        setIcon(RIGHT, NORMAL, icon);
    }

    public void setIconPressedRight(Drawable icon) {
        setIcon(RIGHT, PRESSED, icon);
    }

    public void setIconUnableRight(Drawable icon) {
        setIcon(RIGHT, UNABLE, icon);
    }

    public void setIconSelectedRight(Drawable icon) {
        setIcon(RIGHT, SELECTED, icon);
    }

    public void setIconNormalTop(Drawable icon) {
        setIcon(TOP, NORMAL, icon);
    }

    public void setIconPressedTop(Drawable icon) {
        setIcon(TOP, PRESSED, icon);
    }

    public void setIconUnableTop(Drawable icon) {
        setIcon(TOP, UNABLE, icon);
    }

    public void setIconSelectedTop(Drawable icon) {
        setIcon(TOP, SELECTED, icon);
    }

    public void setIconNormalBottom(Drawable icon) {
        setIcon(BOTTOM, NORMAL, icon);
    }

    public void setIconPressedBottom(Drawable icon) {
        setIcon(BOTTOM, PRESSED, icon);
    }

    public void setIconUnableBottom(Drawable icon) {
        setIcon(BOTTOM, UNABLE, icon);
    }

    public void setIconSelectedBottom(Drawable icon) {
        setIcon(BOTTOM, SELECTED, icon);
    }

    public void setIconSrcNormal(Drawable icon) {
        setIconSrc(NORMAL, icon);
    }

    public void setIconSrcPressed(Drawable icon) {
        setIconSrc(PRESSED, icon);
    }

    public void setIconSrcUnable(Drawable icon) {
        setIconSrc(UNABLE, icon);
    }

    public void setIconSrcSelected(Drawable icon) {
        setIconSrc(SELECTED, icon);
    }

    /**
     * Any value outside 0 to 3 falls back to left, so 5 puts the icon_src icons on the left.
     */
    public void setIconDirection(int direction) {
        iconDirection = direction >= LEFT && direction <= BOTTOM ? direction : LEFT;
        applyIcons();
    }

    public void setIconWidth(int width) {
        iconWidth = width;
        applyIcons();
    }

    public void setIconHeight(int height) {
        iconHeight = height;
        applyIcons();
    }

    /**
     * A font family name such as "sans-serif-medium".
     */
    public void setTextTypeface(String family) {
        // Sets the typeface at once in normal style; the family is not stored by the helper.
        textView.setTypeface(Typeface.create(family, Typeface.NORMAL));
    }

    /**
     * Rebuilds the whole colour list: the pressed, unable and selected entries that are set, in
     * that order, then the normal colour under the empty set that matches anything. Example: with
     * only pressed set to red, the states are {pressed} and {}, with colours red and
     * defaultTextColor.
     */
    private void setTextColor(int state, int color) {
        textColors[state] = color;
        int normal = textColors[NORMAL] != null ? textColors[NORMAL] : defaultTextColor;
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int count = 0;
        for (int s = PRESSED; s <= SELECTED; s++) {
            if (textColors[s] != null) {
                states[count] = STATE_SETS[s];
                colors[count++] = textColors[s];
            }
        }
        states[count] = STATE_SETS[NORMAL];
        colors[count++] = normal;
        // Copied into arrays of exactly count rows so no unfilled rows are passed to
        // ColorStateList.
        int[][] usedStates = new int[count][];
        int[] usedColors = new int[count];
        System.arraycopy(states, 0, usedStates, 0, count);
        System.arraycopy(colors, 0, usedColors, 0, count);
        textView.setTextColor(new ColorStateList(usedStates, usedColors));
    }

    private void setIcon(int side, int state, Drawable icon) {
        icons[side][state] = icon;
        applyIcons();
    }

    private void setIconSrc(int state, Drawable icon) {
        iconSrc[state] = icon;
        applyIcons();
    }

    /**
     * Example: with iconDirection RIGHT, setIconNormalRight(a) and setIconSrcPressed(b) give a
     * right icon that shows b when pressed and a otherwise.
     */
    private void applyIcons() {
        Drawable[] sides = new Drawable[4];
        for (int side = LEFT; side <= BOTTOM; side++) {
            // Cloned so merging icon_src entries never writes into icons; after a direction change
            // the old side shows its own icons again.
            Drawable[] byState = icons[side].clone();
            if (side == iconDirection) {
                for (int s = NORMAL; s <= SELECTED; s++) {
                    if (iconSrc[s] != null) {
                        byState[s] = iconSrc[s];
                    }
                }
            }
            sides[side] = buildIcon(byState);
        }
        // setCompoundDrawables uses the bounds set in buildIcon; a null entry clears that side.
        textView.setCompoundDrawables(sides[LEFT], sides[TOP], sides[RIGHT], sides[BOTTOM]);
    }

    /**
     * Returns null when the side has no icon in any state; otherwise returns a StateListDrawable
     * with pressed, unable and selected entries before normal.
     */
    private Drawable buildIcon(Drawable[] byState) {
        Drawable first = null;
        for (Drawable d : byState) {
            // Keeps the first non-null drawable in state order, normal first, as the source of the
            // size.
            if (first == null) {
                first = d;
            }
        }
        if (first == null) {
            return null;
        }
        StateListDrawable list = new StateListDrawable();
        for (int s = PRESSED; s <= SELECTED; s++) {
            if (byState[s] != null) {
                list.addState(STATE_SETS[s], byState[s]);
            }
        }
        // Without a normal icon, nothing is drawn in the normal state.
        if (byState[NORMAL] != null) {
            list.addState(STATE_SETS[NORMAL], byState[NORMAL]);
        }
        // Example: iconWidth 0 and a first icon 48 wide give width 48; an icon reporting -1 for no
        // intrinsic size gives 0.
        int width = iconWidth > 0 ? iconWidth : Math.max(0, first.getIntrinsicWidth());
        int height = iconHeight > 0 ? iconHeight : Math.max(0, first.getIntrinsicHeight());
        list.setBounds(0, 0, width, height);
        return list;
    }
}
