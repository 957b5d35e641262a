/*
 * Data binding mapper for the login module that resolves nine layouts to their bindings. A layout
 * resource id is first turned into a local index from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then requires the inflated root view to carry the matching "layout/<name>_0" tag
 * before it constructs the binding class for that index. getLayoutId maps such a tag string back
 * to the resource id, convertBrIdToString maps binding-variable ids to names, and
 * collectDependencies lists other modules' mappers. Each public method returns the PatchProxy
 * result instead of running when that result is supported.
 */
package com.bd.ad.v.game.center.func.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.func.login.databinding.ActivityMultiAccountManagerBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.FragmentAccountDifferentBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.FragmentLoginBlockBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.FragmentOnekeyLoginBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.IncludeLoginLogoTopBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.ItemMultiAccountUserDetailBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.ItemMultiWebCardViewBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.LgFragmentLoginBySmsCaptchaBindingImpl;
import com.bd.ad.v.game.center.func.login.databinding.LgFragmentSmsCaptchaBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Local indices 1 to 9, one per layout. The static block and the switch in getDataBinder use
     * the same numbers as literals, so adding a layout means updating both places as well as the
     * tag table.
     */
    private static final int LAYOUT_ACTIVITYMULTIACCOUNTMANAGER = 1;
    private static final int LAYOUT_FRAGMENTACCOUNTDIFFERENT = 2;
    private static final int LAYOUT_FRAGMENTLOGINBLOCK = 3;
    private static final int LAYOUT_FRAGMENTONEKEYLOGIN = 4;
    private static final int LAYOUT_INCLUDELOGINLOGOTOP = 5;
    private static final int LAYOUT_ITEMMULTIACCOUNTUSERDETAIL = 6;
    private static final int LAYOUT_ITEMMULTIWEBCARDVIEW = 7;
    private static final int LAYOUT_LGFRAGMENTLOGINBYSMSCAPTCHA = 8;
    private static final int LAYOUT_LGFRAGMENTSMSCAPTCHA = 9;
    /**
     * Sized for the nine layouts; any id not stored reads back as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // The values here fix each layout's index; for example, fragment_onekey_login is 4 and
        // must match case 4 below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_account_manager, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_different, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_block, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onekey_login, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_login_logo_top, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_account_user_detail, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_web_card_view, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_fragment_login_by_sms_captcha, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_fragment_sms_captcha, 9);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, view, new Integer(i)}, this, changeQuickRedirect, false, 19909);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Unknown layouts give 0 and return null, leaving the resource to another mapper rather
        // than failing.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        // The tag is checked before the switch, so a known layout inflated without a tag throws
        // whatever its index.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own tag string. Example: index 8 with tag
        // "layout/lg_fragment_login_by_sms_captcha_0" builds
        // LgFragmentLoginBySmsCaptchaBindingImpl, while index 8 with any other tag throws
        // IllegalArgumentException naming the expected layout.
        switch (i2) {
            case 1:
                if ("layout/activity_multi_account_manager_0".equals(tag)) {
                    return new ActivityMultiAccountManagerBindingImpl(dataBindingComponent, view);
                }
                // Index and tag disagree, so the view is rejected rather than cast into the wrong
                // binding class.
                throw new IllegalArgumentException("The tag for activity_multi_account_manager is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_account_different_0".equals(tag)) {
                    return new FragmentAccountDifferentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_different is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_login_block_0".equals(tag)) {
                    return new FragmentLoginBlockBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_block is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_onekey_login_0".equals(tag)) {
                    return new FragmentOnekeyLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onekey_login is invalid. Received: " + tag);
            case 5:
                if ("layout/include_login_logo_top_0".equals(tag)) {
                    return new IncludeLoginLogoTopBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_login_logo_top is invalid. Received: " + tag);
            case 6:
                if ("layout/item_multi_account_user_detail_0".equals(tag)) {
                    return new ItemMultiAccountUserDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_account_user_detail is invalid. Received: " + tag);
            case 7:
                if ("layout/item_multi_web_card_view_0".equals(tag)) {
                    return new ItemMultiWebCardViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_web_card_view is invalid. Received: " + tag);
            case 8:
                if ("layout/lg_fragment_login_by_sms_captcha_0".equals(tag)) {
                    return new LgFragmentLoginBySmsCaptchaBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lg_fragment_login_by_sms_captcha is invalid. Received: " + tag);
            case 9:
                if ("layout/lg_fragment_sms_captcha_0".equals(tag)) {
                    return new LgFragmentSmsCaptchaBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lg_fragment_sms_captcha is invalid. Received: " + tag);
            // Not reached for the values the static block stores, since those are exactly 1 to 9.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, viewArr, new Integer(i)}, this, changeQuickRedirect, false, 19910);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Multi-root case: returns null if the array is null or empty, the layout is not one of
        // the nine, or the first view has a tag. An untagged first view of a known layout throws,
        // and no binding is ever built on this path.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19908);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null tag and a tag missing from LoginLayoutTagLookup both give 0. Example:
        // "layout/fragment_login_block_0" gives R.layout.fragment_login_block, but
        // "layout/fragment_login_block_1" gives 0.
        int i = 0;
        if (str == null) {
            return 0;
        }
        // The HashMap lookup is exact, so case and suffix must match the stored string.
        Integer num = LoginLayoutTagLookup.tagToLayoutId.get(str);
        if (num != null) {
            i = num.intValue();
        }
        return i;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 19911);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Ids 0 to 6 have names; any other id yields null from SparseArray.get.
        return LoginBrIdLookup.idToBrName.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19907);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Four mappers, not including this module itself; the ad module's mapper lists this one
        // among its own dependencies.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
        arrayList.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Ids are local to this module: dialog is 1 here, while the ad mapper's table gives 1 to
     * title.
     */
    private static class LoginBrIdLookup {
        static final SparseArray<String> idToBrName = new SparseArray<>(8);

        static {
            idToBrName.put(0, "_all");
            idToBrName.put(1, "dialog");
            idToBrName.put(2, "netError");
            idToBrName.put(3, "title");
            idToBrName.put(4, "loading");
            idToBrName.put(5, "emptyContent");
            idToBrName.put(6, "user");
        }
    }

    private static class LoginLayoutTagLookup {
        /**
         * Exact tag strings, each paired with the resource id registered under the same name in
         * INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder agree.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(9);

        static {
            tagToLayoutId.put("layout/activity_multi_account_manager_0", Integer.valueOf(R.layout.activity_multi_account_manager));
            tagToLayoutId.put("layout/fragment_account_different_0", Integer.valueOf(R.layout.fragment_account_different));
            tagToLayoutId.put("layout/fragment_login_block_0", Integer.valueOf(R.layout.fragment_login_block));
            tagToLayoutId.put("layout/fragment_onekey_login_0", Integer.valueOf(R.layout.fragment_onekey_login));
            tagToLayoutId.put("layout/include_login_logo_top_0", Integer.valueOf(R.layout.include_login_logo_top));
            tagToLayoutId.put("layout/item_multi_account_user_detail_0", Integer.valueOf(R.layout.item_multi_account_user_detail));
            tagToLayoutId.put("layout/item_multi_web_card_view_0", Integer.valueOf(R.layout.item_multi_web_card_view));
            tagToLayoutId.put("layout/lg_fragment_login_by_sms_captcha_0", Integer.valueOf(R.layout.lg_fragment_login_by_sms_captcha));
            tagToLayoutId.put("layout/lg_fragment_sms_captcha_0", Integer.valueOf(R.layout.lg_fragment_sms_captcha));
        }
    }
}
