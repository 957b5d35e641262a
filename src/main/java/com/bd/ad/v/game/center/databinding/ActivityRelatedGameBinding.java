/*
 * Holds final references to six views of the activity_related_game layout. It offers a single
 * parentless inflate factory through DataBindingUtil, which creates the concrete subclass that
 * fills them.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the related-game page: back, the search box with its clear button, the local-file entry and the fragment container.
 */
public abstract class ActivityRelatedGameBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final EditText etSearch;
    public final FrameLayout flMainFragmentContainer;
    public final ImageView ivClearInput;
    public final LinearLayout llChooseLocalFile;
    public final LinearLayout llSearch;

    /**
     * Views arrive already resolved and are stored by name; the layout binds no variables.
     */
    protected ActivityRelatedGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnBack
            , EditText etSearch
            , FrameLayout flMainFragmentContainer
            , ImageView ivClearInput
            , LinearLayout llChooseLocalFile
            , LinearLayout llSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.flMainFragmentContainer = flMainFragmentContainer;
        this.ivClearInput = ivClearInput;
        this.llChooseLocalFile = llChooseLocalFile;
        this.llSearch = llSearch;
    }

    /**
     * No parent is passed, so the root gets no parent layout parameters and the caller must attach
     * it. This type has no overload that takes a parent or an existing view.
     */
    public static ActivityRelatedGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_related_game, null, false);
    }
}
