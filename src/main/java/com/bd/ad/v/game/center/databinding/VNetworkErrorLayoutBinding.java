/*
 * Creates and looks up the binding for v_network_error_layout through DataBindingUtil. It keeps
 * the four views in fields of its own and also passes them to its base class. The concrete
 * subclass that inflate or bind returns supplies the rebinding logic, while this class fixes which
 * view sits in which field.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the v_network_error_layout layout. The base ui module's binding of the same layout
 * names these views ivError, tvError and btnRetry, so one binding serves the callers of both.
 */
public abstract class VNetworkErrorLayoutBinding extends com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding {
    /**
     * The same view objects are handed to the base constructor, so these fields and the base
     * class's fields refer to identical widgets.
     */
    public final android.widget.ImageView errorLayoutImage;
    public final android.widget.TextView errorLayoutTx;
    public final android.widget.LinearLayout networkErrorLayout;
    public final android.widget.TextView reloadTv;

    protected VNetworkErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView errorLayoutImage
            , android.widget.TextView errorLayoutTx
            , android.widget.LinearLayout networkErrorLayout
            , android.widget.TextView reloadTv
    ) {
        // The base constructor receives the arguments in a different order from this constructor's
        // parameters: the container first, then the image, the error text and the reload text.
        // errorLayoutTx and reloadTv are both TextViews, so swapping them would still compile but
        // would change which view the base binding holds in each position.
        super(_bindingComponent, _root, _localFieldCount, networkErrorLayout, errorLayoutImage, errorLayoutTx, reloadTv);
        this.errorLayoutImage = errorLayoutImage;
        this.errorLayoutTx = errorLayoutTx;
        this.networkErrorLayout = networkErrorLayout;
        this.reloadTv = reloadTv;
    }

    public static VNetworkErrorLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_network_error_layout, root, attachToRoot);
    }

    public static VNetworkErrorLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached, and its layout
        // attributes are not resolved against any parent.
        return DataBindingUtil.inflate(inflater, R.layout.v_network_error_layout, null, false);
    }

    public static VNetworkErrorLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields.
        return false;
    }
}
