/*
 * Gives typed access to the search result title bar: an input box, a query text view, and back,
 * close-result and close buttons. A subclass constructor stores each of these once in a public
 * final field. The static factories attach the layout through DataBindingUtil, either inflating it
 * into an optional parent or binding a root that is already inflated.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the layout_search_result_title_bar layout: the search box or the query, with back and close buttons.
 */
public abstract class LayoutSearchResultTitleBarBinding extends ViewDataBinding {
    public final android.widget.EditText searchInput;
    public final android.widget.TextView queryText;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView closeResultButton;
    public final android.widget.ImageView closeButton;

    protected LayoutSearchResultTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText searchInput
            , android.widget.TextView queryText
            , android.widget.ImageView backButton
            , android.widget.ImageView closeResultButton
            , android.widget.ImageView closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.queryText = queryText;
        this.backButton = backButton;
        this.closeResultButton = closeResultButton;
        this.closeButton = closeButton;
    }

    /**
     * When attachToRoot is true the new root is added to root. In either case a non-null root
     * supplies the layout params.
     */
    public static LayoutSearchResultTitleBarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_result_title_bar, root, attachToRoot);
    }

    /**
     * Works only on a view inflated from this layout, because the result is returned as this type.
     */
    public static LayoutSearchResultTitleBarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
