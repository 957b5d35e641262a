/*
 * Binding type for activity_real_name_certification_under_age, a layout with no id-bearing views
 * and no variables. It therefore carries no fields and only offers the inflate and bind factories
 * backed by DataBindingUtil.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the activity_real_name_certification_under_age layout.
 */
public abstract class ActivityRealNameCertificationUnderAgeBinding extends ViewDataBinding {

    /**
     * Only the base arguments remain, since the layout exposes nothing.
     */
    protected ActivityRealNameCertificationUnderAgeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityRealNameCertificationUnderAgeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_real_name_certification_under_age, root, attachToRoot);
    }

    public static ActivityRealNameCertificationUnderAgeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_real_name_certification_under_age, null, false);
    }

    /**
     * This works only on the root of this layout inflated through data binding.
     */
    public static ActivityRealNameCertificationUnderAgeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
