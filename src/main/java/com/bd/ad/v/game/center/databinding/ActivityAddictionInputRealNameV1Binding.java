/*
 * Holds typed references to nine views and two included-layout bindings of the
 * activity_addiction_input_real_name_v1 layout, and provides static factories to inflate it or
 * attach to an already inflated view. Several fields use app view classes from the common view and
 * verify logic packages instead of plain widgets. A concrete subclass resolves each view and
 * passes it to the protected constructor, which stores it in a final field.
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
 * Views and variables of the activity_addiction_input_real_name_v1 layout.
 */
public abstract class ActivityAddictionInputRealNameV1Binding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView aaInputRealCloseBtn;
    /**
     * Typed as the app's VShapeTextView, so callers get that class's API without casting.
     */
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView aaInputRealNameBtn;
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView aaInputRealNameZfbBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout aaInputRealRootCl;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView aaInputRealTitleTv;
    /**
     * Binding object for an included layout, not a View; its inner views are reached through its
     * own fields.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding gotoAuthLoading;
    public final androidx.appcompat.widget.AppCompatImageView ivAgreementLinkBtn;
    public final androidx.appcompat.widget.AppCompatImageView ivRealName;
    /**
     * Second included-layout binding, of a different binding type than gotoAuthLoading.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding realNameLoading;
    /**
     * Typed as NoProviderStructureTextView from the verify logic package, so callers can use that
     * class directly.
     */
    public final com.bd.ad.v.game.center.addiction.act.verify.logic.NoProviderStructureTextView tvAgreementLinkTx;
    public final android.widget.TextView tvRealName;

    /**
     * _localFieldCount and the root go to ViewDataBinding. The views arrive already cast in this
     * fixed order, so changing the parameter order would place views in the wrong fields.
     */
    protected ActivityAddictionInputRealNameV1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView aaInputRealCloseBtn
            , com.bd.ad.v.game.center.common.view.shape.VShapeTextView aaInputRealNameBtn
            , com.bd.ad.v.game.center.common.view.shape.VShapeTextView aaInputRealNameZfbBtn
            , androidx.constraintlayout.widget.ConstraintLayout aaInputRealRootCl
            , com.bd.ad.v.game.center.common.view.VMediumTextView aaInputRealTitleTv
            , com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding gotoAuthLoading
            , androidx.appcompat.widget.AppCompatImageView ivAgreementLinkBtn
            , androidx.appcompat.widget.AppCompatImageView ivRealName
            , com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding realNameLoading
            , com.bd.ad.v.game.center.addiction.act.verify.logic.NoProviderStructureTextView tvAgreementLinkTx
            , android.widget.TextView tvRealName
    ) {
        // The super call comes first, as Java requires; the fields are then stored in parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.aaInputRealCloseBtn = aaInputRealCloseBtn;
        this.aaInputRealNameBtn = aaInputRealNameBtn;
        this.aaInputRealNameZfbBtn = aaInputRealNameZfbBtn;
        this.aaInputRealRootCl = aaInputRealRootCl;
        this.aaInputRealTitleTv = aaInputRealTitleTv;
        this.gotoAuthLoading = gotoAuthLoading;
        this.ivAgreementLinkBtn = ivAgreementLinkBtn;
        this.ivRealName = ivRealName;
        this.realNameLoading = realNameLoading;
        this.tvAgreementLinkTx = tvAgreementLinkTx;
        this.tvRealName = tvRealName;
    }

    /**
     * Inflates through DataBindingUtil so the binding registered for this layout id is built. When
     * attachToRoot is false, root only supplies layout parameters and may be null.
     */
    public static ActivityAddictionInputRealNameV1Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_input_real_name_v1, root, attachToRoot);
    }

    /**
     * No parent and no attachment, so the returned root has no container layout parameters until a
     * caller adds it.
     */
    public static ActivityAddictionInputRealNameV1Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_input_real_name_v1, null, false);
    }

    /**
     * Attaches to a view already inflated from this layout. DataBindingUtil returns the binding
     * already recorded on that view, or creates one if none exists.
     */
    public static ActivityAddictionInputRealNameV1Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
