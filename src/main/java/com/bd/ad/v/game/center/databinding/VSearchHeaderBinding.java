/*
 * Holds the search bar's query box, clear icon and cancel text as final fields that the subclass
 * fills once through the constructor; this class has no inflate or bind helpers.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the search bar: the query box, its clear button and cancel.
 */
public abstract class VSearchHeaderBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivClose;
    public final TextView tvCancel;

    /**
     * The subclass supplies these three views from binding slots 1, 2 and 3, in that order.
     */
    protected VSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etSearch
            , ImageView ivClose
            , TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
    }
}
