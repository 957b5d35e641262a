/*
 * Abstract binding for the share panel layout. It keeps the layout's four views in public final
 * fields, set once by the constructor from views the subclass hands in. inflate goes through
 * DataBindingUtil, which reaches ShareLayoutCustomShareDialogBindingImpl by way of the module's
 * mapper.
 */
package com.bd.ad.v.game.center.func.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.func.share.R;

/**
 * Views of the share panel layout: its title, the channel row, the preview slot and the area that
 * closes it.
 */
public abstract class ShareLayoutCustomShareDialogBinding extends ViewDataBinding {
    public final View closeArea;
    public final FrameLayout previewContainer;
    public final RecyclerView rvShareChannel;
    public final TextView tvShareTitle;

    /**
     * The subclass passes 0 local fields because the layout observes nothing.
     */
    protected ShareLayoutCustomShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View closeArea
            , FrameLayout previewContainer
            , RecyclerView rvShareChannel
            , TextView tvShareTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeArea = closeArea;
        this.previewContainer = previewContainer;
        this.rvShareChannel = rvShareChannel;
        this.tvShareTitle = tvShareTitle;
    }

    public static ShareLayoutCustomShareDialogBinding inflate(LayoutInflater inflater) {
        // It has no parent and is not attached, so its root comes back detached and without layout
        // params from the XML.
        return DataBindingUtil.inflate(inflater, R.layout.share_layout_custom_share_dialog, null, false);
    }
}
