/*
 * Stores background settings in fields and hands all of them to apply, which builds a fresh
 * drawable each time a setter runs. Per-state fill, border width and border colour live in three
 * five-slot arrays indexed by the state constants; null means unset, and createShape falls back to
 * the normal slot. apply turns each state with any value into a GradientDrawable inside a
 * StateListDrawable. It wraps that in a LayerDrawable when a shadow is set and in a RippleDrawable
 * when ripple is on, then puts the result on the view. Corner, dash and gradient fields are shared
 * by every state's shape.
 */
package com.bd.ad.v.game.center.common.view.shape.helper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Draws a view's background from plain settings: fill and border per state (normal, pressed,
 * disabled, checked, selected), corner radii, dashed border, gradient, a flat offset shadow and an
 * optional ripple. Every setter redraws the background. A state left unset uses the normal value.
 */
public class ShapeHelper {

    /**
     * Indexes into the three per-state arrays and STATE_SETS. apply walks PRESSED to SELECTED in
     * this order, which is also the order the StateListDrawable tries them.
     */
    private static final int NORMAL = 0;
    private static final int PRESSED = 1;
    private static final int UNABLE = 2;
    private static final int CHECKED = 3;
    private static final int SELECTED = 4;
    /**
     * A leading minus asks for the attribute to be off, so UNABLE matches a disabled view; the
     * empty NORMAL set matches any state.
     */
    private static final int[][] STATE_SETS = {
            {},
            {android.R.attr.state_pressed},
            {-android.R.attr.state_enabled},
            {android.R.attr.state_checked},
            {android.R.attr.state_selected},
    };

    protected final View view;

    /**
     * Each slot is null until its setter runs; apply treats a state as set when any of its three
     * slots is non-null.
     */
    private final Integer[] backgrounds = new Integer[5];
    private final Integer[] borderWidths = new Integer[5];
    private final Integer[] borderColors = new Integer[5];

    /**
     * Used for every corner whose slot in corners is null; 0 gives square corners.
     */
    private float cornerRadius;
    /** Top-left, top-right, bottom-right, bottom-left; null falls back to cornerRadius. */
    private final Float[] corners = new Float[4];
    /**
     * Passed to setStroke together with the gap; a dash width of 0 draws a solid border.
     */
    private float borderDashWidth;
    private float borderDashGap;

    private GradientDrawable.Orientation gradientOrientation;
    private int[] gradientColors;
    /**
     * Null keeps GradientDrawable's own gradient type; the type is applied only after a setter
     * gave one.
     */
    private Integer gradientType;
    /**
     * Applied only when above 0.
     */
    private float gradientRadius;
    /**
     * Null unless set; when only one centre coordinate is set, the other uses 0.5.
     */
    private Float gradientCenterX;
    private Float gradientCenterY;

    /**
     * The shadow is a flat copy of the shape in shadowColor, offset by dx and dy and sized by
     * shadowRadius. It is drawn only when the colour is non-zero and at least one of radius, dx
     * and dy is non-zero.
     */
    private int shadowDx;
    private int shadowDy;
    private int shadowColor;
    private int shadowRadius;

    private boolean rippleEnabled;
    private Drawable rippleMask;
    /**
     * Ripple tint: black with alpha 0x33 until setRippleColor changes it.
     */
    private int rippleColor = 0x33000000;

    /**
     * Does not call apply, so the view keeps its current background until a setter runs.
     */
    public ShapeHelper(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        setBackgroundNormal(color);
    }

    public void setBackgroundNormal(int color) {
        backgrounds[NORMAL] = color;
        apply();
    }

    public void setBackgroundPressed(int color) {
        backgrounds[PRESSED] = color;
        apply();
    }

    public void setBackgroundUnable(int color) {
        backgrounds[UNABLE] = color;
        apply();
    }

    public void setBackgroundChecked(int color) {
        backgrounds[CHECKED] = color;
        apply();
    }

    public void setBackgroundSelected(int color) {
        backgrounds[SELECTED] = color;
        apply();
    }

    public void setBorderWidthNormal(int width) {
        borderWidths[NORMAL] = width;
        apply();
    }

    public void setBorderWidthPressed(int width) {
        borderWidths[PRESSED] = width;
        apply();
    }

    public void setBorderWidthUnable(int width) {
        borderWidths[UNABLE] = width;
        apply();
    }

    public void setBorderWidthChecked(int width) {
        borderWidths[CHECKED] = width;
        apply();
    }

    public void setBorderWidthSelected(int width) {
        borderWidths[SELECTED] = width;
        apply();
    }

    public void setBorderColorNormal(int color) {
        borderColors[NORMAL] = color;
        apply();
    }

    public void setBorderColorPressed(int color) {
        borderColors[PRESSED] = color;
        apply();
    }

    public void setBorderColorUnable(int color) {
        borderColors[UNABLE] = color;
        apply();
    }

    public void setBorderColorChecked(int color) {
        borderColors[CHECKED] = color;
        apply();
    }

    public void setBorderColorSelected(int color) {
        borderColors[SELECTED] = color;
        apply();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        apply();
    }

    public void setTopLeftRadius(float radius) {
        corners[0] = radius;
        apply();
    }

    public void setTopRightRadius(float radius) {
        corners[1] = radius;
        apply();
    }

    public void setBottomRightRadius(float radius) {
        corners[2] = radius;
        apply();
    }

    public void setBottomLeftRadius(float radius) {
        corners[3] = radius;
        apply();
    }

    public void setBorderDashWidth(float width) {
        borderDashWidth = width;
        apply();
    }

    public void setBorderDashGap(float gap) {
        borderDashGap = gap;
        apply();
    }

    /**
     * Returns this so the two gradient setters can be chained; the other setters return nothing.
     */
    public ShapeHelper setGradientOrientation(GradientDrawable.Orientation orientation) {
        gradientOrientation = orientation;
        apply();
        return this;
    }

    /** Gradient fill colours; they replace the plain fill of every state. */
    public ShapeHelper setGradientColors(int[] colors) {
        gradientColors = colors;
        apply();
        return this;
    }

    public void setGradientType(int type) {
        gradientType = type;
        apply();
    }

    public void setGradientRadius(float radius) {
        gradientRadius = radius;
        apply();
    }

    public void setGradientCenterX(float x) {
        gradientCenterX = x;
        apply();
    }

    public void setGradientCenterY(float y) {
        gradientCenterY = y;
        apply();
    }

    public void setShadowDx(int dx) {
        shadowDx = dx;
        apply();
    }

    public void setShadowDy(int dy) {
        shadowDy = dy;
        apply();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        apply();
    }

    public void setShadowRadius(int radius) {
        shadowRadius = radius;
        apply();
    }

    public void setRippleEnabled(boolean enabled) {
        rippleEnabled = enabled;
        apply();
    }

    public void setRippleMask(Drawable mask) {
        rippleMask = mask;
        apply();
    }

    public void setRippleColor(int color) {
        rippleColor = color;
        apply();
    }

    /**
     * Rebuilds the background from the current settings.
     */
    public void apply() {
        // Example: if only setBackgroundPressed was called, the list holds a pressed shape with
        // that fill and then a normal shape with a transparent fill.
        StateListDrawable states = new StateListDrawable();
        // Specific states first: a StateListDrawable takes the first set that matches.
        for (int state = PRESSED; state <= SELECTED; state++) {
            // A state with only a border colour still gets its own shape, with its fill taken from
            // the normal slot.
            if (backgrounds[state] != null || borderWidths[state] != null || borderColors[state] != null) {
                states.addState(STATE_SETS[state], createShape(state));
            }
        }
        states.addState(STATE_SETS[NORMAL], createShape(NORMAL));
        Drawable background = states;
        // Example with shadowRadius 4, dx 2 and dy 0: the shadow is inset 6, 4, 2, 4 and the
        // content 4 on each side, so 2 pixels of shadow show on the right only. max(0, …) stops
        // the far side at the view edge when an offset exceeds the radius.
        if (shadowColor != 0 && (shadowRadius > 0 || shadowDx != 0 || shadowDy != 0)) {
            GradientDrawable shadow = new GradientDrawable();
            shadow.setColor(shadowColor);
            shadow.setCornerRadii(radii());
            // Layer 0 is drawn first, so the states drawable covers the shadow except where the
            // insets leave it showing.
            LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, states});
            int r = shadowRadius;
            layers.setLayerInset(0, Math.max(0, r + shadowDx), Math.max(0, r + shadowDy),
                    Math.max(0, r - shadowDx), Math.max(0, r - shadowDy));
            layers.setLayerInset(1, r, r, r, r);
            background = layers;
        }
        // The ripple wraps whatever was built, shadow included, and uses one tint for all states.
        if (rippleEnabled) {
            background = new RippleDrawable(ColorStateList.valueOf(rippleColor), background, rippleMask);
        }
        // Replaces any background the view had, including one from its layout.
        view.setBackground(background);
    }

    /**
     * Builds one state's shape. Fill, border width and border colour come through pick, while
     * corners, dashes and gradient settings are the same for every state.
     */
    private GradientDrawable createShape(int state) {
        GradientDrawable shape = new GradientDrawable();
        Integer color = pick(backgrounds, state);
        // A gradient needs at least two colours; a null or one-colour array falls back to the
        // plain fill, and an unset fill is transparent.
        if (gradientColors != null && gradientColors.length >= 2) {
            shape.setColors(gradientColors);
        } else {
            shape.setColor(color != null ? color : Color.TRANSPARENT);
        }
        shape.setCornerRadii(radii());
        Integer width = pick(borderWidths, state);
        Integer borderColor = pick(borderColors, state);
        // Both values are resolved after fallback. With a normal width of 2 and only a pressed
        // colour, the normal shape has no border and the pressed shape gets a 2-pixel border in
        // the pressed colour.
        if (width != null && width > 0 && borderColor != null) {
            shape.setStroke(width, borderColor, borderDashWidth, borderDashGap);
        }
        if (gradientOrientation != null) {
            shape.setOrientation(gradientOrientation);
        }
        if (gradientType != null) {
            shape.setGradientType(gradientType);
        }
        if (gradientRadius > 0) {
            shape.setGradientRadius(gradientRadius);
        }
        if (gradientCenterX != null || gradientCenterY != null) {
            shape.setGradientCenter(gradientCenterX != null ? gradientCenterX : 0.5f,
                    gradientCenterY != null ? gradientCenterY : 0.5f);
        }
        return shape;
    }

    /**
     * Returns the state's value, else the normal value, which may itself be null.
     */
    private static Integer pick(Integer[] values, int state) {
        return values[state] != null ? values[state] : values[NORMAL];
    }

    /**
     * setCornerRadii takes eight values, an x and a y radius per corner clockwise from top-left.
     * With cornerRadius 8 and only the top-right corner set to 0, the result is {8,8,0,0,8,8,8,8}.
     */
    private float[] radii() {
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            float r = corners[i] != null ? corners[i] : cornerRadius;
            radii[i * 2] = r;
            radii[i * 2 + 1] = r;
        }
        return radii;
    }
}
