/*
 * Abstract data-binding holder for the activity_addiction_input_real_name layout. It exposes
 * fourteen views as final fields, filled once through the constructor by the generated
 * implementation. inflate(LayoutInflater) first asks PatchProxy. Otherwise it delegates to the
 * deprecated two-argument form with the default binding component, which hands the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityAddictionInputRealNameBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View backgroundView;

    public final AppCompatImageView closeButton;

    public final LinearLayout loadingLayout;

    public final ProgressBar loadingProgressBar;

    public final EditText nameEdit;

    public final AppCompatImageView nameClearButton;

    public final EditText numberEdit;

    public final AppCompatImageView numberClearButton;

    public final TextView submitButton;

    public final TextView contentText;

    public final TextView linkText;

    public final TextView tipText;

    public final TextView agreementText;

    public final VMediumTextView titleText;

    /**
     * The parameter order differs from the field order. The implementation passes views by binding
     * index in exactly this order, so any reordering here must be mirrored there.
     */
    public ActivityAddictionInputRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, AppCompatImageView closeButton, TextView linkText, EditText nameEdit, AppCompatImageView nameClearButton, EditText numberEdit, AppCompatImageView numberClearButton, TextView submitButton, LinearLayout loadingLayout, TextView tipText, VMediumTextView titleText, TextView contentText, ProgressBar loadingProgressBar, TextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.closeButton = closeButton;
        this.linkText = linkText;
        this.nameEdit = nameEdit;
        this.nameClearButton = nameClearButton;
        this.numberEdit = numberEdit;
        this.numberClearButton = numberClearButton;
        this.submitButton = submitButton;
        this.loadingLayout = loadingLayout;
        this.tipText = tipText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.loadingProgressBar = loadingProgressBar;
        this.agreementText = agreementText;
    }

    public static ActivityAddictionInputRealNameBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5643);
        if (result.isSupported) {

            return (ActivityAddictionInputRealNameBinding) result.result;
        }

        // Uses the process-wide default binding component, which may be null when none has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddictionInputRealNameBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false attach flag mean the root is inflated standalone, so the
        // caller must set it as content view or add it to a parent itself.
        return ViewDataBinding.<ActivityAddictionInputRealNameBinding>inflateInternal(inflater, R.layout.activity_addiction_input_real_name, null, false, component);
    }
}
