/*
 * Abstract data-binding holder for the activity_addiction_real_name_need layout, exposing its
 * content text, certify and quit buttons, and title as final fields set once by the generated
 * implementation. inflate(LayoutInflater) first asks PatchProxy. Otherwise it uses the default
 * binding component and inflateInternal, with no parent and without attaching.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityAddictionRealNameNeedBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView certifyButton;

    public final TextView contentText;

    public final TextView quitButton;

    public final VMediumTextView titleText;

    /**
     * The parameter order is content, certify, quit, title. The implementation passes binding
     * slots 2, 4, 3 and 1 in that order.
     */
    public ActivityAddictionRealNameNeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView certifyButton, TextView quitButton, VMediumTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.certifyButton = certifyButton;
        this.quitButton = quitButton;
        this.titleText = titleText;
    }

    public static ActivityAddictionRealNameNeedBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5647);
        if (result.isSupported) {

            return (ActivityAddictionRealNameNeedBinding) result.result;
        }

        // A supported PatchProxy call returns its own binding; otherwise the default component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddictionRealNameNeedBinding inflate(LayoutInflater inflater, Object component) {
        // The returned root is not attached to any parent; the caller must place it.
        return ViewDataBinding.<ActivityAddictionRealNameNeedBinding>inflateInternal(inflater, R.layout.activity_addiction_real_name_need, null, false, component);
    }
}
