/*
 * Implements com.by.inflate_lib.d.a_2 for NiceImageView. The method a applies one attribute
 * through the private applyAttr switch. When the switch has no match, a passes the context, this
 * class's simple name and the attribute name to a_2.a and returns false. The two-argument hook is
 * not empty as in HomeTabViewTranslator: it calls view.refresh() once.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import android.content.Context;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class NiceImageViewTranslator implements com.by.inflate_lib.d.a_2<NiceImageView> {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean a(String name, com.by.inflate_lib.a.a_2 value, NiceImageView view, ViewGroup.LayoutParams params) {
        // A PatchProxy result replaces the whole method, including the report of unknown names
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, value, view, params}, this, quickRedirect, false, 6043);
        if (proxy.isSupported) return (boolean) proxy.result;
        // Only names that applyAttr rejects reach the report and the false return.
        if (applyAttr(name, value, view, params)) return true;

        com.by.inflate_lib.b.a_2.a(view.getContext(), this.getClass().getSimpleName(), name);
        return false;
    }

    @Override
    public void a(NiceImageView view, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{view, params}, this, quickRedirect, false, 6044).isSupported) {
            return;
        }
        // refresh runs once per call of this hook, not after each setter in applyAttr.
        view.refresh();
    }

    private boolean applyAttr(String name, com.by.inflate_lib.a.a_2 value, NiceImageView view, ViewGroup.LayoutParams params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, value, view, params}, this, quickRedirect, false, 6042);
        if (proxy.isSupported) return (boolean) proxy.result;
        Context context = view.getContext();
        // Flags take a_2.a(value). Sizes take a_2.a(context, value) without the int cast used by
        // the button translators, so fractions are kept. Colors take a_2.c(context, value).
        switch (com.by.inflate_lib.b.a_2.a(name)) {
            case "is_circle": {
                view.setCircle(com.by.inflate_lib.b.a_2.a(value));
                break;
            }
            case "is_cover_src": {
                view.setCoverSrc(com.by.inflate_lib.b.a_2.a(value));
                break;
            }
            // corner_radius and the four per-corner radii are separate cases with separate
            // setters, so one layout can supply all five.
            case "corner_radius": {
                view.setCornerRadius(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            case "corner_top_left_radius": {
                view.setCornerTopLeftRadius(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            case "corner_top_right_radius": {
                view.setCornerTopRightRadius(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            case "corner_bottom_left_radius": {
                view.setCornerBottomLeftRadius(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            case "corner_bottom_right_radius": {
                view.setCornerBottomRightRadius(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            // Outer and inner borders each have their own width and color attributes, and none of
            // these setters is shared.
            case "border_width": {
                view.setBorderWidth(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            case "border_color": {
                view.setBorderColor(com.by.inflate_lib.b.a_2.c(context, value));
                break;
            }
            case "inner_border_width": {
                view.setInnerBorderWidth(com.by.inflate_lib.b.a_2.a(context, value));
                break;
            }
            case "inner_border_color": {
                view.setInnerBorderColor(com.by.inflate_lib.b.a_2.c(context, value));
                break;
            }
            case "mask_color": {
                view.setMaskColor(com.by.inflate_lib.b.a_2.c(context, value));
                break;
            }
            default:
                // An unknown name leaves the view unchanged and sends a into its reporting path.
                return false;
        }
        return true;
    }
}
