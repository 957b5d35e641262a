/*
 * Applies inflate-time attributes to a CustomGroupView, but only the referenced_ids key: its
 * value.a becomes the group's member id names and true is returned. Any other key is passed to
 * com.by.inflate_lib.b.a_2.a together with this class's simple name, and false is returned.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import android.view.ViewGroup;

import com.bd.ad.v.game.center.home.v3.CustomGroupView;

/**
 * Applies referenced_ids, the comma-separated id names of a group's member views, to a
 * CustomGroupView.
 */
public class ConstraintIdsTranslator implements com.by.inflate_lib.d.a_2<CustomGroupView> {

    @Override
    public boolean a(String key, com.by.inflate_lib.a.a_2 value, CustomGroupView view, ViewGroup.LayoutParams params) {
        if ("referenced_ids".equals(com.by.inflate_lib.b.a_2.a(key))) {
            view.setReferencedIdNames(value.a);
            return true;
        }
        com.by.inflate_lib.b.a_2.a(view.getContext(), getClass().getSimpleName(), key);
        return false;
    }

    /**
     * Delegates to a with the same arguments, so both give the same result.
     */
    public boolean translateInner3(String key, com.by.inflate_lib.a.a_2 value, CustomGroupView view, ViewGroup.LayoutParams params) {
        return a(key, value, view, params);
    }

    @Override
    public void a(CustomGroupView view, ViewGroup.LayoutParams params) {
        // requestLayout schedules a new layout pass, so the group is measured again with its new
        // member ids.
        view.requestLayout();
    }
}
