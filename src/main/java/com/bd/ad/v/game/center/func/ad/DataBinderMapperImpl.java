/*
 * Data binding mapper for the ad module that turns a layout resource id plus its inflated root
 * view into a binding. Only ad_activity_mmy is registered. getDataBinder checks the layout in
 * INTERNAL_LAYOUT_ID_LOOKUP and then requires the root view's tag to equal that layout's tag
 * string before building AdActivityMmyBindingImpl. getLayoutId and convertBrIdToString answer
 * reverse lookups from the two nested tables, and collectDependencies lists other modules'
 * mappers. Each public method returns the PatchProxy result instead when isSupported is true.
 */
package com.bd.ad.v.game.center.func.ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.func.ad.databinding.AdActivityMmyBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a layout resource id to a local index. SparseIntArray.get yields 0 for ids not stored
     * here, and callers treat that as "not this module's layout".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_activity_mmy, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, view, new Integer(i)}, this, changeQuickRedirect, false, 19878);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Example: R.layout.ad_activity_mmy gives 1, while any other layout id gives 0 and the
        // method returns null.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // 1 is the only index stored, so any other positive value returns null.
            if (i2 != 1) {
                return null;
            }
            if ("layout/ad_activity_mmy_0".equals(tag)) {
                return new AdActivityMmyBindingImpl(dataBindingComponent, view);
            }
            // A tag that is present but different throws rather than binding a mismatched view.
            throw new IllegalArgumentException("The tag for ad_activity_mmy is invalid. Received: " + tag);
        }
        // Reached when the root view has no tag at all.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, viewArr, new Integer(i)}, this, changeQuickRedirect, false, 19879);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Returns null when the array is null or empty, the layout is unknown, or the first view
        // carries a tag. Only an untagged first view of a known layout throws, and no binding is
        // built on this path.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19877);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        // A null tag and an unknown tag both give 0. Example: "layout/ad_activity_mmy_0" gives
        // R.layout.ad_activity_mmy, and any other string gives 0.
        if (str == null) {
            return 0;
        }
        Integer num = AdLayoutTagLookup.tagToLayoutId.get(str);
        if (num != null) {
            i = num.intValue();
        }
        return i;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 19880);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Ids 0 to 6 resolve to names; SparseArray.get returns null for any other id.
        return AdBrIdLookup.idToBrName.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19876);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Five mappers; the login module's mapper is one of them, so its layouts resolve through
        // this one too.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
        arrayList.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
        arrayList.add(new com.bd.ad.v.game.center.func.login.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        return arrayList;
    }

    private static class AdBrIdLookup {
        /**
         * Binding-variable ids are local to each module: title is 1 here but 3 in the login
         * mapper's table.
         */
        static final SparseArray<String> idToBrName = new SparseArray<>(8);

        static {
            idToBrName.put(0, "_all");
            idToBrName.put(1, "title");
            idToBrName.put(2, "user");
            idToBrName.put(3, "dialog");
            idToBrName.put(4, "netError");
            idToBrName.put(5, "loading");
            idToBrName.put(6, "emptyContent");
        }
    }

    private static class AdLayoutTagLookup {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

        static {
            tagToLayoutId.put("layout/ad_activity_mmy_0", Integer.valueOf(R.layout.ad_activity_mmy));
        }
    }
}
