/*
 * Implements com.by.inflate_lib.d.a_2 for HomeTabView by turning three tab attributes into setter
 * calls. The method a tries the private applyAttr first. When applyAttr reports no match, a passes
 * the view's context, this class's simple name and the attribute name to a_2.a, then returns
 * false.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import android.content.Context;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.widget.HomeTabView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HomeTabViewTranslator implements com.by.inflate_lib.d.a_2<HomeTabView> {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Returns true as soon as applyAttr has handled the name. Otherwise it reports through a_2.a
     * and returns false; a supported PatchProxy result skips both.
     */
    @Override
    //执行属性解析
    public boolean a(String name, com.by.inflate_lib.a.a_2 value, HomeTabView view, ViewGroup.LayoutParams params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, value, view, params}, this, quickRedirect, false, 6035);
        if (proxy.isSupported) return (boolean) proxy.result;
        if (applyAttr(name, value, view, params)) return true;

        com.by.inflate_lib.b.a_2.a(view.getContext(), this.getClass().getSimpleName(), name);
        return false;
    }

    private boolean applyAttr(String name, com.by.inflate_lib.a.a_2 value, HomeTabView view, ViewGroup.LayoutParams params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, value, view, params}, this, quickRedirect, false, 6036);
        if (proxy.isSupported) return (boolean) proxy.result;
        Context context = view.getContext();
        switch (com.by.inflate_lib.b.a_2.a(name)) {
            case "tab_icon": {
                // tab_icon and tab_name parse value.a with Integer.parseInt. A non-numeric or null
                // string throws NumberFormatException, which propagates out of a instead of
                // returning false.
                int res = Integer.parseInt(value.a);
                view.setIcon(res);
                break;
            }
            case "tab_text_color": {
                //颜色获取
                view.setTextColor(com.by.inflate_lib.b.a_2.c(context, value));
                break;
            }
            case "tab_name": {
                int res = Integer.parseInt(value.a);
                view.setName(res);
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Left empty, so this hook makes no further call on a HomeTabView; NiceImageViewTranslator's
     * version calls refresh.
     */
    @Override
    public void a(HomeTabView view, ViewGroup.LayoutParams params) {
    }


}
