/*
 * Maps attribute names from an inflated layout onto setter calls of a shape helper or of a
 * VShapeTextView's text helper, converting each raw Attribute value into a dimension, color,
 * drawable, boolean, integer, string or gradient orientation first. applyViewAttribute is the
 * entry point for a VShapeTextView: it tries the shape keys through applyShapeAttribute, and only
 * when none matched does it try the text and icon keys. Each translate method returns true once it
 * has consumed a key and false otherwise, so a caller can fall back to other handling for unknown
 * names. All three translate methods first offer their arguments to PatchProxy and return the
 * proxy's result instead whenever it is marked supported.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;
import com.bd.ad.v.game.center.common.view.shape.helper.TextShapeHelper;
import com.by.inflate_lib.model.Attribute;
import com.by.inflate_lib.util.AttributeUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Has only static members, and its single field is the redirect passed to every PatchProxy.proxy
 * call below.
 */
public class ShapeAttributeTranslator {
    /**
     * Public, static and non-final, so any code can assign it; each PatchProxy.proxy call in this
     * class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Applies one shape attribute by switching on the key returned by
     * AttributeUtils.getAttributeName(name), reading attribute with the matching AttributeUtils
     * converter and calling exactly one setter on helper; unrecognized keys leave helper untouched
     * and return false.
     */
    public static boolean applyShapeAttribute(String name, Attribute attribute, Context context, ShapeHelper helper, ViewGroup.LayoutParams lp) {
        // When the proxy result is supported, its boxed value is returned and the switch never
        // runs; a null result at that point would throw on unboxing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, attribute, context, helper, lp}, null, changeQuickRedirect, true, 6072);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Keys are matched by String equality, so they are case sensitive: gradient_centerX must
        // keep its capital X, and corner_radius is a separate key from each per-corner radius.
        switch (AttributeUtils.getAttributeName(name)) {
            // Radius, dash and gradient dimension setters receive the getDimension value
            // unchanged, while the border width and shadow setters below receive it cast to int.
            case "corner_radius":
                helper.setCornerRadius(AttributeUtils.getDimension(context, attribute));
                return true;
            case "corner_radius_top_left":
                helper.setTopLeftRadius(AttributeUtils.getDimension(context, attribute));
                return true;
            case "corner_radius_top_right":
                helper.setTopRightRadius(AttributeUtils.getDimension(context, attribute));
                return true;
            case "corner_radius_bottom_left":
                helper.setBottomLeftRadius(AttributeUtils.getDimension(context, attribute));
                return true;
            case "corner_radius_bottom_right":
                helper.setBottomRightRadius(AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_dash_width":
                helper.setBorderDashWidth(AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_dash_gap":
                helper.setBorderDashGap(AttributeUtils.getDimension(context, attribute));
                return true;
            // The int cast truncates toward zero, so a dimension resolving to 2.75 is stored as a
            // border width of 2.
            case "border_width_normal":
                helper.setBorderWidthNormal((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_width_pressed":
                helper.setBorderWidthPressed((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_width_unable":
                helper.setBorderWidthUnable((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_width_checked":
                helper.setBorderWidthChecked((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_width_selected":
                helper.setBorderWidthSelected((int) AttributeUtils.getDimension(context, attribute));
                return true;
            // Shadow offsets and radius go through the same truncating cast; a dimension of -1.5
            // becomes -1, not -2.
            case "shadow_dx":
                helper.setShadowDx((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "shadow_dy":
                helper.setShadowDy((int) AttributeUtils.getDimension(context, attribute));
                return true;
            // Color keys, here and in the border_color and background groups, are resolved through
            // getColor with context rather than parsed from the raw value.
            case "shadow_color":
                helper.setShadowColor(AttributeUtils.getColor(context, attribute));
                return true;
            case "shadow_radius":
                helper.setShadowRadius((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "border_color_normal":
                helper.setBorderColorNormal(AttributeUtils.getColor(context, attribute));
                return true;
            case "border_color_pressed":
                helper.setBorderColorPressed(AttributeUtils.getColor(context, attribute));
                return true;
            case "border_color_unable":
                helper.setBorderColorUnable(AttributeUtils.getColor(context, attribute));
                return true;
            case "border_color_checked":
                helper.setBorderColorChecked(AttributeUtils.getColor(context, attribute));
                return true;
            case "border_color_selected":
                helper.setBorderColorSelected(AttributeUtils.getColor(context, attribute));
                return true;
            case "background_normal":
                helper.setBackgroundNormal(AttributeUtils.getColor(context, attribute));
                return true;
            case "background_pressed":
                helper.setBackgroundPressed(AttributeUtils.getColor(context, attribute));
                return true;
            case "background_unable":
                helper.setBackgroundUnable(AttributeUtils.getColor(context, attribute));
                return true;
            case "background_checked":
                helper.setBackgroundChecked(AttributeUtils.getColor(context, attribute));
                return true;
            case "background_selected":
                helper.setBackgroundSelected(AttributeUtils.getColor(context, attribute));
                return true;
            // The raw value is parsed as a decimal integer and mapped through toOrientation, so
            // "3" becomes BR_TL; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException out of this method.
            case "gradient_orientation":
                helper.setGradientOrientation(toOrientation(Integer.parseInt(attribute.value)));
                return true;
            // Unlike orientation, the parsed type number goes to the helper with no mapping or
            // range check.
            case "gradient_type":
                helper.setGradientType(Integer.parseInt(attribute.value));
                return true;
            case "gradient_radius":
                helper.setGradientRadius(AttributeUtils.getDimension(context, attribute));
                return true;
            case "gradient_centerX":
                helper.setGradientCenterX(AttributeUtils.getDimension(context, attribute));
                return true;
            case "gradient_centerY":
                helper.setGradientCenterY(AttributeUtils.getDimension(context, attribute));
                return true;
            // getBoolean reads the flag from the attribute alone; unlike the other converters it
            // is not given a context.
            case "ripple":
                helper.setRippleEnabled(AttributeUtils.getBoolean(attribute));
                return true;
            // The mask resolves to a drawable, whereas ripple_color below resolves to a color.
            case "ripple_mask":
                helper.setRippleMask(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "ripple_color":
                helper.setRippleColor(AttributeUtils.getColor(context, attribute));
                return true;
        }
        // Reached for any key not listed above; applyViewAttribute relies on this false to move on
        // to the text and icon keys.
        return false;
    }

    //View规格
    public static boolean applyViewAttribute(String name, Attribute attribute, VShapeTextView view, ViewGroup.LayoutParams lp) {
        // Translates one attribute for a VShapeTextView: shape keys are tried first against
        // view.getTextShapeHelper() with the view's own context, and the short-circuiting || runs
        // the text and icon step only if the shape step returned false. The result is true when
        // either step consumed the key.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, attribute, view, lp}, null, changeQuickRedirect, true, 6073);
        // As in applyShapeAttribute, a supported proxy result skips both steps.
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        //处理基础通用
        return applyShapeAttribute(name, attribute, view.getContext(), view.getTextShapeHelper(), lp) ||
                applyTextAndIconAttribute(name, attribute, view, lp);
    }

    //处理字体和图标
    private static boolean applyTextAndIconAttribute(String name, Attribute attribute, VShapeTextView view, ViewGroup.LayoutParams lp) {
        // Handles per-state text colors, per-state icons for four sides, the icon source
        // drawables, icon size and direction, and the typeface; any other key returns false with
        // the helper unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, attribute, view, lp}, null, changeQuickRedirect, true, 6074);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Helper and context both come from the view itself, so unlike applyShapeAttribute the
        // caller cannot supply them separately.
        TextShapeHelper helper = view.getTextShapeHelper();
        Context context = view.getContext();

        // The key is derived from name again here, separately from the lookup already made in
        // applyShapeAttribute.
        switch (AttributeUtils.getAttributeName(name)) {
            case "text_color_normal"://数值就是单一颜色色值
                helper.setTextColorNormal(AttributeUtils.getColor(context, attribute));
                return true;
            case "text_color_pressed"://数值就是单一颜色色值
                helper.setTextColorPressed(AttributeUtils.getColor(context, attribute));
                return true;
            case "text_color_unable"://数值就是单一颜色色值
                helper.setTextColorUnable(AttributeUtils.getColor(context, attribute));
                return true;
            case "text_color_selected"://数值就是单一颜色色值
                helper.setTextColorSelected(AttributeUtils.getColor(context, attribute));
                return true;
            // Icon keys follow icon_<state>_<side>, with states normal, pressed, unable and
            // selected and sides left, right, top and bottom, giving sixteen drawable cases; there
            // is no checked state for text or icons, unlike borders and backgrounds.
            case "icon_normal_left":
                helper.setIconNormalLeft(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_pressed_left":
                helper.setIconPressedLeft(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_unable_left":
                helper.setIconUnableLeft(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_selected_left":
                helper.setIconSelectedLeft(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_normal_right":
                helper.setIconNormalRight(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_pressed_right":
                helper.setIconPressedRight(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_unable_right":
                helper.setIconUnableRight(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_selected_right":
                helper.setIconSelectedRight(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_normal_top":
                helper.setIconNormalTop(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_pressed_top":
                helper.setIconPressedTop(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_unable_top":
                helper.setIconUnableTop(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_selected_top":
                helper.setIconSelectedTop(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_normal_bottom":
                helper.setIconNormalBottom(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_pressed_bottom":
                helper.setIconPressedBottom(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_unable_bottom":
                helper.setIconUnableBottom(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_selected_bottom":
                helper.setIconSelectedBottom(AttributeUtils.getDrawable(context, attribute));
                return true;
            // The icon_src keys carry a state but no side; the order of these cases does not
            // affect matching.
            case "icon_src_normal":
                helper.setIconSrcNormal(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_src_selected":
                helper.setIconSrcSelected(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_src_unable":
                helper.setIconSrcUnable(AttributeUtils.getDrawable(context, attribute));
                return true;
            case "icon_src_pressed":
                helper.setIconSrcPressed(AttributeUtils.getDrawable(context, attribute));
                return true;
            // Width and height are truncated to int like the border widths, so 23.9 becomes 23.
            case "icon_height":
                helper.setIconHeight((int) AttributeUtils.getDimension(context, attribute));
                return true;
            case "icon_width":
                helper.setIconWidth((int) AttributeUtils.getDimension(context, attribute));
                return true;
            // Parsed with Integer.parseInt and passed on unchanged, so a malformed value throws
            // NumberFormatException, as in the gradient cases.
            case "icon_direction":
                helper.setIconDirection(Integer.parseInt(attribute.value));
                return true;
            // The raw string is handed over as is, without any AttributeUtils conversion.
            case "text_typeface":
                helper.setTextTypeface(attribute.value);
                return true;
        }
        // False here tells applyViewAttribute that neither step recognized the key.
        return false;
    }

    /**
     * Converts an integer code to a GradientDrawable orientation; from 0 to 7 the gradient's start
     * point moves clockwise in 45 degree steps, from top (TOP_BOTTOM) through right (2,
     * RIGHT_LEFT) and bottom (4, BOTTOM_TOP) to top-left (7, TL_BR).
     */
    private static GradientDrawable.Orientation toOrientation(int drawableOrientation) {
        GradientDrawable.Orientation orientation;

        // Not proxied, and in this class only the gradient_orientation case calls it.
        switch (drawableOrientation) {
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            // Any code outside 0 to 7, negatives included, falls back to BL_TR, the same
            // orientation as code 5.
            default:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
        }
        // Every branch assigns orientation, so the result is never null.
        return orientation;
    }

}
